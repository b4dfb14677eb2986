/*
 * Serves the eirless calls of a dispatcher or fleet manager over the eirless_op bills, drivers,
 * partners, fleets and reports, changing those maps in place; calls meant for other apps, or ones
 * it does not know, return null so another handler can take them. handle stores the State in the
 * field s before any helper runs, and the helpers that read state take it from that field, so they
 * depend on handle having run first. party turns the caller into a company seq or fleet id, and
 * that key decides what the caller sees: bills it holds, bills it owns but handed on, or (in
 * history and edits) either. Dispatching to drivers sets the driver list and status 已分配,
 * dispatching to partners or fleets hands the bills round-robin to new holders as 待接单 (or 未分配 with
 * autoAccept), and refusing or withdrawing sends a bill back to its owner as 未分配; multi-bill
 * actions check every bill before changing any.
 */
package backend;

import static backend.Router.fmt;
import static backend.Router.json;
import static backend.Router.map;
import static backend.Router.reply;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import okhttp3.mockwebserver.MockResponse;

/**
 * The eirless server's calls of the dispatcher (a member with opCompanySeq) and the fleet manager
 * (fleets.managerId): counts, bill lists, receiving, dispatching to drivers, plates, partner
 * companies and fleets, reassigning, withdrawing, edits, often-used trailers, reported
 * containers, the containers declared for a bill (提交单据) and its DCB papers, over seed eirless_op.json. A bill's holder is the company or fleet that dispatches
 * it now, its owner the company it came from. Requests of drivers pass on (null).
 */
public class EirlessOpApi implements Router.Api {

    static final List<String> REDISPATCHABLE = Arrays.asList("已分配", "已接单", "已提柜出闸");
    static final List<String> CANCELABLE = Arrays.asList("未分配", "已分配", "已接单", "已预录入提柜");
    static final List<String> RUNNING = Arrays.asList("未分配", "已接单", "已预录入提柜", "已提柜出闸");
    static final List<String> DONE = Arrays.asList("已还柜进闸", "已作废");

    private State s;

