package backend;

import static backend.Router.fmt;
import static backend.Router.json;
import static backend.Router.map;
import static backend.Router.page;
import static backend.Router.reply;
import static backend.Router.time;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

/**
 * The transaction (dugui) server's endpoints for drivers: dugui orders and their trades, container
 * reports, groups, income and the wallet (paths under dugui/; the export side in ExportApi), plus the
 * file upload and the transport audit of the eirless server and the app server's bank card. Replies are {"code":"0","message":...} with the entity's fields beside them. Every call
 * needs a signed-in caller who is a driver of seed dugui.json (HTTP 401 otherwise), but the open path's
 * EIR pictures (open/image/downloadImage: the trade's stored file under data/, e.g. eir/B2001P.jpg).
 */
public class DuguiApi implements Router.Api {

    private static final String UPLOAD = "eirless/TrailerService!excepFileUpload.do";
    private static final String AUDIT = "eirless/AccForCaragService!getAuditResult.do";
    private static final String BANK = "phy-hyt-api/mbr/get-binding-bank-info";

    @Override
    public MockResponse handle(Req r, State s) {
        if (!r.path.startsWith("dugui/") && !r.path.equals(UPLOAD) && !r.path.equals(AUDIT) && !r.path.equals(BANK)) return null;
        String path = r.path.startsWith("dugui/") ? r.path.substring("dugui/".length()) : r.path;
        if (path.equals("open/image/downloadImage")) return eirPicture(r, s);
        Map<String, Object> driver = s.tokens.containsKey(r.token) ? s.find("dugui", "drivers", "userId", s.tokens.get(r.token)) : null;
        if (driver == null) return json(401, map("code", "401", "message", "未登录"));
        String me = String.valueOf(driver.get("userId"));
        switch (path) {
            case "driver/hasProtocol.do":
                return reply("0", "成功", "hasProtocol", driver.get("hasProtocol"));
            case "system/getProtocolContent": {
                Map<String, Object> p = s.find("dugui", "protocols", "type", r.p("type"));
                return p == null ? reply("1", "没有该协议") : reply("0", "成功", "title", p.get("title"), "protocol", p.get("protocol"));
            }
            case "driver/acceptProtocol.do":
                driver.put("hasProtocol", "1");
                s.record("accept-protocol", map("userId", me, "time", time(s)));
                return reply("0", "已同意");
            case "driver/queryPrintBills":
                return queryPrintBills(r, s);
            case "driver/takeOrder.do":
                return takeOrder(r, s, driver);
            case "driver/getContainerTranzOperationList.do":
                return tradeList(r, s, me);
            case "driver/getAvailableTimeToCancel.do":
                return availableToCancel(s, me);
            case "system/getTradeCancelReasons":
                return reply("0", "成功", "dataset", s.list("dugui", "cancelReasons"));
            case "driver/applyCancelBill.do":
                return applyCancel(r, s, me);
            case "driver/getContainerTranzFeedbackList.do": {
                List<Map<String, Object>> reports = new ArrayList<>();
                for (Map<String, Object> rp : s.list("dugui", "reports")) {
                    if (me.equals(rp.get("driverId")) && String.valueOf(r.i("reportStatus", 0)).equals(String.valueOf(rp.get("reportStatus")))) {
                        reports.add(rp);
                    }
                }
                return page(r, "pageNumber", reports);
            }
            case "driver/editContainerTranzReportStatus.do":
                return editReport(r, s, me);
            case "driver/saveContainerTranzFeedback.do":
                return saveReport(r, s, me);
            case UPLOAD:
                return upload(r, s);
            case AUDIT:
                return me.equals(r.p("mbrId")) ? reply("0", "成功", "dataset", map("personAuditStatus", driver.get("personAudit"),
                        "vhclAuditStatus", driver.get("vhclAudit"))) : reply("1", "无权查询");
            case BANK:
                return Router.ok(map("verified", driver.get("bankVerified"), "accountName", driver.get("bankHolder")));
            case "group/getDriverGroupList":
            case "group/getMyGroupList":
                return groups(s, me, path.equals("group/getMyGroupList"));
            case "group/checkApplyToGroup":
                return checkApply(s, driver);
            case "group/submitApplyToGroup":
                return submitApply(r, s, driver);
            case "driver/incomeDetailSwitchStatus":
                return reply("0", "成功", "status", driver.get("incomeSwitch"));
            case "driver/getExIncomeSummary":
                return reply("0", "成功", "dataset", summary(s, driver));
            case "driver/getIncomeDetails":
                return page(r, "pageNumber", newestFirst(mine(s, "incomes", me), "incomeDatetime"));
            case "driver/getExWithdrawalList":
                return page(r, "pageNumber", newestFirst(mine(s, "withdrawals", me), "applyDatetime"));
            case "driver/getExWithdrawalDetail": {
                Map<String, Object> w = s.find("dugui", "withdrawals", "withdrawId", r.p("withdrawId"));
                if (w == null || !me.equals(w.get("driverId"))) return reply("1", "没有该提现记录");
                return reply("0", "成功", "dataset", withdrawDetail(s, w));
            }
            case "driver/exWithdraw":
                return withdraw(r, s, driver);
            case "driver/sendPayPwdSmsCode": {
                String code = String.valueOf(100000 + Math.abs(s.nextId().hashCode()) % 900000);
                s.smsCodes.put(driver.get("phone") + "/payPwd", code);
                System.out.println("SMS to " + driver.get("phone") + ": " + code);
                return reply("0", "验证码已发送");
            }
            case "driver/resetPayPwd": {
                String code = s.smsCodes.get(driver.get("phone") + "/payPwd");
                if (code == null || !code.equals(r.p("smsCode"))) return reply("1", "验证码错误");
                s.smsCodes.remove(driver.get("phone") + "/payPwd");
                driver.put("payPwd", r.p("payPwd"));
                return reply("0", "支付密码已重置");
            }
            default:
                return ExportApi.handle(path, r, s, driver);
        }
    }

