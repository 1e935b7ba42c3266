// Stand-in for the ads-config server, which can't be reached here: serves the settings JSON of the file
// it is given at the path SplashActivity asks for. Sample settings: music_ads.json beside this file.
package adsconfig;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public final class AdsConfigServer {
    /** Starts on a free loopback port and points the JVM's HTTP proxy at it. */
    public static HttpServer start(Path settings) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/music_ads.php", exchange -> {
            byte[] body = Files.readAllBytes(settings);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return server;
    }
}
