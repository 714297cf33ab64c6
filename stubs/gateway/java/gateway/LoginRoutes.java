// Stand-in for the housing fund's gateway, for tests and local runs: login by ID number, phone and SMS code.
package gateway;

import com.google.gson.JsonObject;

import java.util.Map;

import static gateway.Gateway.error;
import static gateway.Gateway.ok;

class LoginRoutes {

    static final String[] LOGIN_KEYS = {"sex", "birth", "tel", "actmp100", "certinumtype", "accnum", "username", "userIds",
            "certitype", "certinum", "dwmc", "linkphone", "grzh", "dwzh", "jkhtbh"};

    static void register(Map<String, Route> routes) {
        routes.put("A1002", LoginRoutes::login);
    }

    /** A1002/5432: ybmapMessage {zjhm, sjhm, prodcode (the SMS code)}; answers the person's record at the top level. */
    static Object login(Request r) {
        JsonObject p = r.gw.person(r.ybmapField("zjhm"));
        if (p == null) return error("100001", "该身份证号未开立公积金账户");
        if (!r.ybmapField("sjhm").equals(p.get("tel").getAsString())) return error("100001", "手机号与预留手机号不一致");
        if (!r.gw.checkSms(r.ybmapField("sjhm"), r.ybmapField("prodcode"))) return error("100001", "验证码错误");
        JsonObject o = new JsonObject();
        for (String k : LOGIN_KEYS) o.add(k, p.get(k));
        return ok(o);
    }
}
