// Stand-in for Retrofit's Response: a() is isSuccessful (2xx), b the parsed body (null when not 2xx).
package h;

public class n<T> {
    public final int code;
    public final T b;

    public n(int code, T body) {
        this.code = code;
        this.b = body;
    }

    public boolean a() {
        return code >= 200 && code < 300;
    }
}
