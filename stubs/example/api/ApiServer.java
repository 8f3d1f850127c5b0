/*
 * Stand-in for the prediction web service (https://api.example/webservices/api.php) and for Twitter's
 * oEmbed endpoint, neither of which can be reached here. Tests start it in-process on 127.0.0.1 and a free
 * port and store its URLs under the "api_url" and "oembed_url" settings. It answers from stubs/posts.json:
 * POST {"method": "getDetailsViewFin", "catid", "pageno", "limit"} with a page of a category's posts,
 * POST {"method": "getPostDetails", "post_id"} with one post, GET /oembed?url=... with a blockquote
 * embedding that tweet, and GET /blank.png with the placeholder thumbnail kept in stubs/.
 */
package example.api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiServer implements HttpHandler {
    private final HttpServer server;
    private final JSONObject posts;
    private final Map<String, JSONObject> postsById = new HashMap<>();

    public ApiServer() throws IOException, JSONException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        posts = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/posts.json")), "UTF-8"));
        for (Iterator<String> categories = posts.keys(); categories.hasNext(); ) {
            JSONArray category = posts.getJSONArray(categories.next());
            for (int i = 0; i < category.length(); i++) {
                JSONObject post = category.getJSONObject(i);
                postsById.put(post.getString("ID"), post);
                if (!post.getString("thumbnailimge").isEmpty()) {
                    post.put("thumbnailimge", url("/" + post.getString("thumbnailimge")));
                }
            }
        }
        server.createContext("/", this);
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        try {
            if ("POST".equals(exchange.getRequestMethod())) {
                body = answer(new JSONObject(new String(exchange.getRequestBody().readAllBytes(), "UTF-8"))).toString().getBytes("UTF-8");
            } else if (path.equals("/oembed")) {
                String tweet = URLDecoder.decode(exchange.getRequestURI().getRawQuery().replaceFirst("^url=", ""), "UTF-8");
                String html = "<blockquote class=\"twitter-tweet\"><a href=\"" + tweet + "\">" + tweet + "</a></blockquote>";
                // Answers with only an html field holding a bare link, unlike Twitter's oEmbed,
                // which also returns fields such as author_name and provider_name and whose html
                // carries the tweet's text and a widgets script tag.
                body = new JSONObject().put("html", html).toString().getBytes("UTF-8");
            } else {
                body = Files.readAllBytes(Paths.get("stubs", Paths.get(path).getFileName().toString()));
                exchange.getResponseHeaders().set("Content-Type", "image/png");
            }
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
        } catch (JSONException | IOException e) {
            exchange.sendResponseHeaders(e instanceof JSONException ? 400 : 404, -1);
        }
        exchange.close();
    }

    private JSONObject answer(JSONObject request) throws JSONException {
        JSONObject answer = new JSONObject();
        String method = request.optString("method");
        if (method.equals("getDetailsViewFin") && posts.has(request.optString("catid"))) {
            JSONArray category = posts.getJSONArray(request.getString("catid"));
            int limit = request.getInt("limit");
            int from = (request.getInt("pageno") - 1) * limit;
            if (from >= category.length()) {
                return answer.put("success", "0").put("message", "No more predictions");
            }
            JSONArray data = new JSONArray();
            for (int i = from; i < Math.min(from + limit, category.length()); i++) {
                data.put(category.getJSONObject(i));
            }
            return answer.put("success", "1").put("message", "Predictions found").put("data", data);
        }
        if (method.equals("getPostDetails")) {
            JSONObject post = postsById.get(request.optString("post_id"));
            if (post == null) {
                return answer.put("success", "0").put("message", "Post not found");
            }
            return answer.put("success", "1").put("message", "Post found").put("data", post);
        }
        return answer.put("success", "2").put("message", "Unknown category or method");
    }
}
