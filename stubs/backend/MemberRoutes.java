// Stand-in for the app's backend: the profile (Member/getMyInfo, updateMyinfo, updatePhone, resetPass), system
// messages (Member/getMessage) and the contacts and complaints of the chat (Chat/lists, Chat/com).
package backend;

import static backend.BackendServer.data;
import static backend.BackendServer.done;
import static backend.BackendServer.fail;
import static backend.BackendServer.m;
import static backend.BackendServer.page;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class MemberRoutes {
    static void add(BackendServer s) {
        State st = s.state;
        s.auth("Member/getMyInfo", (q, u) -> data(m("id", u.id, "mobile", u.mobile, "username", u.username,
                "head_img", u.head_img, "server_phone", st.server_phone, "k_id", st.worker(st.service).wid,
                "auth_per", u.auth_per, "read_time", st.notices.size() - u.read, "agreement_img", st.agreement_img,
                "project_detail_img", st.project_detail_img)));
        s.auth("Member/updateMyinfo", (q, u) -> {
            if (!q.f("real_name").isEmpty() || !q.f("id_card").isEmpty()) {
                // 实名认证: auth_per 0 none, 1 under review, 2 passed, 3 refused; the platform reviews
                if (!q.f("id_card").matches("\\d{17}[\\dXx]")) return fail("请输入正确的身份证号");
                u.real_name = q.f("real_name");
                u.id_card = q.f("id_card");
                u.auth_per = "1";
                return done("提交成功，等待审核");
            }
            if (q.f("username").isEmpty()) return fail("请输入昵称");
            q.files.stream().filter(f -> f.field.equals("head_img")).forEach(f -> u.head_img = st.url(f));
            u.username = q.f("username");
            return done("修改成功");
        });
        s.auth("Member/getMessage", (q, u) -> {
            u.read = st.notices.size();
            return data(m("allMsg", page(st.notices, q, 10)));
        });
        s.auth("Member/updatePhone", (q, u) -> {
            if (!q.f("mobile").matches("1\\d{10}")) return fail("请输入正确的手机号");
            if (st.user(q.f("mobile")) != null) return fail("该手机号已注册");
            if (!st.checkCode(q.f("mobile"), q.f("code"))) return fail("验证码错误");
            u.mobile = q.f("mobile");
            return done("成功");
        });
        s.auth("Member/resetPass", (q, u) -> {
            if (q.f("newpass").isEmpty()) return fail("请输入新密码");
            if (!st.checkCode(u.mobile, q.f("code"))) return fail("验证码错误");
            u.password = q.f("newpass");
            return done("密码修改成功");
        });
        s.auth("Chat/lists", (q, u) -> {
            Map<Integer, Object> people = new LinkedHashMap<>();
            for (State.Project p : u.projects) {
                if (!q.f("order_id").isEmpty() && p.id != q.i("order_id")) continue;
                for (int role = 1; role <= 6; role++) {
                    State.Worker w = OrderRoutes.staff(st, p, role);
                    if (w != null) people.putIfAbsent(w.id, contact(w, OrderRoutes.ROLES[role - 1]));
                }
            }
            List<Object> list = new ArrayList<>(people.values());
            list.add(contact(st.worker(st.service), "客服"));
            return data(list);
        });
        s.auth("Chat/com", (q, u) -> {
            if (st.worker(q.i("id")) == null) return fail("投诉对象不存在");
            if (q.f("content").isEmpty()) return fail("请输入投诉内容");
            u.complaints.add(Map.of("id", q.f("id"), "content", q.f("content")));
            return done("投诉已提交");
        });
    }

    /** A row of RongyunIdBean: id for complaints, wid for the chat. */
    private static Map<String, Object> contact(State.Worker w, String type) {
        return m("id", String.valueOf(w.id), "type", type, "name", w.real_name, "img", w.img, "phone", w.mobile,
                "wid", w.wid);
    }
}
