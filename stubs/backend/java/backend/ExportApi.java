package backend;

import static backend.DuguiApi.dec;
import static backend.DuguiApi.isEmpty;
import static backend.Router.fmt;
import static backend.Router.map;
import static backend.Router.reply;
import static backend.Router.time;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

/**
 * The export side of the transaction server for drivers (reached through DuguiApi, which checks the
 * caller): shelf orders, taking one, the feedback steps of an export trade, its fees, surveys and
 * the contract PDF; and the driver's other calls: print-bill details, the third-party agreement and
 * the import disclaimer, common routes, the customer-service and partner-app settings. Shelf orders
 * (seed dugui.json "shelfOrders") load on a day relative to the stand-in's today (loadDay); an
 * export trade is its shelf order's fields plus the trade's own.
 */
class ExportApi {

    /** The feedback steps: request path, node code, label, then "param:reportField" (* = required). */
    private static final String[][] STEPS = {
            {"driver/accessedContainerConfirm", "10", "报柜确认", "*contaNo:contNo", "*sealNo:sealNo", "contaWeight:contWeight",
                    "*contaPictureUrls:picContdoor", "sealPictureUrls:picSeal", "otherPictureUrls:picOther"},
            {"driver/arrivedFactoryConfirm", "20", "到厂确认", "*factoryPictureUrls:picFactory", "factoryPictureTimes:picFactoryTookTime",
                    "otherPictureUrls:picOther", "otherPictureTimes:picOtherTookTime"},
            {"driver/leftFactoryConfirm", "30", "离厂确认", "beforeLoadCargoPictureUrls:picBeforeLoading",
                    "beforeLoadCargoPictureTimes:picBeforeLoadingTookTime", "loadingCargoPictureUrls:picBeingLoading",
                    "loadingCargoPictureTimes:picBeingLoadingTookTime", "afterLoadCargoPictureUrls:picAfterLoading",
                    "afterLoadCargoPictureTimes:picAfterLoadingTookTime", "*lockedSealPictureUrls:picSeal",
                    "lockedSealPictureTimes:picSealTookTime", "otherPictureUrls:picOther", "otherPictureTimes:picOtherTookTime"},
            {"driver/weightContainerConfirm", "35", "过磅确认", "cargoWeight:cargoWeight", "cargoWeightFormPictureUrls:picPound",
                    "otherPictureUrls:picOther"},
            {"driver/returnedContainerConfirm", "40", "还柜确认", "*returnDockName:returnName", "*returnContaFormPictureUrls:picReturn",
                    "otherPictureUrls:picOther"}};
    private static final List<String> LOCKED = Arrays.asList("已提交待审核", "审核通过");
    private static final List<String> FEE_OPEN = Arrays.asList("", "未提交", "驳回");
    private static final String[] DAYS = {"近三天", "今天", "明天", "后天"};

