// Stand-in for the app's backend: the Login/* endpoints (SMS codes, register, the three logins, WeChat binding,
// password reset, agreements, cities).
package backend;

import static backend.BackendServer.data;
import static backend.BackendServer.done;
import static backend.BackendServer.fail;
import static backend.BackendServer.m;
import static backend.BackendServer.map;
import static backend.BackendServer.reply;

import java.util.List;
import java.util.stream.Collectors;

class LoginRoutes {
    static void add(BackendServer s) {
        State st = s.state;
        s.on("Login/sendCode", q -> {
            if (!q.f("mobile").matches("1\\d{10}")) return fail("请输入正确的手机号");
            st.newCode(q.f("mobile"));
            return done("成功");
        });
        s.on("Login/reg", q -> {
            if (st.user(q.f("mobile")) != null) return fail("该手机号已注册");
            if (q.f("password").isEmpty()) return fail("请输入密码");
            if (!st.checkCode(q.f("mobile"), q.f("code"))) return fail("验证码错误");
            return reply(200, "注册成功", st.login(st.newUser(q.f("mobile"), q.f("password"))));
        });
        s.on("Login/login", q -> {
            State.User u = st.user(q.f("mobile"));
            if (u == null || !q.f("password").equalsIgnoreCase(u.password)) return fail("账号或密码错误");
            return reply(200, "登录成功", st.login(u));
        });
        s.on("Login/codelogin", q -> {
            State.User u = st.user(q.f("mobile"));
            if (u == null) return fail("该手机号未注册");
            if (!st.checkCode(u.mobile, q.f("code"))) return fail("验证码错误");
            return reply(200, "登录成功", st.login(u));
        });
        s.on("Login/forgetPass", q -> {
            State.User u = st.user(q.f("mobile"));
            if (u == null) return fail("该手机号未注册");
            if (q.f("newpassword").isEmpty()) return fail("请输入新密码");
            if (!st.checkCode(u.mobile, q.f("code"))) return fail("验证码错误");
            u.password = q.f("newpassword");
            return done("密码修改成功");
        });
        s.on("Login/otherLogin", q -> {
            if (q.f("uid").isEmpty()) return fail("微信授权失败");
            State.User u = st.users.stream().filter(x -> q.f("uid").equals(x.uid)).findFirst().orElse(null);
            return u == null ? reply(200, "请绑定手机号", m("status", 0)) : reply(200, "登录成功", st.login(u));
        });
        s.on("Login/bandUser", q -> {
            String mobile = q.f("mobile");
            if (q.f("uid").isEmpty()) return fail("微信授权失败");
            State.User u = st.user(mobile);
            if (u != null && u.uid != null && !u.uid.equals(q.f("uid"))) return fail("该手机号已绑定其他微信");
            if (!st.checkCode(mobile, q.f("code"))) return fail("验证码错误");
            if (u == null) {
                u = st.newUser(mobile, null);
                if (!q.f("nickname").isEmpty()) u.username = q.f("nickname");
                u.head_img = q.f("headimgurl");
            }
            u.uid = q.f("uid");
            return reply(200, "绑定成功", st.login(u));
        });
        s.on("Login/userAgreement", q -> data(m("user_agreement", st.user_agreement, "protocol", st.protocol)));
        s.on("Login/getCity", q -> {
            if (q.f("type").equals("0")) return data(map(st.provinces, p -> m("id", p.id, "name", p.name)));
            State.City p = st.provinces.stream().filter(x -> x.id == q.i("p_id")).findFirst().orElse(null);
            return p == null ? fail("请选择省份") : data(map(p.cities, c -> city(p, c)));
        });
        s.on("Login/getCityByKeyword", q -> {
            List<Object> found = st.provinces.stream().flatMap(p -> p.cities.stream()
                    .filter(c -> !q.f("keyword").isEmpty() && c.name.contains(q.f("keyword"))).map(c -> city(p, c)))
                    .collect(Collectors.toList());
            return data(found.isEmpty() ? null : found);
        });
    }

    private static Object city(State.City p, State.City c) {
        return m("id", c.id, "name", c.name, "parent_id", p.id, "parent_name", p.name);
    }
}
