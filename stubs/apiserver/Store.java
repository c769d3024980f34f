// Stand-in for the app's API server (see ApiServer): everything the server holds, in memory.
// The dictionaries the server owns come from data.json beside this file; the rest is what the
// app sent. Tests read it through the getters (lists come back unmodifiable).
package apiserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

public final class Store {

    // ---------------------------------------------------------------- entities

    /** An account: a job seeker (customerType "1") or a company ("2"). */
    public static final class User {
        public final String id;
        public String phone;
        public String password;
        public String customerType;
        /** Company users only: the id of their company (the app's businessID). */
        public String companyId;
        public String easemobPassword;
        public final long registerTime = System.currentTimeMillis();
        /** The phone of whoever invited this user (the invite code is a phone). */
        public String invitedBy;
        public String registrationId;
        public String vipLevel = "0";
        public String vipStatus = "0";
        public BigDecimal balance = BigDecimal.ZERO.setScale(2);
        public int integral;
        /** Profile fields under the app's names (customerName, headPic, companyName, ...). */
        public final JSONObject profile = new JSONObject(true);
        /** Subscribed category ids by list name (parttime_bis_list, ...). */
        public final Map<String, List<String>> subscriptions = new LinkedHashMap<>();
        public String alipayUsername;
        public String alipayRealname;
        public String wxpayName;
        public String wxpayOpenid;

        User(String id) {
            this.id = id;
        }

        public String get(String key) {
            return profile.getString(key);
        }

        public boolean isCompany() {
            return "2".equals(customerType);
        }

        public int vip() {
            return "1".equals(vipStatus) ? parse(vipLevel) : 0;
        }

        /** The name shown for this user: a company's name for companies. */
        public String displayName() {
            String name = isCompany() && get("companyName") != null ? get("companyName") : get("customerName");
            return name != null ? name : phone;
        }
    }

    /** A post in the share feed (好友圈). */
    public static final class Share {
        public final String id;
        public final String userId;
        public String content;
        public int type;
        public int textType;
        public String appDeviceType;
        public String recruitmentId;
        public String cityId;
        public String cityName;
        public List<String> pics = new ArrayList<>();
        public final long time = System.currentTimeMillis();
        /** Users who like it, in order. */
        public final Set<String> likes = new LinkedHashSet<>();
        public final List<Reply> replies = new ArrayList<>();
        public BigDecimal rewards = BigDecimal.ZERO.setScale(2);

        Share(String id, String userId) {
            this.id = id;
            this.userId = userId;
        }
    }

    public static final class Reply {
        public final String id;
        public final String userId;
        /** The user answered, or null for a comment on the share itself. */
        public final String toUserId;
        public final String content;
        public final long time = System.currentTimeMillis();

        Reply(String id, String userId, String toUserId, String content) {
            this.id = id;
            this.userId = userId;
            this.toUserId = toUserId;
            this.content = content;
        }
    }

    /** A recruitment a company published (part-time job, internship, outsourcing or partner). */
    public static final class Recruitment {
        public final String id;
        public final String companyUserId;
        /** "job" (part-time/internship), "outSource" or "partner": which publish path made it. */
        public final String kind;
        /** Everything the publish request sent, under its names. */
        public final JSONObject fields = new JSONObject(true);
        /** "1" on the shelf (listed), "2" taken off the shelf. */
        public String releaseStatus = "1";
        public final long time = System.currentTimeMillis();
        public int pageView;
        public String groupId;

        Recruitment(String id, String companyUserId, String kind) {
            this.id = id;
            this.companyUserId = companyUserId;
            this.kind = kind;
        }

        public String get(String key) {
            return fields.getString(key);
        }
    }

    /** An application to a recruitment. */
    public static final class Enroll {
        public final String id;
        public final String recruitmentId;
        public final String userId;
        /** 1 applied, 2 hired, 3 refused, 4 dismissed, 5 cancelled, 6 finished. */
        public int status = 1;
        public final long time = System.currentTimeMillis();
        public String dismissReason;
        public boolean salaryPaid;

