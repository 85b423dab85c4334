/* Stand-in for the app maker's server (not to be had): a small HTTP server on 127.0.0.1 serving the
   app's configuration (config.json), the placeholder images it names (images/) and the number lookup
   (numbering.csv). Its folder is the system property "server.dir" (default "stubs/server"). */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Endpoints (paths of the app's APIInterfaces):
 * <ul>
 * <li>POST /api/app_ads, form field app_id: the configuration when app_id is config.json's
 * "app_id", else the error answer (ResponseCode 0).</li>
 * <li>POST /api/splash_ads, form field key: this server knows no key, so always the error answer.</li>
 * <li>POST /api/number_lookup, JSON {"mobile": "..."}: 200 with mobile, operator, circle, lat, lon,
 * error 0; 400 (not a valid number) or 404 (series not in the table) with error 1 and message.</li>
 * <li>GET /images/NAME.png: a file of images/.</li>
 * </ul>
 */
public class StubServer {

    /**
     * Arguments: port (default 8080, 0 for any free one) and, optionally, the server folder.
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        if (args.length > 1) {
            System.setProperty("server.dir", args[1]);
        }
        HttpServer server = start(port);
        System.out.println("Stand-in server on " + baseUrl(server) + " serving " + serverDir().getAbsolutePath());
    }

    /**
     * Starts the server on 127.0.0.1:port (0 picks a free port; getAddress().getPort() tells it).
     * Stop it with stop(0).
     */
    public static HttpServer start(int port) throws IOException {
        final HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/app_ads", ex -> {
            Map<String, String> form = readForm(ex);
            JsonObject cfg = readConfig(server);
            if (cfg.get("app_id").getAsString().equals(form.get("app_id"))) {
                JsonObject res = cfg.getAsJsonObject("response");
                res.addProperty("ServerTime", now());
                send(ex, 200, "application/json; charset=utf-8", res.toString().getBytes(StandardCharsets.UTF_8));
            } else {
                sendJson(ex, 200, errorAnswer("Unknown application id."));
            }
        });
        server.createContext("/api/splash_ads", ex -> {
            readForm(ex);
            sendJson(ex, 200, errorAnswer("No data found for this key."));
        });
        server.createContext("/api/number_lookup", ex -> lookup(ex));
        server.createContext("/images/", ex -> {
            String name = ex.getRequestURI().getPath().substring("/images/".length());
            File f = new File(new File(serverDir(), "images"), name);
            if (name.matches("[A-Za-z0-9_\\-]+\\.png") && f.isFile()) {
                send(ex, 200, "image/png", Files.readAllBytes(f.toPath()));
            } else {
                sendJson(ex, 404, lookupError("Not found."));
            }
        });
        server.createContext("/", ex -> sendJson(ex, 404, lookupError("Not found.")));
        server.start();
        return server;
    }

    static File serverDir() {
        return new File(System.getProperty("server.dir", "stubs/server"));
    }

    static String baseUrl(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /**
     * config.json with "{{SERVER}}" replaced by this server's address.
     */
    static JsonObject readConfig(HttpServer server) throws IOException {
        String text = new String(Files.readAllBytes(new File(serverDir(), "config.json").toPath()), StandardCharsets.UTF_8);
        return JsonParser.parseString(text.replace("{{SERVER}}", baseUrl(server))).getAsJsonObject();
    }

    static void lookup(HttpExchange ex) throws IOException {
        String mobile = null;
        try {
            JsonElement body = JsonParser.parseString(new String(readBody(ex), StandardCharsets.UTF_8));
            if (body.isJsonObject() && body.getAsJsonObject().has("mobile")) {
                mobile = body.getAsJsonObject().get("mobile").getAsString();
            }
        } catch (RuntimeException e) {
            mobile = null;
        }
        String number = NumberingTable.normalize(mobile);
        if (number == null) {
            sendJson(ex, 400, lookupError("Invalid mobile number."));
            return;
        }
        NumberingTable.Row row = new NumberingTable(new File(serverDir(), "numbering.csv")).find(number);
        if (row == null) {
            sendJson(ex, 404, lookupError("No operator found for this number."));
            return;
        }
        JsonObject res = new JsonObject();
        res.addProperty("error", 0);
        res.addProperty("mobile", "+91" + number);
        res.addProperty("operator", row.operator);
        res.addProperty("circle", row.circle);
        res.addProperty("lat", row.lat);
        res.addProperty("lon", row.lng);
        sendJson(ex, 200, res);
    }

    static JsonObject errorAnswer(String message) {
        JsonObject res = new JsonObject();
        res.addProperty("ResponseCode", 0);
        res.addProperty("ResponseMsg", message);
        res.addProperty("Result", "fail");
        res.addProperty("ServerTime", now());
        return res;
    }

    static JsonObject lookupError(String message) {
        JsonObject res = new JsonObject();
        res.addProperty("error", 1);
        res.addProperty("message", message);
        return res;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static byte[] readBody(HttpExchange ex) throws IOException {
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * Fields of the query string and of an url-encoded body.
     */
    static Map<String, String> readForm(HttpExchange ex) throws IOException {
        Map<String, String> form = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        String body = new String(readBody(ex), StandardCharsets.UTF_8);
        for (String part : ((query == null ? "" : query) + "&" + body).split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(part.substring(0, eq), "UTF-8"), URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    static void sendJson(HttpExchange ex, int code, JsonObject json) throws IOException {
        send(ex, code, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " -> " + code);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length);
        OutputStream out = ex.getResponseBody();
        out.write(data);
        out.close();
    }
}
