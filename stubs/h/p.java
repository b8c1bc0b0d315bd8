// Stand-in for Retrofit: client, base URL, converters, callback executor; b(Method) reads a service method once.
package h;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import com.google.gson.Gson;

public class p {
    public final f.u a;
    public final f.q c;
    public final Executor g;
    public final Gson gson;
    public boolean f; // validate eagerly
    final Map<Method, ServiceMethod> methods = new ConcurrentHashMap<>();

    public p(f.u client, f.q baseUrl, List converterFactories, List callAdapterFactories, Executor callbackExecutor,
             boolean validateEagerly) {
        this.a = client;
        this.c = baseUrl;
        this.g = callbackExecutor;
        this.f = validateEagerly;
        Gson found = null;
        for (Object factory : converterFactories) {
            if (factory instanceof h.s.a.a_2) {
                found = ((h.s.a.a_2) factory).a.a;
            }
        }
        this.gson = found;
    }

    public ServiceMethod b(Method method) {
        return methods.computeIfAbsent(method, ServiceMethod::new);
    }

    // A POST of form fields to a path; the body parsed as the type argument of the returned b_2<T>.
    public class ServiceMethod {
        final okhttp3.HttpUrl url;
        final String[] fields;
        final Type bodyType;

        ServiceMethod(Method method) {
            url = c.a.resolve(method.getAnnotation(h.t.n.class).value());
            fields = new String[method.getParameterCount()];
            for (int i = 0; i < fields.length; i++) {
                fields[i] = ((h.t.c_2) method.getParameterAnnotations()[i][0]).value();
            }
            bodyType = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
        }
    }
}