    @SuppressWarnings("unchecked")
    static MockResponse handle(String path, Req r, State s, Map<String, Object> driver) {
        String me = String.valueOf(driver.get("userId"));
        for (String[] step : STEPS) {
            if (step[0].equals(path)) return saveStep(step, r, s, me);
        }
        switch (path) {
            case "driver/filterShelfOrderCondition": {
                List<String> names = new ArrayList<>();
                for (Map<String, Object> o : open(s, me, r.i("loadContainerDate", -1))) {
                    if (!names.contains(o.get("loadingName"))) names.add(String.valueOf(o.get("loadingName")));
                }
                return reply("0", "成功", "loadingCargoAddrs", names);
            }
            case "driver/queryShelfOrders":
                return shelfOrders(r, s, me);
            case "driver/getExNotification": {
                int n = 0;
                for (Map<String, Object> t : exTrades(s, me)) {
                    if ("交易达成".equals(t.get("tradeStatus")) && isEmpty(t.get("feedbackAudit"))) n++;
                }
                return n == 0 ? reply("0", "成功") : reply("0", "成功", "notifyTitle", "做柜反馈提醒",
                        "notifyMsg", "您有" + n + "单出口订单还未提交做柜反馈，请及时反馈");
            }
            case "driver/takeShelfOrder":
                return take(r, s, driver);
            case "driver/applyCancelExBill.do":
                return cancel(r, s, me);
            case "driver/getExWeightNode": {
                Map<String, Object> o = s.find("dugui", "shelfOrders", "shelfId", r.p("shelfId"));
                return o == null ? reply("1", "没有该订单") : reply("0", "成功", "reqFillingMsg", o.get("reqFillingMsg"));
            }
            case "driver/getTranzContainerNodeDetails":
                return nodeDetails(r, s, me);
            case "driver/submitTranzContainerForAudit":
                return submitFeedback(r, s, me);
            case "driver/getFeeNames":
                return reply("0", "成功", "feeNames", s.seed("dugui").get("feeNames"), "additionalFeeNames",
                        s.seed("dugui").get("additionalFeeNames"), "editableFeeNames", s.seed("dugui").get("additionalFeeNames"));
            case "driver/getFeeDetails":
                return fees(r, s, me);
            case "driver/saveFeeDetail":
                return saveFee(r, s, me);
            case "driver/submitTotalFeeForAudit":
                return submitFees(r, s, driver);
            case "survey/getSurveyQuestion": {
                List<Map<String, Object>> q = questions(s, r.i("surveySeq", 0));
                return q == null ? reply("1", "问卷不存在") : reply("0", "成功", "dataset", q);
            }
            case "survey/submitSurvey":
                return submitSurvey(r, s, me);
            case "survey/getSurveyResult":
                return surveyResult(r, s, me);
            case "open/image/downloadExContractForApp":
                return contract(r, s, me);
            case "driver/deleteAdditionalFeeDetail":
                return deleteFee(r, s, me);
            case "driver/getAvailablePeriod2SubmitAdditionalFee": {
                Map<String, Object> t = trade(r, s, me);
                if (t == null) return reply("1", "没有该交易");
                return feesOpen(t) ? reply("0", "可以补录费用") : reply("1", "费用清单" + t.get("feelistStatus") + "，已过补费有效期");
            }
            case "driver/queryPrintBillDetail": {
                Map<String, Object> o = s.find("dugui", "orders", "id", r.p("printBillId"));
                return o == null ? reply("1", "没有该订单") : reply("0", "成功", "dataset", o);
            }
            case "driver/queryExPrintBillDetail": {
                Map<String, Object> o = s.find("dugui", "shelfOrders", "shelfId", r.p("printBillId"));
                return o == null ? reply("1", "没有该订单") : reply("0", "成功", "dataset", order(s, o));
            }
            case "driver/hasAgreement":
            case "driver/hasDisclaimer":
                return reply("0", "成功", path.substring(7), driver.getOrDefault(path.substring(7), "0"));
            case "driver/acceptAgreement":
            case "driver/knowDisclaimer":
                driver.put(path.endsWith("Agreement") ? "hasAgreement" : "hasDisclaimer", "1");
                return reply("0", "已确认");
            case "driver/getCustomerServiceStatus":
                return reply("0", "成功", "status", s.seed("dugui").get("customerServiceStatus"));
            case "driver/getTuoBossAppConfig": {
                Map<String, Object> body = map("code", "0", "message", "成功");
                body.putAll((Map<String, Object>) s.seed("dugui").get("tuoBossAppConfig"));
                return Router.json(200, body);
            }
            case "driver/queryDriverRoutes":
                return reply("0", "成功", "dataset", s.list("dugui", "routes"));
            case "driver/getDriverCommonRoute":
                return reply("0", "成功", "dataset", DuguiApi.mine(s, "driverRoutes", me));
            case "driver/saveDriverCommonRoute":
                return saveRoute(r, s, me);
            default:
                return null;
        }
    }

