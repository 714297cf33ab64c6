// Stand-in for the housing fund's gateway, for tests and local runs: the Tool tab's lists (notices, news,
// downloads, laws, guide, partner projects, outlets) and the Q&A detail.
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static gateway.Gateway.error;
import static gateway.Gateway.ok;
import static gateway.Gateway.page;
import static gateway.Gateway.result;
import static gateway.Gateway.row;

class ToolRoutes {

    static void register(Map<String, Route> routes) {
        routes.put("A1015", r -> articles(r, "introduction", "imgUrl"));
        routes.put("A1017", r -> articles(r, "releaseDate"));
        routes.put("A1018", ToolRoutes::guide);
        routes.put("A1019", ToolRoutes::projects);
        routes.put("A1020", ToolRoutes::outlets);
        routes.put("appapi70002.json", ToolRoutes::question);
    }

    /** A1015/5501 and A1017/5522: one page of the notices of a classification as {title,titleId,fields...}. */
    static Object articles(Request r, String... fields) {
        JsonArray all = new JsonArray();
        for (JsonElement e : r.gw.data().getAsJsonArray("notices")) {
            JsonObject n = e.getAsJsonObject();
            if (!n.get("classification").getAsString().equals(r.param("classification"))) continue;
            JsonObject item = new JsonObject();
            item.add("title", n.get("title"));
            item.add("titleId", n.get("titleId"));
            for (String f : fields) item.add(f, n.get(f.equals("releaseDate") ? "releasetime" : f));
            all.add(item);
        }
        JsonArray result = page(all, r.params);
        JsonObject o = ok(null);
        // an empty later page carries no msg: the app would replace the whole list by the empty view
        if (result.isEmpty()) {
            if (r.param("pagenum").equals("0")) o.addProperty("msg", "暂无数据");
            else o.remove("msg");
        }
        o.add("result", result);
        return o;
    }

    /** A1018/5752: the guide tree; success is "message":"success". */
    static Object guide(Request r) {
        JsonObject o = new JsonObject();
        o.addProperty("__errcode", "0");
        o.addProperty("message", "success");
        o.addProperty("__errmsg", "");
        o.add("data", r.gw.data().get("guides"));
        return o;
    }

    /** A1019/5406: partner projects whose name contains prename, each as its rows of {name,title,info}. */
    static Object projects(Request r) {
        String[][] titles = {{"projectname", "项目名称"}, {"cocustname", "开发企业"}, {"address", "项目地址"}, {"tel", "联系电话"}};
        JsonArray result = new JsonArray();
        for (JsonElement e : r.gw.data().getAsJsonArray("projects")) {
            JsonObject p = e.getAsJsonObject();
            if (!p.get("projectname").getAsString().contains(r.ybmapField("prename"))) continue;
            JsonArray rows = new JsonArray();
            for (String[] t : titles) rows.add(row(t[0], t[1], p.get(t[0]).getAsString()));
            result.add(rows);
        }
        return result(result);
    }

    /** A1020/5101: outlets as {list:[{info:name}], map:{x,y}, content:[hours, phone, WeChat, address]}. */
    static Object outlets(Request r) {
        String[][] content = {{"办公时间", "hours"}, {"联系电话", "tel"}, {"微信公众号", "wechat"}, {"地址", "address"}};
        JsonArray result = new JsonArray();
        for (JsonElement e : r.gw.data().getAsJsonArray("outlets")) {
            JsonObject n = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            JsonArray list = new JsonArray();
            JsonObject name = new JsonObject();
            name.add("info", n.get("name"));
            list.add(name);
            item.add("list", list);
            JsonObject map = new JsonObject();
            map.add("x", n.get("x"));
            map.add("y", n.get("y"));
            item.add("map", map);
            JsonArray rows = new JsonArray();
            for (String[] c : content) {
                JsonObject row = new JsonObject();
                row.addProperty("title", c[0]);
                row.add("info", n.get(c[1]));
                rows.add(row);
            }
            item.add("content", rows);
            result.add(item);
        }
        return result(result);
    }

    /** appapi70002.json (buzType 5521, plain): the question named by titleId. */
    static Object question(Request r) {
        for (JsonElement e : r.gw.data().getAsJsonArray("questions")) {
            if (!e.getAsJsonObject().get("titleId").getAsString().equals(r.param("titleId"))) continue;
            JsonArray result = new JsonArray();
            result.add(e);
            return result(result);
        }
        return error("100001", "问题不存在");
    }
}
