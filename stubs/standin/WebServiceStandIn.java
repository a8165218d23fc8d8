// Stand-in for the app's web service (SOAP 1.1 at WebServiceConfig.MEDIX_ENDPOINT), its photo host
// and its IP look-up: a small HTTP server on a loopback port that answers the methods the app calls
// and keeps, while it runs, accounts, SMS codes, client keys, families, body records, photos and
// service cards. SMS codes and reset passwords go to its log (and lastSmsCode/lastResetPassword).
// Run: java -cp target/classes:<android-all jar> standin.WebServiceStandIn [port]
package standin;

import com.garberia.util.helper.CipherHelper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class WebServiceStandIn {
    static final String NAMESPACE = "http://medix.cn/";
    static final String SOAP_ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
    public static final String SERVICE_PATH = "/WebService.asmx";
    public static final String PHOTO_PATH = "/upload/member_photos/";
    static final long CODE_LIFETIME = 10 * 60 * 1000L;
    static final int CARD_LENGTH = 10;
    static final String HOTLINE = "4000000000";

    /** An account: its login name (phone or e-mail), member id and client key. */
    public static final class Account {
        public final int id;
        public final String name;
        public final String clientKey;
        String password;
        final Map<Integer, JSONObject> families = new LinkedHashMap<Integer, JSONObject>();
        final Map<String, JSONObject> bodies = new LinkedHashMap<String, JSONObject>();
        final Map<String, Long> bodyStamps = new HashMap<String, Long>();
        final Map<String, byte[]> photos = new HashMap<String, byte[]>();
        Date serviceEnd;

        Account(int id, String name, String password, String clientKey) {
            this.id = id;
            this.name = name;
            this.password = password;
            this.clientKey = clientKey;
        }
    }

    private static WebServiceStandIn shared;

    private final HttpServer server;
    private final Random random = new SecureRandom();
    private final Map<String, Account> accounts = new HashMap<String, Account>();
    private final Map<Integer, Account> accountsById = new HashMap<Integer, Account>();
    /** "register:phone" or "forgot:phone" to {code, issue time}. */
    private final Map<String, long[]> smsCodes = new HashMap<String, long[]>();
    private final Map<String, String> lastSms = new HashMap<String, String>();
    private final Map<String, String> resetMails = new HashMap<String, String>();
    private final Map<String, String> cards = new LinkedHashMap<String, String>();
    private final Map<String, Integer> cardOwners = new HashMap<String, Integer>();
    private int nextMemberId = 1001;
    private int nextFamilyId = 1;
    private long lastStamp = now();

    private WebServiceStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        for (int i = 0; i < 3; i++) {
            addCard(digits(CARD_LENGTH), digits(6));
        }
        server.start();
        log("listening on " + url() + ", cards " + cards);
    }

    /** Starts a server on the loopback port (0: any free port). */
    public static WebServiceStandIn start(int port) throws IOException {
        return new WebServiceStandIn(port);
    }

    /** One server for the whole run, started on a free port, with the app pointed at it. */
    public static synchronized WebServiceStandIn shared() throws IOException {
        if (shared == null) {
            shared = start(0);
            shared.pointAppHere();
        }
        return shared;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /** Sets the system properties that the app reads for its endpoint, photo and IP URLs. */
    public void pointAppHere() {
        System.setProperty("babyscale.endpoint", url() + SERVICE_PATH);
        System.setProperty("babyscale.photoUrl", url() + PHOTO_PATH);
        System.setProperty("babyscale.ipUrl", url() + "/ip");
        System.setProperty("babyscale.ipUrl2", url() + "/cityjson?ie=utf-8");
    }

    public void stop() {
        server.stop(0);
    }

    /** Forgets all accounts, codes and cards a test made (the start cards come back). */
    public synchronized void reset() {
        accounts.clear();
        accountsById.clear();
        smsCodes.clear();
        lastSms.clear();
        resetMails.clear();
        cards.clear();
        cardOwners.clear();
        for (int i = 0; i < 3; i++) {
            addCard(digits(CARD_LENGTH), digits(6));
        }
    }

    /** The last SMS code sent to the phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        return lastSms.get(phone);
    }

    /** The password that the last reset mail to the address carried, or null. */
    public synchronized String lastResetPassword(String email) {
        return resetMails.get(email);
    }

    /** Puts an account in directly, as RegisterByPhone2 or RegisterByEmail would. */
    public synchronized Account addAccount(String name, String password) {
        Account account = new Account(nextMemberId++, name, password, hex(16));
        accounts.put(name, account);
        accountsById.put(account.id, account);
        return account;
    }

    /** Adds a family member as AddFamily would (infoJson as the app sends it); returns its id. */
    public synchronized int addFamily(int memberId, String infoJson) throws JSONException {
        int id = nextFamilyId++;
        accountsById.get(memberId).families.put(id, family(id, new JSONObject(infoJson), null));
        return id;
    }

    public synchronized void addCard(String number, String pin) {
        cards.put(number, pin);
    }

    /** Cards (number to pin) that no member has activated yet. */
    public synchronized Map<String, String> cards() {
        Map<String, String> free = new LinkedHashMap<String, String>(cards);
        free.keySet().removeAll(cardOwners.keySet());
        return free;
    }

    public synchronized JSONArray families(int memberId) {
        return new JSONArray(accountsById.get(memberId).families.values());
    }

    public synchronized JSONArray bodies(int memberId) {
        return new JSONArray(accountsById.get(memberId).bodies.values());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String ip = exchange.getRemoteAddress().getAddress().getHostAddress();
            if ("POST".equals(exchange.getRequestMethod()) && SERVICE_PATH.equals(path)) {
                soap(exchange);
            } else if (path.startsWith(PHOTO_PATH)) {
                String[] parts = path.substring(PHOTO_PATH.length()).split("/");
                byte[] photo = parts.length == 2 ? photo(parts[0], parts[1]) : null;
                send(exchange, photo == null ? 404 : 200, "image/jpeg", photo == null ? new byte[0] : photo);
            } else if ("/ip".equals(path)) {
                send(exchange, 200, "text/javascript", ("var ipData = new Array(\"" + ip + "\", \"\", \"\", \"\");")
                        .getBytes(StandardCharsets.UTF_8));
            } else if ("/cityjson".equals(path)) {
                // The caller's IP is echoed back but the location fields are fixed, where a real
                // IP look-up reports where the caller is.
                send(exchange, 200, "text/javascript", ("var returnCitySN = {\"cip\": \"" + ip
                        + "\", \"cid\": \"00\", \"cname\": \"loopback\"};").getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
        } finally {
            exchange.close();
        }
    }

    private synchronized byte[] photo(String memberId, String name) {
        try {
            Account account = accountsById.get(Integer.parseInt(memberId));
            return account == null ? null : account.photos.get(name);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private void soap(HttpExchange exchange) throws IOException {
        String method = null;
        String reply;
        int status = 200;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newDefaultInstance();
            factory.setNamespaceAware(true);
            Element envelope = factory.newDocumentBuilder().parse(exchange.getRequestBody()).getDocumentElement();
            Element call = firstElement(envelope.getElementsByTagNameNS(SOAP_ENV, "Body").item(0));
            method = call.getLocalName();
            Map<String, String> params = new HashMap<String, String>();
            for (Node n = call.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element) {
                    Element e = (Element) n;
                    params.put(e.getLocalName(), "true".equals(e.getAttributeNS(XSI, "nil")) ? null : e.getTextContent());
                }
            }
            log(method + " " + shorten(params.toString()));
            JSONObject result = call(method, params);
            log(method + " -> " + result);
            reply = "<" + method + "Response xmlns=\"" + NAMESPACE + "\"><" + method + "Result>"
                    + escape(result.toString()) + "</" + method + "Result></" + method + "Response>";
        } catch (Exception e) {
            log((method == null ? "bad request" : method) + " -> fault " + e);
            status = 500;
            reply = "<soap:Fault><faultcode>soap:" + (method == null ? "Client" : "Server") + "</faultcode><faultstring>"
                    + escape(String.valueOf(e.getMessage())) + "</faultstring></soap:Fault>";
        }
        String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + SOAP_ENV
                + "\"><soap:Body>" + reply + "</soap:Body></soap:Envelope>";
        send(exchange, status, "text/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
    }

    private synchronized JSONObject call(String method, Map<String, String> p) throws JSONException {
        switch (method) {
            case "Login3": return login(p);
            case "GetSMSVerifyCodeForRegister2": return sendCode("register", p.get("phoneNumber"), false);
            case "CheckSMSVerifyCodeForRegister":
                return accounts.containsKey(p.get("phoneNumber")) ? reply(25, "phone number already registered")
                        : reply(checkCode("register", p.get("phoneNumber"), p.get("verifyCode")), null);
            case "RegisterByPhone2": return registerByPhone(p);
            case "GetSMSVerifyCodeForForgotPWD2": return sendCode("forgot", p.get("phoneNumber"), true);
            case "CheckSMSVerifyCodeForForgotPWD":
                return reply(checkCode("forgot", p.get("phoneNumber"), p.get("verifyCode")), null);
            case "ChangePasswordForForgotPWD": return changePassword(p);
            case "RegisterByEmail": return registerByEmail(p);
            case "ResetPasswordByEmail": return resetByEmail(p);
            case "GetFamiliesByMemberId": case "Sync": case "UploadPhoto": case "AddFamily": case "SetFamily":
            case "DeleteFamily": case "GetOneYearBasicPlanByCard": case "GetMemberServicesByMemberId":
                break;
            default: throw new IllegalArgumentException("unknown method " + method);
        }
        Account account = accountsById.get(number(p.get("memberId")));
        if (account == null || !account.clientKey.equals(p.get("clientKey"))) {
            return reply(6, "clientKey does not match memberId");
        }
        switch (method) {
            case "GetFamiliesByMemberId":
                return reply(0, null, new JSONObject().put("families", new JSONArray(account.families.values())));
            case "Sync": return sync(account, p.get("data"));
            case "UploadPhoto": return uploadPhoto(account, p.get("photoStream"));
            case "AddFamily": return saveFamily(account, null, p.get("infoJson"));
            case "SetFamily": return saveFamily(account, number(p.get("familyId")), p.get("infoJson"));
            case "DeleteFamily":
                return account.families.remove(number(p.get("familyId"))) == null ? reply(24, "no such family member")
                        : reply(0, null);
            case "GetOneYearBasicPlanByCard": return activateCard(account, p.get("cardNumber"), p.get("pinNumber"));
            default: return reply(0, null, new JSONObject().put("services", services(account)));
        }
    }

    private JSONObject login(Map<String, String> p) throws JSONException {
        if (empty(p.get("username")) || empty(p.get("password"))) {
            return reply(1, "user name and password are required");
        }
        Account account = accounts.get(p.get("username"));
        if (account == null) {
            return reply(10001, "user does not exist");
        }
        if (!CipherHelper.encrypt(account.password).equals(p.get("password"))) {
            return reply(5, "wrong password");
        }
        return reply(0, null, new JSONObject().put("clientKey", account.clientKey).put("id", account.id)
                .put("services", services(account)));
    }

    private JSONObject sendCode(String purpose, String phone, boolean mustExist) throws JSONException {
        if (empty(phone)) {
            return reply(26, "phone number is empty");
        }
        if (!phone.matches("\\d{5,15}")) {
            return reply(27, "phone number is not valid");
        }
        if (accounts.containsKey(phone) != mustExist) {
            return mustExist ? reply(1007, "phone number is not registered") : reply(1, "account already exists");
        }
        String code = String.valueOf(100000 + random.nextInt(900000));
        smsCodes.put(purpose + ":" + phone, new long[] {Long.parseLong(code), now()});
        lastSms.put(phone, code);
        log("SMS to " + phone + ": verification code " + code);
        return reply(0, null);
    }

    /** 0 if the code is the one last sent to the phone for this purpose and still valid. */
    private int checkCode(String purpose, String phone, String code) {
        if (code == null || !code.matches("\\d{1,6}")) {
            return 10017;
        }
        long[] sent = smsCodes.get(purpose + ":" + phone);
        if (sent == null) {
            return 10021;
        }
        if (now() - sent[1] > CODE_LIFETIME) {
            return 10023;
        }
        return sent[0] == Long.parseLong(code) ? 0 : 10020;
    }

    private JSONObject registerByPhone(Map<String, String> p) throws JSONException {
        String phone = p.get("phoneNumber");
        if (accounts.containsKey(phone)) {
            return reply(1007, "phone number already registered");
        }
        int code = checkCode("register", phone, p.get("verifyCode"));
        if (code != 0) {
            return reply(code, null);
        }
        if (p.get("password") == null || p.get("password").length() < 6) {
            return reply(22, "password must have at least 6 characters");
        }
        smsCodes.remove("register:" + phone);
        Account account = addAccount(phone, p.get("password"));
        return reply(0, null, new JSONObject().put("clientKey", account.clientKey).put("id", account.id));
    }

    private JSONObject changePassword(Map<String, String> p) throws JSONException {
        String phone = p.get("phoneNumber");
        if (!accounts.containsKey(phone)) {
            return reply(1007, "phone number is not registered");
        }
        int code = checkCode("forgot", phone, p.get("verifyCode"));
        if (code != 0) {
            return reply(code, null);
        }
        if (p.get("newPassword") == null || p.get("newPassword").length() < 6) {
            return reply(22, "password must have at least 6 characters");
        }
        smsCodes.remove("forgot:" + phone);
        accounts.get(phone).password = p.get("newPassword");
        return reply(0, null);
    }

    private JSONObject registerByEmail(Map<String, String> p) throws JSONException {
        String email = p.get("email");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return reply(27, "e-mail address is not valid");
        }
        if (accounts.containsKey(email)) {
            return reply(1, "account already exists");
        }
        if (p.get("password") == null || p.get("password").length() < 6) {
            return reply(22, "password must have at least 6 characters");
        }
        addAccount(email, p.get("password"));
        return reply(0, null);
    }

    private JSONObject resetByEmail(Map<String, String> p) throws JSONException {
        Account account = accounts.get(p.get("email"));
        if (account == null) {
            return reply(10001, "user does not exist");
        }
        account.password = hex(4);
        resetMails.put(account.name, account.password);
        log("mail to " + account.name + ": your new password is " + account.password);
        return reply(0, null);
    }

    private JSONObject saveFamily(Account account, Integer id, String infoJson) throws JSONException {
        JSONObject info;
        try {
            info = new JSONObject(infoJson);
        } catch (JSONException | NullPointerException e) {
            return reply(20, "infoJson is not valid");
        }
        if (id == null) {
            id = nextFamilyId++;
        } else if (!account.families.containsKey(id)) {
            return reply(24, "no such family member");
        }
        account.families.put(id, family(id, info, account.families.get(id)));
        return reply(0, null, new JSONObject().put("family_id", id));
    }

    /** A family row as GetFamiliesByMemberId returns it; fields absent from info keep old values. */
    private static JSONObject family(int id, JSONObject info, JSONObject old) throws JSONException {
        JSONObject row = old != null ? old : new JSONObject().put("name", "").put("avatar", "").put("gender", 0)
                .put("birthday", "").put("weight", 0).put("height", 0);
        row.put("id", id);
        for (String key : new String[] {"name", "avatar", "gender", "birthday", "weight", "height"}) {
            if (info.has(key)) {
                row.put(key, info.isNull(key) ? row.get(key) : info.get(key));
            }
        }
        if ("null".equals(row.get("avatar"))) {
            row.put("avatar", "");
        }
        return row;
    }

    private JSONObject uploadPhoto(Account account, String photoStream) throws JSONException {
        byte[] photo;
        try {
            photo = Base64.getMimeDecoder().decode(photoStream);
        } catch (IllegalArgumentException | NullPointerException e) {
            photo = new byte[0];
        }
        if (photo.length == 0) {
            return reply(20, "photoStream is not valid");
        }
        String name = hex(8) + ".jpg";
        account.photos.put(name, photo);
        return reply(0, null, new JSONObject().put("name", name));
    }

    /**
     * Stores the client's rows by body_id with a new server stamp and returns every row stamped after
     * the client's timestamp, with the newest stamp as the next timestamp.
     */
    private JSONObject sync(Account account, String data) throws JSONException {
        JSONObject request;
        try {
            request = new JSONObject(data);
        } catch (JSONException | NullPointerException e) {
            return reply(20, "data is not valid");
        }
        long since = 0;
        try {
            since = Long.parseLong(request.optString("timestamp", "0"));
        } catch (NumberFormatException e) {
            // an unknown timestamp gets every row
        }
        JSONArray rows = request.optJSONArray("body");
        for (int i = 0; rows != null && i < rows.length(); i++) {
            JSONObject row = new JSONObject(rows.getJSONObject(i).toString());
            String id = row.getString("body_id");
            Object deleted = row.opt("is_deleted");
            row.put("is_deleted", Boolean.TRUE.equals(deleted) || "true".equals(deleted)
                    || (deleted instanceof Number && ((Number) deleted).intValue() != 0) || "1".equals(deleted));
            lastStamp = Math.max(lastStamp + 1, now());
            account.bodies.put(id, row);
            account.bodyStamps.put(id, lastStamp);
        }
        JSONArray changed = new JSONArray();
        for (Map.Entry<String, JSONObject> row : account.bodies.entrySet()) {
            if (account.bodyStamps.get(row.getKey()) > since) {
                changed.put(row.getValue());
            }
        }
        return reply(0, null, new JSONObject().put("timestamp", String.valueOf(lastStamp)).put("body", changed));
    }

    private JSONObject activateCard(Account account, String number, String pin) throws JSONException {
        if (empty(number) || empty(pin)) {
            return reply(20, "card number and pin are required");
        }
        if (!cards.containsKey(number)) {
            return number.length() != CARD_LENGTH ? reply(10008, "card number must have " + CARD_LENGTH + " digits")
                    : reply(56, "card does not exist");
        }
        if (cardOwners.containsKey(number)) {
            return reply(56, "card has already been used");
        }
        if (!cards.get(number).equals(pin)) {
            return reply(10001, "card number and pin do not match");
        }
        cardOwners.put(number, account.id);
        Calendar end = Calendar.getInstance();
        if (account.serviceEnd != null && account.serviceEnd.getTime() > now()) {
            end.setTime(account.serviceEnd);
        }
        end.add(Calendar.YEAR, 1);
        account.serviceEnd = end.getTime();
        return reply(0, null, new JSONObject().put("services", services(account)));
    }

    /** The member's service: is_expiration is true while it runs (the app shows it as activated). */
    private static JSONArray services(Account account) throws JSONException {
        JSONArray services = new JSONArray();
        if (account.serviceEnd != null) {
            services.put(new JSONObject().put("is_expiration", account.serviceEnd.getTime() > now())
                    .put("expiration_date", new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(account.serviceEnd))
                    .put("phone", HOTLINE));
        }
        return services;
    }

    /** Both reply styles at once: ret (0 or 1), err_code, msg and data if any. */
    private static JSONObject reply(int code, String msg, JSONObject data) throws JSONException {
        JSONObject reply = new JSONObject().put("ret", code == 0 ? 0 : 1).put("err_code", code)
                .put("msg", msg != null ? msg : code == 0 ? "ok" : "error " + code);
        return data != null ? reply.put("data", data) : reply;
    }

    private static JSONObject reply(int code, String msg) throws JSONException {
        return reply(code, msg, null);
    }

    private static Element firstElement(Node parent) {
        Node n = parent.getFirstChild();
        while (!(n instanceof Element)) {
            n = n.getNextSibling();
        }
        return (Element) n;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String shorten(String text) {
        return text.length() > 300 ? text.substring(0, 300) + "..." : text;
    }

    private static boolean empty(String text) {
        return text == null || text.isEmpty();
    }

    private static Integer number(String text) {
        try {
            return Integer.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Wall-clock time from the JDK (Robolectric replaces System.currentTimeMillis in app code). */
    private static long now() {
        return new Date().getTime();
    }

    private String digits(int count) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < count; i++) {
            s.append(random.nextInt(10));
        }
        return s.toString();
    }

    private String hex(int bytes) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < bytes; i++) {
            s.append(String.format("%02x", random.nextInt(256)));
        }
        return s.toString();
    }

    private static void log(String line) {
        System.out.println("[stand-in] " + line);
    }

    public static void main(String[] args) throws IOException {
        WebServiceStandIn server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Run the app with -Dbabyscale.endpoint=" + server.url() + SERVICE_PATH
                + " -Dbabyscale.photoUrl=" + server.url() + PHOTO_PATH + " -Dbabyscale.ipUrl=" + server.url()
                + "/ip -Dbabyscale.ipUrl2=" + server.url() + "/cityjson?ie=utf-8");
    }
}
