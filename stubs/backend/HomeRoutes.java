// Stand-in for the app's backend: the home page (Index/index), the version check (login/url_mobile), cases,
// materials and collections (Case/*), the case and material web pages (WORKURL + webview/webview2 + id) and the
// worker-side name lookup (/worker/Login/see).
package backend;

import static backend.BackendServer.data;
import static backend.BackendServer.done;
import static backend.BackendServer.fail;
import static backend.BackendServer.html;
import static backend.BackendServer.m;
import static backend.BackendServer.map;
import static backend.BackendServer.page;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

class HomeRoutes {
    static void add(BackendServer s) {
        State st = s.state;
        s.on("Index/index", q -> data(m("content", st.content, "banner", map(st.banners, b -> m("img", b)),
                "style", st.styles, "case_house", map(of(st.cases, 1), HomeRoutes::card),
                "makings", map(st.materials, HomeRoutes::card), "case_company", map(of(st.cases, 2), HomeRoutes::card))));
        s.on("login/url_mobile", q -> data(m("an_version", st.version, "an_url", st.an_url)));
        s.on("worker/Login/see", q -> {
            State.Worker w = st.workers.stream().filter(x -> x.wid.equals(q.f("id"))).findFirst().orElse(null);
            return w == null ? fail("用户不存在") : data(m("name", w.name, "img", w.img));
        });
        s.auth("Case/getType", (q, u) -> data(st.categories));
        s.auth("Case/makingsList", (q, u) -> data(map(page(of(st.materials, q.i("type")), q, 10), HomeRoutes::card)));
        s.auth("Case/caseList", (q, u) -> data(map(page(of(st.cases, q.i("type")), q, 10), HomeRoutes::card)));
        s.auth("Case/collect", (q, u) -> {
            String img = q.f("img").startsWith("/") ? st.base + q.f("img").substring(1) : q.f("img");
            if (img.isEmpty()) return fail("请选择图片");
            if (u.collects.stream().anyMatch(c -> img.equals(c.img))) return fail("您已收藏过该图片");
            State.Collect c = new State.Collect();
            c.id = ++st.seq;
            c.img = img;
            u.collects.add(c);
            return done("收藏成功");
        });
        s.auth("Case/collectList", (q, u) -> data(page(u.collects, q, 10)));
        s.auth("Case/delCollect", (q, u) ->
                u.collects.removeIf(c -> c.id == q.i("id")) ? done("已取消收藏") : fail("收藏不存在"));
        s.on("web/caseDetail", q -> {
            State.Item c = find(st.cases, q.i("id"));
            if (c == null) return html("案例不存在", "");
            String imgs = c.imgs.stream().map(i -> "<p><img style=\"width:100%\" src=\"" + path(st, i)
                    + "\" onclick=\"console.log(this.getAttribute('src'))\"></p>").collect(Collectors.joining());
            return html(c.title, "<p>" + c.title_sec + "</p><p>" + c.detail + "</p>" + imgs);
        });
        s.on("web/makingsDetail", q -> {
            State.Item c = find(st.materials, q.i("id"));
            if (c == null) return html("材料不存在", "");
            return html(c.title, "<p><img style=\"width:100%\" src=\"" + path(st, c.img) + "\"></p><p>" + c.title_sec
                    + "</p><p>" + c.detail + "</p>");
        });
    }

    /** Items of one type (none when no type is given). */
    private static List<State.Item> of(List<State.Item> all, int type) {
        return all.stream().filter(i -> i.type == type).collect(Collectors.toList());
    }

    private static State.Item find(List<State.Item> all, int id) {
        return all.stream().filter(i -> i.id == id).findFirst().orElse(null);
    }

    private static Map<String, Object> card(State.Item i) {
        return m("id", i.id, "img", i.img, "title", i.title, "title_sec", i.title_sec);
    }

    /** A picture of this server as the path the page's script hands to the app ("/upload/..."). */
    private static String path(State st, String url) {
        return url.startsWith(st.base) ? url.substring(st.base.length() - 1) : url;
    }
}