    /** Open orders of the region, by amount (highest first) or pick deadline (soonest first). */
    private MockResponse queryPrintBills(Req r, State s) {
        List<Map<String, Object>> orders = new ArrayList<>();
        for (Map<String, Object> o : s.list("dugui", "orders")) {
            if ("0".equals(o.get("status")) && String.valueOf(o.get("transType")).equals(r.p("transType"))) orders.add(o);
        }
        if ("pick_valid_time".equals(r.p("orderBy"))) {
            orders.sort(Comparator.comparing(o -> String.valueOf(o.get("pickValidTime"))));
        } else {
            orders.sort(Comparator.comparing((Map<String, Object> o) -> dec(o.get("totalBusineAmount"))).reversed());
        }
        return page(r, "pageNumber", orders);
    }

    /** A driver without a bound vehicle can't take orders; a taken order becomes the driver's trade. */
    private MockResponse takeOrder(Req r, State s, Map<String, Object> driver) {
        Map<String, Object> o = s.find("dugui", "orders", "id", r.p("orderId"));
        if (o == null) return reply("2", "该订单不存在");
        if (isEmpty(driver.get("vehicleNo"))) return reply("1", "您还未绑定车辆，请先绑定车辆后再接单");
        if (!"0".equals(o.get("status"))) return reply("2", "手慢了，该单已被其他司机接走");
        o.put("status", "1");
        BigDecimal price = dec(o.get("totalBusineAmount")).subtract(dec(o.get("serviceAmount")));
        String tradeId = "T" + s.nextId();
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("tradeId", tradeId);
        t.put("billId", o.get("id"));
        t.put("driverId", driver.get("userId"));
        t.put("tranzType", 0);
        t.put("certificateNo", o.get("certificateNo"));
        t.put("compCshortname", o.get("opCompName"));
        t.put("compEshortname", o.get("ownerCode"));
        t.put("shelfType", o.get("shelfType"));
        t.put("tradeStatus", "交易达成");
        t.put("tradeConfirmDatetime", time(s));
        t.put("feelistStatus", "未结算");
        t.put("feedbackStatus", "0");
        t.put("price", price);
        t.put("vdUrlPickup", o.get("vdUrlPickup"));
        t.put("vdUrlReturn", o.get("vdUrlReturn"));
        t.put("vdContactPhone", o.get("vdContactPhone"));
        t.put("pickupAddress", o.get("pickupAddress"));
        t.put("returnAddress", o.get("returnAddress"));
        t.put("pickValidTime", o.get("pickValidTime"));
        s.list("dugui", "trades").add(t);
        s.list("dugui", "reports").add(new LinkedHashMap<>(map("billId", o.get("id"), "tradeId", tradeId, "driverId", driver.get("userId"),
                "certificateNo", o.get("certificateNo"), "compCshortname", o.get("opCompName"), "compEshortname", o.get("ownerCode"),
                "pickupAddress", o.get("pickupAddress"), "returnAddress", o.get("returnAddress"), "pickValidTime", o.get("pickValidTime"),
                "tradeConfirmDatetime", t.get("tradeConfirmDatetime"), "businessStatus", "待上报", "reportStatus", 0)));
        s.record("take-order", map("orderId", o.get("id"), "tradeId", tradeId, "isRecommendedBill", r.p("isRecommendedBill")));
        return reply("0", "接单成功，请在提柜有效期内提柜", "certificateNo", o.get("certificateNo"), "price", price.toPlainString(),
                "eirlessBillId", o.get("id"));
    }

