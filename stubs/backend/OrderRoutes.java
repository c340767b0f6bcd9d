// Stand-in for the app's backend: renovation projects (Order/*: submit, measuring, design, materials, quote,
// contract and signing page, stages, rework, people in charge) and their payments (Member/aliPay, Member/wxPay,
// CCB/getUrl), which answer what the pay SDKs need and leave the project unpaid.
package backend;

import static backend.BackendServer.data;
import static backend.BackendServer.done;
import static backend.BackendServer.fail;
import static backend.BackendServer.html;
import static backend.BackendServer.m;
import static backend.BackendServer.map;
import static backend.BackendServer.page;
import static backend.BackendServer.tree;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

class OrderRoutes {
    static final String[] ROLES = {"量房人员", "合同人员", "设计人员", "报价人员", "施工人员", "验收人员"};
    /** The start_status from which the person of each role (type 1..6) is assigned. */
    static final int[] ROLE_FROM = {1, 4, 2, 3, 5, 5};

    static void add(BackendServer s) {
        State st = s.state;
        s.on("Order/getstyle", q -> data(st.styles));
        s.auth("Order/setOrder", (q, u) -> {
            State.Project p = q.f("set_type").equals("1") ? new State.Project() : u.project(q.i("order_id"));
            if (p == null) return fail("项目不存在");
            if (!p.start_status.equals("0") && !p.start_status.equals("1")) return fail("当前阶段不能修改资料");
            State.City prov = null, city = null;
            for (State.City pr : st.provinces) for (State.City c : pr.cities) if (c.id == q.i("city")) { prov = pr; city = c; }
            if (city == null) return fail("请选择城市");
            for (String f : new String[]{"address", "area", "money", "style"}) if (q.f(f).isEmpty()) return fail("请填写完整信息");
            if (p.id == 0) {
                p.id = ++st.seq;
                p.create_time = State.now();
                p.order_no = "ZX" + p.create_time.replaceAll("\\D", "") + p.id;
                p.first_money = st.design_fee;
                st.terms(p);
                u.projects.add(p);
            }
            p.type = q.f("type");
            p.type_ps = q.f("type_ps");
            p.city = String.valueOf(city.id);
            p.city_name = prov.name + city.name;
            p.address = q.f("address");
            p.area = q.f("area");
            p.room_num = q.f("room_num");
            p.money = q.f("money");
            p.style = q.f("style");
            p.ps = q.f("ps");
            if (!q.files.isEmpty()) p.img = q.files.stream().map(st::url).collect(Collectors.toList());
            return done("提交成功");
        });
        s.auth("Order/myProject", (q, u) -> data(map(u.projects, p -> m("id", p.id, "status", p.status,
                "start_status", p.start_status))));
        s.auth("Order/orderList", (q, u) -> data(map(page(u.projects, q, 10), p -> m("id", p.id, "order_no", p.order_no,
                "address", p.city_name + p.address, "create_time", p.create_time))));
        project(s, "Order/orderInfo", (q, u, p) -> data(tree(p, "notes", "signed", "room", "offer", "update", "designs",
                "stage_imgs")));
        project(s, "Order/applyRoom", (q, u, p) -> {
            if (!p.start_status.equals("0")) return fail("当前阶段不能修改");
            if (q.f("name").isEmpty() || q.f("phone").isEmpty()) return fail("请填写联系人和手机号");
            p.room = Map.of("type", q.f("type"), "name", q.f("name"), "sex", q.f("sex"), "phone", q.f("phone"), "ps", q.f("ps"));
            return done("提交成功");
        });
        project(s, "Order/payInfo", (q, u, p) -> data(m("first_money", p.first_money, "second_money", amount(p, 2),
                "third_money", amount(p, 3), "fourth_money", amount(p, 4), "fifth_money", amount(p, 5),
                "sixth_money", amount(p, 6), "end_money", amount(p, 7))));
        project(s, "Member/aliPay", (q, u, p) -> {
            String a = q.i("type") < 1 || q.i("type") > 7 ? "0.00" : amount(p, q.i("type"));
            return Double.parseDouble(a) <= 0 ? fail("暂无需支付的款项")
                    : data(aliOrder(p.order_no + "-" + q.i("type"), a, "装修项目付款"));
        });
        project(s, "Member/wxPay", (q, u, p) -> {
            String a = q.i("type") < 1 || q.i("type") > 7 ? "0.00" : amount(p, q.i("type"));
            return Double.parseDouble(a) <= 0 ? fail("暂无需支付的款项") : data(wxOrder(st, p.order_no + "-" + q.i("type"), a));
        });
        project(s, "CCB/getUrl", (q, u, p) -> {
            int type = p.start_status.equals("0") ? 1 : 7;
            for (int k = 5; k >= 0; k--) if (p.get(State.STAGES[k] + "_status").equals("1")) type = k + 2;
            String params = "ORDERID=" + p.order_no + "-" + type + "&PAYMENT=" + amount(p, type) + "&CURCODE=01";
            return data(params + "&MAC=" + State.md5(params));
        });
        project(s, "Order/designList", (q, u, p) -> data(p.designs));
        s.auth("Order/setIdea", (q, u) -> {
            State.Design d = design(u, q.i("design_id"));
            if (d == null) return fail("方案不存在");
            if (q.f("detail").isEmpty()) return fail("请输入意见");
            d.idea = q.f("detail");
            return done("意见已提交");
        });
        s.auth("Order/agreeDesign", (q, u) -> {
            State.Design d = design(u, q.i("design_id"));
            State.Project p = d == null ? null : u.projects.stream().filter(x -> x.designs.contains(d)).findFirst().get();
            if (p == null || !p.start_status.equals("2")) return fail("该方案不能确认");
            if (!q.f("idea").isEmpty()) d.idea = q.f("idea");
            p.start_status = "3";
            return done("方案已确认");
        });
        project(s, "Order/reMakings", (q, u, p) -> data(st.materials.stream().filter(i -> i.recommend == 1)
                .map(i -> m("id", i.id, "img", i.img, "title", i.title)).collect(Collectors.toList())));
        project(s, "Order/findMakings", (q, u, p) -> {
            if (!p.start_status.equals("3")) return fail("当前阶段不能选择材料");
            String ids = Arrays.stream(q.f("makings_id").split("\\D+")).filter(i -> !i.isEmpty()).distinct()
                    .filter(i -> st.materials.stream().anyMatch(x -> String.valueOf(x.id).equals(i)))
                    .collect(Collectors.joining(","));
            if (ids.isEmpty()) return fail("请选择材料");
            p.makings_id = ids;
            p.notes = q.f("notes");
            p.offer_status = "0";
            p.offer = null;
            return done("提交成功");
        });
        project(s, "Order/getOffer", (q, u, p) -> data(p.offer));
        project(s, "Order/agreeOffer", (q, u, p) -> {
            if (p.offer == null || !p.start_status.equals("3")) return fail("暂无可同意的报价");
            p.start_status = "4";
            return done("已同意报价");
        });
        project(s, "Order/see_contract", (q, u, p) -> p.contract_imgs.isEmpty() ? fail("合同上传中") : done("成功"));
        project(s, "Order/getSign", (q, u, p) -> p.contract_imgs.isEmpty() ? fail("合同上传中")
                : data(m("url", st.base + "web/sign?order_id=" + p.id)));
        project(s, "Order/searchApi", (q, u, p) -> {
            if (!p.signed) return fail("合同尚未签署");
            if (p.start_status.equals("4")) {
                p.start_status = "5";
                p.first_status = "1";
            }
            return done("合同已签署");
        });
        project(s, "Order/get_con", (q, u, p) -> data(m("url", st.base + "web/contract?order_id=" + p.id)));
        s.on("web/sign", q -> {
            State.Project p = st.users.stream().map(x -> x.project(q.i("order_id"))).filter(x -> x != null).findFirst().orElse(null);
            if (p == null || p.contract_imgs.isEmpty()) return html("合同不存在", "");
            if (q.f("sign").equals("1")) p.signed = true;
            return html("签署合同", contract(p) + (p.signed ? "<p>合同已签署</p>"
                    : "<form method=\"post\"><input type=\"hidden\" name=\"sign\" value=\"1\"><button>确认签署</button></form>"));
        });
        s.on("web/contract", q -> {
            State.Project p = st.users.stream().map(x -> x.project(q.i("order_id"))).filter(x -> x != null).findFirst().orElse(null);
            return p == null ? html("合同不存在", "") : html("合同详情", contract(p) + (p.signed ? "<p>合同已签署</p>" : "<p>合同未签署</p>"));
        });
        project(s, "Order/orderImgInfo", (q, u, p) ->
                data(m("img", p.stage_imgs.getOrDefault(q.f("status_type") + "_" + q.f("type"), new ArrayList<>()))));
        project(s, "Order/enterOrder", (q, u, p) -> {
            int t = q.i("type");
            if (t == 7) {
                if (p.update == null || p.update.status != 1 || !p.is_update.equals("1")) return fail("修整尚未完成");
                p.is_update = "0";
                if (p.update.stage != null && p.get(p.update.stage).equals("5")) p.set(p.update.stage, "4");
                return done("已确认修整完成");
            }
            if (t < 1 || t > 6 || !p.get(State.STAGES[t - 1] + "_status").equals("3")) return fail("该阶段不能验收");
            p.set(State.STAGES[t - 1] + "_status", "4");
            // 安装工程 has no stage payment of its own: its share is the rest, paid with the final balance (type 7).
            if (t < 6 && p.get(State.STAGES[t] + "_status").equals("0")) p.set(State.STAGES[t] + "_status", t < 5 ? "1" : "2");
            return done("验收成功");
        });
        project(s, "Order/complaint", (q, u, p) -> {
            if (q.f("detail").isEmpty()) return fail("请输入内容");
            int k = Arrays.asList(State.STAGE_NAMES).indexOf(q.f("type"));
            u.complaints.add(Map.of("order_id", String.valueOf(p.id), "type", q.f("type"), "content", q.f("detail")));
            if (k < 0 && !q.f("type").equals("申请修整")) return done("投诉已提交");
            if (!p.start_status.equals("5") || p.status.equals("8")) return fail("施工未开始或已完成");
            p.update = new State.Update();
            p.is_update = "1";
            if (k >= 0) {
                p.update.stage = State.STAGES[k] + "_status";
                if (Arrays.asList("3", "4").contains(p.get(p.update.stage))) p.set(p.update.stage, "5");
            }
            return done("修整申请已提交");
        });
        project(s, "Order/updateInfo", (q, u, p) -> data(p.update == null ? m("img", new ArrayList<>(), "status", 0)
                : m("img", p.update.img, "status", p.update.status)));
        project(s, "Order/workerInfo", (q, u, p) -> {
            State.Worker w = staff(st, p, q.i("type"));
            return data(w == null ? m("status", "0") : m("status", "1", "id", w.id, "name", w.real_name, "img", w.img,
                    "mobile", w.mobile, "wid", w.wid));
        });
    }

