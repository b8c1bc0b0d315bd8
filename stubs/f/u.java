// Stand-in for OkHttp's OkHttpClient: wraps a real okhttp3.OkHttpClient.
package f;

import okhttp3.OkHttpClient;

public class u {
    public final OkHttpClient a = new OkHttpClient();
}