    private static final List<String> ONGOING = java.util.Arrays.asList("交易达成", "运输中");

    private MockResponse tradeList(Req r, State s, String me) {
        boolean ongoing = r.i("operationStatus", 1) == 1;
        List<Map<String, Object>> trades = new ArrayList<>();
        for (Map<String, Object> t : mine(s, "trades", me)) {
            if (String.valueOf(t.get("tranzType")).equals(r.p("tranzType")) && ONGOING.contains(t.get("tradeStatus")) == ongoing) {
                trades.add("1".equals(r.p("tranzType")) ? ExportApi.row(s, t) : t);
            }
        }
        return page(r, "pageNumber", newestFirst(trades, "tradeConfirmDatetime"));
    }

    /** At most 3 cancels a day. */
    private MockResponse availableToCancel(State s, String me) {
        String today = time(s).substring(0, 10);
        int n = 0;
        for (Map<String, Object> c : s.recorded("cancel-trade")) {
            if (me.equals(c.get("driverId")) && String.valueOf(c.get("time")).startsWith(today)) n++;
        }
        return n >= 3 ? reply("1", "您今天已取消3次交易，不能再取消") : reply("0", "可以取消");
    }

    private MockResponse applyCancel(Req r, State s, String me) {
        Map<String, Object> t = s.find("dugui", "trades", "tradeId", r.p("tradeId"));
        if (t == null || !me.equals(t.get("driverId"))) return reply("1", "没有该交易");
        if (!"交易达成".equals(t.get("tradeStatus"))) return reply("1", "该交易当前不可取消");
        if (isEmpty(r.p("cancelCode"))) return reply("1", "请选择取消原因");
        t.put("tradeStatus", "交易取消");
        Map<String, Object> o = s.find("dugui", "orders", "id", t.get("billId"));
        if (o != null) o.put("status", "0");
        s.record("cancel-trade", map("driverId", me, "tradeId", t.get("tradeId"), "cancelCode", r.p("cancelCode"),
                "cancelName", r.p("cancelName"), "time", time(s)));
        return reply("0", "取消成功");
    }

    private Map<String, Object> report(Req r, State s, String me) {
        for (Map<String, Object> rp : s.list("dugui", "reports")) {
            if (me.equals(rp.get("driverId")) && String.valueOf(rp.get("billId")).equals(r.p("billId"))
                    && String.valueOf(rp.get("tradeId")).equals(r.p("tradeId"))) return rp;
        }
        return null;
    }

