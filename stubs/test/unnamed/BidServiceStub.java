/* Stand-in for the two bid services (GDT server bidding, Toutiao S2S bidding), which can't be had here:
   a local HTTP server that answers a bid built from the request, or an error for an unknown position. */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BidServiceStub {
    // "METHOD uri" plus " body" when there is one, e.g. "POST /gdt {...}", "GET /win"
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Integer> prices = new HashMap<>();
    private HttpServer server;
    private String base;

    public BidServiceStub price(String positionId, int cents) {
        prices.put(positionId, cents);
        return this;
    }

    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        return base;
    }

    public String getBase() {
        return base;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String path = ex.getRequestURI().getPath();
        requests.add(ex.getRequestMethod() + " " + ex.getRequestURI() + (body.isEmpty() ? "" : " " + body));
        JSONObject in = body.isEmpty() ? new JSONObject() : JSON.parseObject(body);
        // Prices come only from the table filled by price(), not from any bidding, and a position
        // with no entry gets the error reply.
        Integer price = prices.get(in.getString("positionId"));
        JSONObject out = new JSONObject();
        if (path.equals("/gdt")) {
            out.put("id", in.getString("appId") + "-" + requests.size());
            if (price == null) {
                out.put("errorCode", "404");
            } else {
                JSONObject bid = new JSONObject();
                bid.put("price", String.valueOf(price));
                bid.put("bidToken", in.getString("buyerId") + "-" + in.getString("positionId"));
                bid.put("bidExtra", "extra-" + in.getString("positionId"));
                out.put("seatBids", List.of(Map.of("bids", List.of(bid))));
            }
        } else if (path.equals("/s2s")) {
            if (price == null) {
                out.put("statusCode", "404");
                out.put("desc", "no bid");
            } else {
                out.put("adm", "adm-" + in.getString("token"));
                out.put("price", String.valueOf(price));
                // Win and loss notices point back to this server, which only records them and
                // answers with an empty JSON object.
                out.put("winNoticeUrl", List.of(base + "/win"));
                out.put("lossNoticeUrl", List.of(base + "/loss"));
                out.put("statusCode", "0");
                out.put("desc", "ok");
            }
        }
        byte[] bytes = out.toJSONString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
