// Stand-in for Gson (com.google.gson.Gson, which is final): holds a real Gson.
package c.g.b;

import com.google.gson.Gson;

public class i {
    public final Gson a = new Gson();
}
