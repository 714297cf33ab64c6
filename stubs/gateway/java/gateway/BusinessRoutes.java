// Stand-in for the housing fund's gateway, for tests and local runs: the business applications (lib_business)
// — work info, retirement withdrawal, withdrawal to repay a loan, early repayment, repay way / account / term
// changes and the SMS check. Amounts come from the person's account and loan; submits change the data.
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Map;

import static gateway.Gateway.error;
import static gateway.Gateway.money;
import static gateway.Gateway.ok;
import static gateway.Gateway.row;
import static gateway.Gateway.str;

/**
 * Handles the business transactions. Each route reads the request's ybmap fields, finds the
 * signed-in person's loan or account in the gateway's live data, and either answers rows or
 * changes that data in place. Later queries therefore see the change.
 */
class BusinessRoutes {
    /**
     * These are the two values a loan's dkhkfs field can hold here. They are compared by exact
     * string equality in drawInfo, payment and repayWay.
     */
    static final String EQUAL_PRINCIPAL = "等额本金", ANNUITY = "等额本息";

    /**
     * Some codes share a handler: A1036/A1041 both list banks and A1037/A1040 both give account
     * rows. Each trial/submit pair runs one method with a flag, so the trial and the submit
     * compute the same figures.
     */
    static void register(Map<String, Route> routes) {
        routes.put("A1021", BusinessRoutes::workInfo);
        routes.put("A1022", BusinessRoutes::workSubmit);
        routes.put("A1023", BusinessRoutes::repayWay);
        routes.put("A1024", BusinessRoutes::repayAccount);
        routes.put("A1025", r -> termChange(r, false));
        routes.put("A1026", r -> termChange(r, true));
        routes.put("A1035", BusinessRoutes::interest);
        routes.put("A1036", BusinessRoutes::banks);
        routes.put("A1037", BusinessRoutes::accountInfo);
        routes.put("A1038", BusinessRoutes::retireSubmit);
        routes.put("A1039", BusinessRoutes::smsCheck);
        routes.put("A1040", BusinessRoutes::accountInfo);
        routes.put("A1041", BusinessRoutes::banks);
        routes.put("A1042", BusinessRoutes::drawAmount);
        routes.put("A1043", BusinessRoutes::drawInfo);
        routes.put("A1045", BusinessRoutes::drawSubmit);
        routes.put("A1048", BusinessRoutes::loanRows);
        routes.put("A1049", BusinessRoutes::owedRows);
        routes.put("A1050", BusinessRoutes::earlyTotal);
        routes.put("A1051", r -> earlyRepay(r, false));
        routes.put("A1052", r -> earlyRepay(r, true));
    }

