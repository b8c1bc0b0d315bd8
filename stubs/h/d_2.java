// Stand-in for Retrofit's Callback: a(...) is onFailure, b(...) is onResponse.
package h;

public interface d_2<T> {
    void a(b_2<T> call, Throwable t);

    void b(b_2<T> call, n<T> response);
}
