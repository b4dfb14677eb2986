/*
 * Describes one app module as parsed from JSON: its code, name, URLs, icon data, shortcut and
 * fixed flags, order number and optional parent module. The string constants are module codes of
 * the kind held in moduleCode, and the two int constants are RxBus event codes. Static factories
 * build local entries such as the "ALL" item and placeholder nav lists. defaultIconRes maps a code
 * to a bundled icon, and the parent getters fall back to topModuleDto. The class is its own
 * Comparator by orderNum and is Serializable, so instances can travel in intents.
 */
package com.brareren.eshipping.entity;

import com.solvedor.util.StringUtil;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.brareren.eshipping.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;

/**
 * app模块的实体类，
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ModuleEntity implements Comparator, Serializable {

    /**
     * RxBus code 512 for a module click. It must differ from MSG_BANNER_CLICK_EVENT so that
     * subscribers of one event do not receive the other.
     */
    public static final int MODULE_CLICK_EVENT = 512;

    /**
     * 513, the code ArticleListEntity.DataBean.handleBannerClick sends with.
     */
    public static final int MSG_BANNER_CLICK_EVENT = 512+1;

    public static final String APP_CODE_KAYOU = "KAYOU";
    public static final String APP_CODE_MAP = "INDUSTRY_MAP";
    public static final String APP_CODE_EIR = "EIR";
    public static final String APP_CODE_EIRLESS = "EIRLESS";
    public static final String APP_CODE_INS = "INS";
    public static final String APP_CODE_FIN = "FIN";
    public static final String APP_CODE_DPAY = "DPAY";
    public static final String APP_CODE_COEIR = "CO_EIR";

    public static final String APP_EIRLESS_PROCESS_TRACKING = "EL_PROCESS_TRACKING";
    public static final String APP_EIR_LOSE_QUERY = "EIR_LOSE_QUERY";
    public static final String APP_EIR_PRINTED_QUERY = "EIR_PRINTED_QUERY";
    public static final String APP_DPAY_BOOKED_QUERY = "DPAY_BOOKED_QUERY";

    public static final String APP_CODE_ACLT = "ACLT";
    public static final String APP_CODE_PUBLIC = "PUBLIC_ACCESS";
    public static final String APP_CODE_EX = "EX_TRADE";
    public static final String APP_CODE_DG = "DG_TRADE";
    public static final String APP_CODE_CODPAY = "CO_DPAY";
    public static final String APP_CODE_TUONIAO = "TUONIAO";

    public static final String APP_CARGO_TRACKING = "CARGO_TRACKING";

    public static final String SCCT_RECEIPT = "SCCT_RECEIPTS_QUERY";

    public static final String SCCT_GATE = "SCCT_IN_GATE_BOOKING";

    private String id;
    private String moduleCode;
    private String moduleName;
    private String moduleUrl;
    private String describe;
    private String iconLable;
    private String iconUrl;
    private boolean addedShortcut;//是否添加到快捷应用
    private boolean fixed;//是否为系统预留固定应用，不可删除，不可移动位置
    /**
     * Package-private, unlike the other fields; Jackson fills it through setOrderNum. It defaults
     * to 0, which sorts first under compare.
     */
    int orderNum;

    /**
     * Embedded parent module. When the flat parentModule fields are empty, their getters read
     * code, name and URL from here instead.
     */
    private ModuleEntity topModuleDto;
    private String parentModuleCode;
    private String parentModuleName;
    private String parentModuleUrl;

    /**
     * A string rather than a boolean, so callers compare its text; it is null when absent from the
     * JSON.
     */
    private String isHtml5Module;//是否是html5模块
    private String availableAndroidVersion;
    private String availableIosVersion;

    private String html5Url;//应用里配置的静态页面的链接

    private String modulePathAndQuery;

    /**
     * Builds the local "ALL" entry with no URL or order. defaultIconRes maps its code to
     * ic_app_all.
     */
    public static ModuleEntity createAllBean() {
        ModuleEntity entity = new ModuleEntity();
        entity.setModuleCode("ALL");
        entity.setModuleName("全部服务");
        return entity;
    }

    /**
     * Maps moduleCode to a bundled mipmap by exact, case-sensitive matching along a fixed chain,
     * and the first match wins. A null or unknown code falls through to ic_launcher. For example,
     * "EIR" gives ic_app_eir, while "eir" gives ic_launcher. Some codes map to icons with other
     * names, such as TRA_APPOINT to icon_matou. A new code needs its own branch here, or it shows
     * the launcher icon.
     */
    public int defaultIconRes() {
        if (ModuleEntity.APP_CODE_EIRLESS.equals(moduleCode))
            return R.mipmap.ic_app_eirless;
        else if ("ACLT_HALL".equals(moduleCode))
            return R.mipmap.ic_app_aclt_hall;
        else if ("ACLT_ORDER".equals(moduleCode))
            return R.mipmap.ic_app_aclt_order;
        else if ("DG_ORDER".equals(moduleCode))
            return R.mipmap.ic_app_dg_order;
        else if ("DG_SHELF".equals(moduleCode))
            return R.mipmap.ic_app_dg_shelf;
        else if ("DIS_ASSIGN".equals(moduleCode))
            return R.mipmap.ic_app_dis_assign;
        else if ("DIS_REASSIGN".equals(moduleCode))
            return R.mipmap.ic_app_dis_reassign;
        else if ("FIN".equals(moduleCode))
            return R.mipmap.ic_app_fin;
        else if ("INS".equals(moduleCode))
            return R.mipmap.ic_app_ins;
        else if ("TRA_ACCEPT".equals(moduleCode))
            return R.mipmap.ic_app_tra_accept;
        else if ("TRA_APPOINT".equals(moduleCode))
            return R.mipmap.icon_matou;
        else if ("TRA_STEP_RSV".equals(moduleCode))
            return R.mipmap.icon_matou_declare;
        else if ("DIS_CANCEL".equals(moduleCode))
            return R.mipmap.ic_app_dis_cancel;
        else if ("TRA_QRCODE".equals(moduleCode))
            return R.mipmap.ic_app_tra_qrcode;
        else if (SCCT_GATE.equals(moduleCode))
            return R.mipmap.ic_app_scct;
        else if (APP_CODE_EIR.equals(moduleCode))
            return R.mipmap.ic_app_eir;
        else if (APP_CODE_DPAY.equals(moduleCode))
            return R.mipmap.ic_app_dpay;
        else if (APP_CODE_KAYOU.equals(moduleCode))
            return R.mipmap.ic_app_kayou;
        else if (APP_CODE_MAP.equals(moduleCode))
            return R.mipmap.ic_app_map;
        else if ("ALL".equals(moduleCode))
            return R.mipmap.ic_app_all;
        return R.mipmap.ic_launcher;
    }

    public String getModulePathAndQuery() {
        return modulePathAndQuery;
    }

    public void setModulePathAndQuery(String modulePathAndQuery) {
        this.modulePathAndQuery = modulePathAndQuery;
    }

    public String getAvailableIosVersion() {
        return availableIosVersion;
    }

    public void setAvailableIosVersion(String availableIosVersion) {
        this.availableIosVersion = availableIosVersion;
    }

    public String getAvailableAndroidVersion() {
        return availableAndroidVersion;
    }

    public void setAvailableAndroidVersion(String availableAndroidVersion) {
        this.availableAndroidVersion = availableAndroidVersion;
    }

    /**
     * Returns topModuleDto's code only when parentModuleCode is empty per StringUtil.isEmpty and
     * topModuleDto is set. Otherwise it returns the stored value, which may itself be empty. For
     * example, an unset parent code with topModuleDto code "EIR" yields "EIR".
     */
    public String getParentModuleCode() {
        if (StringUtil.isEmpty(parentModuleCode)) {
            if (topModuleDto != null)
                return topModuleDto.moduleCode;
        }
        return parentModuleCode;
    }

    public void setParentModuleCode(String parentModuleCode) {
        this.parentModuleCode = parentModuleCode;
    }

    /**
     * Same fallback as getParentModuleCode, using topModuleDto's moduleName. Setting a non-empty
     * parentModuleName overrides it.
     */
    public String getParentModuleName() {
        if (StringUtil.isEmpty(parentModuleName)) {
            if (topModuleDto != null)
                return topModuleDto.moduleName;
        }
        return parentModuleName;
    }

    public String getIsHtml5Module() {
        return isHtml5Module;
    }

    public void setIsHtml5Module(String isHtml5Module) {
        this.isHtml5Module = isHtml5Module;
    }

    public void setParentModuleName(String parentModuleName) {
        this.parentModuleName = parentModuleName;
    }

    /**
     * Same fallback again for the URL. Without a stored value or a topModuleDto, it returns the
     * empty stored value.
     */
    public String getParentModuleUrl() {
        if (StringUtil.isEmpty(parentModuleUrl)) {
            if (topModuleDto != null)
                return topModuleDto.moduleUrl;
        }
        return parentModuleUrl;
    }

    public void setParentModuleUrl(String parentModuleUrl) {
        this.parentModuleUrl = parentModuleUrl;
    }

    public ModuleEntity getTopModuleDto() {
        return topModuleDto;
    }

    public void setTopModuleDto(ModuleEntity topModuleDto) {
        this.topModuleDto = topModuleDto;
    }

    public String getHtml5Url() {
        return html5Url;
    }

    public void setHtml5Url(String html5Url) {
        this.html5Url = html5Url;
    }

    public String getIconLable() {
        return iconLable;
    }

    public void setIconLable(String iconLable) {
        this.iconLable = iconLable;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getModuleCode() {
        return moduleCode;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public boolean isAddedShortcut() {
        return addedShortcut;
    }

    public void setAddedShortcut(boolean addedShortcut) {
        this.addedShortcut = addedShortcut;
    }

    public boolean isFixed() {
        return fixed;
    }

    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }

    public String getModuleUrl() {
        return moduleUrl;
    }

    public void setModuleUrl(String moduleUrl) {
        this.moduleUrl = moduleUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    /**
     * The no-arg constructor is what Jackson and every static factory here use to create
     * instances.
     */
    public ModuleEntity() {

    }

    /**
     * Sets only name, describe, order and URL. moduleCode stays null, so defaultIconRes returns
     * ic_launcher for these entries.
     */
    public static ModuleEntity createNavItem(String moduleName, String describe, String iconUri,
                                             String uri, int orderNum) {
        ModuleEntity entity = new ModuleEntity();
        entity.setModuleName(moduleName);
        entity.setDescribe(describe);
        entity.setOrderNum(orderNum);
        entity.setModuleUrl(uri);
        return entity;
    }

    /**
     * 返回与路径匹配的占位图
     */
    private static int matchPlaceholderIcon(String uri) {
        // Only the exact string "/eirless/tra_accept" matches; any other path, null included,
        // falls through to icon_baogui.
        if ("/eirless/tra_accept".equals(uri)) {
            return R.mipmap.icon_jiedan;
        }
        return R.mipmap.icon_baogui;
    }

    /**
     * Uses the same "ALL" code as createAllBean but a different name. orderNum 999 makes compare
     * place it after entries with lower numbers, such as the 1 to 5 from getMtcItemEntitys.
     */
    public static ModuleEntity moreNavItemEntity() {
        ModuleEntity entity = new ModuleEntity();
        entity.setModuleName("全部应用");
        entity.setModuleCode("ALL");
        entity.setOrderNum(999);
        return entity;
    }

    /**
     * Returns a new one-item list on each call, with orderNum 11 and no moduleCode.
     */
    public static ArrayList<ModuleEntity> getNavItemEntitys2() {
        ArrayList<ModuleEntity> mDataList = new ArrayList<>();
        ModuleEntity entity = new ModuleEntity();
        entity.setModuleName("保险服务");
        entity.setDescribe("*个未投保");
        entity.setOrderNum(11);
        mDataList.add(entity);
        return mDataList;
    }
    /**
     * Builds five fixed entries whose orderNum runs 1 to 5 in list order, so sorting with compare
     * keeps that order. Each call creates fresh instances, so one caller's edits never reach
     * another's list.
     */
    public static ArrayList<ModuleEntity> getMtcItemEntitys() {
        ArrayList<ModuleEntity> mDataList = new ArrayList<>();
        ModuleEntity accept = new ModuleEntity();
        accept.setModuleName("车队接单");
        accept.setDescribe("*条待接单");
        accept.setOrderNum(1);
        mDataList.add(accept);
        ModuleEntity assign = new ModuleEntity();
        assign.setModuleName("车队派单");
        assign.setDescribe("*个派单");
        assign.setOrderNum(2);
        mDataList.add(assign);
        ModuleEntity reassign = new ModuleEntity();
        reassign.setModuleName("车队改派");
        reassign.setDescribe("*个可改派单");
        reassign.setOrderNum(3);
        mDataList.add(reassign);
        ModuleEntity cancel = new ModuleEntity();
        cancel.setModuleName("拖车撤单");
        cancel.setDescribe("*个可撤单");
        cancel.setOrderNum(4);
        mDataList.add(cancel);
        ModuleEntity stowage = new ModuleEntity();
        stowage.setModuleName("拖车配载");
        stowage.setDescribe("渡柜交易");
        stowage.setOrderNum(5);
        mDataList.add(stowage);
        return mDataList;
    }


    @Override
    public int compare(Object o1, Object o2) {
        ModuleEntity item0 = (ModuleEntity) o1;
        ModuleEntity item1 = (ModuleEntity) o2;
        return Integer.compare(item0.getOrderNum(), item1.getOrderNum());
    }
}
