// Stand-in for OkHttp's HttpUrl and its Builder (q.b_2): wraps a real okhttp3.HttpUrl.
package f;

import java.util.List;

import okhttp3.HttpUrl;

public class q {
    public final HttpUrl a;
    public final List<String> g; // path segments

    public q(HttpUrl url) {
        this.a = url;
        this.g = url.pathSegments();
    }

    @Override
    public String toString() {
        return a.toString();
    }

    public static class b_2 {
        HttpUrl url;

        // 1 when url (resolved against base, if any) parsed, 2 otherwise.
        public int e(q base, String url) {
            this.url = base == null ? HttpUrl.parse(url) : base.a.resolve(url);
            return this.url != null ? 1 : 2;
        }

        public q a() {
            return new q(url);
        }
    }
}
