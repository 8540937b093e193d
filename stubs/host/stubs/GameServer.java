// Stand-in for the game's two servers, the billing server (client.example) and the update server
// (update.example), which are not part of this project. stubs/hosts points both names at this
// machine, where this server listens on port 80. Its answers come from the request and from what it
// was started with; it keeps and prints each request.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class GameServer implements HttpHandler {
    /** Each request's path and query, in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /** Order id to its point code, in order of creation. */
    public final Map<String, String> orderPoints = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Order id to its status: "created", then what updateOrderStatus reported. */
    public final Map<String, String> orderStatus = Collections.synchronizedMap(new LinkedHashMap<>());

    private final int billingType;
    private final int latestVersion;
    private final File apk;
    private final HttpServer server;

    /**
     * billingType 0 answers the first type the request allows; apk null offers updates without a
     * package url.
     */
    public GameServer(int billingType, int latestVersion, File apk) throws IOException {
        this.billingType = billingType;
        this.latestVersion = latestVersion;
        this.apk = apk;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/", this);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        requests.add(query == null ? path : path + "?" + query);
        System.out.println("server: " + exchange.getRequestHeaders().getFirst("Host") + path
                + (query == null ? "" : "?" + query));
        Map<String, String> params = parse(query);
        byte[] body;
        if (path.equals("/updateBillingType.action")) {
            int type = billingType != 0 ? billingType : Integer.parseInt(params.get("allType").split(",")[0]);
            body = xml("<billing><billing_type>" + type + "</billing_type></billing>");
        } else if (path.equals("/createOrder.action")) {
            orderPoints.put(params.get("orderId"), params.get("pointCode"));
            orderStatus.put(params.get("orderId"), "created");
            body = xml("<order><result>0</result></order>");
        } else if (path.equals("/updateOrderStatus.action")) {
            orderStatus.put(params.get("orderId"), params.get("status"));
            body = xml("<order><result>0</result></order>");
        } else if (path.equals("/updateApk.action")) {
            int status = Integer.parseInt(params.get("versionCode")) < latestVersion ? 1 : 0;
            String url = apk == null ? "" : "http://update.example/" + apk.getName();
            body = xml("<update><status>" + status + "</status><url>" + url + "</url><tips>版本 "
                    + latestVersion + "\\n修正了已知问题</tips></update>");
        } else if (apk != null && path.equals("/" + apk.getName())) {
            body = Files.readAllBytes(apk.toPath());
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static byte[] xml(String text) {
        return ("<?xml version=\"1.0\" encoding=\"utf-8\"?>" + text).getBytes(StandardCharsets.UTF_8);
    }

    private static Map<String, String> parse(String query) throws UnsupportedEncodingException {
        Map<String, String> params = new HashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return params;
    }
}
