// Stand-in for Retrofit's Call: E(callback) is enqueue; OkHttp sends the form, Gson parses, the main looper calls back.
package h;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

public class b_2<T> {
    final p retrofit;
    final p.ServiceMethod method;
    final Object[] args;

    b_2(p retrofit, p.ServiceMethod method, Object[] args) {
        this.retrofit = retrofit;
        this.method = method;
        this.args = args;
    }

    public void E(final d_2<T> callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < method.fields.length; i++) {
            if (args[i] != null) {
                form.add(method.fields[i], String.valueOf(args[i]));
            }
        }
        Request request = new Request.Builder().url(method.url).post(form.build()).build();
        retrofit.a.a.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                retrofit.g.execute(() -> callback.a(b_2.this, e));
            }

            @Override
            public void onResponse(Call c, Response r) {
                n<T> response;
                try (Response closing = r) {
                    T body = r.isSuccessful() ? retrofit.gson.fromJson(r.body().charStream(), method.bodyType) : null;
                    response = new n<>(r.code(), body);
                } catch (Exception e) {
                    retrofit.g.execute(() -> callback.a(b_2.this, e));
                    return;
                }
                retrofit.g.execute(() -> callback.b(b_2.this, response));
            }
        });
    }
}
