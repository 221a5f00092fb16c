// Stand-in for the game's server (the gateway behind DressApi) and for Qiniu's upload host:
// plain HTTP on this machine. API request bodies and the baseRequest header arrive AES-encrypted
// and answers leave AES-encrypted, as app.network.secure.EncryptionInterceptor expects; the key
// and IV come from the same properties file as the native "dress" library stand-in.
package dressserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * handle routes each request on loopback HTTP. qiniu/upload keeps the raw body under the query key
 * once GameModel accepts the UpToken. A GET under files/ serves stored or seeded bytes. Every
 * other path goes to api, which decrypts the baseRequest header and body, splits the path into
 * URL-decoded segments for GameModel.call and encrypts that JSON answer. A null answer from the
 * model becomes 404, and an exception becomes 500. start binds the port and then gives the model
 * the bound base URL.
 */
public class DressServer {
    private final int port;
    private final String key;
    private final String iv;
    private final GameModel model;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private HttpServer http;
    private ExecutorService executor;

    /** Reads the native stand-in's settings (APP_ID, AES_PKCS7_KEY, AES_PKCS7_IV). */
    public static Properties nativeConfig() throws IOException {
        Properties p = new Properties();
        try (Reader in = new InputStreamReader(new FileInputStream(
                System.getProperty("dress.native.config", "stubs/native/dress.properties")), StandardCharsets.UTF_8)) {
            p.load(in);
        }
        return p;
    }

    public DressServer(int port) throws IOException {
        this(port, nativeConfig(), System.getProperty("dress.server.seed", "stubs/dressserver/seed.json"));
    }

    public DressServer(int port, Properties config, String seedPath) throws IOException {
        this.port = port;
        this.key = config.getProperty("AES_PKCS7_KEY");
        this.iv = config.getProperty("AES_PKCS7_IV");
        try (Reader in = new InputStreamReader(new FileInputStream(seedPath), StandardCharsets.UTF_8)) {
            JsonObject seed = JsonParser.parseReader(in).getAsJsonObject();
            this.model = new GameModel(seed);
            // seed files (e.g. painting templates) served under files/
            if (seed.has("files")) {
                seed.getAsJsonObject("files").entrySet().forEach(f -> files.put(f.getKey(), f.getValue().getAsString().getBytes(StandardCharsets.UTF_8)));
            }
        }
    }

    public GameModel getModel() {
        return model;
    }

    public int getPort() {
        return http != null ? http.getAddress().getPort() : port;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool();
        http.setExecutor(executor);
        http.start();
        model.setBaseUrl(baseUrl());
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    public static void main(String[] args) throws IOException {
        DressServer server = new DressServer(args.length > 0 ? Integer.parseInt(args[0]) : 18090);
        server.start();
        System.out.println("dress server stand-in listening on " + server.baseUrl());
    }

    // ---- crypto, as AesCipher does it: AES/CBC/PKCS7 (PKCS5 on the JCE), raw key and IV bytes, Base64 text

    public String encrypt(String plain) throws Exception {
        return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    public String decrypt(String base64) throws Exception {
        return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(base64.trim())), StandardCharsets.UTF_8);
    }

    private Cipher cipher(int mode) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return c;
    }

    // ---- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            if (path.equals("qiniu/upload")) {
                upload(ex, query.get("key"), body);
            } else if (path.startsWith("files/") && ex.getRequestMethod().equals("GET")) {
                byte[] data = files.get(decodePath(path.substring(6)));
                if (data == null && path.startsWith("files/seed/") && path.endsWith(".png")) {
                    data = placeholder(path);
                }
                send(ex, data == null ? 404 : 200, "application/octet-stream", data == null ? new byte[0] : data);
            } else {
                api(ex, path, query, new String(body, StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path, Map<String, String> query, String body) throws Exception {
        JsonObject header = new JsonObject();
        String baseRequest = ex.getRequestHeaders().getFirst("baseRequest");
        JsonObject json = null;
        try {
            if (baseRequest != null && !baseRequest.isEmpty()) {
                header = JsonParser.parseString(decrypt(baseRequest)).getAsJsonObject();
            }
            if (!body.trim().isEmpty()) {
                json = JsonParser.parseString(decrypt(body)).getAsJsonObject();
            }
        } catch (Exception e) {
            send(ex, 400, "text/plain", ("cannot decrypt: " + e).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String[] segments = path.replaceAll("/+$", "").split("/", -1);
        for (int i = 0; i < segments.length; i++) {
            segments[i] = URLDecoder.decode(segments[i].replace("+", "%2B"), "UTF-8");
        }
        JsonObject answer = model.call(ex.getRequestMethod(), segments, query, json,
                ex.getRequestHeaders().getFirst("Authorization"), header);
        if (answer == null) {
            send(ex, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, "application/json; charset=UTF-8", encrypt(answer.toString()).getBytes(StandardCharsets.UTF_8));
    }

    /** Qiniu's form: POST qiniu/upload?key=KEY, "Authorization: UpToken TOKEN", raw bytes. */
    private void upload(HttpExchange ex, String key, byte[] data) throws Exception {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String token = auth != null && auth.startsWith("UpToken ") ? auth.substring(8).trim() : null;
        if (key == null || !model.acceptUpload(token, key)) {
            send(ex, 401, "application/json", "{\"error\":\"bad token\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        // Uploaded bytes live only in this in-memory map and are gone once the process ends,
        // unlike objects stored with Qiniu.
        files.put(key, data);
        // Qiniu puts its own etag, a URL-safe Base64 value, in hash; here it is the hex SHA-1 of
        // the bytes.
        StringBuilder hash = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(data)) {
            hash.append(String.format("%02x", b));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("key", key);
        reply.addProperty("hash", hash.toString());
        send(ex, 200, "application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** A seed image: a plain PNG of one solid disc, its colour and place taken from the path. */
    static byte[] placeholder(String path) throws IOException {
        int h = path.hashCode();
        BufferedImage image = new BufferedImage(100, 100, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((h * 0x9E3779B9 >>> 8) / 16777216f, 0.6f, 0.9f));
        g.fillOval((h >>> 12 & 0xff) % 60, (h >>> 20 & 0xff) % 60, 40, 40);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** The URL under which an uploaded key is served back. */
    static String fileUrl(String base, String key) {
        StringBuilder sb = new StringBuilder(base).append("files");
        for (String s : key.split("/", -1)) {
            try {
                sb.append('/').append(URLEncoder.encode(s, "UTF-8").replace("+", "%20"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return sb.toString();
    }

    private static String decodePath(String raw) throws IOException {
        String[] parts = raw.split("/", -1);
        for (int i = 0; i < parts.length; i++) {
            parts[i] = URLDecoder.decode(parts[i].replace("+", "%2B"), "UTF-8");
        }
        return String.join("/", parts);
    }

    private static Map<String, String> parseQuery(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    q.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                }
            }
        }
        return q;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(data);
            }
        }
    }
}
