// Stand-in for the wallet server behind https://wallet.example/api/: form POSTs in, JSON out, answers from wallet-data.json.
package wallet;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

public class WalletServer {
    static final int PAGE_SIZE = 10;
    final JsonObject data;
    final HttpServer server;
    final SecureRandom random = new SecureRandom();
    final Map<String, String> otps = new ConcurrentHashMap<>();    // phone -> one-time code not yet used
    final Map<String, String> syncIds = new ConcurrentHashMap<>(); // phone -> sync id of its sync send_otp, kept until verified

    public WalletServer(int port, String dataPath) {
        try (Reader reader = Files.newBufferedReader(Paths.get(dataPath), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/api/content", exchange -> answer(exchange, this::content));
        server.createContext("/api/phone_otp", exchange -> answer(exchange, this::phoneOtp));
        server.createContext("/api/sync_coins", exchange -> answer(exchange, this::syncCoins));
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    // The one-time code made for the phone and not used yet (what the SMS would carry), or null.
    public String lastOtp(String phone) {
        return otps.get(phone);
    }

    JsonElement content(Map<String, String> form) {
        String action = form.getOrDefault("action", "");
        switch (action) {
            case "coins":
            case "golds":
            case "silvers": {
                JsonObject answer = new JsonObject();
                answer.add("prices", data.getAsJsonObject("prices").get(action));
                answer.add("last_update", data.get("last_update"));
                return answer;
            }
            case "posts":
                return page(data.getAsJsonArray("posts"), form.get("page"));
            case "representative":
                return page(data.getAsJsonArray("representatives"), form.get("page"));
            case "main_page": {
                JsonArray ticker = new JsonArray();
                for (JsonElement type : data.getAsJsonArray("ticker")) {
                    JsonObject item = new JsonObject();
                    item.add("title", type);
                    item.addProperty("price", priceOf(type.getAsString()));
                    ticker.add(item);
                }
                return ticker;
            }
            case "version": {
                JsonObject answer = status("ok");
                answer.add("version", data.get("version"));
                return answer;
            }
            default:
                return null;
        }
    }

    JsonElement phoneOtp(Map<String, String> form) {
        String phone = form.getOrDefault("phone", "");
        switch (form.getOrDefault("action", "")) {
            case "send_otp":
                newOtp(phone);
                return status("ok");
            case "verify_otp": {
                if (!useOtp(phone, form.get("otp"))) {
                    return status("not_match");
                }
                JsonObject user = userByPhone(phone);
                JsonObject answer = status("ok");
                answer.add("type", user.get("type"));
                answer.add("user_id", user.get("user_id"));
                answer.add("representation_code", user.get("representation_code"));
                return answer;
            }
            default:
                return null;
        }
    }

    JsonElement syncCoins(Map<String, String> form) {
        String phone = form.getOrDefault("phone", "");
        JsonObject coin = find("coins", "code", form.getOrDefault("MerchantID", ""));
        switch (form.getOrDefault("action", "")) {
            case "get_info": {
                JsonObject agent = find("users", "user_id", form.getOrDefault("user_id", ""));
                if (agent == null || !"agent".equals(agent.get("type").getAsString())) {
                    return status("no_agent");
                }
                JsonObject answer = status("ok");
                answer.add("items", coin == null ? new JsonArray() : coin.get("info"));
                return answer;
            }
            case "send_otp": {
                newOtp(phone);
                // A resend keeps the phone's sync id: the app sends back the one from its first send_otp.
                String syncId = syncIds.computeIfAbsent(phone, p -> Long.toString(100000000L + random.nextInt(900000000)));
                JsonObject answer = status("ok");
                answer.addProperty("code", syncId);
                return answer;
            }
            case "verify_otp": {
                if (!form.getOrDefault("sync_id", "").equals(syncIds.get(phone)) || !useOtp(phone, form.get("otp"))) {
                    return status("not_match");
                }
                syncIds.remove(phone);
                if (coin == null) {
                    return status("qr_error");
                }
                if (!coin.get("genuine").getAsBoolean() || !phone.equals(coin.get("owner").getAsString())) {
                    return status("not equal");
                }
                JsonObject result = new JsonObject();
                result.add("res", coin.get("res"));
                result.add("nums", coin.get("nums"));
                result.add("type", coin.get("type"));
                JsonObject answer = status("ok");
                answer.add("data", result);
                return answer;
            }
            case "verify_otp_user_add_coin":
                if (!useOtp(phone, form.get("otp"))) {
                    return status("nook_select");
                }
                if (coin == null) {
                    return status("qr_error");
                }
                coin.addProperty("owner", phone);
                return status("ok");
            default:
                return null;
        }
    }

    JsonObject page(JsonArray all, String pageText) {
        int pageNumber = pageText == null || pageText.isEmpty() ? 0 : Integer.parseInt(pageText);
        JsonArray items = new JsonArray();
        for (int i = pageNumber * PAGE_SIZE; i >= 0 && i < all.size() && i < (pageNumber + 1) * PAGE_SIZE; i++) {
            items.add(all.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("items", items);
        result.addProperty("page_count", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        return result;
    }

    String priceOf(String type) {
        for (Map.Entry<String, JsonElement> table : data.getAsJsonObject("prices").entrySet()) {
            for (JsonElement item : table.getValue().getAsJsonArray()) {
                if (type.equals(item.getAsJsonObject().get("type").getAsString())) {
                    return item.getAsJsonObject().get("price").getAsString();
                }
            }
        }
        return "";
    }

    JsonObject find(String table, String key, String value) {
        for (JsonElement item : data.getAsJsonArray(table)) {
            if (value.equals(item.getAsJsonObject().get(key).getAsString())) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    // A phone not in the data verifies as a plain user with the next free id.
    JsonObject userByPhone(String phone) {
        JsonObject user = find("users", "phone", phone);
        if (user == null) {
            int maxId = 0;
            for (JsonElement known : data.getAsJsonArray("users")) {
                maxId = Math.max(maxId, known.getAsJsonObject().get("user_id").getAsInt());
            }
            user = new JsonObject();
            user.addProperty("phone", phone);
            user.addProperty("type", "user");
            user.addProperty("user_id", Integer.toString(maxId + 1));
            user.addProperty("representation_code", "");
            data.getAsJsonArray("users").add(user);
        }
        return user;
    }

    void newOtp(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        otps.put(phone, code);
        System.out.println("OTP for " + phone + ": " + code);
    }

    boolean useOtp(String phone, String code) {
        return code != null && otps.remove(phone, code);
    }

    static JsonObject status(String status) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        return answer;
    }

    void answer(HttpExchange exchange, Function<Map<String, String>, JsonElement> handler) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        JsonElement result = "POST".equals(exchange.getRequestMethod()) ? handler.apply(form) : null;
        byte[] bytes = new Gson().toJson(result != null ? result : status("unknown_action"))
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(result != null ? 200 : 400, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) {
        WalletServer server = new WalletServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? args[1] : "stubs/wallet/wallet-data.json");
        server.start();
        System.out.println("http://127.0.0.1:" + server.port() + "/api/");
    }
}