    /** A trade as the export records list shows it: its shelf order, itself and its progress. */
    static Map<String, Object> row(State s, Map<String, Object> t) {
        Map<String, Object> row = order(s, s.find("dugui", "shelfOrders", "shelfId", t.get("shelfId")));
        row.putAll(t);
        row.remove("nodes");
        row.remove("fees");
        List<String[]> steps = steps(row);
        int done = 0;
        String next = null;
        for (String[] step : steps) {
            if (node(t, step[1]) != null) done++;
            else if (next == null) next = step[2];
        }
        String audit = String.valueOf(t.getOrDefault("feedbackAudit", ""));
        String fee = String.valueOf(t.getOrDefault("feelistStatus", ""));
        row.put("totalNodes", steps.size() + 1);
        boolean returned = node(t, "40") != null || "审核通过".equals(audit);
        row.put("businessStatus", "交易达成".equals(t.get("tradeStatus")) ? returned ? "已还柜" : done == 0 ? "待提柜" : "运输中" : t.get("tradeStatus"));
        row.put("returnExamineStatus", !returned ? "未还柜" : "审核通过".equals(audit) ? "审核通过" : "驳回".equals(audit) ? "审核驳回" : "待审核");
        row.put("carCompName", s.find("dugui", "drivers", "userId", t.get("driverId")).get("carCompName"));
        row.put("currNode", done + 1);
        row.put("feelistStatusCode", String.valueOf(Arrays.asList("驳回", "未提交", "待审核", "审核通过").indexOf(fee) - 1));
        if (!"审核通过".equals(audit)) {
            row.put("redirect", LOCKED.contains(audit) ? "" : "FEEDBACK_CONTA");
            row.put("currStatus", !audit.isEmpty() ? "做柜反馈" + audit : next == null ? "待提交审核" : "待" + next);
            row.put("notifyMsg", LOCKED.contains(audit) ? "做柜反馈审核中" : "请及时反馈做柜信息");
        } else {
            row.put("redirect", "驳回".equals(fee) ? "RESUBMIT_FEE" : "未提交".equals(fee) ? "DECLARE_FEE" : "");
            row.put("currStatus", "费用清单" + fee);
            row.put("notifyMsg", FEE_OPEN.contains(fee) ? "请及时录入费用并提交审核" : "费用审核中");
        }
        return row;
    }

    /** A shelf order with its day's times (put on the shelf a day before arriving, taken off 3 hours before) and freight text. */
    private static Map<String, Object> order(State s, Map<String, Object> o) {
        Map<String, Object> m = new LinkedHashMap<>(o);
        String arrive = fmt(Router.ago(s, -((Number) o.get("loadDay")).longValue() * 24 * 60), "yyyy-MM-dd") + " " + o.get("arriveAt");
        long at = Router.parse(arrive, "yyyy-MM-dd HH:mm").getTime();
        m.put("offShelfDatetime", fmt(new Date(at - 3 * 3600 * 1000), "yyyy-MM-dd HH:mm"));
        m.put("billUpDatetime", fmt(new Date(at - 24 * 3600 * 1000), "yyyy-MM-dd HH:mm"));
        m.put("requiredArriveTime", arrive);
        m.put("freightFeeStr", "¥" + dec(o.get("freightFee")).setScale(2));
        m.put("price", o.get("freightFee"));
        m.put("finalPickupName", o.get("pickupAddress"));
        m.put("finalReturnName", o.get("returnAddress"));
        return m;
    }

