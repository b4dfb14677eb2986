package backend;

import static backend.Router.fmt;
import static backend.Router.map;
import static backend.Router.now;
import static backend.Router.page;
import static backend.Router.parse;
import static backend.Router.reply;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.MockResponse;

/**
 * The eirless server's calls of the driver's jobs (eirless/...): orders, declarations, step
 * reservations, pre-return plans, gate codes, the business lists, container reports, yards, plates
 * and frames, the terminal-app link and the operation feedback; plus the recommended return bill (dugui/driver/recommend2Pickup) and the seal-number
 * OCR, which reads the code printed in the picture. Seed: eirless_driver.json, whose times are days
 * and minutes relative to the stand-in's clock (Router.now).
 */
public class EirlessDriverApi implements Router.Api {

    private static final String F = "eirless_driver";
    private static final List<String> OPEN = Arrays.asList("ACCEPTED", "PRE_PICK", "PICKED", "PRE_RETURN");

    @Override
    public MockResponse handle(Req r, State s) throws Exception {
        if (r.path.equals("dugui/driver/recommend2Pickup")) return recommend(r, s);
        if (r.path.equals("idl_baidu/baiduocrpay/idlocrpaid")) return ocr(r);
        if (!r.path.startsWith("eirless/")) return null;
        String me = r.p("mbrId");
        Map<String, Object> b = bill(s, r.p("orderId", r.p("eirBillId", r.p("eirPrintBillId", r.p("eirId", r.p("reportEirbillId"))))));
        switch (r.path.substring(8).replace("TrailerService!", "T.").replace(".do", "")) {
            case "T.queryReceiveAbleOrder":
                return page(r, "pageNo", rows(s, x -> x.get("mbrId").equals(me) && x.get("status").toString().matches("ASSIGNED|TRANSFERRING")
                        && (r.p("eirBillId") == null || r.p("eirBillId").equals(x.get("eirBillId")))
                        && (r.p("certificateNo") == null || r.p("certificateNo").equals(x.get("certificateNo")))));
            case "T.acceptOrderPreCheck": {
                if (b == null || !b.get("status").toString().matches("ASSIGNED|TRANSFERRING")) return fail("该业务已被处理，请刷新列表");
                Object plate = member(s, (String) b.get("mbrId")).get("defaultTrailer");
                Object assigned = b.get("assignPlate");
                String warn = assigned == null || assigned.equals(plate) ? "" : "调度指派车牌为" + assigned + "，与当前车牌" + plate + "不一致，是否继续接单？";
                return ok("needDeclare", terminal(s, b.get("finalPickupSeq")) != null ? "Y" : "N", "warnMsg", warn);
            }
            case "T.acceptOrder":
                if (b == null || !me.equals(b.get("mbrId")) || !b.get("status").toString().matches("ASSIGNED|TRANSFERRING")) return fail("该业务已被处理，请刷新列表");
                b.put("status", "ACCEPTED");
                b.put("trailer_no", r.p("plateNum"));
                b.remove("acceptedMinutesAgo");
                b.put("acceptTime", fmt(now(s), "yyyy-MM-dd HH:mm"));
                return ok();
            case "T.refuseOrder":
                if (b == null || !me.equals(b.get("mbrId")) || !"ASSIGNED".equals(b.get("status"))) return fail("该业务已被处理，请刷新列表");
                b.put("status", "REFUSED");
                return ok();
            case "T.queryAccepttedBill":
                return page(r, "pageNo", rows(s, x -> mine(x, me) && "ACCEPTED".equals(x.get("status")) && company(r, x)));
            case "T.transferOrder": {
                Map<String, Object> to = s.find("eirless_op", "drivers", "trailer_id", r.p("trailerUserIds"));
                if (b == null || !mine(b, me) || !"ACCEPTED".equals(b.get("status"))) return fail("该业务不能转单");
                if (to == null || !to.get("mbr_id").equals(r.p("driversId"))) return fail("转单司机不存在");
                b.putAll(map("mbrId", to.get("mbr_id"), "status", "TRANSFERRING", "assignPlate", to.get("trailer_no"), "assignedMinutesAgo", 0));
                b.remove("trailer_no");
                ((List<Object>) to.get("often")).remove(me);
                ((List<Object>) to.get("often")).add(me);
                return ok();
            }
            case "MyService!queryOftenSelect": {
                if (!"COMPANY".equals(r.p("selectType"))) return null;
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> c : s.list(F, "companies")) {
                    if (!rows(s, x -> mine(x, me) && c.get("owner_seq").equals(x.get("ownerSeq"))).isEmpty()) {
                        list.add(map("companySeq", c.get("owner_seq"), "companyNameCn", c.get("company_name_cn")));
                    }
                }
                return ok("dataset", list);
            }
            case "T.queryBillQuantityOfPort": {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> t : s.list(F, "terminals")) {
                    Object seq = t.get("appComSeq");
                    list.add(map("appComSeq", seq, "comShort", t.get("comShort"),
                            "preregistAble", String.valueOf(rows(s, x -> mine(x, r.p("queryId")) && seq.equals(declareAt(x))).size()),
                            "qrcode", String.valueOf(rows(s, x -> mine(x, r.p("queryId")) && x.get("task") != null && seq.equals(task(x).get("appComSeq"))).size())));
                }
                return ok("dataset", list);
            }
            case "T.queryBillsByPortAndDrive":
                return page(r, "pageNo", rows(s, x -> mine(x, me) && r.p("appComSeq", "").equals(declareAt(x))));
            case "T.queryMyTask1":
                return ok("dataset", rows(s, x -> mine(x, me) && x.get("task") != null && task(x).get("appComSeq").equals(r.p("appComSeq"))));
            case "T.checkOneTrailer1": {
                String why = declarable(b, me, r.p("taskType"), r.p("appComSeq"));
                return why == null ? reply("0", "校验通过") : fail(why);
            }
            case "T.add2PrePickDeclareTx":
            case "T.addNewTask1":
            case "T.createSepRsv": {
                b = bill(s, r.p("orderIds", r.p("orderId")));
                String task = r.p("taskType");
                String why = declarable(b, me, task, r.p("appComSeq"));
                if (why == null) why = slot(s, terminal(s, r.p("appComSeq")), r.p("appointTime"), r.p("appointEndTime"));
                if (why != null) return fail(why);
                b.put("task", map("taskId", "T" + s.nextId(), "appComSeq", r.p("appComSeq"), "taskType", task,
                        "appointTime", r.p("appointTime"), "appointEndTime", r.p("appointEndTime")));
                b.put("status", "PICKUP".equals(task) ? "PRE_PICK" : "PRE_RETURN");
                for (String[] k : new String[][]{{"contaNo", "contaNo"}, {"sealNo", "sealNo"}, {"customNo", "customsSealNo"}, {"weight", "weight"}}) {
                    if (r.p(k[0]) != null) b.put(k[1], r.p(k[0]));
                }
                return reply("0", r.path.contains("createSepRsv") ? "预约成功" : "网上交单成功");
            }
            case "T.updatePresignTime": {
                b = first(bills(s, x -> mine(x, me) && x.get("task") != null && task(x).get("taskId").equals(r.p("taskIdSeq"))));
                if (b == null) return fail("交单记录不存在");
                Map<String, Object> t = task(b);
                if (r.p("appointTime", "").equals(times(s, t)[0])) return fail("改约时间与预约时间一致，不需要改约！");
                String why = slot(s, terminal(s, t.get("appComSeq")), r.p("appointTime"), r.p("appointEndTime"));
                if (why != null) return fail(why);
                t.put("appointTime", r.p("appointTime"));
                t.put("appointEndTime", r.p("appointEndTime"));
                return reply("0", "改约成功");
            }
            case "T.delMyTask": {
                b = first(bills(s, x -> mine(x, me) && x.get("task") != null && task(x).get("taskId").equals(r.p("taskId"))));
                if (b == null) return fail("交单记录不存在");
                b.remove("task");
                b.put("status", "PRE_PICK".equals(b.get("status")) ? "ACCEPTED" : "PICKED");
                return ok();
            }
            case "T.getUnRsvBillList":
                return page(r, "pageNo", rows(s, x -> mine(x, me) && x.get("task") == null && declareAt(x) != null
                        && (r.p("appComSeq") == null || r.p("appComSeq").equals(declareAt(x)))
                        && (r.p("taskType") == null || r.p("taskType").equals(row(s, x).get("taskType")))));
            case "T.getSealFlagAndRules": {
                if (b == null) return fail("业务不存在");
                Object rules = s.find(F, "companies", "owner_seq", b.get("ownerSeq")).get("sealRules");
                return ok("dataset", map("flag", "".equals(rules) ? "N" : "Y", "rules", rules));
            }
            case "ParameterService!getDockAppointTimeConfig":
                return dockConfig(s, r.p("dockName", ""));
            case "PreDeclareCountService!getPreDeclareCountPercent":
                return remainCounts(s, State.JSON.readValue(r.p("parm"), Map.class));
            case "T.queryAllowPreReturnBills":
                return page(r, "pageNo", rows(s, x -> mine(x, me) && "PICKED".equals(x.get("status")) && x.get("plan") == null));
            case "T.queryPreDeclaredBills":
                for (Map<String, Object> x : bills(s, x -> mine(x, me) && x.get("plan") != null)) runPlan(s, x);
                return page(r, "pageNo", rows(s, x -> mine(x, me) && x.get("plan") != null));
            case "T.createBillAutoTask":
            case "T.updateBillAutoTask": {
                boolean update = r.path.contains("update");
                if (update) b = first(bills(s, x -> mine(x, me) && x.get("plan") != null && plan(s, x).get("taskSeq").equals(r.p("taskSeq"))));
                if (b == null || !mine(b, me) || !"PICKED".equals(b.get("status"))) return fail("该业务当前状态不能设置交单计划");
                if (!update && b.get("plan") != null) return fail("该业务已设置交单计划");
                if (r.p("contaNo", "").isEmpty()) return fail("柜号不能为空");
                Date at = parse(r.p("planDatetime"), "yyyy-MM-dd HH:mm");
                if (at == null || at.getTime() <= now(s).getTime() + 10 * 60_000) return fail("计划交单时间需设置在至少10分钟以后");
                Date end = parse(r.p("appointEndTime"), "yyyy-MM-dd HH:mm:ss");
                if (end == null || !at.before(end)) return fail("计划交单时间需早于预约时段");
                b.put("plan", map("taskSeq", update ? r.p("taskSeq") : "P" + s.nextId(), "planDatetime", r.p("planDatetime"), "appointTime", r.p("appointTime"),
                        "appointEndTime", r.p("appointEndTime"), "autoTaskStatus", "未提交", "executionResult", ""));
                b.putAll(map("contaNo", r.p("contaNo"), "sealNo", r.p("sealNo"), "customsSealNo", r.p("coustomNo"), "weight", r.p("weight"), "frameNo", r.p("frameNo")));
                return reply("0", "保存成功");
            }
            case "T.cancelBillAutoTask":
            case "T.getAllowPreDeclareBillDetail": {
                b = first(bills(s, x -> mine(x, me) && x.get("plan") != null && plan(s, x).get("taskSeq").equals(r.p("taskSeq"))));
                if (b == null) return fail("交单计划不存在");
                if (!"PICKED".equals(b.get("status"))) return fail("单证状态不满足重设条件");
                if (r.path.contains("Detail")) return ok("dataset", row(s, b));
                b.remove("plan");
                return ok();
            }
            case "T.queryAutoScan":
            case "T.saveAutoScan": {
                Map<String, Object> set = s.find(F, "settings", "mbrId", r.p("mbrBasicInfoBean.mbrId"));
                if (set == null) return fail("用户不存在");
                if (r.p("mbrBasicInfoBean.sealAutoScan") != null) set.put("sealAutoScan", r.p("mbrBasicInfoBean.sealAutoScan"));
                return ok("sealAutoScan", set.get("sealAutoScan"));
            }
            case "T.queryStepRsvResult": {
                b = first(bills(s, x -> x.get("plan") != null && (r.p("certificateNo", "-").equals(x.get("certificateNo")) || r.p("bookingNo", "-").equals(x.get("bookingNo")))));
                if (b == null) return ok("dataset", new ArrayList<>());
                Map<String, Object> p = plan(s, b);
                return ok("dataset", List.of(map("rsvTime", p.get("planDatetime"), "rsvResult", p.get("autoTaskStatus"), "remark", p.get("executionResult"))));
            }
            case "T.queryMyOrder3":
                return ok("dataset", rows(s, x -> {
                    String day = String.valueOf(row(s, x).get("acceptTime")) + "          ";
                    return mine(x, me) && x.get("status").toString().matches("PRE_PICK|PICKED|PRE_RETURN")
                            && day.substring(0, 10).compareTo(r.p("makeOrderBeginTime", "")) >= 0 && day.substring(0, 10).compareTo(r.p("makeOrderEndTime", "9")) <= 0;
                }));
            case "T.queryPortShipCompCode":
                if (b == null) return fail("业务不存在");
                return ok("dataset", map("portCompanyNameEn", s.find(F, "companies", "owner_seq", b.get("ownerSeq")).get("portCode")));
            case "T.deleteMyBill":
            case "T.recoveryMyBill": {
                boolean del = r.path.contains("delete");
                if (b == null || !me.equals(b.get("mbrId")) || Boolean.TRUE.equals(b.get("deleted")) == del) return fail("业务不存在");
                if (del && "PICKED".equals(b.get("status"))) return fail("已提柜的业务不能删除");
                b.put("deleted", del);
                return reply("0", del ? "删除成功" : "恢复成功");
            }
            case "T.queryMyOrder2":
                return page(r, "pageNo", rows(s, x -> mine(x, me) && OPEN.contains(x.get("status")) && company(r, x)));
            case "T.queryMyReturnedBill":
                return page(r, "pageNo", rows(s, x -> mine(x, me) && "RETURNED".equals(x.get("status")) && company(r, x)));
            case "T.queryMyDeletedBill":
                return page(r, "pageNo", rows(s, x -> me.equals(x.get("mbrId")) && Boolean.TRUE.equals(x.get("deleted")) && company(r, x)));
            case "T.queryDetail":
                return b == null ? fail("业务不存在") : ok("dataset", row(s, b));
            case "T.rebingPlate":
                if (b == null || !mine(b, me) || plates(s, me, r.p("plateNum")).isEmpty()) return fail("车牌不存在");
                b.put("trailer_no", r.p("plateNum"));
                return ok();
            case "T.uploadElectronicDocument":
                if (b == null || r.p("electronicDocument") == null) return fail("请上传电子凭证");
                b.put("electronicDocument", r.p("electronicDocument"));
                return reply("0", "上传成功");
            case "T.queryDCBCheckoutByBillId":
            case "T.queryDCBFeizaiByBillId":
                return ok("dataset", papers(b, r.path.contains("Checkout")));
            case "T.queryReportContaList": {
                boolean wait = "WAIT".equals(r.p("reportStatus"));
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> x : bills(s, x -> mine(x, me) && x.get("status").toString().matches("PICKED|PRE_RETURN") && company(r, x)
                        && (x.get("report") == null) == wait && x.get("reportSkipped") == null)) {
                    list.add(report(s, x));
                }
                return page(r, "pageNum", list);
            }
            case "T.queryRptContaInfoForAcceptListPage":
                return ok("dataset", b == null || b.get("report") == null ? List.of() : List.of(report(s, b)));
            case "T.deleteWaitReportConta":
                if (b == null || !mine(b, me) || b.get("report") != null) return fail("待报柜业务不存在");
                b.put("reportSkipped", true);
                return reply("0", "删除成功");
            case "T.createEirlessReportConta":
            case "T.createEirReportConta": {
                boolean eir = r.path.contains("Eirless");
                StringBuilder why = new StringBuilder();
                String[][] need = eir ? new String[][]{{"reportContaNo", "柜号"}, {"reportDoorFile", "柜门图片"}, {"reportSealFile", "铅封图片"}}
                        : new String[][]{{"reportCompanySeq", "船公司"}, {"reportBookingNo", "业务单号"}, {"reportContaNo", "柜号"}, {"reportContaType", "柜型"},
                        {"reportTrailerId", "车牌"}, {"reportDoorFile", "柜门图片"}, {"reportSealFile", "铅封图片"}};
                for (String[] n : need) if (r.p(n[0], "").isEmpty()) why.append("【").append(n[1]).append("】不能为空;");
                if ("Y".equals(r.p("isUseLocker")) && r.p("lockerAddr", "").isEmpty()) why.append("【存柜地址】不能为空;");
                if (eir && (b == null || !mine(b, me))) why.append("业务不存在;");
                if (!eir && s.find(F, "companies", "owner_seq", r.p("reportCompanySeq")) == null) why.append("船公司不存在;");
                if (why.length() > 0) return fail(why.toString());
                Map<String, Object> rp = new LinkedHashMap<>(r.params);
                rp.put("reportId", "R" + s.nextId());
                rp.put("gateFileName", s.keep(r, "reportDoorFile", "report"));
                rp.put("sealFileName", s.keep(r, "reportSealFile", "report"));
                List<Object> excep = new ArrayList<>();
                for (int i = 0; r.p("reportExcepFilePath[" + i + "]") != null; i++) excep.add(r.p("reportExcepFilePath[" + i + "]"));
                rp.put("exceptionFileList", excep);
                if (eir) b.put("report", rp);
                s.record(eir ? "eirless-report" : "eir-report", rp);
                return reply("0", "保存成功");
            }
            case "T.queryTrailerList": {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> p : plates(s, me, null)) list.add(map("plateId", String.valueOf(p.get("plateId")), "plateNum", p.get("plateNum")));
                return ok("dataset", list);
            }
            case "T.queryAllOwnerList":
                return page(r, "pageNo", new ArrayList<>(s.list(F, "companies")));
            case "T.queryExceptionLis": {
                List<Object> list = new ArrayList<>();
                for (Object e : (List<?>) s.seed(F).get("exceptions")) list.add(map("value", e));
                return ok("dataset", list);
            }
            case "AddressConfService!queryFeedAddrConfList":
                return ok("dataset", s.list(F, "addresses"));
            case "YardService!getYardDeclareCountList": {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> y : s.list(F, "yardBookings")) {
                    if (!y.get("mbrId").equals(me)) continue;
                    Map<String, Object> x = bill(s, y.get("eirBillId"));
                    String[] t = yardTimes(s, y);
                    list.add(map("eirBillId", y.get("eirBillId"), "yardSeq", y.get("yardSeq"), "yardName", s.find(F, "yards", "yardSeq", y.get("yardSeq")).get("yardName"),
                            "contaNo", x.get("contaNo"), "bookingNo", x.get("bookingNo"), "appointTime", t[0], "appointEndTime", t[1]));
                }
                return ok("dataset", list);
            }
            case "ParameterService!getYardAppointTimeConfig": {
                Map<String, Object> y = s.find(F, "yards", "yardSeq", r.p("yardSeq"));
                if (y == null) return fail("堆场不存在");
                return ok("currSystemTime", fmt(now(s), "yyyy-MM-dd HH:mm:ss"), "declareCtrlMin", y.get("ctrlMin"), "timeList", y.get("timeList"));
            }
            case "YardService!updateYardAppoint": {
                Map<String, Object> y = first(s.list(F, "yardBookings").stream().filter(x -> x.get("mbrId").equals(me)
                        && x.get("eirBillId").equals(r.p("eirBillId")) && x.get("yardSeq").equals(r.p("yardSeq"))).collect(java.util.stream.Collectors.toList()));
                if (y == null) return fail("堆场预约不存在");
                if (r.p("appointTime", "").equals(yardTimes(s, y)[0])) return fail("改约时间与预约时间一致，不需要改约！");
                Map<String, Object> yard = s.find(F, "yards", "yardSeq", y.get("yardSeq"));
                List<String> slots = new ArrayList<>();
                for (Object t : (List<?>) yard.get("timeList")) slots.add(String.format("%02d:00-%02d:00", ((List<?>) t).get(0), ((List<?>) t).get(1)));
                String why = slot(s, map("slots", slots, "ctrlMin", yard.get("ctrlMin")), r.p("appointTime"), r.p("appointEndTime"));
                if (why != null) return fail(why);
                y.put("appointTime", r.p("appointTime"));
                y.put("appointEndTime", r.p("appointEndTime"));
                return reply("0", "改约成功");
            }
            case "T.addPlateNum":
            case "T.updatePlateNum": {
                String num = r.p("plateNum", "");
                Map<String, Object> p = r.path.contains("add") ? null : first(plates(s, me, null, r.p("plateId")));
                if (!num.matches("[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5,6}")) return fail("车牌号格式不正确");
                for (Map<String, Object> o : plates(s, me, num)) if (o != p) return fail("该车牌已存在");
                if (p == null && !r.path.contains("add")) return fail("车牌不存在");
                if (p == null) {
                    p = map("plateId", Integer.parseInt(s.nextId()), "isActive", "N");
                    plates(s, me, null).add(p);
                    if (!r.p("frameNo", "").isEmpty()) s.list(F, "frames").add(map("trailerNo", num, "frameNo", r.p("frameNo"), "frameWeight", r.p("frameWeight"), "isDefault", "Y"));
                }
                for (Map<String, Object> f : frames(s, p.get("plateNum"), null)) f.put("trailerNo", num);
                p.putAll(map("plateNum", num, "plateColor", r.p("plateColor"), "carHeadWeight", r.p("carHeadWeight")));
                if ("Y".equals(r.p("isActive")) || "Y".equals(p.get("isActive"))) current(s, me, p);
                return ok();
            }
            case "T.deletePlate":
            case "T.changeCurrentPlate": {
                Map<String, Object> p = first(plates(s, me, null, r.p("trailerId", r.p("plateId"))));
                if (p == null) return fail("车牌不存在");
                if (r.path.contains("change")) {
                    current(s, me, p);
                    return ok();
                }
                if ("Y".equals(p.get("isActive"))) return fail("当前使用的车牌不能删除");
                plates(s, me, null).remove(p);
                s.list(F, "frames").removeAll(frames(s, p.get("plateNum"), null));
                return reply("0", "删除成功");
            }
            case "T.queryFramesByPlateNum":
            case "T.setDefTrailerFrame":
            case "T.addTrailerFrame":
            case "T.delTrailerFrame": {
                String plate = r.p("trailerNo", "");
                if (plates(s, me, plate).isEmpty()) return fail("车牌不存在");
                List<Map<String, Object>> list = frames(s, plate, null);
                Map<String, Object> f = first(frames(s, plate, null).stream().filter(x -> x.get("frameNo").equals(r.p("frameNo", r.p("trailerFrameId"))))
                        .collect(java.util.stream.Collectors.toList()));
                if (r.path.contains("query")) return ok("dataset", list);
                if (r.path.contains("add")) {
                    if (f != null) return fail("该车架已存在");
                    f = map("trailerNo", plate, "frameNo", r.p("frameNo"), "frameWeight", r.p("frameWeight"), "isDefault", list.isEmpty() ? "Y" : "N");
                    s.list(F, "frames").add(f);
                    if (!"Y".equals(r.p("isDefault"))) return ok();
                }
                if (f == null) return fail("车架不存在");
                if (r.path.contains("del")) {
                    s.list(F, "frames").remove(f);
                    list.remove(f);
                    if ("Y".equals(f.get("isDefault")) && !list.isEmpty()) list.get(0).put("isDefault", "Y");
                    return ok();
                }
                for (Map<String, Object> x : list) x.put("isDefault", x == f ? "Y" : "N");
                return ok();
            }
            case "ECMSService!redirectToPAS": {
                Map<String, Object> u = s.find("users", "users", "id", me);
                if (u == null) return fail("用户不存在");
                return ok("dataset", map("tractorNo", member(s, me).get("defaultTrailer"), "uniqueCode", u.get("mbrNo"),
                        "mobilePhoneNo", member(s, me).get("securityMobile"), "messageType", "OPERATION"));
            }
            case "driver/getOperationFeedbackList": {
                String id = s.tokens.get(r.token);
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> f : s.list(F, "feedback")) if (f.get("mbrId").equals(id)) list.add(0, f);
                return id == null ? Router.json(401, map("code", "401", "message", "未登录")) : ok("dataset", list);
            }
            default:
                return null;
        }
    }

    // ---- answers

    private static MockResponse ok(Object... kv) {
        return reply("0", "成功", kv);
    }

    private static MockResponse fail(String message) {
        return reply("1", message);
    }

    // ---- the clock

    /** The day n days from the stand-in's today, yyyy-MM-dd. */
    private static String day(State s, Object n) {
        Calendar c = Calendar.getInstance();
        c.setTime(now(s));
        c.add(Calendar.DATE, ((Number) n).intValue());
        return fmt(c.getTime(), "yyyy-MM-dd");
    }

    /** A period given as a day offset and "HH:mm-HH:mm", or as its two times. */
    private static String[] times(State s, Map<String, Object> t) {
        if (t.get("appointTime") != null) return new String[]{(String) t.get("appointTime"), (String) t.get("appointEndTime")};
        String[] p = t.get("slot").toString().split("-");
        String d = day(s, t.get("day"));
        return new String[]{d + " " + p[0] + ":00", d + " " + p[1] + ":00"};
    }

    private static String[] yardTimes(State s, Map<String, Object> y) {
        if (y.get("appointTime") != null) return times(s, y);
        List<?> h = (List<?>) y.get("slot");
        return times(s, map("day", y.get("day"), "slot", String.format("%02d:00-%02d:00", h.get(0), h.get(1))));
    }

    /** Why the period can't be booked at the place (slots, ctrlMin), or null. */
    private static String slot(State s, Map<String, Object> place, String start, String end) {
        Date from = parse(start, "yyyy-MM-dd HH:mm:ss"), to = parse(end, "yyyy-MM-dd HH:mm:ss");
        if (place == null || from == null || to == null) return "请选择预约时间！";
        String slot = start.substring(11, 16) + "-" + end.substring(11, 16);
        if (!((List<?>) place.get("slots")).contains(slot) || start.compareTo(day(s, 0)) < 0 || start.compareTo(day(s, 3)) >= 0) return "该时段不可预约";
        if (to.getTime() <= now(s).getTime() + ((Number) place.get("ctrlMin")).longValue() * 60_000) return "预约时段已过期，请重新选择";
        return null;
    }

    private MockResponse dockConfig(State s, String dockName) {
        Map<String, Object> t = null;
        for (Map<String, Object> x : s.list(F, "terminals")) {
            if (dockName.equals(x.get("name")) || dockName.contains(x.get("comShort").toString())) t = x;
        }
        if (t == null) return fail("码头不存在");
        long limit = now(s).getTime() + ((Number) t.get("ctrlMin")).longValue() * 60_000;
        List<Object> days = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            List<Object> slots = new ArrayList<>();
            for (Object slot : (List<?>) t.get("slots")) {
                Date end = parse(times(s, map("day", i, "slot", slot))[1], "yyyy-MM-dd HH:mm:ss");
                slots.add(map("timeQuantum", slot, "expiredTime", end.getTime() <= limit, "openDeclare", true));
            }
            days.add(map("date", day(s, i), "declareTimeQuantumDtoList", slots));
        }
        return ok("currSystemTime", fmt(now(s), "yyyy-MM-dd HH:mm:ss"), "declareTimeCutSecond", 0, "declareCtrlMin", t.get("ctrlMin"), "declareDateTimeDtoList", days);
    }

    /** What is left of each asked period: the terminal's capacity less the bookings in it. */
    private MockResponse remainCounts(State s, Map<?, ?> parm) {
        Map<String, Object> t = terminal(s, parm.get("appComSeq"));
        if (t == null) return fail("码头不存在");
        List<Object> days = new ArrayList<>();
        for (Object o : (List<?>) parm.get("declareDetailList")) {
            Map<?, ?> d = (Map<?, ?>) o;
            List<Object> slots = new ArrayList<>();
            for (Object q : (List<?>) d.get("timeQuantumList")) {
                Object slot = ((Map<?, ?>) q).get("timeQuantum");
                String start = times(s, map("day", 0, "slot", slot))[0].substring(10);
                long used = rows(s, x -> x.get("task") != null && t.get("appComSeq").equals(task(x).get("appComSeq"))
                        && (d.get("date") + start).equals(times(s, task(x))[0])).size();
                slots.add(map("timeQuantum", slot, "openDeclare", true, "remainCount", String.valueOf(((Number) t.get("capacity")).longValue() - used)));
            }
            days.add(map("date", d.get("date"), "timeQuantumList", slots));
        }
        return ok("dataset", map("viewRemainCountFlag", "Y", "yictZbqYYRemark", "可用量按预约时段统计", "declareDetailList", days));
    }

    // ---- bills

    @SuppressWarnings("unchecked")
    private static Map<String, Object> task(Map<String, Object> b) {
        return (Map<String, Object>) b.get("task");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> plan(State s, Map<String, Object> b) {
        Map<String, Object> p = (Map<String, Object>) b.get("plan");
        if (p.get("planDatetime") == null) {
            String[] t = times(s, p);
            p.putAll(map("planDatetime", day(s, p.get("planDay")) + " " + p.get("planTime"), "appointTime", t[0], "appointEndTime", t[1]));
        }
        return p;
    }

    /** A plan whose time has come declares the return for its period, or fails when that is gone. */
    private static void runPlan(State s, Map<String, Object> b) {
        Map<String, Object> p = plan(s, b);
        if (!"未提交".equals(p.get("autoTaskStatus")) || parse((String) p.get("planDatetime"), "yyyy-MM-dd HH:mm").after(now(s))) return;
        String why = "PICKED".equals(b.get("status")) ? slot(s, terminal(s, b.get("finalReturnSeq")), (String) p.get("appointTime"), (String) p.get("appointEndTime")) : "单证状态已变更";
        p.putAll(map("autoTaskStatus", why == null ? "已提交" : "提交失败", "executionResult", why == null ? "预约成功" : why));
        if (why != null) return;
        b.put("task", map("taskId", "T" + s.nextId(), "appComSeq", b.get("finalReturnSeq"), "taskType", "RETURN", "appointTime", p.get("appointTime"), "appointEndTime", p.get("appointEndTime")));
        b.put("status", "PRE_RETURN");
    }

    private static Map<String, Object> bill(State s, Object id) {
        return s.find(F, "bills", "eirBillId", id);
    }

    private static boolean mine(Map<String, Object> b, String me) {
        return b.get("mbrId").equals(me) && !Boolean.TRUE.equals(b.get("deleted"));
    }

    private static boolean company(Req r, Map<String, Object> b) {
        return r.p("shipCompanySeq", "").isEmpty() || r.p("shipCompanySeq").equals(b.get("ownerSeq"));
    }

    private static boolean has(Object value, String part) {
        return part != null && !part.isEmpty() && String.valueOf(value).contains(part);
    }

    private static <T> T first(List<T> list) {
        return list.isEmpty() ? null : list.get(0);
    }

    private static Map<String, Object> terminal(State s, Object seq) {
        return s.find(F, "terminals", "appComSeq", seq);
    }

    /** The terminal where the bill's next declaration is made (pick-up or return), or null. */
    private static Object declareAt(Map<String, Object> b) {
        return "ACCEPTED".equals(b.get("status")) ? b.get("finalPickupSeq") : "PICKED".equals(b.get("status")) ? b.get("finalReturnSeq") : null;
    }

    /** Why the bill can't be declared for the task at the terminal, or null. */
    private static String declarable(Map<String, Object> b, String me, String taskType, String appComSeq) {
        if (b == null || !mine(b, me)) return "业务不存在";
        if (!("PICKUP".equals(taskType) ? "ACCEPTED" : "PICKED").equals(b.get("status"))) return "当前业务状态不能交单";
        if (!String.valueOf(appComSeq).equals(declareAt(b))) return "PICKUP".equals(taskType) ? "此业务不在当前码头提柜" : "还柜地址非当前码头，不能做预申报业务，请重新选择";
        return null;
    }

    /** The bill's DCB gate papers (checkout) or 非载 papers (those with "feizai"), of the dispatcher's bills too. */
    static List<Object> papers(Map<String, Object> b, boolean checkout) {
        List<Object> papers = new ArrayList<>();
        for (Object o : b == null || b.get("papers") == null ? List.of() : (List<?>) b.get("papers")) {
            if (checkout != ((Map<?, ?>) o).containsKey("feizai")) papers.add(o);
        }
        return papers;
    }

    /** The stored bills that pass. */
    private static List<Map<String, Object>> bills(State s, Predicate<Map<String, Object>> which) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> b : s.list(F, "bills")) if (which.test(b)) list.add(b);
        return list;
    }

    /** The bills that pass, as the entities read them. */
    private static List<Map<String, Object>> rows(State s, Predicate<Map<String, Object>> which) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> b : bills(s, which)) list.add(row(s, b));
        return list;
    }

    /** A bill under the names the entities use (camel case and the older snake case). */
    private static Map<String, Object> row(State s, Map<String, Object> b) {
        Map<String, Object> m = new LinkedHashMap<>(b);
        for (String k : new String[]{"task", "plan", "papers", "report", "assignedMinutesAgo", "acceptedMinutesAgo"}) m.remove(k);
        Map<String, Object> c = s.find(F, "companies", "owner_seq", b.get("ownerSeq"));
        m.putAll(map("company_name_cn", c.get("company_name_cn"), "company_name_en", c.get("company_name_en"), "company_logo", "logo/" + c.get("company_name_en") + ".png"));
        m.put("assignTime", ago(s, b.get("assignedMinutesAgo")));
        if (b.get("acceptedMinutesAgo") != null) m.put("acceptTime", ago(s, b.get("acceptedMinutesAgo")));
        String status = (String) b.get("status");
        m.put("taskType", status.matches("ACCEPTED|PRE_PICK") ? "PICKUP" : "RETURN");
        Map<String, Object> ret = terminal(s, b.get("finalReturnSeq")), pick = terminal(s, b.get("finalPickupSeq"));
        m.putAll(map("returnComShort", ret == null ? "" : ret.get("comShort"), "isPort", pick == null ? "N" : "Y",
                "billPickupAddr", pick == null ? b.get("finalPickupName") : pick.get("name"), "isDelete", "PICKED".equals(status) ? "N" : "Y"));
        String[][] alias = {{"conta_no", "contaNo"}, {"seal_no", "sealNo"}, {"booking_no", "bookingNo"}, {"business_type", "businessType"}, {"eir_bill_id", "eirBillId"},
                {"final_pickup_seq", "finalPickupSeq"}, {"final_return_seq", "finalReturnSeq"}, {"final_pickup_name", "finalPickupName"}, {"final_return_name", "finalReturnName"}};
        for (String[] a : alias) m.put(a[0], b.get(a[1]));
        if (b.get("plan") != null) {
            Map<String, Object> p = plan(s, b);
            for (String k : new String[]{"taskSeq", "planDatetime", "autoTaskStatus", "executionResult", "appointTime", "appointEndTime"}) m.put(k, p.get(k));
        }
        if (b.get("task") != null) {
            String[] t = times(s, task(b));
            m.putAll(map("task_id", task(b).get("taskId"), "appointTime", t[0], "appointEndTime", t[1]));
        }
        return m;
    }

    private static String ago(State s, Object minutes) {
        return minutes == null ? "" : fmt(Router.ago(s, ((Number) minutes).longValue()), "yyyy-MM-dd HH:mm");
    }

    /** A bill's container report row: the bill (eirBean) and what was reported for it. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> report(State s, Map<String, Object> b) {
        Map<String, Object> x = row(s, b), rp = b.get("report") == null ? map() : (Map<String, Object>) b.get("report");
        Map<String, Object> eir = map("bookingNo", x.get("bookingNo"), "companyNameCn", x.get("company_name_cn"), "companyNameEn", x.get("company_name_en"),
                "companyLogo", x.get("company_logo"), "contaNo", x.get("contaNo"), "contaType", x.get("contaTypesize"), "eirBillId", x.get("eirBillId"),
                "finalPickupName", x.get("finalPickupName"), "finalPickupSeq", x.get("finalPickupSeq"), "sealNo", x.get("sealNo"), "status", x.get("status"),
                "weight", x.get("weight"), "sealRules", s.find(F, "companies", "owner_seq", b.get("ownerSeq")).get("sealRules"));
        return map("eirBillId", x.get("eirBillId"), "reportId", rp.getOrDefault("reportId", ""), "reportType", "EIR", "businessBillno", x.get("bookingNo"),
                "companyNameCn", x.get("company_name_cn"), "companyNameEn", x.get("company_name_en"), "companyLogo", x.get("company_logo"),
                "contaNo", rp.getOrDefault("reportContaNo", x.get("contaNo")), "sealNo", rp.getOrDefault("reportSealNo", x.get("sealNo")),
                "contaType", x.get("contaTypesize"), "finalPickup", x.get("finalPickupName"), "plateNum", x.get("trailer_no"), "ownerSeq", b.get("ownerSeq"),
                "descException", rp.get("reportExcepMsg"), "lockerAddr", rp.get("lockerAddr"), "counterWeight", rp.get("reportEmptyWeight"), "eirBean", eir,
                "gateFileName", rp.get("gateFileName"), "sealFileName", rp.get("sealFileName"), "exceptionFileList", rp.get("exceptionFileList"),
                "excepFilePathList", rp.get("exceptionFileList"));
    }

    // ---- members, plates, frames

    @SuppressWarnings("unchecked")
    private static Map<String, Object> member(State s, String id) {
        Map<String, Object> u = s.find("users", "users", "id", id);
        return u == null ? new LinkedHashMap<>() : (Map<String, Object>) u.get("member");
    }

    /** The member's plates (kept with the member's eirless data), all or those with the number or id. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> plates(State s, String me, String num, String... id) {
        Map<String, Object> u = EirlessApi.user(s, me);
        if (u == null) return new ArrayList<>();
        List<Map<String, Object>> all = (List<Map<String, Object>>) EirlessApi.extra(s, u).computeIfAbsent("plates", k -> new ArrayList<>());
        if (num == null && id.length == 0) return all;
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> p : all) {
            if ((num == null || num.equals(p.get("plateNum"))) && (id.length == 0 || String.valueOf(p.get("plateId")).equals(id[0]))) list.add(p);
        }
        return list;
    }

    /** Makes the plate the member's current one. */
    private static void current(State s, String me, Map<String, Object> plate) {
        for (Map<String, Object> p : plates(s, me, null)) p.put("isActive", p == plate ? "Y" : "N");
        member(s, me).put("defaultTrailer", plate.get("plateNum"));
    }

    private static List<Map<String, Object>> frames(State s, Object plate, String isDefault) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> f : s.list(F, "frames")) {
            if (f.get("trailerNo").equals(plate) && (isDefault == null || isDefault.equals(f.get("isDefault")))) list.add(f);
        }
        return list;
    }

    // ---- other servers

    /** Open transaction-server orders that start where this bill's container is returned. */
    private MockResponse recommend(Req r, State s) {
        Map<String, Object> t = terminal(s, r.p("finalReturnSeq"));
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> o : s.list("dugui", "orders")) {
            if (t != null && "0".equals(o.get("status")) && t.get("place").equals(o.get("pickupAddress"))) list.add(o);
        }
        return reply("0", "成功", "totalCount", list.size(), "dataset", list);
    }

    /** The words of the picture: the text of the codes printed in it (none: errno 216630). */
    private MockResponse ocr(Req r) {
        String word;
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(r.files.get("image")));
            int w = image.getWidth(), h = image.getHeight();
            int[] pixels = image.getRGB(0, 0, w, h, null, 0, w);
            // Only a barcode or QR code in the picture is read, through ZXing. Unlike a
            // text-recognition OCR service, this gives no result for plain printed characters, so
            // a picture without a code gets errno 216630.
            word = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
        } catch (Exception | Error e) {
            word = null;
        }
        if (word == null) return Router.json(200, map("errno", 216630, "errMsg", "recognize error", "retData", List.of()));
        return Router.json(200, map("errno", 0, "errMsg", "success", "retData", List.of(map("word", word))));
    }
}
