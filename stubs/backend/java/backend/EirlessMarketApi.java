package backend;

import static backend.Router.json;
import static backend.Router.map;
import static backend.Router.reply;
import static backend.Router.slice;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.mockwebserver.MockResponse;

/**
 * Trailer matching (the member's 渡柜 cargo bills and their ship companies: the calls with
 * businessType / handleType DG) and insurance on the eirless server (eirless/...), the market on the transaction server (dugui/market/...), and freight
 * cash settlement and red packets on the withdrawal server (pyb/...), from seed eirless_market.json.
 * Replies are {"code":"0","message":...} with the entity's fields beside them. Orders are paid only
 * by wechatPaid, which a test calls in WeChat's place.
 */
public class EirlessMarketApi implements Router.Api {

    static final String F = "eirless_market";
    private static final String PYB = "pyb/PybFreightWdrawalController!";

    @Override
    public MockResponse handle(Req r, State s) throws Exception {
        String mbr = r.p("mbrId");
        switch (r.path) {
            case "eirless/MyService!queryOftenSelect.do":
                return "DG".equals(r.p("handleType")) ? companies(s, mbr) : null;
            case "eirless/TrailerService!queryMyProcess.do":
                return "DG".equals(r.p("businessType")) ? cargo(r, s, mbr) : null;
            case "eirless/TrailerService!queryDetail.do": {
                Map<String, Object> bill = s.find(F, "cargoBills", "eirBillId", r.p("eirId"));
                return bill == null ? null : reply("0", "查询成功", "dataset", bill);
            }
            case "eirless/SelectService!querySelect.do": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> o : s.list(F, "selects")) {
                    if (o.get("paramType").equals(r.p("paramType"))) list.add(map("paramName", o.get("paramName"), "paramValue", o.get("paramValue")));
                }
                return reply("0", "成功", "list", list);
            }
            case "eirless/InsuranceAppService!queryAppInsuranceScheme.do": {
                Map<String, Object> scheme = new LinkedHashMap<>(s.list(F, "schemes").get(0));
                scheme.put("signagreement", signed(s, mbr, scheme.get("insuranceTypeSeq")) ? "Y" : "N");
                for (String k : Arrays.asList("insuranceContractUrl", "agreementUrl", "insuranceSchemeInfoUrl")) scheme.put(k, r.base + scheme.get(k));
                return reply("0", "成功", "insuranceScheme", scheme);
            }
            case "eirless/InsuranceAppService!signAppAgreement.do":
                return sign(r, s, mbr);
            case "eirless/InsuranceAppService!queryBuyInsurance.do": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> b : s.list(F, "insurableBills")) {
                    if (b.get("mbrId").equals(mbr) && !insured(s).contains(b.get("eirBillId"))) list.add(b);
                }
                return reply("0", "成功", "result", list);
            }
            case "eirless/InsuranceAppService!addInsuranceBillInfo.do":
                return insuranceBill(r, s, mbr);
            case "eirless/InsuranceAppService!payByWeixin.do":
            case "eirless/BillPayAppService!queryBillPayStatus.do": {
                Map<String, Object> bill = s.find(F, "insuranceBills", "billNum", r.p("billCode"));
                if (bill == null || !bill.get("mbrId").equals(mbr)) return reply("1", "订单不存在");
                boolean paid = "PAID".equals(bill.get("status"));
                if (r.path.endsWith("queryBillPayStatus.do")) return paid ? reply("0", "支付成功") : reply("1", "未查询到支付结果，请稍后再试");
                if (paid) return reply("1", "该订单已支付");
                return (long) bill.get("validUntil") < System.currentTimeMillis() ? reply("1", "订单已超时，请重新投保") : reply("0", "成功");
            }
            case "eirless/InsuranceService!searchInsurance.do":
                return policies(r, s, mbr);
            case "eirless/InsuranceService!queryInsuranceDetail.do":
                return policyDetail(r, s);
            case "dugui/market/queryMarketList": {
                List<Map<String, Object>> goods = new ArrayList<>();
                for (Map<String, Object> g : s.list(F, "goods")) if ("Y".equals(g.get("onSale"))) goods.add(g);
                int size = r.i("pageSize", 10), no = r.i("pageNo", 1);
                List<Map<String, Object>> shown = new ArrayList<>();
                for (Map<String, Object> g : slice(goods, no, size)) shown.add(pics(r, g));
                return reply("0", "成功", "result", shown, "pageNo", no, "totalPage", (goods.size() + size - 1) / size);
            }
            case "dugui/market/queryMarketDetail": {
                Map<String, Object> g = s.find(F, "goods", "id", r.p("id"));
                return g == null ? reply("1", "商品不存在") : reply("0", "成功", "data", pics(r, product(s, g)));
            }
            case "dugui/market/createMarketOrder":
                return order(r, s, mbr);
            case "dugui/market/queryPayInfo":
            case "dugui/market/queryPayResult": {
                Map<String, Object> o = s.find(F, "marketOrders", "orderNo", r.p("orderNo"));
                if (o == null || !o.get("mbrId").equals(mbr)) return reply("1", "订单不存在");
                boolean paid = "PAID".equals(o.get("status"));
                if (r.path.endsWith("queryPayResult")) return paid ? reply("0", "支付成功", "data", o.get("view")) : reply("1", "订单未支付");
                if (paid) return reply("1", "该订单已支付");
                Map<String, Object> pay = new LinkedHashMap<>(cast(o.get("prepay")));
                pay.put("orderno", o.get("orderNo"));
                return reply("0", "成功", "data", pay);
            }
            case PYB + "queryWdrawBillListForIdx.do": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> b : s.list(F, "wdrawBills")) {
                    if (b.get("mbrId").equals(mbr) && "CAN_APPLY".equals(b.get("status")) && !"Y".equals(b.get("read"))) list.add(b);
                }
                return reply("0", "成功", "dataset", list);
            }
            case PYB + "userReadBillListForIdx.do": {
                List<String> ids = Arrays.asList(r.p("eirbillIds", "").split(","));
                for (Map<String, Object> b : s.list(F, "wdrawBills")) {
                    if (b.get("mbrId").equals(mbr) && ids.contains(b.get("eirbillId"))) b.put("read", "Y");
                }
                return reply("0", "已读");
            }
            case PYB + "receiveRedPacket.do": {
                Map<String, Object> p = s.find(F, "redPackets", "mbrId", mbr);
                if (p == null) return reply("1", "暂无可领取的红包");
                if ("Y".equals(p.get("received"))) return reply("501", "该红包已被领取", "amount", p.get("amount"));
                p.put("received", "Y");
                s.record("red-packet", map("mbrId", mbr, "amount", p.get("amount")));
                return reply("0", "领取成功", "amount", p.get("amount"), "hasRecRedPacket", "Y");
            }
            case PYB + "queryWdrawalNotice.do":
                return reply("0", "成功", "title", s.list(F, "notices").get(0).get("title"), "content", s.list(F, "notices").get(0).get("content"));
            case PYB + "querySettleFee.do":
            case PYB + "applyFreightWdrawal.do":
                return settle(r, s, mbr);
            default:
                return null;
        }
    }

    /** The ship companies of the member's cargo (渡柜) bills. */
    private MockResponse companies(State s, String mbr) {
        Set<Object> seqs = new LinkedHashSet<>();
        for (Map<String, Object> b : s.list(F, "cargoBills")) if (b.get("mbrId").equals(mbr)) seqs.add(b.get("shipCompanySeq"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object seq : seqs) list.add(s.find(F, "shipCompanies", "companySeq", seq));
        return reply("0", "成功", "dataset", list);
    }

    /** Cargo bills by ship company, appointment time range ("yyyy-MM-dd HH") and operationStatus (1 under way, 0 ended). */
    private MockResponse cargo(Req r, State s, String mbr) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> b : s.list(F, "cargoBills")) {
            String time = String.valueOf(b.get("appointTime"));
            boolean ended = Arrays.asList("RETURNED", "CANCELED").contains(b.get("status"));
            if (!b.get("mbrId").equals(mbr)
                    || !r.p("shipCompanySeq", "").isEmpty() && !r.p("shipCompanySeq").equals(b.get("shipCompanySeq"))
                    || !r.p("startTime", "").isEmpty() && time.compareTo(r.p("startTime")) < 0
                    || !r.p("endTime", "").isEmpty() && time.compareTo(r.p("endTime") + ":59") > 0
                    || r.p("operationStatus") != null && ended != "0".equals(r.p("operationStatus"))) continue;
            list.add(b);
        }
        list.sort((a, b) -> String.valueOf(b.get("appointTime")).compareTo(String.valueOf(a.get("appointTime"))));
        return reply("0", "成功", "dataset", slice(list, r.i("pageNo", 1), r.i("pageSize", 10)), "totalCount", list.size());
    }

    private static boolean signed(State s, String mbr, Object typeSeq) {
        for (Map<String, Object> a : s.list(F, "agreements")) {
            if (a.get("mbrId").equals(mbr) && String.valueOf(a.get("insuranceTypeSeq")).equals(String.valueOf(typeSeq))) return true;
        }
        return false;
    }

    private MockResponse sign(Req r, State s, String mbr) {
        Map<String, Object> scheme = s.find(F, "schemes", "insuranceTypeSeq", r.i("insuranceTypeSeq", 0));
        if (scheme == null || !scheme.get("insuranceCompanyCode").equals(r.p("insuranceCompanyCode"))) return reply("1", "保险方案不存在");
        if (r.p("name", "").isEmpty() || r.p("idCard", "").isEmpty()) return reply("1", "投保人姓名或身份证号缺失");
        if (!signed(s, mbr, scheme.get("insuranceTypeSeq"))) s.list(F, "agreements").add(map("mbrId", mbr, "insuranceTypeSeq", scheme.get("insuranceTypeSeq")));
        s.record("insurance-agreement", map("mbrId", mbr, "name", r.p("name"), "idCard", r.p("idCard"), "signType", r.p("signType")));
        return reply("0", "签署成功");
    }

    /** The bills in paid insurance orders. */
    private static Set<Object> insured(State s) {
        Set<Object> ids = new LinkedHashSet<>();
        for (Map<String, Object> bill : s.list(F, "insuranceBills")) {
            if ("PAID".equals(bill.get("status"))) for (Map<String, Object> i : items(bill)) ids.add(i.get("eirBillId"));
        }
        return ids;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> items(Map<String, Object> bill) {
        return (List<Map<String, Object>>) bill.get("items");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> cast(Object o) {
        return (Map<String, Object>) o;
    }

    /** An insurance order of the chosen bills (billDetail JSON): premium × copies, payable for the scheme's validTime minutes. */
    @SuppressWarnings("unchecked")
    private MockResponse insuranceBill(Req r, State s, String mbr) throws Exception {
        List<Map<String, Object>> detail = State.JSON.readValue(r.p("billDetail", "[]"), List.class);
        if (detail.isEmpty()) return reply("1", "请选择投保业务");
        Map<String, Object> scheme = s.find(F, "schemes", "insuranceTypeSeq", detail.get(0).get("insuranceTypeSeq"));
        if (scheme == null) return reply("1", "保险方案不存在");
        if (!signed(s, mbr, scheme.get("insuranceTypeSeq"))) return reply("1", "请先签署投保协议");
        int copies = 0;
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> d : detail) {
            Map<String, Object> b = s.find(F, "insurableBills", "eirBillId", d.get("eirBillId"));
            int num = d.get("insuranceNum") instanceof Number ? ((Number) d.get("insuranceNum")).intValue() : 0;
            if (b == null || !b.get("mbrId").equals(mbr) || insured(s).contains(b.get("eirBillId"))) return reply("1", "业务" + d.get("bookingNo") + "不可投保");
            if (num < 1) return reply("1", "投保份数至少1份");
            copies += num;
            items.add(map("eirBillId", b.get("eirBillId"), "contaNo", b.get("contaNo"), "bookingNo", b.get("bookingNo"), "businessType", b.get("businessType"), "insuranceNum", num));
        }
        String billNum = "BX" + s.nextId();
        String total = new BigDecimal(String.valueOf(scheme.get("premium"))).multiply(new BigDecimal(copies)).setScale(2, RoundingMode.HALF_UP).toPlainString();
        int valid = (Integer) scheme.get("validTime");
        Map<String, Object> pay = prepay(s, billNum, total);
        s.list(F, "insuranceBills").add(map("billNum", billNum, "mbrId", mbr, "insuranceTypeSeq", scheme.get("insuranceTypeSeq"), "items", items,
                "status", "UNPAID", "validUntil", System.currentTimeMillis() + valid * 60_000L));
        return reply("0", "成功", "billNum", billNum, "totalPrice", total, "validTime", valid,
                "generateInsuranceTime", scheme.get("generateInsuranceTime"), "data", pay);
    }

    /** WeChat's unified-order answer for an order: prepay id and the merchant's MD5 signature over the pay fields. */
    private static Map<String, Object> prepay(State s, String orderNo, String total) throws Exception {
        Map<String, Object> mch = s.list(F, "wechat").get(0);
        // The prepay id, timestamp and nonce all come from hashes of the order number (and total),
        // so one order always gets the same values, unlike WeChat, whose unified order issues the
        // prepay id itself and whose app payment uses the current time in seconds as the
        // timestamp.
        String prepayId = "wx" + Integer.toHexString((orderNo + total).hashCode());
        String stamp = String.valueOf(Math.abs(orderNo.hashCode()) % 1_000_000_000L + 1_600_000_000L);
        String nonce = Integer.toHexString(("n" + orderNo).hashCode());
        String plain = "appid=" + mch.get("appid") + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + mch.get("partnerid")
                + "&prepayid=" + prepayId + "&timestamp=" + stamp + "&key=" + mch.get("key");
        StringBuilder sign = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(plain.getBytes("UTF-8"))) sign.append(String.format("%02X", b));
        return map("appid", mch.get("appid"), "partnerid", mch.get("partnerid"), "prepayid", prepayId, "timestamp", stamp,
                "noncestr", nonce, "package", "Sign=WXPay", "sign", sign.toString());
    }

    /**
     * WeChat's payment notice for an insurance bill number or a market order number: marks it paid;
     * an insurance order's bills get their policies (生成中), a market order its pickup code.
     */
    public static void wechatPaid(State s, String no) {
        Map<String, Object> bill = s.find(F, "insuranceBills", "billNum", no);
        String today = Router.fmt(new Date(), "yyyy-MM-dd");
        if (bill != null && !"PAID".equals(bill.get("status"))) {
            bill.put("status", "PAID");
            for (Map<String, Object> i : items(bill)) {
                s.list(F, "policies").add(map("insuranceSeq", Integer.parseInt(s.nextId()), "mbrId", bill.get("mbrId"), "insuranceTypeSeq", bill.get("insuranceTypeSeq"),
                        "policyNo", "", "contaNo", i.get("contaNo"), "policyDate", today, "insuranceNum", i.get("insuranceNum"), "billStatus", "1",
                        "businessSummary", i.get("businessType") + " " + i.get("bookingNo")));
            }
        }
        Map<String, Object> o = s.find(F, "marketOrders", "orderNo", no);
        if (o != null && !"PAID".equals(o.get("status"))) {
            o.put("status", "PAID");
            cast(o.get("view")).put("pickupCode", String.valueOf(100000 + Math.abs(no.hashCode()) % 900000));
        }
    }

    /** The member's policies by status and by months back (0: all), newest first, a page at a time. */
    private MockResponse policies(Req r, State s, String mbr) {
        Calendar from = Calendar.getInstance();
        from.add(Calendar.MONTH, -r.i("timeParam", 0));
        String since = r.i("timeParam", 0) == 0 ? "" : Router.fmt(from.getTime(), "yyyy-MM-dd");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> p : s.list(F, "policies")) {
            if (!p.get("mbrId").equals(mbr) || !r.p("billStatus", "").isEmpty() && !r.p("billStatus").equals(p.get("billStatus"))
                    || String.valueOf(p.get("policyDate")).compareTo(since) < 0) continue;
            Map<String, Object> scheme = s.find(F, "schemes", "insuranceTypeSeq", p.get("insuranceTypeSeq"));
            Map<String, Object> status = s.find(F, "selects", "paramValue", p.get("billStatus"));
            list.add(map("insuranceSeq", p.get("insuranceSeq"), "policyNo", p.get("policyNo"), "contaNo", p.get("contaNo"), "policyDate", p.get("policyDate"),
                    "insuranceMoney", scheme.get("insuranceMoney"), "billStatusName", status.get("paramName")));
        }
        list.sort((a, b) -> String.valueOf(b.get("policyDate")).compareTo(String.valueOf(a.get("policyDate"))));
        int size = r.i("pageSize", 15), no = r.i("pageNo", 1);
        return reply("0", "成功", "result", slice(list, no, size), "pageNo", no, "totalPage", (list.size() + size - 1) / size);
    }

    private MockResponse policyDetail(Req r, State s) {
        Map<String, Object> p = s.find(F, "policies", "insuranceSeq", r.i("insuranceSeq", 0));
        if (p == null) return reply("1", "保单不存在");
        Map<String, Object> d = new LinkedHashMap<>(s.find(F, "schemes", "insuranceTypeSeq", p.get("insuranceTypeSeq")));
        d.putAll(p);
        return reply("0", "成功", "insuranceDetail", d);
    }

    /** The product with its pictures (seed paths under h5/, alone or in JSON lists) on the caller's host. */
    private static Map<String, Object> pics(Req r, Map<String, Object> g) {
        Map<String, Object> p = new LinkedHashMap<>(g);
        for (String k : Arrays.asList("productCoverPic", "productPic", "productDetailsPic")) {
            if (p.get(k) != null) p.put(k, String.valueOf(p.get(k)).replaceAll("(^|\")h5/", "$1" + r.base + "h5/"));
        }
        return p;
    }

    private static Map<String, Object> product(State s, Map<String, Object> g) {
        Map<String, Object> p = new LinkedHashMap<>(g);
        p.putAll(s.find(F, "suppliers", "supplierId", g.get("supplierId")));
        return p;
    }

    /** An order of buyCount (1..100) of a product on sale, priced price × count, with its WeChat prepay. */
    private MockResponse order(Req r, State s, String mbr) throws Exception {
        Map<String, Object> g = s.find(F, "goods", "id", r.p("productId"));
        if (g == null || !"Y".equals(g.get("onSale"))) return reply("1", "商品已下架");
        int count = r.i("buyCount", 0);
        if (count < 1 || count > 100) return reply("1", "购买数量须在1至100之间");
        String no = "MO" + s.nextId();
        String total = new BigDecimal(String.valueOf(g.get("productPrice"))).multiply(new BigDecimal(count)).setScale(2, RoundingMode.HALF_UP).toPlainString();
        Map<String, Object> p = product(s, g);
        Map<String, Object> view = map("orderNo", no, "orderAmountTotal", total, "supplierName", p.get("supplierName"),
                "supplierPickupAddress", p.get("supplierPickupAddress"), "avaliableSupplierPhone", p.get("avaliableSupplierPhone"));
        s.list(F, "marketOrders").add(map("orderNo", no, "mbrId", mbr, "productId", g.get("id"), "buyCount", count, "status", "UNPAID",
                "view", view, "prepay", prepay(s, no, total)));
        return reply("0", "成功", "data", view);
    }

    /** The settlement of one of the member's applicable bills to the member's bank card: freight less max(minFee, freight × feeRate). */
    private MockResponse settle(Req r, State s, String mbr) {
        Map<String, Object> b = s.find(F, "wdrawBills", "eirbillId", r.p("eirbillId"));
        if (b == null || !b.get("mbrId").equals(mbr)) return reply("1", "业务不存在");
        if (!"CAN_APPLY".equals(b.get("status"))) return reply("1", "该业务已申请运费现结");
        Map<String, Object> card = s.find(F, "bankCards", "mbrId", mbr);
        if (card == null) return reply("1", "请先绑定银行卡");
        if (r.path.endsWith("applyFreightWdrawal.do")) {
            if (!card.get("bankAccount").equals(r.p("bankAccount"))) return reply("1", "请选择已绑定的银行卡");
            b.put("status", "APPLIED");
            s.record("freight-settlement", map("mbrId", mbr, "eirbillId", b.get("eirbillId"), "bankAccount", r.p("bankAccount")));
            return reply("0", "申请已提交");
        }
        Map<String, Object> rule = s.list(F, "settleRules").get(0);
        BigDecimal amount = new BigDecimal(String.valueOf(b.get("freight")));
        BigDecimal fee = amount.multiply(new BigDecimal(String.valueOf(rule.get("feeRate")))).max(new BigDecimal(String.valueOf(rule.get("minFee")))).setScale(2, RoundingMode.HALF_UP);
        return reply("0", "成功", "bankName", card.get("bankName"), "bankAccount", card.get("bankAccount"), "settleAmountCount", amount.toPlainString(),
                "bankFee", fee.toPlainString(), "actualArrAmount", amount.subtract(fee).toPlainString());
    }
}