        Enroll(String id, String recruitmentId, String userId) {
            this.id = id;
            this.recruitmentId = recruitmentId;
            this.userId = userId;
        }
    }

    /** A work group: the company and the people it hired for one recruitment. */
    public static final class Group {
        public final String id;
        public final String recruitmentId;
        public final String hostUserId;
        public String name;
        public final String easemobGroupId;
        public final Set<String> members = new LinkedHashSet<>();
        public final long time = System.currentTimeMillis();

        Group(String id, String recruitmentId, String hostUserId, String easemobGroupId) {
            this.id = id;
            this.recruitmentId = recruitmentId;
            this.hostUserId = hostUserId;
            this.easemobGroupId = easemobGroupId;
        }
    }

    /** A group notice (or check-in). */
    public static final class Notice {
        public final String id;
        public final String groupId;
        public final String userId;
        public final JSONObject fields = new JSONObject(true);
        public final Set<String> readers = new LinkedHashSet<>();
        public final long time = System.currentTimeMillis();

        Notice(String id, String groupId, String userId) {
            this.id = id;
            this.groupId = groupId;
            this.userId = userId;
        }
    }

    /** A custom-made job (定制岗位) a company released. */
    public static final class CustomJob {
        public final String id;
        public final String uid;
        public final JSONObject fields = new JSONObject(true);
        public final long time = System.currentTimeMillis();
        public int pageView;

        CustomJob(String id, String uid) {
            this.id = id;
            this.uid = uid;
        }

        public String get(String key) {
            return fields.getString(key);
        }
    }

    /** An application to a custom job. */
    public static final class CustomEnroll {
        public final String id;
        public final String jid;
        public final String uid;
        /** 1 applied, 2 employed (invited), 3 refused, 4 forwarded, 0 cancelled. */
        public String erStatus = "1";
        /** "1" not sent yet, "2" sent. */
        public String resumeStatus = "1";
        public final long time = System.currentTimeMillis();

        CustomEnroll(String id, String jid, String uid) {
            this.id = id;
            this.jid = jid;
            this.uid = uid;
        }
    }

    public static final class Collect {
        public final String id;
        public final String jid;
        public final String uid;
        public final long time = System.currentTimeMillis();

        Collect(String id, String jid, String uid) {
            this.id = id;
            this.jid = jid;
            this.uid = uid;
        }
    }

    /** A custom-job template (three job ranges with practice/training counts). */
    public static final class Template {
        public final String id;
        public final String uid;
        public final JSONObject fields = new JSONObject(true);
        public final long time = System.currentTimeMillis();

        Template(String id, String uid) {
            this.id = id;
            this.uid = uid;
        }
    }

    /** A friend request (applyType "1") or a company's contact request ("2"). */
    public static final class FriendApply {
        public final String id;
        public final String fromUserId;
        public final String toUserId;
        public final String applyType;
        /** "0" waiting, "1" accepted, "2" refused. */
        public String status = "0";
        public final long time = System.currentTimeMillis();

        FriendApply(String id, String fromUserId, String toUserId, String applyType) {
            this.id = id;
            this.fromUserId = fromUserId;
            this.toUserId = toUserId;
            this.applyType = applyType;
        }
    }

    /** An evaluation: a seeker's of a company, or a company's of an applicant. */
    public static final class Comment {
        public final String id;
        public final String fromUserId;
        public final String toUserId;
        public final String recruitmentId;
        public final boolean ofCompany;
        public String content;
        public List<JSONObject> contentLabels = new ArrayList<>();
        public List<JSONObject> impressLabels = new ArrayList<>();
        public List<String> pics = new ArrayList<>();
        public final long time = System.currentTimeMillis();

        Comment(String id, String fromUserId, String toUserId, String recruitmentId, boolean ofCompany) {
            this.id = id;
            this.fromUserId = fromUserId;
            this.toUserId = toUserId;
            this.recruitmentId = recruitmentId;
            this.ofCompany = ofCompany;
        }
    }

    /** Feedback, a report, or any other plain record a user sent. */
    public static final class Note {
        public final String id;
        public final String userId;
        public final String kind;
        public final JSONObject fields = new JSONObject(true);
        public final long time = System.currentTimeMillis();

