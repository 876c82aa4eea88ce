// A plain stand-in for the school service, which cannot be had here: it answers each call from a JSON
// file in a data folder. The app's hosts are pointed at it by the JVM's http.proxyHost/http.proxyPort,
// so it receives every request as a proxy does, with the full URL.
// - JSON over HTTP (Soap/HttpUtils): GET or POST to a path such as User/Login/Login gets the file
//   <data>/User/Login/Login.json.
// - SOAP 1.1 (Soap/WebServiceUtils, WebServiceHomeUtils): a POST with a SOAPAction header gets a SOAP
//   response whose <MethodResult> holds the text of <data>/<Method>.json, the method being the last
//   part of the SOAPAction.
// A call with no file gets HTTP 404. Usage: java stubserver.StubServer <data folder> [port]
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class StubServer {
    private final HttpServer server;
    private volatile File data;
    /** Each call received, as "path" or "SOAP Method", then a space and the request body. */
    public final List<String> calls = new CopyOnWriteArrayList<>();

    public StubServer(File data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Answers from another data folder from now on. */
    public void setData(File data) {
        this.data = data;
    }

    /** Sends the app's http traffic to this server, as a proxy. */
    public void proxyForThisJvm() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String action = exchange.getRequestHeaders().getFirst("SOAPAction");
        String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        String reply;
        String type;
        if (action != null) {
            action = action.replace("\"", "");
            String method = action.substring(action.lastIndexOf('/') + 1);
            String ns = action.substring(0, action.length() - method.length());
            calls.add("SOAP " + method + " " + body);
            String text = read(method);
            reply = text == null ? null
                    : "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope"
                    + " xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><" + method
                    + "Response xmlns=\"" + ns + "\"><" + method + "Result>" + escape(text) + "</" + method
                    + "Result></" + method + "Response></soap:Body></soap:Envelope>";
            type = "text/xml; charset=utf-8";
        } else {
            calls.add(path + " " + body);
            reply = read(path);
            type = "application/json; charset=utf-8";
        }
        byte[] bytes = (reply == null ? "no data for " + path : reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply == null ? "text/plain" : type);
        exchange.sendResponseHeaders(reply == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String read(String name) throws IOException {
        File file = new File(data, name + ".json");
        if (name.isEmpty() || name.contains("..") || !file.isFile()) {
            return null;
        }
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("stand-in server on 127.0.0.1:" + server.port() + ", data " + args[0]);
    }
}