    interface ProjectRoute {
        Object handle(BackendServer.Req q, State.User u, State.Project p);
    }

    /** A route about one of the user's projects, named by order_id. */
    private static void project(BackendServer s, String key, ProjectRoute r) {
        s.auth(key, (q, u) -> {
            State.Project p = u.project(q.i("order_id"));
            return p == null ? fail("项目不存在") : r.handle(q, u, p);
        });
    }

    /** The person in charge of a role (1..6) once the project has reached it. */
    static State.Worker staff(State st, State.Project p, int role) {
        if (role < 1 || role > 6 || Integer.parseInt(p.start_status) < ROLE_FROM[role - 1]) return null;
        return st.worker(st.staff.get(String.valueOf(role)));
    }

    private static State.Design design(State.User u, int id) {
        return u.projects.stream().flatMap(p -> p.designs.stream()).filter(d -> d.id == id).findFirst().orElse(null);
    }

    private static String contract(State.Project p) {
        return p.contract_imgs.stream().map(i -> "<p><img style=\"width:100%\" src=\"" + i + "\"></p>").collect(Collectors.joining());
    }

    /** What a payment type asks: 1 design fee, 2..6 the share of a stage (second_money.. as "20%") of the quote, 7 the rest. */
    static String amount(State.Project p, int type) {
        if (type == 1) return p.first_money;
        double total = p.offer == null ? 0 : Double.parseDouble(p.offer.price), paid = 0;
        for (int t = 2; t <= 6; t++) {
            double a = total * Double.parseDouble(p.get(State.STAGES[t - 1] + "_money").replace("%", "")) / 100;
            if (t == type) return String.format("%.2f", a);
            paid += a;
        }
        return String.format("%.2f", total - paid);
    }

