// Stand-in for the housing fund's gateway, for tests and local runs: account and loan queries of the person in __openid.
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Map;

import static gateway.Gateway.error;
import static gateway.Gateway.money;
import static gateway.Gateway.ok;
import static gateway.Gateway.result;
import static gateway.Gateway.row;
import static gateway.Gateway.str;

class QueryRoutes {

    static void register(Map<String, Route> routes) {
        routes.put("A1004", QueryRoutes::basicInfo);
        routes.put("A1014", QueryRoutes::depositCer);
        routes.put("A1005", r -> records(r, r.requirePerson().getAsJsonArray("records"), "jzrq",
                new String[]{"jzrq", "记账日期", "zy", "摘要", "fse", "发生额", "ye", "余额"}));
        routes.put("A1008", r -> records(r, loan(r).getAsJsonArray("repays"), "hkrq",
                new String[]{"hkrq", "还款日期", "fse", "还款金额", "bj", "归还本金", "lx", "归还利息"}));
        routes.put("A1006", QueryRoutes::settlement);
        routes.put("A1007", QueryRoutes::loanInfo);
        routes.put("A1009", QueryRoutes::repayPlan);
        routes.put("A1012", QueryRoutes::schedule);
    }

    /** The person's loan, or the refusal a person without one gets. */
    static JsonObject loan(Request r) {
        JsonElement l = r.requirePerson().get("loan");
        if (l == null || !l.isJsonObject()) throw new Gateway.Fail("100001", "您名下暂无公积金贷款");
        return l.getAsJsonObject();
    }


    static String state(String s) {
        return "0".equals(s) ? "正常" : "1".equals(s) ? "封存" : "销户";
    }

    /** A1004/5001: the header rows (accname, grzhye, grzh, gryjce, unitpayamt, unitaccname) and the grid rows. */
    static Object basicInfo(Request r) {
        JsonObject p = r.requirePerson(), a = p.getAsJsonObject("account");
        JsonArray res = new JsonArray();
        res.add(row("accname", "姓名", str(p, "username")));
        res.add(row("grzhye", "账户余额", str(a, "bal")));
        res.add(row("grzh", "个人账号", str(p, "grzh")));
        res.add(row("gryjce", "个人月缴额", str(a, "indipayamt")));
        res.add(row("unitpayamt", "单位月缴额", str(a, "unitpayamt")));
        res.add(row("unitaccname", "单位名称", str(p, "dwmc")));
        res.add(row("certinum", "证件号码", str(p, "certinum")));
        res.add(row("sjhm", "手机号码", str(p, "tel")));
        res.add(row("dwzh", "单位账号", str(p, "dwzh")));
        res.add(row("basenum", "缴存基数", str(a, "basenum")));
        res.add(row("indiaccstate", "账户状态", state(str(a, "indiaccstate"))));
        res.add(row("opendate", "开户日期", str(a, "opendate")));
        res.add(row("lastpaymonth", "缴至年月", str(a, "lastpaymonth")));
        return result(res);
    }

    /** A1014/5001: the rows of a deposit certificate. */
    static Object depositCer(Request r) {
        JsonObject p = r.requirePerson(), a = p.getAsJsonObject("account");
        JsonArray res = new JsonArray();
        res.add(row("accname", "姓名", str(p, "username")));
        res.add(row("certinum", "证件号码", str(p, "certinum")));
        res.add(row("grzh", "个人账号", str(p, "grzh")));
        res.add(row("sjhm", "手机号码", str(p, "tel")));
        res.add(row("unitaccname", "单位名称", str(p, "dwmc")));
        res.add(row("opendate", "开户日期", str(a, "opendate")));
        res.add(row("indiaccstate", "账户状态", state(str(a, "indiaccstate"))));
        res.add(row("basenum", "缴存基数", str(a, "basenum")));
        res.add(row("indipayamt", "个人月缴额", str(a, "indipayamt")));
        res.add(row("unitpayamt", "单位月缴额", str(a, "unitpayamt")));
        res.add(row("lastpaymonth", "缴至年月", str(a, "lastpaymonth")));
        res.add(row("grzhye", "账户余额", str(a, "bal")));
        return result(res);
    }

