// Stand-in for Retrofit's BuiltInConverters: holds nothing; bodies are parsed by the Gson converter (h.s.a.a_2).
package h;

public class a_2 {
}
