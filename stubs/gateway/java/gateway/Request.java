// Stand-in for the housing fund's gateway, for tests and local runs: one parsed request.
package gateway;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

public class Request {
    public final Gateway gw;
    /** A1028 from /miapp/app00037000.A1028/gateway, else the path's last segment. */
    public final String code;
    /** The decrypted buztype, or the plain buztype/buzType when it is not ciphertext. */
    public final String buztype;
    /** The buztype (or buzType) exactly as sent. */
    public final String rawBuztype;
    public final Map<String, String> params;
    /** ybmapMessage parsed; empty when none or not a JSON object. */
    public final JsonObject ybmap;
    /** The person named by __openid (plain ID number), or null. */
    public final JsonObject person;

    Request(Gateway gw, String code, Map<String, String> params) {
        this.gw = gw;
        this.code = code;
        this.params = params;
        String raw = params.containsKey("buztype") ? params.get("buztype") : params.getOrDefault("buzType", "");
        String dec = Gateway.aes.decrypt(raw);
        this.rawBuztype = raw;
        this.buztype = dec.isEmpty() ? raw : dec;
        JsonObject message = new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(params.getOrDefault("ybmapMessage", ""));
            if (e.isJsonObject()) message = e.getAsJsonObject();
        } catch (RuntimeException ignored) {
        }
        this.ybmap = message;
        this.person = gw.person(params.get("__openid"));
    }

    /** The form field, or "" when absent. */
    public String param(String key) {
        return params.getOrDefault(key, "");
    }

    /** The ybmapMessage field as a string, or "" when absent or null. */
    public String ybmapField(String key) {
        return Gateway.str(ybmap, key);
    }

    /** The person, or the session-expired reply (ERR00029) when the request names none or an unknown one. */
    public JsonObject requirePerson() {
        if (person == null) throw new Gateway.Fail("ERR00029", "登录已失效，请重新登录");
        return person;
    }
}