    /** -1 voids a pending report, 0 restores a voided one. */
    private MockResponse editReport(Req r, State s, String me) {
        Map<String, Object> rp = report(r, s, me);
        if (rp == null) return reply("1", "没有该上报记录");
        int to = r.i("returnRpStatus", 0);
        int from = Integer.parseInt(String.valueOf(rp.get("reportStatus")));
        if (!(to == -1 && from == 0) && !(to == 0 && from == -1)) return reply("1", "该记录当前不可操作");
        rp.put("reportStatus", to);
        rp.put("businessStatus", to == -1 ? "无需上报" : "待上报");
        return reply("0", to == -1 ? "已删除" : "已恢复");
    }

    private MockResponse saveReport(Req r, State s, String me) {
        Map<String, Object> rp = report(r, s, me);
        if (rp == null) return reply("1", "没有该上报记录");
        if (isEmpty(r.p("returnVoucher"))) return reply("1", "请上传箱况照片");
        rp.put("reportStatus", 1);
        rp.put("businessStatus", "已上报");
        rp.put("returnRemark", r.p("returnRemark"));
        rp.put("returnVoucher", r.p("returnVoucher"));
        Map<String, Object> t = s.find("dugui", "trades", "tradeId", r.p("tradeId"));
        if (t != null) t.put("feedbackStatus", "1");
        s.record("container-report", map("tradeId", r.p("tradeId"), "remark", r.p("returnRemark"), "voucher", r.p("returnVoucher")));
        return reply("0", "上报成功");
    }

    private MockResponse upload(Req r, State s) {
        String path = s.keep(r, "tempExcepFile", "temp");
        if (path == null) return reply("1", "请选择文件");
        s.record("upload", map("path", path));
        return reply("0", "上传成功", "tempFilePath", path);
    }

    /** The open path (no token): the stored EIR picture of the account's trade, type P pickup or R return. */
    private MockResponse eirPicture(Req r, State s) {
        Map<String, Object> user = s.find("users", "users", "loginName", r.p("loginAccount"));
        Map<String, Object> t = user == null ? null : s.find("dugui", "trades", "billId", r.p("billId"));
        Object file = t == null || !user.get("id").equals(t.get("driverId")) ? null : t.get("P".equals(r.p("type")) ? "vdUrlPickup" : "vdUrlReturn");
        MockResponse picture = isEmpty(file) ? null : Router.picture(String.valueOf(file));
        return picture != null ? picture : json(404, map("code", "404", "message", "图片不存在"));
    }

