// Stand-in for the ad-config server: an in-process HTTP server on a free loopback port. POST
// /Api_Manage.php answers the JSON array in the folder's file named by the form field pkg_name,
// and [] for a package without a file.
package com.tortenex.freevideo.host;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class ConfigServer {
    private final HttpServer server;

    public ConfigServer(File folder) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/Api_Manage.php", exchange -> {
            if (!exchange.getRequestMethod().equals("POST")) {
                exchange.sendResponseHeaders(405, -1);
                exchange.close();
                return;
            }
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] answer = "[]".getBytes(StandardCharsets.UTF_8);
            for (String field : form.split("&")) {
                String[] pair = field.split("=", 2);
                if (pair[0].equals("pkg_name") && pair.length == 2) {
                    File file = new File(folder, URLDecoder.decode(pair[1], StandardCharsets.UTF_8));
                    if (file.isFile()) {
                        answer = Files.readAllBytes(file.toPath());
                    }
                }
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
    }

    /** The address to set as the system property freevideo.config.url. */
    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/Api_Manage.php";
    }

    public void stop() {
        server.stop(0);
    }
}
