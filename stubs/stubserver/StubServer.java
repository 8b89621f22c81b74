// Stand-in for the app's web server (not the real one): a small HTTPS server on this machine that
// answers the app's endpoints from data.json, filtering by each request's own parameters. The
// hosts in the app's URLs reach it through jdk.net.hosts.file (stubs/stubserver/hosts) and trust
// its certificate through javax.net.ssl.trustStore; both are made by the build (pom.xml).
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {
    private static HttpsServer server;
    private static JSONObject data;

    /** Starts the server once for this JVM on the loopback address; later calls do nothing. */
    public static synchronized void start() throws Exception {
        if (System.getProperty("stubserver.running") != null) {
            return;
        }
        data = new JSONObject(new String(Files.readAllBytes(Paths.get(
                System.getProperty("stubserver.data", "stubs/stubserver/data.json"))), StandardCharsets.UTF_8));
        char[] password = System.getProperty("stubserver.password", "changeit").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("stubserver.keystore", "target/stubserver.p12"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(),
                Integer.getInteger("stubserver.port", 443)), 64);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", StubServer::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.setProperty("stubserver.running", "true");
    }

    public static void main(String[] args) throws Exception {
        start();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = form(exchange.getRequestURI().getRawQuery());
        params.putAll(form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        try {
            if (path.endsWith(".png") || path.endsWith(".jpg")) {
                send(exchange, 200, "image/png", image(path));
                return;
            }
            Object reply = reply(host + path, params);
            if (reply == null) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else if (reply instanceof Integer) {
                send(exchange, (Integer) reply, "text/plain", "refused".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Object reply(String endpoint, Map<String, String> params) throws Exception {
        // An item_key or subject_key listed in down_keys gets that error status from every endpoint.
        JSONObject down = data.optJSONObject("down_keys");
        String key = String.valueOf(params.getOrDefault("item_key", params.get("subject_key")));
        if (down != null && down.has(key)) {
            return down.getInt(key);
        }
        switch (endpoint) {
            case "content.example/apps/get_items.php":
                return data.getJSONArray("items");
            case "content.example/apps/get_home_content.php":
                return data.getJSONObject("home_content");
            case "appserver.example/apps/get_all_sub_items.php":
                return data.getString("api_key").equals(params.get("api_key")) ? data.getJSONArray("sub_items") : 403;
            case "api.example/apps/get_sub_items.php": {
                JSONArray rows = where(data.getJSONArray("sub_items"), "item_key", params.get("item_key"));
                return new JSONObject().put("status", rows.length() > 0).put("data", rows);
            }
            case "api.example/apps/get_embed.php": {
                String id = data.getJSONObject("embeds").optString(String.valueOf(params.get("item_key")), null);
                return id == null ? new JSONObject().put("status", "error")
                        : new JSONObject().put("status", "success").put("embedded_id", id);
            }
            case "appserver.example/quiz/ping.php":
                return new JSONObject().put("status", "ok");
            case "appserver.example/quiz/get_all_data.php":
                return new JSONObject().put("subjects", data.getJSONArray("subjects"))
                        .put("questions", data.getJSONArray("questions"));
            case "quiz.example/quiz/get_questions.php": {
                JSONArray rows = where(data.getJSONArray("questions"), "subject_key", params.get("subject_key"));
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    row.put("right_answer", row.remove("correct_option"));
                }
                return new JSONObject().put("data", rows);
            }
            default:
                return null;
        }
    }

    /** Copies of the rows whose field equals the value. */
    private static JSONArray where(JSONArray rows, String field, String value) throws Exception {
        JSONArray out = new JSONArray();
        for (int i = 0; i < rows.length(); i++) {
            if (rows.getJSONObject(i).getString(field).equals(value)) {
                out.put(new JSONObject(rows.getJSONObject(i).toString()));
            }
        }
        return out;
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> map = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return map;
        }
        for (String pair : encoded.split("&")) {
            String[] kv = pair.split("=", 2);
            map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return map;
    }

    /** A placeholder picture: one solid colour picked from the path, so different images differ. */
    private static byte[] image(String path) throws IOException {
        BufferedImage picture = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        Color colour = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.6f, 0.85f);
        for (int y = 0; y < 48; y++) {
            for (int x = 0; x < 48; x++) {
                picture.setRGB(x, y, colour.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
