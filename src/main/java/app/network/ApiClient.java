package app.network;

import android.os.Handler;
import android.os.Looper;

import app.api.ApiService;

import com.google.gson.Gson;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient{
    public static ApiClient instance=null;
    public Retrofit retrofit;

    public ApiClient() {
        String apiUrl = System.getProperty("saba.api.url", "https://wallet.example/api/");
        Gson gson= new Gson();
        // Callbacks run on the main thread, as Retrofit's Android platform runs them.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // The base URL must parse and end in "/", or build() throws IllegalArgumentException:
        // relative endpoint paths would otherwise replace its last segment instead of extending it.
        retrofit = new Retrofit.Builder()
                .baseUrl(apiUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .callbackExecutor(mainHandler::post)
                .build();
    }

    // Validates the service interface and builds its dynamic proxy
    public ApiService createService(){
        // A new proxy is built on each call. Callers in this file call this per request rather
        // than caching the result.
        return retrofit.create(ApiService.class);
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
