// Stand-in for the app's HTTP API server, which can't be had. It speaks the app's own protocol
// (form POST of req/sec: AES/ECB/PKCS5 JSON with an RSA-encrypted key; replies resp/sec the same
// way back) on 127.0.0.1, keeps its state while it runs, and serves the files it hands out. Its
// catalog is catalog.json beside it; audio and pictures are made at run time (espeak-ng, ffmpeg).
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public class ApiServer {
    /** What an endpoint answers: the envelope's rc, rd and model. */
    public static class Reply extends Exception {
        public final String rc;
        public final Object model;

        public Reply(String rc, String rd, Object model) {
            super(rd);
            this.rc = rc;
            this.model = model;
        }
    }

    public interface Endpoint {
        Object answer(Map<String, String> request) throws Exception;
    }

    public final KeyPair serverKeys = rsaKeyPair();
    public final KeyPair appKeys = rsaKeyPair();
    public final JsonObject catalog;
    public final File files = Files.createTempDirectory("standin").toFile();
    public final Map<String, Endpoint> endpoints = new HashMap<>();
    /** Registered devices: the device's bimei to the did given to it. */
    public final Map<String, String> devices = new ConcurrentHashMap<>();
    final Gson gson = new Gson();
    final HttpServer http;
    final SecureRandom random = new SecureRandom();

    public ApiServer() throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("catalog.json")) {
            catalog = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
        endpoints.put("/v2base/common/bootup", this::bootUp);
        endpoints.put("/v2app/peiyin/music/qryttszhubov5", this::speakers);
        endpoints.put("/v2base/common/updatedeviceinfo", this::updateDeviceInfo);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The server's public key, which the app encrypts its request keys with (X.509, Base64). */
    public String publicKey() {
        return Base64.getEncoder().encodeToString(serverKeys.getPublic().getEncoded());
    }

    /** The app's private key, which the app decrypts the reply keys with (PKCS#8, Base64). */
    public String appPrivateKey() {
        return Base64.getEncoder().encodeToString(appKeys.getPrivate().getEncoded());
    }

    public void stop() {
        http.stop(0);
    }

    // ---- endpoints ----

    Object bootUp(Map<String, String> request) {
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("wxappid", "wx_standin_app");
        model.put("alyloginsec", "standin-auth-key");
        model.put("ossbucket", "works");
        model.put("ossendpoint", url());
        model.put("osshttpurl", url() + "/oss/works/");
        model.put("ossupdir", "upload/");
        model.put("isatwill", "0");
        model.put("jbviplist", String.valueOf(catalog.get("vipPlans")));
        model.put("jbsviplist", String.valueOf(catalog.get("superVipPlans")));
        JsonObject appcfg = new JsonObject();
        appcfg.addProperty("featurenumber", "300");
        appcfg.addProperty("zrtype", "1");
        appcfg.addProperty("zrqyid", "ww_standin");
        appcfg.addProperty("zrkfurl", url() + "/kf");
        model.put("appcfg", appcfg.toString());
        return model;
    }

    Object speakers(Map<String, String> request) {
        JsonArray categories = catalog.getAsJsonArray("speakers").deepCopy();
        Map<String, JsonObject> byId = new HashMap<>();
        for (JsonElement category : categories) {
            for (JsonElement speaker : category.getAsJsonObject().getAsJsonArray("zhuboList")) {
                JsonObject s = speaker.getAsJsonObject();
                String zbid = s.get("zbid").getAsString();
                s.addProperty("catname", category.getAsJsonObject().get("catname").getAsString());
                s.addProperty("zbcover", url() + "/files/cover/" + zbid + ".png");
                s.addProperty("zbmusicurl", url() + "/files/speaker/" + zbid + ".mp3");
                byId.put(zbid, s);
            }
        }
        JsonArray defaults = new JsonArray();
        for (JsonElement zbid : catalog.getAsJsonArray("defaultSpeakers")) {
            defaults.add(byId.get(zbid.getAsString()));
        }
        JsonObject model = new JsonObject();
        model.add("defaultTtszhuboList", defaults);
        model.add("ttsZhuboAllList", categories);
        return model;
    }

    Object updateDeviceInfo(Map<String, String> request) throws Reply {
        String bimei = request.get("bimei");
        if (bimei == null || bimei.isEmpty()) {
            throw new Reply("1", "设备标识为空", null);
        }
        String did = devices.computeIfAbsent(bimei, key -> "D" + (100000 + devices.size()));
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("did", did);
        return model;
    }

    // ---- files ----

    /** A served file: made on first request when it is a speaker sample or a cover. */
    File file(String path) throws Exception {
        File file = new File(files, path);
        if (!file.exists() && path.matches("speaker/\\w+\\.mp3")) {
            JsonObject speaker = speaker(path.substring(8, path.length() - 4));
            if (speaker != null) {
                speak("你好，我是" + speaker.get("speakername").getAsString() + "。", speaker.get("speakercode").getAsString(), 175, 50, 100, file);
            }
        } else if (!file.exists() && path.matches("cover/\\w+\\.png")) {
            file.getParentFile().mkdirs();
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = image.createGraphics();
            g.setColor(new Color(Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.5f, 0.9f)));
            g.fillOval(0, 0, 64, 64);
            g.dispose();
            ImageIO.write(image, "png", file);
        }
        return file;
    }

    JsonObject speaker(String zbid) {
        for (JsonElement category : catalog.getAsJsonArray("speakers")) {
            for (JsonElement speaker : category.getAsJsonObject().getAsJsonArray("zhuboList")) {
                if (zbid.equals(speaker.getAsJsonObject().get("zbid").getAsString())) {
                    return speaker.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** Speaks text with espeak-ng (speed in words a minute, pitch 0-99, amplitude 0-200) into an mp3. */
    public static void speak(String text, String voice, int speed, int pitch, int amplitude, File mp3) throws Exception {
        mp3.getParentFile().mkdirs();
        File wav = File.createTempFile("speak", ".wav");
        run("espeak-ng", "-v", voice, "-s", String.valueOf(speed), "-p", String.valueOf(pitch), "-a", String.valueOf(amplitude), "-w", wav.getPath(), text);
        run("ffmpeg", "-loglevel", "error", "-y", "-i", wav.getPath(), mp3.getPath());
        wav.delete();
    }

    static void run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(readAll(process.getInputStream()), StandardCharsets.UTF_8);
        if (process.waitFor() != 0) {
            throw new IOException(command[0] + " failed: " + output);
        }
    }

    // ---- protocol ----

    void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if ("GET".equals(exchange.getRequestMethod()) && path.startsWith("/files/")) {
                File file = file(path.substring(7));
                if (!file.isFile()) {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "application/octet-stream", Files.readAllBytes(file.toPath()));
                }
                return;
            }
            Map<String, String> form = form(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
            Reply reply;
            Map<String, String> request = null;
            try {
                request = decrypt(form);
            } catch (Exception e) {
                reply = new Reply("9", "请求无法解密", null);
                send(exchange, 200, "text/plain", encrypt(envelope(reply)).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Endpoint endpoint = endpoints.get(path);
            try {
                if (endpoint == null) {
                    throw new Reply("404", "接口不存在", null);
                }
                Object answer = endpoint.answer(request);
                if (answer instanceof byte[]) {
                    send(exchange, 200, "image/png", (byte[]) answer);
                    return;
                }
                reply = new Reply("0", "成功", answer);
            } catch (Reply r) {
                reply = r;
            }
            send(exchange, 200, "text/plain", encrypt(envelope(reply)).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    String envelope(Reply reply) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("rc", reply.rc);
        envelope.put("rd", reply.getMessage());
        envelope.put("rid", UUID.randomUUID().toString());
        envelope.put("model", reply.model);
        return gson.toJson(envelope);
    }

    /** The request's JSON fields, all as strings but the lists, which stay JSON. */
    Map<String, String> decrypt(Map<String, String> form) throws Exception {
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, serverKeys.getPrivate());
        String key = new String(rsa.doFinal(Base64.getDecoder().decode(form.get("sec").trim())), StandardCharsets.UTF_8);
        Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        String json = new String(aes.doFinal(Base64.getDecoder().decode(form.get("req").trim())), StandardCharsets.UTF_8);
        Map<String, JsonElement> fields = gson.fromJson(json, new TypeToken<Map<String, JsonElement>>() { }.getType());
        Map<String, String> request = new HashMap<>();
        for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
            JsonElement value = field.getValue();
            request.put(field.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        return request;
    }

    String encrypt(String json) throws Exception {
        StringBuilder key = new StringBuilder();
        String alphabet = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        for (int i = 0; i < 16; i++) {
            key.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.toString().getBytes(StandardCharsets.UTF_8), "AES"));
        String resp = Base64.getEncoder().encodeToString(aes.doFinal(json.getBytes(StandardCharsets.UTF_8)));
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.ENCRYPT_MODE, appKeys.getPublic());
        String sec = Base64.getEncoder().encodeToString(rsa.doFinal(key.toString().getBytes(StandardCharsets.UTF_8)));
        return "resp=" + URLEncoder.encode(resp, "UTF-8") + "&sec=" + URLEncoder.encode(sec, "UTF-8");
    }

    static Map<String, String> form(String body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static KeyPair rsaKeyPair() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            return generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