    @Override
    public MockResponse handle(Req r, State s) {
        if (!r.path.startsWith("eirless/")) return null;
        String path = r.path.substring("eirless/".length());
        if (path.equals("MyService!getPendingNum.do") && !"OP".equals(r.p("appType"))) return null;
        if (path.equals("TrailerService!queryReceiveAbleOrder.do") && !"OP".equals(r.p("source"))) return null;
        this.s = s;
        String billId = r.p("orderId", r.p("eirId", r.p("eirPrintBillId")));
        if (path.matches("TrailerService!(acceptOrder|queryDetail|queryDCB.*)\\.do") && bill(billId) == null) return null;
        String me = r.p("mbrId", s.tokens.get(r.token));
        switch (path) {
            case "MyService!getPendingNum.do":
                return counts(r.p("queryId"));
            case "MyService!getPendingNumForFleet.do":
                return counts(party(me));
            case "MyService!queryOftenSelect.do":
                if ("COMPANY".equals(r.p("selectType"))) return companies(me);
                return trailers(r, d -> ((List<?>) d.get("often")).contains(me));
            case "MyService!querySelectNew.do":
                return trailers(r, d -> is(d, "mbr_name", r.p("userName")) || is(d, "mbr_mobile", r.p("mobileNo")) || is(d, "trailer_no", r.p("trailerNo")));
            case "MyService!querySelect.do":
                return trailers(r, d -> is(d, "trailer_no", r.p("trailerNo")));
            case "MyService!deleteOftenTrailer.do": {
                Map<String, Object> d = s.find("eirless_op", "drivers", "trailer_id", r.p("choseRecId"));
                if (d == null || !((List<?>) d.get("often")).remove(me)) return reply("1", "该拖车不在常用列表中");
                return reply("0", "删除成功");
            }
            case "TrailerService!queryReceiveAbleOrder.do":
            case "TrailerService!queryMtcReceiveAbleOrder.do": {
                String p = party(me);
                return page(r, b -> p.equals(b.get("holder")) && "待接单".equals(b.get("status")));
            }
            case "TrailerService!acceptOrder.do":
            case "TrailerService!mtcAcceptOrder.do":
                return change(r, r.p("orderId", r.p("orderIds")), "待接单", "接单成功", b -> b.put("status", "未分配"));
            case "TrailerService!mtcRefuseOrder.do":
                return change(r, r.p("orderIds"), "待接单", "已拒单", b -> back(b));
            case "TrailerService!queryMyProcess.do":
            case "TrailerService!queryMyProcessForFleet.do":
                return lists(r);
            case "TrailerService!queryMyWaiteGet.do":
            case "TrailerService!queryMyWaiteGetForFleet.do":
                return mine(r, b -> "已分配".equals(b.get("status")));
            case "TrailerService!queryMyHistory.do":
            case "TrailerService!queryMyHistoryForFleet.do": {
                String p = party(me);
                return page(r, b -> (p.equals(b.get("holder")) || p.equals(b.get("owner"))) && DONE.contains(b.get("status")));
            }
            case "TrailerService!queryDetail.do":
                return json(200, map("code", "0", "message", "查询成功", "dataset", out(bill(billId), party(me))));
            case "TrailerService!queryDCBFeizaiByBillId.do":
            case "TrailerService!queryDCBCheckoutByBillId.do":
                return json(200, map("code", "0", "message", "查询成功", "dataset", EirlessDriverApi.papers(bill(billId), path.contains("Checkout"))));
            case "TrailerService!registerContainerInfo.do":
            case "TrailerService!registerContainerInfoForFleet.do":
                return register(r, bill(billId), party(me));
            case "TrailerService!queryRegisterContainerTask.do": {
                Map<String, Object> b = bill(billId);
                return b == null || b.get("registered") == null ? reply("1", "该单证没有提交记录") : reply("0", "查询成功", "dataset", b.get("registered"));
            }
            case "DispatchService!dispatchOrder.do":
            case "DispatchService!reDispatchOrder.do":
                return toDrivers(r, path.contains("re"));
            case "DispatchService!dispatchOrderToPartner.do":
            case "DispatchService!reDispatchOrderToPartner.do":
                return toOthers(r, "partners", "partnerIds", "partnerId", "partnerUcode", "Y".equals(r.p("autoAccept")));
            case "DispatchService!dispatchOrderToFleet.do":
            case "DispatchService!reDispatchOrderToFleet.do":
                return toOthers(r, "fleets", "fleetIds", "fleetId", "fleetId", false);
            case "DispatchService!cancelAction.do":
                return each(r, CANCELABLE, b -> false, "撤单成功", b -> b.put("status", "已作废"));
            case "DispatchService!cancelOrder.do":
                return change(r, r.p("eirBillId"), "已分配,已接单,已预录入提柜", "取消成功，可重新派单", b -> {
                    b.remove("drivers");
                    b.put("status", "未分配");
                });
            case "DispatchService!undoSubcontractionForOP.do": {
                Map<String, Object> b = bill(r.p("eirBillId"));
                if (b == null || !sub(b, party(me))) return reply("1", "对方已开始作业，无法撤回");
                back(b);
                return reply("0", "撤回成功");
            }
            case "DispatchService!queryPartnerList.do": {
                String p = party(me), name = r.p("partnerName", "");
                return pageOf(r, s.list("eirless_op", "partners"), x -> p.equals(x.get("ownerSeq")) && x.get("partnerName").toString().contains(name));
            }
            case "DispatchService!queryFleetList.do": {
                String p = party(me), q = r.p("searchText", "");
                return pageOf(r, s.list("eirless_op", "fleets"), x -> p.equals(x.get("ownerSeq"))
                        && (x.get("fleetName").toString().contains(q) || q.equals(x.get("contactName")) || q.equals(x.get("contactPhone"))));
            }
            case "DispatchService!updateEir.do":
            case "DispatchService!updateEirForFleet.do": {
                Map<String, Object> b = bill(r.p("eirBillId"));
                String p = party(me);
                if (b == null || !(p.equals(b.get("holder")) || p.equals(b.get("owner"))) || DONE.contains(b.get("status"))) return reply("1", "该单证不可修改");
                b.put("dispatchRemark", r.p("remark"));
                for (String k : new String[]{"customName", "loadingLocal", "misTranfer", "contactor", "contactPhone", "declarationType", "planArriveTime", "returnDispTime"}) {
                    if (r.params.containsKey(k)) b.put(k, r.p(k));
                }
                return reply("0", "更新成功");
            }
            case "DispatchService!queryReportListForOpApp.do":
            case "DispatchService!queryReportListForFleet.do":
                return reports(r);
            case "ShaCgoTrkService!getShaCgoTrkConf.do":
                return json(200, map("code", "0", "message", "查询成功", "dataset", r.base + "h5/eirless/#/cargoTrack?certificateNo=" + r.p("certificateNo", "") + "&bookingNo=" + r.p("bookingNo", "")));
            case "ShaCgoTrkService!saveShaCgoTrkLogApp.do":
                s.record("share-log", new LinkedHashMap<>(r.params));
                return reply("0", "保存成功");
            default:
                return null;
        }
    }

