// Stand-in for the app's backend: repair orders (Problem/*: list, detail, release, cancel, acceptance, their
// payments, which stay unpaid) and workers (Worker/*: profile, comments, rating).
package backend;

import static backend.BackendServer.data;
import static backend.BackendServer.done;
import static backend.BackendServer.fail;
import static backend.BackendServer.m;
import static backend.BackendServer.map;
import static backend.BackendServer.page;
import static backend.BackendServer.tree;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

class ProblemRoutes {
    /** Problem/index type 0..4: the statuses each list shows. */
    static final List<List<String>> LISTS = Arrays.asList(
            Arrays.asList("待审核", "待确认", "已转钱", "待接单", "进行中", "待验收", "已完成"),
            Arrays.asList("待审核", "待确认"), Arrays.asList("已转钱", "待接单"), Arrays.asList("进行中", "待验收"),
            Arrays.asList("已完成"));

    static void add(BackendServer s) {
        State st = s.state;
        s.auth("Problem/index", (q, u) -> {
            if (q.i("type") < 0 || q.i("type") >= LISTS.size()) return fail("类型错误");
            List<State.Problem> list = u.problems.stream().filter(p -> LISTS.get(q.i("type")).contains(p.status))
                    .collect(Collectors.toList());
            Collections.reverse(list);
            return data(map(page(list, q, 10), p -> row(st, p)));
        });
        s.auth("Problem/detail", (q, u) -> {
            State.Problem p = u.problem(q.i("id"));
            return p == null ? fail("订单不存在") : data(m("detail", tree(p, "orders"), "orders", map(p.orders, g -> {
                State.Worker w = st.worker(g.wid);
                return m("wid", w.id, "name", w.real_name, "mobile", w.mobile, "project", w.real_project,
                        "grab_time", g.grab_time, "img", w.img);
            })));
        });
        s.auth("Problem/release", (q, u) -> {
            for (String f : new String[]{"city", "detail", "work_time", "name", "mobile", "work_content"})
                if (q.f(f).isEmpty()) return fail("请填写完整信息");
            State.Problem p = new State.Problem();
            p.id = ++st.seq;
            p.create_time = State.now();
            p.order_no = "WX" + p.create_time.replaceAll("\\D", "") + p.id;
            p.address = q.f("province") + q.f("city");
            p.detail = q.f("detail");
            p.work_time = q.f("work_time");
            p.name = q.f("name");
            p.mobile = q.f("mobile");
            p.work_content = q.f("work_content");
            List<String> imgs = q.fields.getOrDefault("work_img", new ArrayList<>());
            imgs.stream().filter(i -> !i.isEmpty()).forEach(p.work_img::add);
            q.files.forEach(f -> p.work_img.add(st.url(f)));
            u.problems.add(p);
            return done("提交成功");
        });
        s.auth("Problem/cancel", (q, u) -> {
            State.Problem p = u.problem(q.i("id"));
            if (p == null || !LISTS.get(1).contains(p.status) && !p.status.equals("待接单")) return fail("该订单不能取消");
            p.status = "已取消";
            return done("订单已取消");
        });
        s.auth("Problem/confirm", (q, u) -> {
            State.Problem p = u.problem(q.i("id"));
            if (p == null || !p.status.equals("待验收")) return fail("该订单不能验收");
            p.status = "已完成";
            return done("验收成功");
        });
        s.auth("Problem/comment_list", (q, u) -> {
            State.Problem p = u.problem(q.i("id"));
            return p == null ? fail("订单不存在") : data(map(page(p.orders, q, 10), g -> {
                State.Worker w = st.worker(g.wid);
                return m("id", w.id, "pid", p.id, "type", 1, "number", w.number, "img", w.img, "name", w.real_name,
                        "real_project", w.real_project, "mobile", w.mobile, "status", g.rated ? 1 : 0);
            }));
        });
        s.auth("Problem/aliPay", (q, u) -> {
            State.Problem p = payable(u, q);
            return p == null ? fail("该订单不能支付") : data(OrderRoutes.aliOrder(p.order_no, p.price + ".00", "维修订单"));
        });
        s.auth("Problem/wxPay", (q, u) -> {
            State.Problem p = payable(u, q);
            return p == null ? fail("该订单不能支付") : data(OrderRoutes.wxOrder(st, p.order_no, p.price + ".00"));
        });
        s.auth("Worker/index", (q, u) -> {
            State.Worker w = st.worker(q.i("id"));
            return w == null ? fail("服务人员不存在") : data(m("detail", tree(w, "comments", "wid"),
                    "comment", w.comments.subList(0, Math.min(3, w.comments.size()))));
        });
        s.auth("Worker/all_comment", (q, u) -> {
            State.Worker w = st.worker(q.i("id"));
            return w == null ? fail("服务人员不存在") : data(m("count", w.comments.size(), "res", page(w.comments, q, 10)));
        });
        s.auth("Worker/comment", (q, u) -> {
            State.Problem p = u.problem(q.i("p_id"));
            State.Grab g = p == null ? null : p.orders.stream().filter(x -> x.wid == q.i("w_id")).findFirst().orElse(null);
            if (g == null || !p.status.equals("已完成")) return fail("该订单不能评价");
            if (g.rated) return fail("您已评价过该服务人员");
            if (q.i("star") < 1 || q.i("star") > 5) return fail("请选择评分");
            if (q.f("content").isEmpty()) return fail("请输入评价内容");
            State.Comment c = new State.Comment();
            c.name = u.username;
            c.img = u.head_img;
            c.star = q.i("star");
            c.content = q.f("content");
            st.worker(g.wid).comments.add(0, c);
            g.rated = true;
            return done("评价成功");
        });
    }

    /** A row of OrderStatusBeanList: work_time "date time" splits into work_time (date) and work_min (time). */
    private static Map<String, Object> row(State st, State.Problem p) {
        String[] when = p.work_time.split(" ", 2);
        return m("id", p.id, "order_no", p.order_no, "status", p.status, "work_min", when.length > 1 ? when[1] : "",
                "work_time", when[0], "detail", p.detail, "price", Integer.parseInt(p.price),
                "worker", p.orders.stream().map(g -> st.worker(g.wid).real_name).collect(Collectors.joining("、")),
                "worker_time", p.orders.isEmpty() ? "" : p.orders.get(0).grab_time,
                "is_com", !p.orders.isEmpty() && p.orders.stream().allMatch(g -> g.rated) ? "1" : "0");
    }

    /** A repair order whose quoted price the user is agreeing to pay. */
    private static State.Problem payable(State.User u, BackendServer.Req q) {
        State.Problem p = u.problem(q.i("order_id"));
        return p != null && p.status.equals("待确认") ? p : null;
    }
}
