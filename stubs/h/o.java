// Stand-in for Retrofit's service proxy InvocationHandler: each service method call becomes a call (b_2).
package h;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class o implements InvocationHandler {
    final p retrofit;

    public o(p retrofit, Class service) {
        this.retrofit = retrofit;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }
        return new b_2<>(retrofit, retrofit.b(method), args);
    }
}
