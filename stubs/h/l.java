// Stand-in for Retrofit's Platform (Android): main-looper callback executor, call-adapter factory, default-method test.
package h;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.concurrent.Executor;

public class l {
    public static final l a = new l();

    // Runs callbacks on the main thread, as on Android.
    public Executor b() {
        Handler handler = new Handler(Looper.getMainLooper());
        return handler::post;
    }

    // The call-adapter factory: here calls deliver through the callback executor itself.
    public Object a(Executor callbackExecutor) {
        return callbackExecutor;
    }

    public boolean d(Method method) {
        return method.isDefault();
    }
}