    private MockResponse groups(State s, String me, boolean onlyMine) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> g : s.list("dugui", "groups")) {
            Map<String, Object> m = member(s, g.get("groupSeq"), me);
            String status = m == null ? "0" : String.valueOf(m.get("applyStatus"));
            if (onlyMine && !"1".equals(status)) continue;
            Map<String, Object> row = new LinkedHashMap<>(g);
            row.put("applyStatus", status);
            list.add(row);
        }
        return reply("0", "成功", "dataset", list);
    }

    private Map<String, Object> member(State s, Object groupSeq, String me) {
        for (Map<String, Object> m : s.list("dugui", "groupMembers")) {
            if (String.valueOf(groupSeq).equals(String.valueOf(m.get("groupSeq"))) && me.equals(m.get("driverId"))) return m;
        }
        return null;
    }

    /** Certified drivers with fewer than 3 applications waiting may apply. */
    private MockResponse checkApply(State s, Map<String, Object> driver) {
        String refusal = applyRefusal(s, driver);
        return refusal != null ? reply("1", refusal) : reply("0", "申请提交后，需群主审核通过才能加入");
    }

    private String applyRefusal(State s, Map<String, Object> driver) {
        if (!"1".equals(driver.get("authStatus"))) return "您还未完成司机认证，暂不能申请加入群组";
        int waiting = 0;
        for (Map<String, Object> m : s.list("dugui", "groupMembers")) {
            if (driver.get("userId").equals(m.get("driverId")) && "2".equals(m.get("applyStatus"))) waiting++;
        }
        return waiting >= 3 ? "您已有3个群组申请待审核，请耐心等待" : null;
    }

    private MockResponse submitApply(Req r, State s, Map<String, Object> driver) {
        String me = String.valueOf(driver.get("userId"));
        Map<String, Object> g = s.find("dugui", "groups", "groupSeq", r.p("groupSeq"));
        if (g == null) return reply("1", "该群组不存在");
        if (member(s, g.get("groupSeq"), me) != null) return reply("1", "您已申请过该群组");
        String refusal = applyRefusal(s, driver);
        if (refusal != null) return reply("1", refusal);
        s.list("dugui", "groupMembers").add(new LinkedHashMap<>(map("groupSeq", g.get("groupSeq"), "driverId", me, "applyStatus", "2",
                "applyReason", r.p("applyReason", ""))));
        s.record("group-apply", map("groupSeq", g.get("groupSeq"), "driverId", me, "applyReason", r.p("applyReason", "")));
        return reply("0", "申请已提交，请等待群主审核");
    }

    private Map<String, Object> summary(State s, Map<String, Object> driver) {
        String me = String.valueOf(driver.get("userId"));
        BigDecimal income = BigDecimal.ZERO, withdrawn = BigDecimal.ZERO;
        for (Map<String, Object> i : mine(s, "incomes", me)) income = income.add(dec(i.get("amount")));
        for (Map<String, Object> w : mine(s, "withdrawals", me)) withdrawn = withdrawn.add(dec(w.get("amount")));
        return map("totalIncome", income, "withdrawnAmount", withdrawn, "balance", income.subtract(withdrawn),
                "withdrawCost", dec(driver.get("withdrawCost")), "wxBind", driver.get("wxBind"));
    }

    private Map<String, Object> withdrawDetail(State s, Map<String, Object> w) {
        Map<String, Object> d = new LinkedHashMap<>(w);
        List<Map<String, Object>> incomes = new ArrayList<>();
        for (Map<String, Object> i : s.list("dugui", "incomes")) {
            if (String.valueOf(w.get("withdrawId")).equals(String.valueOf(i.get("withdrawId")))) {
                incomes.add(map("certificateNo", i.get("certificateNo"), "amount", i.get("amount")));
            }
        }
        d.put("incomes", incomes);
        return d;
    }

    /** The whole balance goes out, less the fee, after the pay password (MD5, upper-case) matches. */
    private MockResponse withdraw(Req r, State s, Map<String, Object> driver) {
        if (!String.valueOf(driver.get("payPwd")).equals(r.p("payPwd"))) return reply("1", "支付密码错误，请重新输入");
        Map<String, Object> sum = summary(s, driver);
        BigDecimal amount = dec(r.p("amount"));
        BigDecimal cost = dec(driver.get("withdrawCost"));
        if (amount.compareTo(dec(sum.get("balance"))) > 0) return reply("1", "提现金额超过可提现金额");
        if (amount.compareTo(cost) <= 0) return reply("1", "提现金额须大于手续费");
        String id = "W" + s.nextId();
        Map<String, Object> w = new LinkedHashMap<>(map("withdrawId", id, "driverId", driver.get("userId"), "amount", amount,
                "withdrawCost", cost, "withdrawMoney", amount.subtract(cost), "status", "处理中", "applyDatetime", time(s),
                "lastArriveTime", fmt(Router.ago(s, -2 * 24 * 60), "yyyy-MM-dd HH:mm:ss"), "direction", r.p("direction", "银行卡")));
        s.list("dugui", "withdrawals").add(w);
        for (Map<String, Object> i : mine(s, "incomes", String.valueOf(driver.get("userId")))) {
            if (isEmpty(i.get("withdrawId"))) i.put("withdrawId", id);
        }
        s.record("withdraw", w);
        return reply("0", "提现申请已提交", "dataset", withdrawDetail(s, w));
    }

    static List<Map<String, Object>> mine(State s, String key, String me) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> m : s.list("dugui", key)) {
            if (me.equals(m.get("driverId"))) list.add(m);
        }
        return list;
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> list, String field) {
        list.sort(Comparator.comparing((Map<String, Object> m) -> String.valueOf(m.get(field))).reversed());
        return list;
    }

    static BigDecimal dec(Object v) {
        return isEmpty(v) ? BigDecimal.ZERO : new BigDecimal(String.valueOf(v));
    }

    static boolean isEmpty(Object v) {
        return v == null || String.valueOf(v).isEmpty();
    }
}
