// Stand-in for the order server: on 127.0.0.1, creates every order posted to its bill path and
// points channel.order.url at itself.
package fxsdk;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Scanner;

public class OrderServer {
    public static HttpServer start() throws Exception {
        String path = "/fxsdk/18130/fx_order_bill.asp";
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(path, exchange -> {
            System.out.println("OrderServer: created " + new Scanner(exchange.getRequestBody(), "UTF-8").nextLine());
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        System.setProperty("channel.order.url", "http://127.0.0.1:" + server.getAddress().getPort() + path);
        return server;
    }
}
