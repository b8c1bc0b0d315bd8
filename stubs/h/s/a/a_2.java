// Stand-in for Retrofit's GsonConverterFactory: carries the Gson that parses response bodies.
package h.s.a;

import c.g.b.i;

public class a_2 {
    public final i a;

    public a_2(i gson) {
        this.a = gson;
    }
}
