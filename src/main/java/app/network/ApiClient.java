package app.network;

import c.g.b.i;

import app.api.ApiService;

import f.q;
import f.u;

import h.l;
import h.o;
import h.p;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class ApiClient{
    public static ApiClient instance=null;
    public p retrofit;

    public ApiClient() {
        l platform= l.a;
        ArrayList converterFactories =  new ArrayList();
        ArrayList callAdapterFactories = new ArrayList();
        converterFactories.add(new h.a_2());
        q.b_2 urlBuilder = new q.b_2();
        String apiUrl = System.getProperty("saba.api.url", "https://wallet.example/api/");
        // a parse result of 1 means the URL was parsed successfully
        q baseUrl = urlBuilder.e(null, apiUrl) == 1 ? urlBuilder.a() : null;
        if (baseUrl == null) {
            throw new IllegalArgumentException("Illegal URL: " + apiUrl);
        }
        List<String> pathSegments = baseUrl.g;
        // The last path segment is empty only when the base URL ends in "/". Relative endpoint
        // paths would otherwise replace the last segment instead of extending it.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        i gson= new i();
        converterFactories.add(new h.s.a.a_2(gson));
        u client =new u();
        Executor callbackExecutor=platform.b();
        ArrayList callAdapterFactories2 = new ArrayList(callAdapterFactories);
        callAdapterFactories2.add(platform.a(callbackExecutor));
        ArrayList converterFactories2 = new ArrayList(converterFactories);
        retrofit=new p(client,baseUrl,converterFactories2,callAdapterFactories2,callbackExecutor,false);
    }

    // Validates the service interface and builds its dynamic proxy
    public ApiService createService(){
        p retrofit = this.retrofit;
        if (!ApiService.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // A service interface that extends other interfaces is rejected before the proxy is
        // created.
        if (ApiService.class.getInterfaces().length > 0) {
            throw new IllegalArgumentException("API interfaces must not extend other interfaces.");
        }
        // When the flag is set, every service method that is not a platform default method is
        // processed up front, rather than on its first call.
        if (retrofit.f) {
            l platform = l.a;
            for (Method method : ApiService.class.getDeclaredMethods()) {
                if (!platform.d(method)) {
                    retrofit.b(method);
                }
            }
        }
        // A new proxy is built on each call. Callers in this file call this per request rather
        // than caching the result.
        return (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class[]{ApiService.class},
                new o(retrofit, ApiService.class));
    }

    public static synchronized ApiClient getInstance() {
        // Lazily creates the one shared client. The method is synchronized so concurrent first
        // calls build only one client.
        if (instance ==null) {
            instance = new ApiClient();
        }
        return instance;
    }
}
