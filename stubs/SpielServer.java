// Stand-in for the game's server spiel-server.example: a plain stand-in, not the real server,
// that lets the sketch run. It keeps the six choice values a0-a2 (player 1) and b0-b2 (player 2).
// iN.php / ibN.php set a0-a2 / b0-b2 to "1", i3.php starts a new game, the .txt files read them.
// Start: java stubs/SpielServer.java PORT
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SpielServer {
  static final String[] NAMES = { "a0", "a1", "a2", "b0", "b1", "b2" };
  static final Map<String, String> values = new ConcurrentHashMap<>();

  public static void main(String[] args) throws IOException {
    System.setProperty("sun.net.httpserver.nodelay", "true");	// answers without a 40 ms delay
    for (String name : NAMES) values.put(name, "0");
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
    server.createContext("/", SpielServer::answer);
    server.start();
  }

  static void answer(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath();
    String body = "";
    int status = 200;
    if (path.equals("/i3.php")) {
      for (String name : NAMES) values.put(name, "0");
    } else if (path.matches("/ib?[012]\\.php")) {
      values.put((path.startsWith("/ib") ? "b" : "a") + path.charAt(path.length() - 5), "1");
    } else if (path.matches("/[ab][012]\\.txt")) {
      body = values.get(path.substring(1, 3)) + "\n";
    } else {
      status = 404;
    }
    byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
    exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }
}