    /** The dispatcher's company seq, or the fleet id of a fleet manager ("" when neither). */
    private String party(String mbrId) {
        if (mbrId == null) return "";
        Map<String, Object> fleet = s.find("eirless_op", "fleets", "managerId", mbrId);
        if (fleet != null) return (String) fleet.get("fleetId");
        Map<String, Object> user = s.find("users", "users", "id", mbrId);
        Object seq = user == null ? null : ((Map<?, ?>) user.get("member")).get("opCompanySeq");
        return seq == null ? "" : seq.toString();
    }

    private Map<String, Object> bill(String id) {
        return id == null ? null : s.find("eirless_op", "bills", "eirBillId", id);
    }

    private static boolean is(Map<String, Object> m, String key, String value) {
        return value != null && !value.isEmpty() && value.equals(m.get(key));
    }

    private MockResponse counts(String p) {
        if (p == null || p.isEmpty()) return reply("1", "查询企业不能为空");
        int[] n = new int[4];
        for (Map<String, Object> b : s.list("eirless_op", "bills")) {
            if (!p.equals(b.get("holder"))) continue;
            Object st = b.get("status");
            if ("未分配".equals(st)) n[0]++;
            if (CANCELABLE.contains(st)) n[1]++;
            if (REDISPATCHABLE.contains(st)) n[2]++;
            if ("待接单".equals(st)) n[3]++;
        }
        return json(200, map("code", "0", "message", "查询成功", "dataset",
                List.of(map("sendAble", n[0], "cancelAble", n[1], "changeAble", n[2], "acceptable", n[3]))));
    }

    /** The shipping companies of the member's bills. */
    private MockResponse companies(String me) {
        String p = party(me);
        if (p.isEmpty()) return null;
        Map<Object, Object> seen = new LinkedHashMap<>();
        for (Map<String, Object> b : s.list("eirless_op", "bills")) {
            if (p.equals(b.get("holder")) || p.equals(b.get("owner")) || ((List<?>) b.getOrDefault("drivers", List.of())).contains(me)) {
                seen.put(b.get("company_name_en"), b.get("company_name_cn"));
            }
        }
        List<Object> list = new ArrayList<>();
        seen.forEach((k, v) -> list.add(map("companySeq", k, "companyNameCn", v)));
        return json(200, map("code", "0", "message", "查询成功", "totalCount", list.size(), "dataset", list));
    }

