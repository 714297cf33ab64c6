// Stand-in for the housing fund's gateway, for tests and local runs: SMS code and notice detail.
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static gateway.Gateway.error;
import static gateway.Gateway.ok;

class BaseRoutes {

    static void register(Map<String, Route> routes) {
        routes.put("A1003", BaseRoutes::sendSms);
        routes.put("A1028", BaseRoutes::noticeDetail);
    }

    /** A1003/5407: ybmapMessage {certinum, grzh, sjhm}; a known person's code goes to that person's tel only. */
    static Object sendSms(Request r) {
        String phone = r.ybmapField("sjhm");
        if (phone.length() != 11) return error("100001", "请输入正确的手机号");
        JsonObject p = r.gw.person(r.ybmapField("certinum"));
        if (p != null && !phone.equals(p.get("tel").getAsString())) return error("100001", "手机号与预留手机号不一致");
        r.gw.sendSms(phone);
        JsonObject o = new JsonObject();
        o.addProperty("msg", "验证码已发送");
        return ok(o);
    }

    /** A1028/5501: the notice named by titleId, as result:[{title,centername,content,releasetime}]. */
    static Object noticeDetail(Request r) {
        for (JsonElement e : r.gw.data().getAsJsonArray("notices")) {
            JsonObject n = e.getAsJsonObject();
            if (!n.get("titleId").getAsString().equals(r.param("titleId"))) continue;
            JsonObject item = new JsonObject();
            for (String k : new String[]{"title", "centername", "content", "releasetime"}) item.add(k, n.get(k));
            JsonArray result = new JsonArray();
            result.add(item);
            return Gateway.result(result);
        }
        return error("100001", "公告不存在");
    }
}