        Note(String id, String userId, String kind) {
            this.id = id;
            this.userId = userId;
            this.kind = kind;
        }
    }

    /** One line of a wallet's log. */
    public static final class WalletLog {
        public final String id;
        public final String userId;
        public final boolean income;
        public final BigDecimal amount;
        public final String optName;
        public final long time = System.currentTimeMillis();

        WalletLog(String id, String userId, boolean income, BigDecimal amount, String optName) {
            this.id = id;
            this.userId = userId;
            this.income = income;
            this.amount = amount;
            this.optName = optName;
        }
    }

    /** An order to pay: recharge, VIP, reward, salaries, errand fee, withdrawal. */
    public static final class Order {
        public final String id;
        public final String userId;
        public final String kind;
        public final BigDecimal amount;
        public final JSONObject fields = new JSONObject(true);
        public boolean paid;
        public String payType;
        public final long time = System.currentTimeMillis();

        Order(String id, String userId, String kind, BigDecimal amount) {
            this.id = id;
            this.userId = userId;
            this.kind = kind;
            this.amount = amount;
        }
    }

    /** A red packet given on a hire or an evaluation; its money goes to the wallet when unpacked. */
    public static final class RedPacket {
        public final String id;
        public final String userId;
        public final BigDecimal money;
        public final String source;
        public boolean unpacked;
        public final long time = System.currentTimeMillis();

        RedPacket(String id, String userId, BigDecimal money, String source) {
            this.id = id;
            this.userId = userId;
            this.money = money;
            this.source = source;
        }
    }

    /** A skill share or a training the platform offers (from data.json), with its sign-ups. */
    public static final class Training {
        public final String id;
        public final JSONObject fields;
        public final Set<String> applicants = new LinkedHashSet<>();
        public final Set<String> readers = new LinkedHashSet<>();
        /** Those who cancelled their sign-up (they may not sign up again). */
        public final Set<String> cancelled = new LinkedHashSet<>();
        public int pageView;

        Training(JSONObject fields) {
            this.id = fields.getString("id");
            this.fields = fields;
        }

        public String get(String key) {
            return fields.getString(key);
        }
    }

    /** A system message for one user. */
    public static final class Push {
        public final String id;
        public final String userId;
        public final String type;
        public final String secType;
        public final String title;
        public final String content;
        public final JSONObject fields = new JSONObject(true);
        public final long time = System.currentTimeMillis();

        Push(String id, String userId, String type, String secType, String title, String content) {
            this.id = id;
            this.userId = userId;
            this.type = type;
            this.secType = secType;
            this.title = title;
            this.content = content;
        }
    }

    public static final class StoredFile {
        public final byte[] bytes;
        public final String suffix;
        public final String usage;

        StoredFile(byte[] bytes, String suffix, String usage) {
            this.bytes = bytes;
            this.suffix = suffix;
            this.usage = usage;
        }

        public String contentType() {
            switch (suffix == null ? "" : suffix.toLowerCase()) {
                case "jpg":
                case "jpeg":
                    return "image/jpeg";
                case "png":
                    return "image/png";
                case "gif":
                    return "image/gif";
                case "amr":
                    return "audio/amr";
                default:
                    return "application/octet-stream";
            }
        }
    }

    static final class CheckCode {
        final String code;
        final long time = System.currentTimeMillis();
        boolean validated;

        CheckCode(String code) {
            this.code = code;
        }
    }

    // ---------------------------------------------------------------- state