    private MockResponse trailers(Req r, Predicate<Map<String, Object>> which) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> d : s.list("eirless_op", "drivers")) {
            if (!which.test(d)) continue;
            Map<String, Object> t = new LinkedHashMap<>(d);
            t.remove("often");
            t.put("choseRecId", d.get("trailer_id"));
            list.add(t);
        }
        return pageOf(r, list, x -> true);
    }

    /** The bill lists of ManagerEirList (listType sendEir/chuangeEir/delectEir) or 进行中/已外派. */
    private MockResponse lists(Req r) {
        String type = r.p("listType", "");
        if ("Y".equals(r.p("subcontraction"))) {
            String p = party(r.p("mbrId"));
            return page(r, b -> p.equals(b.get("owner")) && !p.equals(b.get("holder")) && !DONE.contains(b.get("status")));
        }
        switch (type) {
            case "sendEir":
                return mine(r, b -> "未分配".equals(b.get("status")));
            case "chuangeEir":
                return mine(r, b -> REDISPATCHABLE.contains(b.get("status")));
            case "delectEir":
                return mine(r, b -> CANCELABLE.contains(b.get("status")));
            default:
                return mine(r, b -> RUNNING.contains(b.get("status")));
        }
    }

    /** A page of the bills the member's company or fleet holds that pass the test. */
    private MockResponse mine(Req r, Predicate<Map<String, Object>> which) {
        String p = party(r.p("mbrId"));
        return page(r, b -> p.equals(b.get("holder")) && which.test(b));
    }

    private MockResponse page(Req r, Predicate<Map<String, Object>> which) {
        String company = r.p("shipCompanySeq", "");
        List<Map<String, Object>> list = new ArrayList<>();
        String p = party(r.p("mbrId"));
        for (Map<String, Object> b : s.list("eirless_op", "bills")) {
            if (which.test(b) && (company.isEmpty() || company.equals(b.get("company_name_en")))) list.add(out(b, p));
        }
        return pageOf(r, list, x -> true);
    }

    /** A page (pageNo or pageNum) of those that pass. */
    private static MockResponse pageOf(Req r, List<Map<String, Object>> all, Predicate<Map<String, Object>> which) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> x : all) if (which.test(x)) list.add(x);
        return Router.page(r, r.params.containsKey("pageNo") ? "pageNo" : "pageNum", list);
    }

    /** A bill the company p subcontracted that the other side has not started on. */
    private static boolean sub(Map<String, Object> b, String p) {
        return p.equals(b.get("owner")) && !p.equals(b.get("holder")) && Arrays.asList("待接单", "未分配").contains(b.get("status"));
    }

    /** The bill as p reads it: plates and phones of its drivers, and what p may do with it. */
    private Map<String, Object> out(Map<String, Object> b, String p) {
        Map<String, Object> o = new LinkedHashMap<>(b);
        List<String> plates = new ArrayList<>(), phones = new ArrayList<>();
        for (Object id : (List<?>) b.getOrDefault("drivers", List.of())) {
            Map<String, Object> d = s.find("eirless_op", "drivers", "mbr_id", id);
            plates.add((String) d.get("trailer_no"));
            phones.add((String) d.get("mbr_mobile"));
        }
        o.put("trailer_no", String.join(",", plates));
        o.put("mbr_scy_mobile", String.join(",", phones));
        boolean mine = p.equals(b.get("holder"));
        o.put("cancelableOrder", mine ? CANCELABLE.contains(b.get("status")) ? "Y" : "N" : sub(b, p) ? "Y" : "N");
        o.put("redispatchableOrder", mine ? REDISPATCHABLE.contains(b.get("status")) ? "Y" : "N" : sub(b, p) ? "Y" : "N");
        if (!b.get("holder").equals(b.get("owner"))) o.put("subcontractDispatchCompany", name(b.get("holder")));
        if (!o.containsKey("assignTime")) o.put("assignTime", time(3));
        return o;
    }

    private String name(Object party) {
        Map<String, Object> f = s.find("eirless_op", "fleets", "fleetId", party);
        Map<String, Object> c = s.find("eirless_op", "partners", "partnerUcode", party);
        return f != null ? (String) f.get("fleetName") : c != null ? (String) c.get("partnerName") : String.valueOf(party);
    }

    private String time(long hoursAgo) {
        return fmt(Router.ago(s, hoursAgo * 60), "yyyy-MM-dd HH:mm");
    }

    /** One bill of the caller's in one of the states (comma list) gets the change. */
    private MockResponse change(Req r, String id, String states, String ok, java.util.function.Consumer<Map<String, Object>> how) {
        Map<String, Object> b = bill(id);
        if (b == null || !party(r.p("mbrId")).equals(b.get("holder")) || !Arrays.asList(states.split(",")).contains(b.get("status"))) {
            return reply("1", "单证" + (b == null ? id : b.get("bookingNo")) + "当前状态不可操作");
        }
        how.accept(b);
        return reply("0", ok);
    }

    /** Every bill of eirBillIds (the caller's in the states, or as allowed else) gets the change, or none does. */
    private MockResponse each(Req r, List<String> states, Predicate<Map<String, Object>> orElse, String ok, java.util.function.Consumer<Map<String, Object>> how) {
        List<Map<String, Object>> bills = new ArrayList<>();
        String p = party(r.p("mbrId"));
        for (String id : r.p("eirBillIds", "").split(",")) {
            Map<String, Object> b = bill(id);
            if (b == null || !(p.equals(b.get("holder")) && states.contains(b.get("status")) || orElse.test(b))) {
                return reply("1", "单证" + (b == null ? id : b.get("bookingNo")) + "当前状态不可操作");
            }
            bills.add(b);
        }
        bills.forEach(how);
        return reply("0", ok);
    }

    /** Drivers (driverIds) or plates (trailerIds) take the bills; all are offered each bill. */
    private MockResponse toDrivers(Req r, boolean again) {
        List<String> ids = new ArrayList<>();
        String trailers = r.p("trailerIds");
        for (String id : (trailers != null ? trailers : r.p("driverIds", "")).split(",")) {
            Map<String, Object> d = s.find("eirless_op", "drivers", trailers != null ? "trailer_id" : "mbr_id", id);
            if (d == null) return reply("1", "拖车" + id + "不存在");
            ids.add((String) d.get("mbr_id"));
        }
        List<String> states = new ArrayList<>(REDISPATCHABLE);
        if (!again) states.add("未分配");
        String me = r.p("mbrId");
        return each(r, states, b -> false, again ? "改派成功" : "派单成功", b -> {
            b.put("drivers", new ArrayList<>(ids));
            b.put("status", "已分配");
            b.put("assignTime", time(0));
            for (String id : ids) {
                Map<String, Object> d = s.find("eirless_op", "drivers", "mbr_id", id);
                if (!((List<?>) d.get("often")).contains(me)) ((List<Object>) d.get("often")).add(me);
            }
        });
    }

    /** Partner companies or fleets take the bills in turn (bill i to target i mod m). */
    private MockResponse toOthers(Req r, String list, String idsKey, String idField, String partyField, boolean autoAccept) {
        List<String> targets = new ArrayList<>();
        for (String id : r.p(idsKey, "").split(",")) {
            Map<String, Object> t = s.find("eirless_op", list, idField, id);
            if (t == null) return reply("1", "请先选择" + ("fleets".equals(list) ? "车队" : "企业"));
            targets.add((String) t.get(partyField));
        }
        boolean again = r.path.contains("reDispatch");
        List<String> states = new ArrayList<>(REDISPATCHABLE);
        if (!again) states.add("未分配");
        int[] i = {0};
        String p = party(r.p("mbrId"));
        return each(r, states, b -> again && sub(b, p), again ? "改派成功" : "派单成功", b -> {
            b.remove("drivers");
            b.put("holder", targets.get(i[0]++ % targets.size()));
            b.put("status", autoAccept ? "未分配" : "待接单");
            b.put("assignTime", time(0));
        });
    }

    /** The bill goes back to its owner, to be dispatched again. */
    private static void back(Map<String, Object> b) {
        b.remove("drivers");
        b.put("holder", b.get("owner"));
        b.put("status", "未分配");
    }

    /** A holder's 提交单据 for its bill: container, seals, weight and the seal photos, kept (as the task to change) on the bill. */
    @SuppressWarnings("unchecked")
    private MockResponse register(Req r, Map<String, Object> b, String p) {
        if (b == null || !p.equals(b.get("holder")) || DONE.contains(b.get("status"))) return reply("1", "该单证当前不可提交单据");
        if (r.p("contaNo", "").isEmpty()) return reply("1", "柜号不能为空");
        Map<String, Object> task = (Map<String, Object>) b.computeIfAbsent("registered", k -> map("taskId", "T" + s.nextId()));
        if (!r.p("taskId", "").isEmpty() && !r.p("taskId").equals(task.get("taskId"))) return reply("1", "提交记录不存在");
        task.putAll(map("contaNo", r.p("contaNo"), "sealNo", r.p("sealNo"), "coustomNo", r.p("coustomNo"), "weight", r.p("weight")));
        for (String file : new String[]{"sealFile", "coustomFile"}) {
            if (r.files.containsKey(file)) task.put(file, s.keep(r, file, "eir"));
        }
        b.put("taskInfo", "Y");
        return reply("0", "提交成功");
    }

    /** Reports of the caller's bills, by booking number, plate and report time (yyyy-MM-dd HH). */
    private MockResponse reports(Req r) {
        String p = party(r.p("mbrId")), from = hour(r.p("reportStartTimeStr")), to = hour(r.p("reportEndTimeStr"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> rep : s.list("eirless_op", "reports")) {
            Map<String, Object> b = bill(String.valueOf(rep.get("eirBillId")));
            boolean fleet = r.path.contains("ForFleet");
            if (!(p.equals(b.get("holder")) || !fleet && p.equals(b.get("owner")))) continue;
            Date at = Router.ago(s, ((Number) rep.get("hoursAgo")).longValue() * 60);
            String h = fmt(at, "yyyy-MM-dd HH");
            if (!from.isEmpty() && h.compareTo(from) < 0 || !to.isEmpty() && h.compareTo(to) > 0) continue;
            if (!r.p("shipCompanySeq", b.get("company_name_en").toString()).equals(b.get("company_name_en"))) continue;
            if (!String.valueOf(b.get("bookingNo")).contains(r.p("bookingNo", "")) || !String.valueOf(rep.get("plateNum")).contains(r.p("plateNum", ""))) continue;
            Map<String, Object> o = new LinkedHashMap<>(rep);
            o.remove("hoursAgo");
            o.put("pickTime", fmt(at, "yyyy-MM-dd HH:mm"));
            o.put("companyNameCn", b.get("company_name_cn"));
            o.put("companyNameEn", b.get("company_name_en"));
            o.put("eirBean", map("bookingNo", b.get("bookingNo"), "companyNameCn", b.get("company_name_cn"), "companyNameEn", b.get("company_name_en"),
                    "contaNo", rep.get("contaNo"), "contaType", b.get("contaTypesize"), "eirBillId", b.get("eirBillId"),
                    "finalPickupName", b.get("finalPickupName"), "finalPickTime", o.get("pickTime"), "status", b.get("status")));
            list.add(o);
        }
        return pageOf(r, list, x -> true);
    }

    private static String hour(String v) {
        return v == null || v.trim().length() < 13 ? "" : v.trim().substring(0, 13);
    }
}