    /** Open orders the driver may see (assigned ones only to their driver, group ones to members), on a day or the next three. */
    private static List<Map<String, Object>> open(State s, String me, int day) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> o : s.list("dugui", "shelfOrders")) {
            int d = ((Number) o.get("loadDay")).intValue();
            if (!"0".equals(o.get("status")) || (day >= 0 ? d != day : d > 2)) continue;
            if ("assign".equals(o.get("channel")) && !me.equals(o.get("driverId"))) continue;
            if ("group".equals(o.get("channel")) && !member(s, o.get("groupSeq"), me)) continue;
            list.add(order(s, o));
        }
        return list;
    }

    private static boolean member(State s, Object groupSeq, String me) {
        for (Map<String, Object> m : s.list("dugui", "groupMembers")) {
            if (String.valueOf(groupSeq).equals(String.valueOf(m.get("groupSeq"))) && me.equals(m.get("driverId"))
                    && "1".equals(m.get("applyStatus"))) return true;
        }
        return false;
    }

    private static MockResponse shelfOrders(Req r, State s, String me) {
        String place = r.p("loadingName", ""), dock = r.p("finalReturnCode", ""), size = r.p("containerSize", "");
        int day = r.i("loadContainerDate", -1);
        int[] counts = new int[4];
        Map<String, List<Map<String, Object>>> groups = new LinkedHashMap<>();
        for (String g : new String[]{"assign", "group", "market"}) groups.put(g, new ArrayList<>());
        int paper = 0, total = 0;
        for (Map<String, Object> o : open(s, me, -1)) {
            boolean placeOk = place.isEmpty() || place.equals(o.get("loadingName"));
            if (o.get("otherLoadingEntries") instanceof List) {
                for (Object other : (List<?>) o.get("otherLoadingEntries")) {
                    placeOk |= place.equals(((Map<?, ?>) other).get("loadingNameOther"));
                }
            }
            if (!placeOk || !dock.isEmpty() && !dock.equals(o.get("finalReturnCode")) || !size.isEmpty() && !size.equals(o.get("containerSize"))) continue;
            int d = ((Number) o.get("loadDay")).intValue();
            counts[0]++;
            counts[d + 1]++;
            if (day >= 0 && d != day) continue;
            groups.get(String.valueOf(o.getOrDefault("channel", "market"))).add(o);
            total++;
            if ("0".equals(o.get("billMode"))) paper++;
        }
        String empty = total > 0 ? "" : place.isEmpty() && dock.isEmpty() && size.isEmpty()
                ? DAYS[day + 1] + "暂无出口订单，请稍后再来" : "没有符合筛选条件的出口订单";
        return reply("0", "成功", "totalCount", total, "wholeCount", counts[0], "todayCount", counts[1], "tomorrowCount", counts[2],
                "afterTomorrowCount", counts[3], "hasPaperCount", paper, "eirlessCount", total - paper, "dataSetMessage", empty,
                "assignBills", groups.get("assign"), "groupBills", groups.get("group"), "marketBills", groups.get("market"));
    }

    private static MockResponse take(Req r, State s, Map<String, Object> driver) {
        String me = String.valueOf(driver.get("userId"));
        Map<String, Object> o = null;
        for (Map<String, Object> each : open(s, me, -1)) {
            if (each.get("shelfId").equals(r.p("shelfId"))) o = s.find("dugui", "shelfOrders", "shelfId", r.p("shelfId"));
        }
        if (o == null) return reply("1", "手慢了，该单已被其他司机接走");
        if (isEmpty(driver.get("vehicleNo"))) return reply("1", "您还未绑定车辆，请先绑定车辆后再接单");
        o.put("status", "1");
        String tradeId = "T" + s.nextId();
        s.list("dugui", "trades").add(new LinkedHashMap<>(map("tradeId", tradeId, "billId", "B" + s.nextId(), "shelfId", o.get("shelfId"),
                "driverId", me, "tranzType", 1, "tradeStatus", "交易达成", "tradeConfirmDatetime", time(s), "feelistStatus", "未提交",
                "feedbackAudit", "", "surveyStatus", 0, "nodes", new LinkedHashMap<>(), "fees", new ArrayList<>())));
        s.record("take-shelf-order", map("shelfId", o.get("shelfId"), "tradeId", tradeId));
        return reply("0", "接单成功，请于" + order(s, o).get("requiredArriveTime") + "前到厂装货");
    }

    private static List<Map<String, Object>> exTrades(State s, String me) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> t : DuguiApi.mine(s, "trades", me)) {
            if ("1".equals(String.valueOf(t.get("tranzType")))) list.add(t);
        }
        return list;
    }

    private static Map<String, Object> trade(Req r, State s, String me) {
        Map<String, Object> t = s.find("dugui", "trades", "tradeId", r.p("tradeId"));
        return t != null && me.equals(t.get("driverId")) && "1".equals(String.valueOf(t.get("tranzType"))) ? t : null;
    }

    /** Once the feedback has begun, cancelling needs a second confirmation (confirmCancel Y). */
    private static MockResponse cancel(Req r, State s, String me) {
        Map<String, Object> t = trade(r, s, me);
        if (t == null) return reply("1", "没有该交易");
        if (!"交易达成".equals(t.get("tradeStatus"))) return reply("1", "该交易当前不可取消");
        if (isEmpty(r.p("cancelCode"))) return reply("1", "请选择取消原因");
        if (!((Map<?, ?>) t.get("nodes")).isEmpty() && !"Y".equals(r.p("confirmCancel"))) {
            return reply("10", "您已开始做柜反馈，取消将影响您的信用分，是否继续取消？");
        }
        t.put("tradeStatus", "交易取消");
        s.find("dugui", "shelfOrders", "shelfId", t.get("shelfId")).put("status", "0");
        s.record("cancel-ex-trade", map("tradeId", t.get("tradeId"), "cancelCode", r.p("cancelCode"), "confirmCancel", r.p("confirmCancel")));
        return reply("0", "取消成功");
    }

    private static List<String[]> steps(Map<String, Object> order) {
        List<String[]> list = new ArrayList<>();
        for (String[] step : STEPS) {
            if ("P".equals(order.get("shelfMode")) && !"10".equals(step[1])) continue;
            if ("35".equals(step[1]) && "无需过磅".equals(order.get("weightType"))) continue;
            list.add(step);
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> node(Map<String, Object> t, String code) {
        return ((Map<String, Map<String, Object>>) t.get("nodes")).get(code);
    }

    private static String currentNode(Map<String, Object> t, List<String[]> steps) {
        String current = "0";
        for (String[] step : steps) {
            if (node(t, step[1]) != null) current = step[1];
        }
        return current;
    }

    private static MockResponse nodeDetails(Req r, State s, String me) {
        Map<String, Object> t = trade(r, s, me);
        if (t == null) return reply("1", "没有该交易");
        List<String[]> steps = steps(s.find("dugui", "shelfOrders", "shelfId", t.get("shelfId")));
        return reply("0", "成功", "currentNodeCode", currentNode(t, steps), "nodereport", node(t, r.p("nodeCode")),
                "exportAuditFeeback", map("status", t.get("feedbackAudit"), "message", t.get("feedbackMessage")));
    }

    /** Steps are saved in order; each keeps its fields until the feedback is submitted. */
    @SuppressWarnings("unchecked")
    private static MockResponse saveStep(String[] step, Req r, State s, String me) {
        Map<String, Object> t = trade(r, s, me);
        if (t == null || !String.valueOf(t.get("billId")).equals(r.p("billId"))) return reply("1", "没有该交易");
        if (LOCKED.contains(t.get("feedbackAudit"))) return reply("1", t.get("feedbackAudit") + "，不可修改");
        List<String[]> steps = steps(s.find("dugui", "shelfOrders", "shelfId", t.get("shelfId")));
        int at = steps.indexOf(step);
        if (at < 0) return reply("1", "该订单无需" + step[2]);
        if (at > 0 && node(t, steps.get(at - 1)[1]) == null) return reply("1", "请按顺序反馈信息");
        Map<String, Object> report = new LinkedHashMap<>();
        for (int i = 3; i < step.length; i++) {
            String[] pf = step[i].replace("*", "").split(":");
            if (step[i].startsWith("*") && isEmpty(r.p(pf[0]))) return reply("1", step[2] + "资料不完整");
            report.put(pf[1], r.p(pf[0], ""));
        }
        ((Map<String, Object>) t.get("nodes")).put(step[1], report);
        s.record("feedback-step", map("tradeId", t.get("tradeId"), "node", step[1], "location", r.p("location")));
        return reply("0", "保存成功");
    }

    private static MockResponse submitFeedback(Req r, State s, String me) {
        Map<String, Object> t = trade(r, s, me);
        if (t == null) return reply("1", "没有该交易");
        if (LOCKED.contains(t.get("feedbackAudit"))) return reply("1", t.get("feedbackAudit") + "，不可重复提交");
        for (String[] step : steps(s.find("dugui", "shelfOrders", "shelfId", t.get("shelfId")))) {
            if (node(t, step[1]) == null) return reply("1", "请先完成" + step[2]);
        }
        t.put("feedbackAudit", "已提交待审核");
        t.put("feedbackMessage", "");
        s.record("feedback-submit", map("tradeId", t.get("tradeId")));
        return reply("0", "做柜反馈已提交审核，审核通过后即可收取运费");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> feeRows(Map<String, Object> t) {
        return (List<Map<String, Object>>) t.get("fees");
    }

    private static boolean feesOpen(Map<String, Object> t) {
        return FEE_OPEN.contains(String.valueOf(t.get("feelistStatus")));
    }

    /** An entered fee of an open fee list goes. */
    private static MockResponse deleteFee(Req r, State s, String me) {
        for (Map<String, Object> t : exTrades(s, me)) {
            for (Map<String, Object> f : feeRows(t)) {
                if (!f.get("id").equals(r.p("tradeFeelistId"))) continue;
                if (!feesOpen(t)) return reply("1", "费用清单" + t.get("feelistStatus") + "，不可修改");
                feeRows(t).remove(f);
                return reply("0", "删除成功");
            }
        }
        return reply("1", "没有该费用");
    }

    /** A route of the list (routeCode at its dockSeq), added or, with id, changed. */
    private static MockResponse saveRoute(Req r, State s, String me) {
        Map<String, Object> route = s.find("dugui", "routes", "routeCode", r.p("routeCode"));
        if (route == null || !String.valueOf(route.get("dockSeq")).equals(r.p("dockSeq"))) return reply("1", "线路不存在");
        Map<String, Object> mine = s.find("dugui", "driverRoutes", "id", r.p("id"));
        if (r.p("id") != null && (mine == null || !me.equals(mine.get("driverId")))) return reply("1", "没有该线路记录");
        if (mine == null) s.list("dugui", "driverRoutes").add(mine = map("id", "R" + s.nextId(), "driverId", me));
        mine.putAll(map("dockSeq", r.p("dockSeq"), "routeCode", r.p("routeCode"), "routeName", r.p("routeName", (String) route.get("routeName"))));
        return reply("0", "保存成功");
    }

    private static MockResponse fees(Req r, State s, String me) {
        Map<String, Object> t = trade(r, s, me);
        if (t == null) return reply("1", "没有该交易");
        Map<String, Object> row = row(s, t);
        java.math.BigDecimal sum = dec(row.get("freightFee"));
        for (Map<String, Object> f : feeRows(t)) sum = sum.add(dec(f.get("price")));
        Object freight = map("id", "FR" + t.get("tradeId"), "bemTradeId", t.get("tradeId"), "feeName", "运费", "price", row.get("freightFee"),
                "freightFeeStr", row.get("freightFeeStr"));
        return reply("0", "成功", "dispatcherPhone", row.get("dispatcherPhone"), "feeDetails", java.util.Collections.singletonList(freight),
                "additionalFeeDetails", feeRows(t), "totalFreightFeeStr", "¥" + sum.setScale(2),
                "confirmMessage", "本单共录入" + feeRows(t).size() + "项附加费用，费用合计<font color='#ff0000'>¥" + sum.setScale(2) + "</font>，提交后不可修改",
                "exportAuditFeeback", map("status", t.get("feelistStatus"), "message", t.get("feelistMessage")));
    }

    /** One row per fee name; a fee above 0 needs its voucher. */
    private static MockResponse saveFee(Req r, State s, String me) {
        Map<String, Object> t = trade(r, s, me);
        if (t == null) return reply("1", "没有该交易");
        if (!feesOpen(t)) return reply("1", "费用清单" + t.get("feelistStatus") + "，不可修改");
        if (!((List<?>) s.seed("dugui").get("additionalFeeNames")).contains(r.p("feeName"))) return reply("1", "该费用项目不可录入");
        java.math.BigDecimal amount;
        try {
            amount = dec(r.p("feeAmount"));
        } catch (NumberFormatException e) {
            return reply("1", "费用金额格式不正确");
        }
        if (amount.signum() < 0) return reply("1", "费用金额不能小于0");
        if (amount.signum() > 0 && isEmpty(r.p("feeVoucherUrls"))) return reply("1", "请上传费用凭证");
        Map<String, Object> f = null;
        for (Map<String, Object> each : feeRows(t)) {
            if (each.get("feeName").equals(r.p("feeName"))) f = each;
        }
        if (f == null) feeRows(t).add(f = new LinkedHashMap<>(map("id", "F" + s.nextId(), "bemTradeId", t.get("tradeId"), "feeName", r.p("feeName"))));
        f.put("price", amount);
        f.put("voucher", r.p("feeVoucherUrls", ""));
        return reply("0", "保存成功");
    }

    /** A card whose holder is not the driver is a risk: code -1 unless stillSubmit. */
    private static MockResponse submitFees(Req r, State s, Map<String, Object> driver) {
        Map<String, Object> t = trade(r, s, String.valueOf(driver.get("userId")));
        if (t == null) return reply("1", "没有该交易");
        if (!feesOpen(t)) return reply("1", "费用清单" + t.get("feelistStatus") + "，不可重复提交");
        if (!"审核通过".equals(t.get("feedbackAudit")) && !"已提交待审核".equals(t.get("feedbackAudit"))) return reply("1", "请先完成做柜反馈");
        if (!driver.get("driverName").equals(driver.get("bankHolder")) && !"true".equals(r.p("stillSubmit"))) {
            return reply("-1", "您绑定的银行卡户名与司机姓名不一致，运费可能无法到账，是否继续提交？");
        }
        t.put("feelistStatus", "待审核");
        s.record("fee-submit", map("tradeId", t.get("tradeId"), "fees", new ArrayList<>(feeRows(t))));
        return reply("0", "提交成功");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> questions(State s, int seq) {
        Map<String, Object> survey = s.find("dugui", "surveys", "surveySeq", seq);
        return survey == null ? null : (List<Map<String, Object>>) survey.get("questions");
    }

    private static Map<String, Object> surveyTrade(State s, String me, String businessNo, int seq) {
        for (Map<String, Object> t : exTrades(s, me)) {
            Map<String, Object> o = s.find("dugui", "shelfOrders", "shelfId", t.get("shelfId"));
            if (o.get("shelfNo").equals(businessNo) && String.valueOf(seq).equals(String.valueOf(t.get("surveySeq")))) return t;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static MockResponse submitSurvey(Req r, State s, String me) {
        int seq = r.i("surveySeq", 0);
        Map<String, Object> t = surveyTrade(s, me, r.p("businessNo"), seq);
        if (t == null || questions(s, seq) == null) return reply("1", "没有该问卷");
        if (!"1".equals(String.valueOf(t.get("surveyStatus")))) return reply("1", "该问卷已提交");
        List<Map<String, Object>> items = (List<Map<String, Object>>) r.json.get("resultItems");
        if (items == null || items.isEmpty()) return reply("1", "请完整填写评价");
        t.put("surveyStatus", 2);
        s.list("dugui", "surveyAnswers").add(new LinkedHashMap<>(map("businessNo", r.p("businessNo"), "surveySeq", seq, "resultItems", items)));
        return reply("0", "提交成功");
    }

    @SuppressWarnings("unchecked")
    private static MockResponse surveyResult(Req r, State s, String me) {
        int seq = r.i("surveySeq", 0);
        if (surveyTrade(s, me, r.p("businessNo"), seq) == null || questions(s, seq) == null) return reply("1", "没有该问卷");
        for (Map<String, Object> a : s.list("dugui", "surveyAnswers")) {
            if (!a.get("businessNo").equals(r.p("businessNo")) || !String.valueOf(seq).equals(String.valueOf(a.get("surveySeq")))) continue;
            List<Map<String, Object>> answered = new ArrayList<>();
            for (Map<String, Object> q : questions(s, seq)) {
                Map<String, Object> copy = new LinkedHashMap<>(q);
                for (Map<String, Object> item : (List<Map<String, Object>>) a.get("resultItems")) {
                    if (String.valueOf(q.get("surveyQuestionSeq")).equals(String.valueOf(item.get("surveyQuestionSeq")))) copy.put("value", item.get("value"));
                }
                answered.add(copy);
            }
            return reply("0", "成功", "dataset", answered);
        }
        return reply("1", "该问卷还未提交");
    }

    /** The trade's transport contract as a one-page PDF (A4). */
    private static MockResponse contract(Req r, State s, String me) {
        String tradeId = new String(Base64.getUrlDecoder().decode(r.p("encodeData", "").replace(' ', '+')), StandardCharsets.UTF_8);
        Map<String, Object> t = s.find("dugui", "trades", "tradeId", tradeId);
        if (t == null || !me.equals(t.get("driverId"))) return Router.json(404, map("code", "404", "message", "合同不存在"));
        Map<String, Object> row = row(s, t);
        String text = "BT /F1 12 Tf 50 780 Td (Transport contract " + row.get("shelfNo") + " trade " + tradeId + " freight "
                + dec(row.get("freightFee")).setScale(2) + ") Tj ET";
        String pdf = "%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n"
                + "2 0 obj << /Type /Pages /Kids [3 0 R] /Count 1 /MediaBox [0 0 595 842] >> endobj\n"
                + "3 0 obj << /Type /Page /Parent 2 0 R /Contents 4 0 R >> endobj\n"
                + "4 0 obj << /Length " + text.length() + " >> stream\n" + text + "\nendstream endobj\ntrailer << /Root 1 0 R >>\n%%EOF\n";
        return new MockResponse().setHeader("Content-Type", "application/pdf").setBody(pdf);
    }
}
