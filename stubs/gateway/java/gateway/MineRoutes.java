// Stand-in for the housing fund's gateway, for tests and local runs: the Mine tab (message center, message
// settings, online messages) and the version check with the APK download it names.
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

import static gateway.Gateway.error;
import static gateway.Gateway.ok;
import static gateway.Gateway.page;
import static gateway.Gateway.result;

class MineRoutes {
    /** The file the version reply names; served here with its Content-Length. */
    static final String APK = "ymfund-update.apk";

    static void register(Map<String, Route> routes) {
        routes.put("A4002", MineRoutes::messages);
        routes.put("A1034", r -> result(r.requirePerson().getAsJsonArray("msgsettings")));
        routes.put("A1033", MineRoutes::switchSetting);
        routes.put("A4001", MineRoutes::online);
        routes.put("A1032", MineRoutes::version);
        routes.put(APK, r -> new Gateway.Raw("application/vnd.android.package-archive", new byte[8 * 1024]));
    }

    /** A4002: one page (pageNum from 1, pageSize) of the person's messages, newest first. */
    static Object messages(Request r) {
        JsonArray all = r.requirePerson().getAsJsonArray("messages");
        JsonArray newest = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) newest.add(all.get(i));
        return result(page(newest, r.params));
    }

    /** A1033/5360: ids names the setting, sendmessage "1"/"0" is its new state. */
    static Object switchSetting(Request r) {
        for (JsonElement e : r.requirePerson().getAsJsonArray("msgsettings")) {
            JsonObject s = e.getAsJsonObject();
            if (!s.get("id").getAsString().equals(r.param("ids"))) continue;
            s.addProperty("sendmessage", r.param("sendmessage").equals("1") ? "1" : "0");
            return error("000000", "设置成功");
        }
        return error("100001", "消息设置不存在");
    }

    /** A4001: wkfFlag 2 the notice on opening, 6 a new message (kept), 7 the person's messages newest first. */
    static Object online(Request r) {
        JsonArray list = r.requirePerson().getAsJsonArray("online");
        switch (r.param("wkfFlag")) {
            case "2":
                return error("000000", "您的留言将在3个工作日内答复");
            case "6":
                if (r.param("information").isEmpty()) return error("100001", "留言内容不能为空");
                JsonObject m = new JsonObject();
                m.add("info_desc", JsonParser.parseString(r.param("info_desc")));
                m.addProperty("information", r.param("information"));
                m.addProperty("user_contact", r.param("user_contact"));
                m.addProperty("createtime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
                list.add(m);
                return error("000000", "留言成功");
            case "7":
                JsonArray newest = new JsonArray();
                for (int i = list.size() - 1; i >= 0; i--) newest.add(list.get(i));
                return result(newest);
            default:
                return error("100001", "未知操作");
        }
    }

    /** A1032/5401: the Android version info; download_url points at this stand-in's own APK. */
    static Object version(Request r) {
        JsonObject v = r.gw.data().getAsJsonObject("version").deepCopy();
        v.addProperty("download_url", r.gw.url() + "download/" + APK);
        JsonObject o = ok(null);
        o.add("resultAndroid", v);
        return o;
    }
}