    /** A1005/5002 and A1008/5072: records whose date key lies in begdate..enddate, one list of rows each (keys/titles pairs). */
    static Object records(Request r, JsonArray list, String dateKey, String[] cols) {
        String beg = r.ybmapField("begdate"), end = r.ybmapField("enddate");
        JsonArray res = new JsonArray();
        for (JsonElement e : list) {
            JsonObject rec = e.getAsJsonObject();
            String d = str(rec, dateKey);
            if (d.compareTo(beg) < 0 || d.compareTo(end) > 0) continue;
            JsonArray card = new JsonArray();
            for (int i = 0; i < cols.length; i += 2) card.add(row(cols[i], cols[i + 1], str(rec, cols[i])));
            res.add(card);
        }
        return result(res);
    }

    /** A1006/5003: the interest settlement of calintyear (title/info rows; none for a year without one). */
    static Object settlement(Request r) {
        JsonArray res = new JsonArray();
        for (JsonElement e : r.requirePerson().getAsJsonArray("settlements")) {
            JsonObject st = e.getAsJsonObject();
            if (!str(st, "year").equals(r.ybmapField("calintyear"))) continue;
            res.add(row("calintyear", "结息年度", str(st, "year")));
            res.add(row("jxrq", "结息日期", str(st, "date")));
            res.add(row("bal", "结息时余额", str(st, "bal")));
            res.add(row("intamt", "结息利息", str(st, "intamt")));
        }
        return result(res);
    }

    static final String[] LOAN_ROWS = {"jkhtbh", "借款合同编号", "jkrxm", "借款人姓名", "jkrzjh", "借款人证件号码",
            "jkrgjjzh", "借款人公积金账号", "gtjkrxm", "共同借款人姓名", "gtjkrzjhm", "共同借款人证件号码", "htdkje", "合同贷款金额",
            "dkye", "贷款余额", "begdate", "放款日期", "enddate", "到期日期", "dkqx", "贷款期限(月)", "remainterm", "剩余期数",
            "dkhkfs", "还款方式", "dkll", "贷款利率(%)", "yhkje", "月还款额", "hkzh", "还款账号", "hkyh", "还款银行", "fwzl", "房屋坐落"};

    /** A1007/5071: the loan's rows (LoanInfoActivity and the loan change screens of lib_business read them). */
    static Object loanInfo(Request r) {
        JsonObject p = r.requirePerson(), l = loan(r);
        JsonArray res = new JsonArray();
        for (int i = 0; i < LOAN_ROWS.length; i += 2) {
            String k = LOAN_ROWS[i];
            String v = k.equals("jkhtbh") ? str(p, k) : k.equals("jkrxm") ? str(p, "username") : str(l, k);
            res.add(row(k, LOAN_ROWS[i + 1], v));
        }
        return result(res);
    }

    /** A1009/5073: the terms due in begdate..enddate, worked out from the loan (amount, term, rate, repay way). */
    static Object repayPlan(Request r) {
        JsonObject l = loan(r);
        LocalDate start = LocalDate.parse(str(l, "begdate")), beg = LocalDate.parse(r.ybmapField("begdate")), end = LocalDate.parse(r.ybmapField("enddate"));
        double amt = Double.parseDouble(str(l, "htdkje")), rate = Double.parseDouble(str(l, "dkll")) / 1200;
        int n = Integer.parseInt(str(l, "dkqx"));
        boolean equalPrin = "等额本金".equals(str(l, "dkhkfs"));
        double pay = amt * rate * Math.pow(1 + rate, n) / (Math.pow(1 + rate, n) - 1), bal = amt;
        JsonArray res = new JsonArray();
        for (int k = 1; k <= n; k++) {
            double lx = bal * rate, bj = equalPrin ? amt / n : pay - lx;
            bal -= bj;
            LocalDate due = start.plusMonths(k);
            if (due.isBefore(beg) || due.isAfter(end)) continue;
            JsonArray term = new JsonArray();
            term.add(row("dqqc", "期次", String.valueOf(k)));
            term.add(row("hkrq", "还款日期", due.toString()));
            term.add(row("hkje", "还款金额", money(bj + lx)));
            term.add(row("bj", "应还本金", money(bj)));
            term.add(row("lx", "应还利息", money(lx)));
            res.add(term);
        }
        return result(res);
    }

    /** A1012/5445: the loan's steps (data "dklc") and the current one (the loan's dklc). */
    static Object schedule(Request r) {
        JsonObject l = loan(r);
        JsonObject o = new JsonObject();
        JsonArray res = new JsonArray();
        res.add(row("dklc", "贷款进度", str(l, "dklc")));
        o.add("result", res);
        o.add("dklc", r.gw.data().get("dklc"));
        return ok(o);
    }
}