    /**
     * Any failure to read the field gives 0 rather than an error. For an absent key, e is null and
     * getAsString throws, and the catch turns that into 0. A missing or non-numeric amount
     * therefore enters the checks below as 0.
     */
    static double num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        try {
            return Double.parseDouble(e.getAsString().trim());
        } catch (RuntimeException x) {
            return 0;
        }
    }

    /**
     * Wraps the rows in a JSON array and puts it under "result" on a success reply.
     */
    static JsonObject result(JsonObject... rows) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) a.add(o);
        return Gateway.result(a);
    }

    static JsonObject msg(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("msg", msg);
        return ok(o);
    }

    /** The person's loan under this contract number, else a refusal. */
    static JsonObject loan(Request r, String contract) {
        // Fail is caught by Gateway.serve and sent as the error reply, so callers can use the
        // returned loan without checking it. The contract must equal the person's jkhtbh, and the
        // loan must be a JSON object.
        JsonObject p = r.requirePerson();
        JsonElement l = p.get("loan");
        if (l == null || !l.isJsonObject() || !str(p, "jkhtbh").equals(contract)) throw new Gateway.Fail("100001", "未查询到贷款信息");
        return l.getAsJsonObject();
    }

    /** Monthly payment for principal p over n months at the yearly rate (percent) and repay way. */
    static double payment(double p, double ratePct, int n, String way) {
        // m is the monthly rate as a fraction. Example with p=1200, 12% and n=12: m=0.01. Equal
        // principal gives 100+12=112, the first month's payment. Annuity gives f=1.01^12≈1.1268
        // and 1200·0.01·1.1268/0.1268≈106.62. The n<=0 guard returns 0 for a cleared loan. The
        // m==0 branch avoids dividing by f-1=0.
        double m = ratePct / 1200;
        if (n <= 0) return 0;
        if (EQUAL_PRINCIPAL.equals(way)) return p / n + p * m;
        if (m == 0) return p / n;
        double f = Math.pow(1 + m, n);
        return p * m * f / (f - 1);
    }

    static void record(JsonObject person, String what, double amount, double bal) {
        JsonObject rec = new JsonObject();
        rec.addProperty("jzrq", LocalDate.now().toString());
        rec.addProperty("zy", what);
        rec.addProperty("fse", money(-amount));
        rec.addProperty("ye", money(bal));
        // The new record goes first and the old list is copied after it, so records stay newest
        // first. The amount is stored negated as an outgoing sum.
        JsonArray list = person.getAsJsonArray("records"), out = new JsonArray();
        out.add(rec);
        out.addAll(list);
        person.add("records", out);
    }

    /** A1021/5007: the work rows and the four option lists. */
    static Object workInfo(Request r) {
        JsonObject p = r.requirePerson(), w = p.getAsJsonObject("work");
        JsonObject o = result(row("xingming", "姓名", str(p, "username")), row("zjhm", "证件号码", str(p, "certinum")),
                row("xueli", "学历", str(w, "xueli")), row("zhiye", "职业", str(w, "zhiye")), row("zhichen", "职称", str(w, "zhichen")),
                row("zhiwu", "职务", str(w, "zhiwu")), row("jtysr", "家庭月收入", str(w, "jtysr")),
                row("gddhhm", "固定电话", str(w, "gddhhm")), row("jtzz", "家庭住址", str(w, "jtzz")));
        // Each option list from data.options is copied to the top level of the reply, next to
        // "result", under its own key.
        r.gw.data().getAsJsonObject("options").entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    /** A1022/5007: stores the chosen codes and typed values. */
    static Object workSubmit(Request r) {
        JsonObject w = r.requirePerson().getAsJsonObject("work"), opts = r.gw.data().getAsJsonObject("options");
        // Each pair holds the field name in the request and in work, then the name of its option
        // list. For the title the two differ: zhichen against the zhicheng list.
        String[][] keys = {{"xueli", "xueli"}, {"zhiye", "zhiye"}, {"zhichen", "zhicheng"}, {"zhiwu", "zhiwu"}};
        for (String[] k : keys) {
            boolean known = false;
            // The submitted code must equal some apprflagID in the list. The |= keeps scanning the
            // whole list; it does not stop at the first match.
            for (JsonElement e : opts.getAsJsonArray(k[1])) known |= str(e.getAsJsonObject(), "apprflagID").equals(r.ybmapField(k[0]));
            if (!known) return error("100001", "请选择有效的职业信息");
        }
        // All checks run before any write, so a refused submit leaves work unchanged.
        if (r.ybmapField("fammonthinc").isEmpty() || r.ybmapField("gddhhm").isEmpty() || r.ybmapField("jtzz").isEmpty()) return error("100001", "请填写完整信息");
        for (String[] k : keys) w.addProperty(k[0], r.ybmapField(k[0]));
        // The request calls the income fammonthinc, but it is stored as jtysr, the key workInfo
        // reads back.
        w.addProperty("jtysr", r.ybmapField("fammonthinc"));
        w.addProperty("gddhhm", r.ybmapField("gddhhm"));
        w.addProperty("jtzz", r.ybmapField("jtzz"));
        return msg("职业信息变更成功");
    }

    /** A1037, A1040/6023: the account rows. */
    static Object accountInfo(Request r) {
        JsonObject p = r.requirePerson(), a = p.getAsJsonObject("account");
        return result(row("accname", "姓名", str(p, "username")), row("indiaccstate", "账户状态", str(a, "indiaccstate")),
                row("bal", "账户余额", str(a, "bal")), row("isloanflag", "是否有贷款", str(a, "isloanflag")),
                row("certinum", "证件号码", str(p, "certinum")), row("certitype", "证件类型", str(p, "certitype")),
                row("unitaccnum", "单位账号", str(p, "dwzh")), row("indipayamt", "月缴存额", str(a, "indipayamt")),
                row("matename", "配偶姓名", str(a, "matename")), row("matecertinum", "配偶证件号码", str(a, "matecertinum")),
                row("matezjlx", "配偶证件类型", str(a, "matezjlx")));
    }

    /** A1036, A1041/6023: each bank as [code, name]. */
    static Object banks(Request r) {
        JsonArray list = new JsonArray();
        for (JsonElement b : r.gw.data().getAsJsonArray("banks")) {
            JsonArray bank = new JsonArray();
            bank.add(row("code", "银行代码", b.getAsJsonArray().get(0).getAsString()));
            bank.add(row("name", "银行名称", b.getAsJsonArray().get(1).getAsString()));
            list.add(bank);
        }
        return Gateway.result(list);
    }

    static boolean knownBank(Request r, String code) {
        // The first element of each [code, name] pair in data.banks is the code matched here.
        for (JsonElement b : r.gw.data().getAsJsonArray("banks")) if (b.getAsJsonArray().get(0).getAsString().equals(code)) return true;
        return false;
    }

    /** A1035/6023: interest up to today. */
    static Object interest(Request r) {
        return result(row("intamt", "结息金额", str(r.requirePerson().getAsJsonObject("account"), "intamt")));
    }

    /** A1038/5365: withdraws balance plus interest and closes the account. */
    static Object retireSubmit(Request r) {
        JsonObject p = r.requirePerson(), a = p.getAsJsonObject("account");
        // The withdrawal must take everything. For example, bal 1000.00 and intamt 12.34 require
        // tqje 1012.34, within half a cent.
        double all = num(a, "bal") + num(a, "intamt");
        if (!"0".equals(str(a, "indiaccstate"))) return error("100001", "账户状态异常，不能办理提取");
        // A loan that is a JSON object blocks the withdrawal, even if its balance is zero.
        if (p.get("loan").isJsonObject()) return error("100001", "存在未结清的公积金贷款，不能办理退休提取");
        if (!knownBank(r, r.ybmapField("skrkhyh")) || r.ybmapField("skryhzh").isEmpty()) return error("100001", "请填写正确的收款银行账户");
        if (Math.abs(num(r.ybmap, "tqje") - all) > 0.005) return error("100001", "提取金额与账户余额不符");
        a.addProperty("bal", "0.00");
        a.addProperty("intamt", "0.00");
        // State 9 differs from the "0" required above, so a second retirement withdrawal is
        // refused. The record shows balance 0.
        a.addProperty("indiaccstate", "9");
        record(p, "退休提取", all, 0);
        return msg("退休提取申请已受理，款项将转入" + r.ybmapField("linkrow") + "账户");
    }

    /** A1039/5048: checks the code last sent to the phone. */
    static Object smsCheck(Request r) {
        // The person is looked up first, so a request without a known person is refused before the
        // code is compared.
        r.requirePerson();
        return r.gw.checkSms(r.ybmapField("sjhm"), r.ybmapField("prodcode")) ? msg("验证通过") : error("100001", "验证码错误");
    }

    /** A1043/6026: the loan figures a withdrawal to repay it needs. */
    static Object drawInfo(Request r) {
        JsonObject l = loan(r, r.ybmapField("drawreasoncode1"));
        // These repaymode codes are the same ones repayWay accepts: 02 for equal principal,
        // otherwise 01.
        return result(row("firstflag", "首次提取", str(l, "firstflag")),
                row("repaymode", "还款方式", EQUAL_PRINCIPAL.equals(str(l, "dkhkfs")) ? "02" : "01"),
                row("yrepayamt", "月还款额", str(l, "yhkje")), row("loansum", "贷款金额", str(l, "htdkje")));
    }

    /** What may be withdrawn: the balance, at most the loan balance. */
    static double drawable(JsonObject p, JsonObject l) {
        // Example: a balance of 8000 with a loan balance of 50000 gives 8000; a loan balance of
        // 3000 gives 3000.
        return Math.min(num(p.getAsJsonObject("account"), "bal"), num(l, "dkye"));
    }

    /** A1042/6024: the amount that can be withdrawn. */
    static Object drawAmount(Request r) {
        // This transaction names the contract in procode, while drawInfo and drawSubmit use
        // drawreasoncode1.
        return result(row("drawamt", "可提取金额", money(drawable(r.requirePerson(), loan(r, r.ybmapField("procode"))))));
    }

    /** A1045/6027: withdraws the amount from the balance. */
    static Object drawSubmit(Request r) {
        JsonObject p = r.requirePerson(), l = loan(r, r.ybmapField("drawreasoncode1")), a = p.getAsJsonObject("account");
        double amt = num(r.ybmap, "drawamt");
        // The amount must be positive and at most the drawable sum plus half a cent, which allows
        // for rounding in the displayed figure.
        if (amt <= 0 || amt > drawable(p, l) + 0.005) return error("100001", "提取金额超过可提取金额");
        if (!knownBank(r, r.ybmapField("linkrow")) || r.ybmapField("payeebankacc0").isEmpty()) return error("100001", "请填写正确的收款银行账户");
        a.addProperty("bal", money(num(a, "bal") - amt));
        // After any withdrawal, firstflag becomes "1", so drawInfo no longer reports a first
        // withdrawal.
        l.addProperty("firstflag", "1");
        // The balance is written before record reads it, so ye shows the balance after the
        // withdrawal.
        record(p, "提取还贷", amt, num(a, "bal"));
        return msg("提取还贷申请已受理");
    }

    /** A1048/5071: the loan's rows. */
    static Object loanRows(Request r) {
        JsonObject l = loan(r, r.ybmapField("jkhtbh"));
        return result(row("jkrxm", "借款人姓名", str(r.person, "username")), row("htdkje", "贷款金额", str(l, "htdkje")),
                row("dkye", "贷款余额", str(l, "dkye")), row("dkhkfs", "还款方式", str(l, "dkhkfs")),
                row("remainterm", "剩余期数", str(l, "remainterm")), row("yhkje", "月还款额", str(l, "yhkje")));
    }

    /**
     * These five parts make up what is owed. owed sums them, and the early-repayment submit resets
     * them all.
     */
    static final String[] OWED = {"undueprin", "oweprin", "oweint", "owepun", "newint"};

    static double owed(JsonObject l) {
        double t = 0;
        for (String k : OWED) t += num(l, k);
        return t;
    }

    /** A1049/5071: what is owed and the least partial repayment. */
    static Object owedRows(Request r) {
        JsonObject l = loan(r, r.ybmapField("jkhtbh"));
        return result(row("undueprin", "未到期本金", str(l, "undueprin")), row("oweprin", "逾期本金", str(l, "oweprin")),
                row("oweint", "逾期利息", str(l, "oweint")), row("owepun", "逾期罚息", str(l, "owepun")),
                row("newint", "当期利息", str(l, "newint")), row("ahdpartrepaylow", "部分还款最低金额", str(l, "ahdpartrepaylow")));
    }

    static String token(String contract, double amt) {
        // The confirmation number is built from the contract and the two-decimal amount, e.g. "QR"
        // + contract + "-5000.00". earlyRepay rebuilds it from the amount it receives, so it only
        // accepts the amount earlyTotal confirmed.
        return "QR" + contract + "-" + money(amt);
    }

    /** A1050/5990: checks the amount against what is owed; freeuse10 names the checked amount. */
    static Object earlyTotal(Request r) {
        JsonObject l = loan(r, r.ybmapField("loancontrcode"));
        double amt = num(r.ybmap, "transfamt"), total = owed(l);
        // Only digits with up to two decimals pass, so "5000", "5000.5" and "5000.50" pass, but
        // "-1" and "5e3" fail.
        if (!r.ybmapField("transfamt").matches("\\d+(\\.\\d{1,2})?")) return error("100001", "还款金额格式有误");
        if (amt > total + 0.005) return error("100001", "还款金额超过应还总额" + money(total));
        // The minimum is capped at the total. If 3000 is owed and the partial minimum is 10000,
        // paying 3000 still passes.
        if (amt < Math.min(num(l, "ahdpartrepaylow"), total) - 0.005) return error("100001", "还款金额低于最低还款额");
        return result(row("freeuse10", "确认号", token(str(r.person, "jkhtbh"), amt)));
    }

    /** A1051 (trial) / A1052 (submit): splits the amount into principal, interest and penalty; the submit applies it. */
    static Object earlyRepay(Request r, boolean submit) {
        JsonObject l = loan(r, r.ybmapField("loancontrcode"));
        // Interest and penalty are paid first, and the rest counts as principal. For example,
        // 10000 with oweint 100, newint 50 and owepun 20 gives prin 9830. left is undue plus
        // overdue principal minus 9830.
        double amt = num(r.ybmap, "transfsum"), interest = num(l, "oweint") + num(l, "newint"), pun = num(l, "owepun");
        double prin = amt - interest - pun, left = num(l, "undueprin") + num(l, "oweprin") - prin;
        // The confirmation in freeuse10 must match this exact amount, so both the trial and the
        // submit depend on a prior earlyTotal for the same sum.
        if (!r.ybmapField("freeuse10").equals(token(str(r.person, "jkhtbh"), amt))) return error("100001", "请先进行金额确认");
        // prin<=0 means the amount does not cover interest and penalty. left below −0.005 means it
        // repays more principal than is owed.
        if (prin <= 0 || left < -0.005) return error("100001", "还款金额有误");
        if (!submit) {
            JsonObject o = result(row("repayprin", "归还本金", money(prin)), row("repayint", "归还利息", money(interest)),
                    row("repaypun", "归还罚息", money(pun)));
            o.addProperty("msg", "试算成功，请核对后提交");
            return o;
        }
        // This clamps a rounding-sized negative remainder to zero before it is stored.
        left = Math.max(left, 0);
        // After resetting the owed parts, the whole remainder goes into undueprin, so any overdue
        // principal left unpaid becomes undue.
        for (String k : OWED) l.addProperty(k, "0.00");
        l.addProperty("undueprin", money(left));
        l.addProperty("dkye", money(left));
        // When the loan is cleared, remainterm becomes 0, so payment below returns 0.
        if (left < 0.005) l.addProperty("remainterm", "0");
        // The remaining terms are kept, so an early repayment lowers the monthly payment, not the
        // term.
        l.addProperty("yhkje", money(payment(left, num(l, "dkll"), (int) num(l, "remainterm"), str(l, "dkhkfs"))));
        return msg("提前还款申请已受理，归还本金" + money(prin) + "元");
    }

    /** A1023/5893: newrepaymode 02 = equal principal, 01 = annuity. */
    static Object repayWay(Request r) {
        JsonObject l = loan(r, r.ybmapField("loancontrnum"));
        // The codes map to equal principal for 02 and annuity for 01. Any other value gives null
        // and the refusal below.
        String way = "02".equals(r.ybmapField("newrepaymode")) ? EQUAL_PRINCIPAL : "01".equals(r.ybmapField("newrepaymode")) ? ANNUITY : null;
        if (way == null) return error("100001", "请选择新的还款方式");
        if (way.equals(str(l, "dkhkfs"))) return error("100001", "新还款方式与原还款方式相同");
        l.addProperty("dkhkfs", way);
        // The new payment is computed from the current loan balance over the unchanged remaining
        // terms, using the new way.
        l.addProperty("yhkje", money(payment(num(l, "dkye"), num(l, "dkll"), (int) num(l, "remainterm"), way)));
        return msg("还款方式变更成功");
    }

    /** A1024/5894: the new account repayments are taken from. */
    static Object repayAccount(Request r) {
        JsonObject l = loan(r, r.ybmapField("loancontrcode"));
        // Both the account number and the name are required, but only the number is stored, as
        // hkzh.
        if (r.ybmapField("dedbankaccnum").isEmpty() || r.ybmapField("dedaccname").isEmpty()) return error("100001", "请填写还款账户");
        l.addProperty("hkzh", r.ybmapField("dedbankaccnum"));
        return msg("还款账户变更成功");
    }

    /** A1025 (trial) / A1026 (submit)/5895: end date and monthly payment for the new number of remaining terms. */
    static Object termChange(Request r, boolean submit) {
        JsonObject l = loan(r, r.ybmapField("jkhtbh"));
        int n = (int) num(r.ybmap, "exshterms");
        if (n < 1) return error("100001", "请选择期数");
        // Example: dkqx 240 and remainterm 180 give paid 60. With n=120, the end is begdate plus
        // 180 months, and the submit sets dkqx to 180.
        int paid = (int) (num(l, "dkqx") - num(l, "remainterm"));
        // begdate must be an ISO yyyy-MM-dd date for LocalDate.parse. A parse failure is a
        // RuntimeException, which Gateway.serve reports as a system error.
        String end = LocalDate.parse(str(l, "begdate")).plusMonths(paid + n).toString();
        String pay = money(payment(num(l, "dkye"), num(l, "dkll"), n, str(l, "dkhkfs")));
        if (submit) {
            l.addProperty("remainterm", String.valueOf(n));
            l.addProperty("dkqx", String.valueOf(paid + n));
            l.addProperty("enddate", end);
            l.addProperty("yhkje", pay);
            return msg("贷款期限变更成功");
        }
        // The trial answers the figures at the top level, not under "result", and leaves the loan
        // unchanged.
        JsonObject o = new JsonObject();
        o.addProperty("attermdate", end);
        o.addProperty("loanmonamt", pay);
        o.addProperty("dkqs", String.valueOf(n));
        return ok(o);
    }
}
