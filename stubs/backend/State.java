// Stand-in for the app's backend: its in-memory data (users, projects, repair orders, catalogue), loaded from
// stubs/backend/seed.json, where "@/" stands for the server's own address. Public so tests can read and change it.
package backend;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Logger;

public class State {
    static final Logger LOG = Logger.getLogger("backend");
    static final String[] STAGES = {"first", "second", "third", "fourth", "fifth", "sixth"};
    static final String[] STAGE_NAMES = {"修整清场", "铺设水电", "泥工作业", "木工作业", "油漆涂刷", "安装工程"};

    public static class City {
        public int id;
        public String name;
        public List<City> cities = new ArrayList<>();
    }

    public static class Category {
        public int id;
        public String title;
    }

    /** A case (type 1 home, 2 company) or a material (type = category id). */
    public static class Item {
        public int id, type, recommend;
        public String img, title, title_sec, detail;
        public List<String> imgs = new ArrayList<>();
    }

    public static class Comment {
        public String name, img, content;
        public int star;
    }

    public static class Worker {
        public int id;
        public String wid, name, real_name, mobile, number, img, real_project, real_person;
        public List<String> real_profess = new ArrayList<>();
        public List<Comment> comments = new ArrayList<>();
    }

    public static class Notice {
        public String title, content, urll = "";
    }

    /** A worker who took a repair order. */
    public static class Grab {
        public int wid;
        public String grab_time;
        public boolean rated;
    }

    /** A repair order (需求); status is one of 待审核 待确认 已转钱 待接单 进行中 待验收 已完成 已取消. */
    public static class Problem {
        public int id;
        public String order_no, status = "待审核", address = "", local_addr = "", detail, name, mobile, work_time,
                create_time, work_content, price = "0";
        public List<String> work_img = new ArrayList<>(), end_img = new ArrayList<>(), worker_img = new ArrayList<>();
        public List<Grab> orders = new ArrayList<>();
    }

    public static class Design {
        public int id;
        public String detail, jump_url = "", idea = "";
        public List<String> img = new ArrayList<>();
    }

    public static class Offer {
        public String price;
        public List<String> imgs = new ArrayList<>();
        public List<Map<String, String>> makings_price = new ArrayList<>();
    }

    /** A rework (修整) request: status 0 asked, 1 done by the workers; stage is e.g. "second_status" or null. */
    public static class Update {
        public String stage;
        public int status;
        public List<String> img = new ArrayList<>();
    }

    /** A renovation project; the fields up to contract_imgs are what Order/orderInfo sends. */
    public static class Project {
        public int id;
        public String order_no, create_time;
        public String type = "1", type_ps = "", city = "", city_name = "", address = "", area = "",
                room_num = "0,0,0,0,0", money = "", style = "", ps = "";
        public List<String> img = new ArrayList<>(), expectTime = new ArrayList<>();
        public String first_status = "0", second_status = "0", third_status = "0", fourth_status = "0",
                fifth_status = "0", sixth_status = "0";
        public String start_status = "0", status = "0", end_status = "0", is_update = "0", contract_type = "0",
                offer_status = "0", makings_id = "0";
        public String first_money = "0.00", second_money = "", third_money = "", fourth_money = "",
                fifth_money = "", sixth_money = "";
        public ArrayList<String> contract_imgs = new ArrayList<>();
        public String notes = "";
        public boolean signed;
        public Map<String, String> room;
        public Offer offer;
        public Update update;
        public List<Design> designs = new ArrayList<>();
        public Map<String, List<String>> stage_imgs = new HashMap<>();

        public String get(String field) {
            try {
                return (String) Project.class.getField(field).get(this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(field);
            }
        }

        public void set(String field, String value) {
            try {
                Project.class.getField(field).set(this, value);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(field);
            }
        }
    }

    public static class Collect {
        public int id;
        public String img;
    }

    public static class User {
        public int id, read;
        public String mobile, password, username, head_img = "", auth_per = "0", uid, rtok, real_name, id_card;
        public List<Project> projects = new ArrayList<>();
        public List<Problem> problems = new ArrayList<>();
        public List<Collect> collects = new ArrayList<>();
        public List<Map<String, String>> complaints = new ArrayList<>();

        public Project project(int id) {
            return projects.stream().filter(p -> p.id == id).findFirst().orElse(null);
        }

        public Problem problem(int id) {
            return problems.stream().filter(p -> p.id == id).findFirst().orElse(null);
        }
    }

    public static class Upload {
        public String field, filename, name;
        public byte[] bytes;
    }

    // Seeded data.
    public String version, an_url, server_phone, user_agreement, protocol, content, project_detail_img, design_fee,
            wx_partnerid;
    public int service, seq = 1000;
    public List<String> agreement_img, styles, banners, stage_percent;
    public Map<String, Integer> staff;
    public List<City> provinces;
    public List<Category> categories;
    public List<Item> cases, materials;
    public List<Worker> workers;
    public List<Notice> notices;
    public List<User> users;

    // Made while running.
    public final Map<String, User> tokens = new HashMap<>();
    public final Map<String, String> codes = new HashMap<>(), lastCodes = new HashMap<>();
    public final Map<String, Upload> files = new LinkedHashMap<>();
    public transient String base, seedText;
    private final transient SecureRandom random = new SecureRandom();

    static State load(String path, String base) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8).replace("\"@/", "\"" + base);
        State s = BackendServer.GSON.fromJson(text, State.class);
        s.base = base;
        s.seedText = text;
        s.users.forEach(u -> u.projects.forEach(s::terms));
        return s;
    }

    public User user(String mobile) {
        return users.stream().filter(u -> mobile.equals(u.mobile)).findFirst().orElse(null);
    }

    public Worker worker(int id) {
        return workers.stream().filter(w -> w.id == id).findFirst().orElse(null);
    }

    public User newUser(String mobile, String password) {
        User u = new User();
        u.id = ++seq;
        u.mobile = mobile;
        u.password = password;
        u.username = "用户" + mobile.substring(mobile.length() - 4);
        u.rtok = UUID.randomUUID().toString().replace("-", "");
        users.add(u);
        return u;
    }

    /** Starts a session: the RegisterBean data with a new token and the user's IM token. */
    public Map<String, Object> login(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        return BackendServer.m("mobile", u.mobile, "token", token, "rtok", u.rtok, "status", 1);
    }

    /** The stand-in for the SMS: makes a code for the phone and writes it to the log. */
    public String newCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        lastCodes.put(phone, code);
        LOG.info("SMS code for " + phone + ": " + code);
        return code;
    }

    /** A code is good once: the right one is used up, a wrong one leaves it. */
    public boolean checkCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(codes.get(phone))) return false;
        codes.remove(phone);
        return true;
    }

    /** The share of the quote each stage's payment takes (second_money .. sixth_money), where the seed gives none. */
    void terms(Project p) {
        for (int k = 1; k < 6; k++)
            if (p.get(STAGES[k] + "_money").isEmpty()) p.set(STAGES[k] + "_money", stage_percent.get(k - 1));
    }

    public Upload store(String field, String filename, byte[] bytes) {
        Upload u = new Upload();
        u.field = field;
        u.filename = filename;
        u.bytes = bytes;
        u.name = "u" + (++seq) + (filename.contains(".") ? filename.substring(filename.lastIndexOf('.')) : "");
        files.put(u.name, u);
        return u;
    }

    public String url(Upload u) {
        return base + "upload/" + u.name;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