    /** The order string Alipay's PayTask takes. */
    static String aliOrder(String no, String amount, String subject) {
        // Alipay's own order string for PayTask carries app_id and biz_content and is signed with
        // the merchant's RSA key. Here the trade fields go in bare, and the sign is an MD5 of the
        // string itself.
        String s = "out_trade_no=" + no + "&total_amount=" + amount + "&subject=" + subject + "&timestamp=" + State.now();
        return s + "&sign=" + State.md5(s);
    }

    /** The fields of WeChat's PayReq. */
    static Map<String, Object> wxOrder(State st, String no, String amount) {
        String nonce = UUID.randomUUID().toString().replace("-", "");
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        // WeChat issues the prepayid from its unified order call. Here it is built locally from a
        // hash of the order number, amount and nonce.
        String prepay = "wx" + State.md5(no + amount + nonce).substring(0, 28);
        // WeChat's app-pay sign also takes the appid and appends the merchant's API key before the
        // MD5. This stub hashes only the five fields listed.
        String sign = State.md5("noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + st.wx_partnerid + "&prepayid="
                + prepay + "&timestamp=" + ts).toUpperCase();
        // No appid is returned, though WeChat's PayReq carries one.
        return m("partnerid", st.wx_partnerid, "prepayid", prepay, "noncestr", nonce, "timestamp", ts,
                "package", "Sign=WXPay", "sign", sign);
    }
}