    private final JSONObject data;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> sessions = new HashMap<>();
    final Map<String, CheckCode> checkCodes = new HashMap<>();
    final List<Share> shares = new ArrayList<>();
    final List<Recruitment> recruitments = new ArrayList<>();
    final List<Enroll> enrolls = new ArrayList<>();
    final List<Group> groups = new ArrayList<>();
    final List<Notice> notices = new ArrayList<>();
    final List<CustomJob> customJobs = new ArrayList<>();
    final List<CustomEnroll> customEnrolls = new ArrayList<>();
    final List<Collect> collects = new ArrayList<>();
    final List<Template> templates = new ArrayList<>();
    final List<FriendApply> friendApplies = new ArrayList<>();
    final List<Comment> comments = new ArrayList<>();
    final List<Note> notes = new ArrayList<>();
    final List<WalletLog> walletLogs = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<RedPacket> redPackets = new ArrayList<>();
    final List<Training> trainings = new ArrayList<>();
    final List<Push> pushes = new ArrayList<>();
    final Map<String, StoredFile> files = new HashMap<>();
    final Random random = new Random();

    public Store() {
        try (InputStream in = ApiServer.class.getResourceAsStream("data.json")) {
            if (in == null) {
                throw new IllegalStateException("apiserver/data.json is not on the class path");
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            data = JSON.parseObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (Object o : data.getJSONArray("trainings")) {
            trainings.add(new Training((JSONObject) o));
        }
        JSONObject sales = data.getJSONObject("salesUser");
        User u = addUser(sales.getString("phone"), sales.getString("password"), "2");
        u.profile.putAll(sales.getJSONObject("profile"));
    }

    // ---------------------------------------------------------------- reading (for tests too)

    /** The server's own dictionaries (data.json). */
    public JSONObject data() {
        return data;
    }

    public JSONArray dict(String name) {
        JSONArray a = data.getJSONArray(name);
        if (a == null) {
            throw new IllegalStateException("data.json has no " + name);
        }
        return a;
    }

    public List<User> users() {
        return Collections.unmodifiableList(new ArrayList<>(users.values()));
    }

    public User user(String id) {
        return id == null ? null : users.get(id);
    }

    /** The user with this phone, preferring the given customer type. */
    public User userByPhone(String phone, String customerType) {
        User any = null;
        for (User u : users.values()) {
            if (u.phone.equals(phone)) {
                if (customerType == null || customerType.equals(u.customerType)) {
                    return u;
                }
                if (any == null) {
                    any = u;
                }
            }
        }
        return any;
    }

    public User userBySession(String ssid) {
        return ssid == null ? null : users.get(sessions.get(ssid));
    }

    public User userByCompany(String companyId) {
        for (User u : users.values()) {
            if (companyId != null && companyId.equals(u.companyId)) {
                return u;
            }
        }
        return null;
    }

    public List<Share> shares() {
        return Collections.unmodifiableList(shares);
    }

    public List<Recruitment> recruitments() {
        return Collections.unmodifiableList(recruitments);
    }

    public List<Enroll> enrolls() {
        return Collections.unmodifiableList(enrolls);
    }

    public List<Group> groups() {
        return Collections.unmodifiableList(groups);
    }

    public List<Notice> notices() {
        return Collections.unmodifiableList(notices);
    }

    public List<CustomJob> customJobs() {
        return Collections.unmodifiableList(customJobs);
    }

    public List<CustomEnroll> customEnrolls() {
        return Collections.unmodifiableList(customEnrolls);
    }

    public List<Collect> collects() {
        return Collections.unmodifiableList(collects);
    }

    public List<Template> templates() {
        return Collections.unmodifiableList(templates);
    }

    public List<FriendApply> friendApplies() {
        return Collections.unmodifiableList(friendApplies);
    }

    public List<Comment> comments() {
        return Collections.unmodifiableList(comments);
    }

    /** Feedback ("feedback"), reports ("report") and other plain records. */
    public List<Note> notes() {
        return Collections.unmodifiableList(notes);
    }

    public List<WalletLog> walletLogs() {
        return Collections.unmodifiableList(walletLogs);
    }

    public List<Order> orders() {
        return Collections.unmodifiableList(orders);
    }

    public List<RedPacket> redPackets() {
        return Collections.unmodifiableList(redPackets);
    }

    public List<Training> trainings() {
        return Collections.unmodifiableList(trainings);
    }

    public List<Push> pushes() {
        return Collections.unmodifiableList(pushes);
    }

    public synchronized StoredFile file(String name) {
        return files.get(name);
    }

    public Recruitment recruitment(String id) {
        return find(recruitments, r -> r.id.equals(id));
    }

    public Share share(String id) {
        return find(shares, s -> s.id.equals(id));
    }

    public Group group(String id) {
        return find(groups, g -> g.id.equals(id) || g.easemobGroupId.equals(id));
    }

    public Group groupOfRecruitment(String recruitmentId) {
        return find(groups, g -> g.recruitmentId.equals(recruitmentId));
    }

    public CustomJob customJob(String id) {
        return find(customJobs, j -> j.id.equals(id));
    }

    public Order order(String id) {
        return find(orders, o -> o.id.equals(id));
    }

    public Training training(String id) {
        return find(trainings, t -> t.id.equals(id));
    }

    public Enroll enrollOf(String recruitmentId, String userId) {
        return find(enrolls, e -> e.recruitmentId.equals(recruitmentId) && e.userId.equals(userId));
    }

    /** Whether these two users are friends (an accepted request either way). */
    public boolean areFriends(String a, String b) {
        return find(friendApplies, f -> "1".equals(f.status)
                && (f.fromUserId.equals(a) && f.toUserId.equals(b) || f.fromUserId.equals(b) && f.toUserId.equals(a))) != null;
    }

    static <T> T find(List<T> list, Predicate<T> p) {
        for (T t : list) {
            if (p.test(t)) {
                return t;
            }
        }
        return null;
    }

    static <T> List<T> filter(List<T> list, Predicate<T> p) {
        List<T> out = new ArrayList<>();
        for (T t : list) {
            if (p.test(t)) {
                out.add(t);
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- writing (handlers)

    String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public User addUser(String phone, String password, String customerType) {
        User u = new User(newId());
        u.phone = phone;
        u.password = password;
        u.customerType = customerType;
        u.easemobPassword = newId().substring(0, 12);
        if ("2".equals(customerType)) {
            u.companyId = newId();
        }
        users.put(u.id, u);
        return u;
    }

    /** Hands out a token for this user. */
    String login(User u) {
        String ssid = newId();
        sessions.put(ssid, u.id);
        return ssid;
    }

    String newCheckCode(String phone, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        checkCodes.put(phone + "|" + type, new CheckCode(code));
        return code;
    }

    CheckCode checkCode(String phone, String type) {
        return checkCodes.get(phone + "|" + type);
    }

    /** Moves money in or out of a wallet and logs it; refuses to go below zero. */
    void pay(User u, BigDecimal amount, boolean income, String optName) {
        if (!income && u.balance.compareTo(amount) < 0) {
            throw Req.fail("余额不足");
        }
        u.balance = income ? u.balance.add(amount) : u.balance.subtract(amount);
        walletLogs.add(0, new WalletLog(newId(), u.id, income, amount, optName));
    }

    /**
     * What the payment provider's notice (Alipay's notify_url, WeChat's callback) would do: marks
     * an order paid outside the app. Payments can't be had here, so only a test calls this.
     */
    public synchronized void notifyPaid(String orderId) {
        Order o = order(orderId);
        if (o == null) {
            throw new IllegalArgumentException("no order " + orderId);
        }
        o.paid = true;
    }

    Push push(String userId, String type, String secType, String title, String content) {
        Push p = new Push(newId(), userId, type, secType, title, content);
        pushes.add(0, p);
        return p;
    }

    String saveFile(String suffix, String base64, String usage) {
        if (base64 == null || base64.isEmpty()) {
            throw new IllegalArgumentException("base64File is empty");
        }
        byte[] bytes = Base64.getMimeDecoder().decode(base64);
        String s = suffix == null || suffix.isEmpty() ? "bin" : suffix.replaceAll("[^A-Za-z0-9]", "");
        String name = newId() + "." + s;
        files.put(name, new StoredFile(bytes, s, usage));
        return name;
    }

    // ---------------------------------------------------------------- small helpers

    static String now() {
        return time(System.currentTimeMillis());
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    static int parse(String s) {
        try {
            return s == null ? 0 : (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(BigDecimal m) {
        return m == null ? "0.00" : m.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
