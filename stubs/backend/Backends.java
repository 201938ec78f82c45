// Stand-in for the app's two backends: an HTTP server on 127.0.0.1 answering from the files beside it.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public final class Backends {
    private static final Path DIR = Path.of("stubs/backend");
    private final HttpServer server;
    public final String url;

    public Backends(String key) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", exchange -> {
            try {
                String path = exchange.getRequestURI().getPath();
                if (path.equals("/adsids")) {
                    String pkg = new JSONObject(new String(exchange.getRequestBody().readAllBytes())).getString("package_name");
                    answer(exchange, new JSONObject(read("ads_config.json")).getJSONObject(pkg).toString().getBytes());
                } else if (path.equals("/servers")) {
                    answer(exchange, encrypt(read("servers.json").replace("${host}", url).getBytes(), key));
                } else {
                    answer(exchange, Files.readAllBytes(DIR.resolve(path.substring(1))));
                }
            } catch (Exception e) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
            }
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private static String read(String name) throws IOException {
        return Files.readString(DIR.resolve(name));
    }

    private static void answer(HttpExchange exchange, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private static byte[] encrypt(byte[] json, String key) throws Exception {
        byte[] saltAndIv = new byte[32];
        new SecureRandom().nextBytes(saltAndIv);
        byte[] aesKey = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                .generateSecret(new PBEKeySpec(key.toCharArray(), Arrays.copyOf(saltAndIv, 16), 1000, 256)).getEncoded();
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(saltAndIv, 16, 16));
        byte[] sealed = cipher.doFinal(json);
        return Base64.getEncoder().encode(ByteBuffer.allocate(32 + sealed.length).put(saltAndIv).put(sealed).array());
    }
}
