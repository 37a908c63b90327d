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
    /** Users by uid, each {userinfo, userrich} as the app stores them. */
    public final Map<String, Map<String, Map<String, String>>> users = new ConcurrentHashMap<>();
    /** SMS codes sent, by purpose (opsrc "1" login, "2" bind) and phone: "1:13800000000". */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** Works, newest last, each as the app sent it plus wkid, the owner (uid, else did) and crgstatus. */
    public final java.util.List<Map<String, Object>> works = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Multipart uploads under way: uploadId to the parts received. */
    final Map<String, Map<Integer, byte[]>> uploads = new ConcurrentHashMap<>();
    /** VIP orders by crgid: uid, viptype, sviptype, time (days), paytype and status ("0" unpaid, "1" paid, "2" failed, "20" cancelled). */
    public final Map<String, Map<String, String>> orders = new ConcurrentHashMap<>();
    /** Image captcha codes by the key they were asked for. */
    public final Map<String, String> imageCodes = new ConcurrentHashMap<>();
    /** The secret the work storage's requests are signed with. */
    final String ossSecret = UUID.randomUUID().toString();
    /** Free mode (isatwill): every user may export; off unless a test turns it on. */
    public boolean freeMode;
    /** Charging (ischarge): only a valid super VIP may make works; on unless a test turns it off. */
    public boolean charging = true;
    /** The version the update check offers. */
    public String latestVersion = "1.1.0";
    final Gson gson = new Gson();
    final HttpServer http;
    /** The work storage's own port: the OSS SDK's requests on an address endpoint start "//key", which HttpServer refuses. */
    final java.net.ServerSocket storage = new java.net.ServerSocket(0, 50, java.net.InetAddress.getByName("127.0.0.1"));
    final SecureRandom random = new SecureRandom();

    public ApiServer() throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("catalog.json")) {
            catalog = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
        endpoints.put("/v2base/common/bootup", this::bootUp);
        endpoints.put("/v2app/peiyin/music/qryttszhubov5", this::speakers);
        endpoints.put("/v2base/common/updatedeviceinfo", this::updateDeviceInfo);
        endpoints.put("/v2base/common/getsmscode", this::smsCode);
        endpoints.put("/v2base/common/getimgcode", this::imageCode);
        endpoints.put("/v2base/user/userlogin", this::phoneLogin);
        endpoints.put("/v2base/thirdlogin/login4aliyun", this::oneClickLogin);
        endpoints.put("/v2base/thirdlogin/login4wechat", this::weChatLogin);
        endpoints.put("/v2base/user/updateuserinfo", this::updateUserInfo);
        endpoints.put("/v2base/user/qryuserallinfo", this::loggedIn);
        endpoints.put("/v2base/busupgrade/getbusupgradeinfo", this::upgradeInfo);
        endpoints.put("/v2app/peiyin/customerservice", this::customerService);
        endpoints.put("/v2base/user/qryuserrich", request -> loggedIn(request).get("userrich"));
        endpoints.put("/v2base/business/qryuserjbviplist", this::vipPlans);
        endpoints.put("/v2base/business/openvip", this::openVip);
        endpoints.put("/v2base/business/qryorderinfo", this::orderInfo);
        endpoints.put("/v2base/business/updatecrgstatus", this::orderStatus);
        endpoints.put("/v2app/peiyin/music/qrysampletextv5", request -> {
            JsonObject model = new JsonObject();
            model.add("allSampleTextList", catalog.get("sampleTexts"));
            return model;
        });
        endpoints.put("/v2app/peiyin/synctts", this::syncTts);
        endpoints.put("/v2app/peiyin/music/qrybgmusicv5", this::bgMusic);
        endpoints.put("/v2base/common/osssign", this::ossSign);
        endpoints.put("/v2app/peiyin/work/crtwork", this::createWork);
        endpoints.put("/v2app/peiyin/work/qryworklist", this::workList);
        endpoints.put("/v2app/peiyin/work/uptwork", this::updateWork);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        Thread storageThread = new Thread(() -> {
            while (!storage.isClosed()) {
                try (java.net.Socket socket = storage.accept()) {
                    storage(socket);
                } catch (Exception e) {
                    if (!storage.isClosed()) {
                        e.printStackTrace();
                    }
                }
            }
        }, "standin-storage");
        storageThread.setDaemon(true);
        storageThread.start();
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
        try {
            storage.close();
        } catch (IOException ignored) {
        }
    }

    // ---- endpoints ----

    Object bootUp(Map<String, String> request) {
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("wxappid", "wx_standin_app");
        model.put("alyloginsec", "standin-auth-key");
        model.put("ossbucket", "works");
        model.put("ossendpoint", "http://127.0.0.1:" + storage.getLocalPort());
        model.put("osshttpurl", url() + "/oss/works/");
        model.put("ossupdir", "upload/");
        model.put("isatwill", freeMode ? "1" : "0");
        model.put("ischarge", charging ? "1" : "0");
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

    Object smsCode(Map<String, String> request) throws Reply {
        String phone = request.get("phone");
        String imageCode = imageCodes.get(phone);
        if (imageCode != null && !imageCode.equalsIgnoreCase(request.get("imgcode"))) {
            throw new Reply("1", "图片验证码错误", null);
        }
        smsCodes.put(request.get("opsrc") + ":" + phone, String.format("%06d", random.nextInt(1000000)));
        return null;
    }

    /** A PNG of a new four-digit code, drawn as seven-segment digits. */
    Object imageCode(Map<String, String> request) throws Exception {
        String code = String.format("%04d", random.nextInt(10000));
        imageCodes.put(request.get("key"), code);
        BufferedImage image = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        g.setColor(new Color(0x2F6FDF));
        int[] segments = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
        int[][] boxes = {{2, 0, 12, 3}, {13, 2, 3, 14}, {13, 18, 3, 14}, {2, 31, 12, 3}, {0, 18, 3, 14}, {0, 2, 3, 14}, {2, 15, 12, 3}};
        for (int d = 0; d < 4; d++) {
            for (int b = 0; b < 7; b++) {
                if ((segments[code.charAt(d) - '0'] >> b & 1) != 0) {
                    g.fillRect(8 + d * 23 + boxes[b][0], 3 + boxes[b][1], boxes[b][2], boxes[b][3]);
                }
            }
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    /** isbind 0 logs in (or signs up) by phone; 1 binds the phone to the logged-in user. */
    Object phoneLogin(Map<String, String> request) throws Reply {
        String phone = request.get("phone");
        boolean bind = "1".equals(request.get("isbind"));
        String code = smsCodes.get((bind ? "2:" : "1:") + phone);
        if (code == null || !code.equals(request.get("smscode"))) {
            throw new Reply("1", "短信验证码错误", null);
        }
        smsCodes.remove((bind ? "2:" : "1:") + phone);
        if (bind) {
            Map<String, Map<String, String>> user = loggedIn(request);
            user.get("userinfo").put("phone", phone);
            return user;
        }
        return userBy("phone", phone, request);
    }

    /** The one-click SDK's token names the SIM's number: "standin-" and the number. */
    Object oneClickLogin(Map<String, String> request) throws Reply {
        String token = String.valueOf(request.get("accesstoken"));
        if (!token.matches("standin-1\\d{10}")) {
            throw new Reply("1", "一键登录校验失败", null);
        }
        return userBy("phone", token.substring(8), request);
    }

    /** WeChat's code names the WeChat user: "wxcode-" and the openid. */
    Object weChatLogin(Map<String, String> request) throws Reply {
        String code = String.valueOf(request.get("code"));
        if (!code.startsWith("wxcode-") || code.length() == 7) {
            throw new Reply("1", "微信授权失败", null);
        }
        String openid = code.substring(7);
        if ("1".equals(request.get("isbind"))) {
            Map<String, Map<String, String>> user = loggedIn(request);
            user.get("userinfo").put("wechatopenid", openid);
            return user;
        }
        return userBy("wechatopenid", openid, request);
    }

    Object updateUserInfo(Map<String, String> request) throws Reply {
        Map<String, Map<String, String>> user = loggedIn(request);
        user.get("userinfo").put("nickname", request.get("nickname"));
        return user;
    }

    /**
     * The chat: type "0" asks for the greeting with the question list; type "1" asks a question,
     * answered from the catalog, punctuation and spaces aside, by the first question it contains or
     * is contained in (or the list again for one it does not know). Served paths in the
     * answers are made full addresses here.
     */
    Object customerService(Map<String, String> request) {
        JsonObject service = catalog.getAsJsonObject("service");
        JsonArray questions = service.getAsJsonArray("questions");
        JsonArray answers = new JsonArray();
        String asked = String.valueOf(request.get("message")).replaceAll("[\\p{P}\\p{S}\\s]", "");
        if ("1".equals(request.get("type")) && !asked.isEmpty()) {
            for (JsonElement question : questions) {
                String q = question.getAsJsonObject().get("q").getAsString().replaceAll("[\\p{P}\\p{S}\\s]", "");
                if (asked.contains(q) || q.contains(asked)) {
                    answers = question.getAsJsonObject().getAsJsonArray("answers").deepCopy();
                    break;
                }
            }
        }
        if (answers.size() == 0) {
            JsonObject text = new JsonObject();
            text.addProperty("msgType", "text");
            text.addProperty("msgText", service.get("1".equals(request.get("type")) ? "unknown" : "greeting").getAsString());
            answers.add(text);
            JsonArray list = new JsonArray();
            for (JsonElement question : questions) {
                list.add(question.getAsJsonObject().get("q"));
            }
            JsonObject problems = new JsonObject();
            problems.addProperty("msgType", "problemList");
            problems.add("msgProblemList", list);
            answers.add(problems);
        }
        for (JsonElement answer : answers) {
            JsonObject a = answer.getAsJsonObject();
            if (a.has("msgImage")) {
                a.addProperty("msgImage", url() + a.get("msgImage").getAsString());
            }
            if (a.has("msgText")) {
                a.addProperty("msgText", a.get("msgText").getAsString().replace("\"/kf\"", "\"" + url() + "/kf\""));
            }
        }
        return answers;
    }

    Object vipPlans(Map<String, String> request) {
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("jbviplist", String.valueOf(catalog.get("vipPlans")));
        model.put("jbsviplist", String.valueOf(catalog.get("superVipPlans")));
        return model;
    }

    /** An unpaid order for the logged-in user, with what Alipay and WeChat Pay need to pay it. */
    Object openVip(Map<String, String> request) throws Reply {
        Map<String, String> order = new LinkedHashMap<>();
        order.put("uid", loggedIn(request).get("userinfo").get("uid"));
        for (String key : new String[] {"viptype", "sviptype", "time", "paytype"}) {
            order.put(key, request.get(key));
        }
        boolean superVip = !"0".equals(order.get("sviptype"));
        JsonObject plan = null;
        for (JsonElement sold : catalog.getAsJsonArray(superVip ? "superVipPlans" : "vipPlans")) {
            JsonObject candidate = sold.getAsJsonObject();
            if (candidate.get("viptype").getAsString().equals(order.get(superVip ? "sviptype" : "viptype"))
                    && candidate.get("time").getAsString().equals(order.get("time"))) {
                plan = candidate;
            }
        }
        if (plan == null) {
            throw new Reply("1", "套餐不存在", null);
        }
        order.put("status", "0");
        String crgid = "C" + (700001 + orders.size());
        orders.put(crgid, order);
        Map<String, Object> wechat = new LinkedHashMap<>();
        wechat.put("appid", "wx_standin_app");
        wechat.put("partnerid", "standin_mch");
        wechat.put("prepayid", "wx_prepay_" + crgid);
        wechat.put("package", "Sign=WXPay");
        wechat.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        wechat.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // This sign is the hex of a Java hashCode of the order id and nonce, not the signature
        // WeChat Pay computes over the sorted parameters with the merchant key.
        wechat.put("sign", Integer.toHexString((crgid + wechat.get("noncestr")).hashCode()));
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("crgid", crgid);
        // This order string has none of the sign or biz_content fields that an Alipay app order
        // string carries.
        model.put("orderstr4alipay", "app_id=standin&out_trade_no=" + crgid + "&total_amount=" + plan.get("rmb").getAsString());
        model.put("orderparams4webchat", wechat);
        return model;
    }

    Map<String, String> order(Map<String, String> request) throws Reply {
        Map<String, String> order = orders.get(String.valueOf(request.get("crgid")));
        if (order == null) {
            throw new Reply("1", "订单不存在", null);
        }
        return order;
    }

    Object orderInfo(Map<String, String> request) throws Reply {
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("status", order(request).get("status"));
        return model;
    }

    /** The app reports a failure (2) or cancel (20); a paid order keeps its status. */
    Object orderStatus(Map<String, String> request) throws Reply {
        Map<String, String> order = order(request);
        if (!"1".equals(order.get("status"))) {
            order.put("status", request.get("status"));
        }
        return null;
    }

    /** For tests only: the payment of this order arrived. The user becomes VIP (or super VIP) for its time. */
    public void markPaid(String crgid) {
        Map<String, String> order = orders.get(crgid);
        order.put("status", "1");
        Map<String, String> rich = users.get(order.get("uid")).get("userrich");
        String end = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA)
                .format(new java.util.Date(System.currentTimeMillis() + Long.parseLong(order.get("time")) * 86400000L));
        boolean superVip = !"0".equals(order.get("sviptype"));
        rich.put(superVip ? "sviptype" : "viptype", superVip ? order.get("sviptype") : order.get("viptype"));
        rich.put(superVip ? "sviptime" : "viptime", end);
        rich.put(superVip ? "isvalidsvip" : "isvalidvip", "1");
    }

    /**
     * Speaks the text with the speaker's espeak-ng voice: speed and pitch from -100 to 100, volume
     * 1.0 as given; the audio is kept and served.
     */
    Object syncTts(Map<String, String> request) throws Exception {
        JsonObject speaker = speaker(String.valueOf(request.get("zbid")));
        String text = request.get("text");
        if (speaker == null) {
            throw new Reply("1", "主播不存在", null);
        }
        if (text == null || text.trim().isEmpty()) {
            throw new Reply("1", "合成文本为空", null);
        }
        int speed = (int) Double.parseDouble(request.getOrDefault("speed", "0"));
        int pitch = (int) Double.parseDouble(request.getOrDefault("pitch", "0"));
        double volume = Double.parseDouble(request.getOrDefault("volume", "1"));
        String name = "tts/" + UUID.randomUUID() + ".mp3";
        speak(text, speaker.get("speakercode").getAsString(), 175 + speed * 175 / 200, 50 + pitch / 2, (int) Math.min(200, 100 * volume), new File(files, name));
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("audiourl", url() + "/files/" + name);
        model.put("audionum", 1);
        return model;
    }

    /** The background music by category; each track is served, made on first request. */
    Object bgMusic(Map<String, String> request) {
        JsonArray categories = catalog.getAsJsonArray("bgMusic").deepCopy();
        for (JsonElement category : categories) {
            for (JsonElement track : category.getAsJsonObject().getAsJsonArray("bgmusicList")) {
                JsonObject t = track.getAsJsonObject();
                t.addProperty("bgmusicurl", url() + "/files/music/" + t.get("key").getAsString() + ".mp3");
                t.addProperty("bgtimelen", t.get("seconds").getAsInt() * 1000);
            }
        }
        return categories;
    }

    /** Signs what the OSS SDK hands over, as OSS checks it: "OSS id:" and its HMAC-SHA1. */
    Object ossSign(Map<String, String> request) throws Exception {
        javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(ossSecret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("sign", "OSS standin:" + Base64.getEncoder().encodeToString(mac.doFinal(String.valueOf(request.get("content")).getBytes(StandardCharsets.UTF_8))));
        model.put("endpoint", url());
        model.put("httpurl", url() + "/oss/works/");
        model.put("updir", "upload/");
        return model;
    }

    /** The works in the request's list, kept for the logged-in user or else the device. */
    Object createWork(Map<String, String> request) {
        java.util.List<Map<String, Object>> created = new java.util.ArrayList<>();
        java.util.List<Map<String, Object>> list = gson.fromJson(request.get("list"), new TypeToken<java.util.List<Map<String, Object>>>() { }.getType());
        for (Map<String, Object> work : list) {
            String wkid = String.valueOf(5001 + works.size());
            work.put("wkid", wkid);
            work.put("owner", owner(request));
            work.put("crgstatus", "0");
            work.put("status", "1");
            work.put("shareurl", url() + "/share/" + wkid);
            work.put("ctime", System.currentTimeMillis());
            works.add(work);
            Map<String, Object> made = new LinkedHashMap<>();
            made.put("wkid", wkid);
            made.put("shareurl", work.get("shareurl"));
            created.add(made);
        }
        return created;
    }

    String owner(Map<String, String> request) {
        String uid = request.get("uid");
        return uid != null && users.containsKey(uid) ? "u" + uid : "d" + request.get("did");
    }

    /** The owner's works, newest first, a page of "rows" at a time. */
    Object workList(Map<String, String> request) {
        java.util.List<Map<String, Object>> mine = new java.util.ArrayList<>();
        for (Map<String, Object> work : works) {
            if (work.get("owner").equals(owner(request))) {
                mine.add(0, work);
            }
        }
        int page = Integer.parseInt(request.getOrDefault("page", "1"));
        int rows = Integer.parseInt(request.getOrDefault("rows", "12"));
        int pages = Math.max(1, (mine.size() + rows - 1) / rows);
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("pageNum", page);
        model.put("pageSize", rows);
        model.put("total", mine.size());
        model.put("pages", pages);
        model.put("lastPage", page >= pages);
        model.put("list", mine.subList(Math.min(mine.size(), (page - 1) * rows), Math.min(mine.size(), page * rows)));
        return model;
    }

    /** wkids "2" deletes the work, "1" renames it to wkname; status "0" resets it. */
    Object updateWork(Map<String, String> request) throws Reply {
        for (Map<String, Object> work : works) {
            if (work.get("wkid").equals(request.get("wkid")) && work.get("owner").equals(owner(request))) {
                if ("2".equals(request.get("wkids"))) {
                    works.remove(work);
                } else if ("0".equals(request.get("status"))) {
                    work.put("crgstatus", "0");
                } else {
                    work.put("wkname", request.get("wkname"));
                }
                Map<String, Object> model = new LinkedHashMap<>();
                model.put("row", 1);
                return model;
            }
        }
        throw new Reply("1", "作品不存在", null);
    }

    /**
     * The work storage (the bucket "works"), as the OSS SDK calls it on an address endpoint
     * (//key): start a multipart upload, upload a part, complete it, one request a connection. The
     * object is then served at /oss/works/key.
     */
    void storage(java.net.Socket socket) throws Exception {
        InputStream in = new java.io.BufferedInputStream(socket.getInputStream());
        String[] line = readLine(in).split(" ");
        // Only a body with a Content-Length is read; a chunked request body, which HTTP/1.1 and
        // OSS accept, is taken as empty here.
        int length = 0;
        for (String header; !(header = readLine(in)).isEmpty(); ) {
            if (header.toLowerCase(java.util.Locale.ROOT).startsWith("content-length:")) {
                length = Integer.parseInt(header.substring(15).trim());
            }
        }
        byte[] body = new byte[length];
        for (int read = 0; read < length; ) {
            read += in.read(body, read, length - read);
        }
        String target = line[1];
        String query = target.contains("?") ? target.substring(target.indexOf('?') + 1) : "";
        String key = target.replaceFirst("\\?.*", "").replaceFirst("^/+", "");
        File object = new File(files, "oss/works/" + key);
        Map<String, String> params = form(query);
        String xml = null;
        String etag = null;
        // Unlike OSS, no request on this port has its Authorization signature checked against what
        // ossSign produces.
        if ("POST".equals(line[0]) && query.startsWith("uploads")) {
            String uploadId = UUID.randomUUID().toString().replace("-", "");
            uploads.put(uploadId, new java.util.TreeMap<>());
            xml = "<InitiateMultipartUploadResult><Bucket>works</Bucket><Key>" + key + "</Key><UploadId>" + uploadId + "</UploadId></InitiateMultipartUploadResult>";
        } else if ("PUT".equals(line[0]) && params.containsKey("partNumber")) {
            uploads.get(params.get("uploadId")).put(Integer.parseInt(params.get("partNumber")), body);
            etag = md5Hex(body);
        } else if ("POST".equals(line[0]) && params.containsKey("uploadId")) {
            // Completing an upload joins every part received for it in part-number order, since
            // the parts map is a TreeMap, and ignores the request body; OSS joins only the parts
            // listed in that body.
            Map<Integer, byte[]> parts = uploads.remove(params.get("uploadId"));
            object.getParentFile().mkdirs();
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(object)) {
                for (byte[] part : parts.values()) {
                    out.write(part);
                }
            }
            // The ETag here is the MD5 of the whole object, while OSS gives an object made by
            // multipart upload an ETag that is not its content's MD5.
            xml = "<CompleteMultipartUploadResult><Location>" + url() + "/oss/works/" + key + "</Location><Bucket>works</Bucket><Key>" + key
                    + "</Key><ETag>\"" + md5Hex(Files.readAllBytes(object.toPath())) + "\"</ETag></CompleteMultipartUploadResult>";
        }
        byte[] reply = xml == null ? new byte[0] : ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml).getBytes(StandardCharsets.UTF_8);
        // Any other request, such as a simple PutObject or a GET, gets 400 here, while OSS serves
        // it; objects are read back through the HTTP server's /oss/ path instead.
        String status = xml == null && etag == null ? "400 Bad Request" : "200 OK";
        String head = "HTTP/1.1 " + status + "\r\nContent-Type: application/xml\r\nContent-Length: " + reply.length + "\r\nConnection: close\r\n"
                + "x-oss-request-id: " + UUID.randomUUID() + "\r\n" + (etag == null ? "" : "ETag: \"" + etag + "\"\r\n") + "\r\n";
        OutputStream out = socket.getOutputStream();
        out.write(head.getBytes(StandardCharsets.UTF_8));
        out.write(reply);
        out.flush();
    }

    static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c; (c = in.read()) != -1 && c != '\n'; ) {
            if (c != '\r') {
                line.append((char) c);
            }
        }
        return line.toString();
    }

    static String md5Hex(byte[] data) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance("MD5").digest(data)) {
            hex.append(String.format("%02X", b & 0xff));
        }
        return hex.toString();
    }

    /**
     * The update check: a version newer than the request's ver is offered (uptype "1") with its
     * package and a picture of what is new, both served here; else uptype "0".
     */
    Object upgradeInfo(Map<String, String> request) throws Exception {
        File apk = new File(files, "apk/update.apk");
        if (!apk.exists()) {
            apk.getParentFile().mkdirs();
            try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(new java.io.FileOutputStream(apk))) {
                zip.putNextEntry(new java.util.zip.ZipEntry("AndroidManifest.xml"));
                zip.write(("<manifest package=\"com.lordemex.pyzs\" versionName=\"" + latestVersion + "\"/>").getBytes(StandardCharsets.UTF_8));
            }
        }
        String[] asked = String.valueOf(request.get("ver")).split("\\.");
        String[] latest = latestVersion.split("\\.");
        int newer = 0;
        for (int i = 0; newer == 0 && i < Math.max(asked.length, latest.length); i++) {
            newer = Integer.compare(versionPart(latest, i), versionPart(asked, i));
        }
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("uptype", newer > 0 ? "1" : "0");
        model.put("version", latestVersion);
        model.put("apkurl", url() + "/files/apk/update.apk");
        model.put("despimgurl", url() + "/files/cover/update.png");
        return model;
    }

    /** A version's part as a number: 0 when it is missing or not a number. */
    static int versionPart(String[] parts, int i) {
        return i < parts.length && parts[i].matches("\\d{1,9}") ? Integer.parseInt(parts[i]) : 0;
    }

    /** The user the request's uid names; rc 101 when there is none. */
    public Map<String, Map<String, String>> loggedIn(Map<String, String> request) throws Reply {
        Map<String, Map<String, String>> user = users.get(String.valueOf(request.get("uid")));
        if (user == null) {
            throw new Reply("101", "登录已失效，请重新登录", null);
        }
        return user;
    }

    /** The user whose userinfo field has the value, made on first login. */
    Map<String, Map<String, String>> userBy(String field, String value, Map<String, String> request) {
        for (Map<String, Map<String, String>> user : users.values()) {
            if (value.equals(user.get("userinfo").get(field))) {
                return user;
            }
        }
        String uid = String.valueOf(10001 + users.size());
        Map<String, String> info = new LinkedHashMap<>();
        info.put("uid", uid);
        info.put("id", uid);
        info.put("did", request.get("did"));
        info.put("nickname", "用户" + uid);
        info.put("phone", "");
        info.put("wechatopenid", "0");
        info.put("avatar", "");
        info.put("status", "1");
        info.put(field, value);
        Map<String, String> rich = new LinkedHashMap<>();
        rich.put("uid", uid);
        rich.put("viptype", "0");
        rich.put("viptime", "");
        rich.put("isvalidvip", "0");
        rich.put("sviptype", "0");
        rich.put("sviptime", "");
        rich.put("isvalidsvip", "0");
        Map<String, Map<String, String>> user = new LinkedHashMap<>();
        user.put("userinfo", info);
        user.put("userrich", rich);
        users.put(uid, user);
        return user;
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
        } else if (!file.exists() && path.matches("music/\\w+\\.mp3")) {
            for (JsonElement category : catalog.getAsJsonArray("bgMusic")) {
                for (JsonElement track : category.getAsJsonObject().getAsJsonArray("bgmusicList")) {
                    JsonObject t = track.getAsJsonObject();
                    if (path.equals("music/" + t.get("key").getAsString() + ".mp3")) {
                        file.getParentFile().mkdirs();
                        run("ffmpeg", "-loglevel", "error", "-y", "-f", "lavfi", "-i", "sine=frequency=" + t.get("frequency").getAsInt()
                                + ":duration=" + t.get("seconds").getAsInt(), file.getPath());
                    }
                }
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
            if ("GET".equals(exchange.getRequestMethod()) && (path.startsWith("/files/") || path.startsWith("/oss/"))) {
                File file = path.startsWith("/oss/") ? new File(files, path.substring(1)) : file(path.substring(7));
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
