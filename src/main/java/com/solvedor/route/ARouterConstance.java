/*
 * Collects the route paths used with ARouter as string constants, grouped by their first path
 * segment ("/app", "/eirless", "/hyt", "/bem", "/eirpay", "/ext"), which ARouter treats as the
 * route group. A path here resolves only if a destination registers exactly the same string.
 * ESARouterHelper builds EXT_WEBAPP itself and otherwise passes whatever path string it receives
 * straight to ARouter.
 */
package com.solvedor.route;

/**
 * 路由常量相关类
 */
public final class ARouterConstance {

    //main
    public static final String APP_MAIN = "/app/main";
    /**
     * These are compile-time constants, so a changed value is inlined into a caller only when that
     * caller is rebuilt; the text must match the destination's registered path character for
     * character.
     */
    public static final String APP_AGREEMENT = "/app/agreement";
    public static final String APP_TMSWEBAPP = "/app/tms2";
    /**
     * Like the other paths it starts with "/" and has at least two segments, which ARouter needs
     * in order to take the group name from the first one.
     */
    public static final String APP_SCCTWEBAPP = "/app/scct";
    public static final String APP_ARTICLE = "/app/article";//资讯
    /**
     * Although the name is prefixed APP_, this path lies in the "/eirless" group, so ARouter loads
     * it with the EIRLESS_ routes rather than with the "/app" ones.
     */
    public static final String APP_KAYOU = "/eirless/kayou";




    /**
     * ESARouterHelper.navigation(String) sends every input that starts with "http" here and puts
     * the full URL in the "httpUrl" string extra, so the destination must read that key.
     */
    public static final String EXT_WEBAPP = "/ext/webapp";




    //首页
    public static final String EIRLESS_INDEX = "/eirless/index";

    //合作条款
    public static final String EIRLESS_TERMS = "/eirless/terms";

    //温风
    public static final String EIRLESS_HTML5 = "/eirless/html5";

    //商业保险
    public static final String EIRLESS_INSURANCE = "/eirless/insurance";


    //理财
    public static final String EIRLESS_FIN = "/eirless/fin";

    //virtualcard
    public static final String EIRLESS_TRA_QRCODE = "/eirless/tra_qrcode";

    //运输中-出口接单
    public static final String EIRLESS_TRA_ACCEPT = "/eirless/tra_accept";

    //运输中 接单 详情
    public static final String EIRLESS_TRA_ACCEPT_DETAIL = "/eirless/tra_accept/detail";

    //运输中 指定
    public static final String EIRLESS_TRA_APPOINT = "/eirless/tra_appoint";

    //运输中 报备柜状
    public static final String EIRLESS_TRA_REPORT_CONTA = "/eirless/tra_report_conta";

    //运输过程中 退返
    public static final String EIRLESS_TRA_RETURN_JOB = "/eirless/tra_return_job";

    //进口阶段
    public static final String EIRLESS_DIS_ASSIGN = "/eirless/dis_assign";

    //进口阶段
    public static final String EIRLESS_TRA_STEP_RSV = "/eirless/tra_steprsv";

    //===============================企业相关操作路由===============================
    //消息提醒；聊天
    public static final String HYT_IM = "/hyt/im";
    //企业绑定
    public static final String HYT_COMPANY_BIND = "/hyt/company_bind";
    //企业业务
    public static final String HYT_BUSINESS = "/hyt/business";


    //===============================业务信息相关操作路由===============================
    /**
     * 交易路由
     */
    //首页
    public static final String TRANSACTION_INDEX = "/bem/index";
    //交易货运_指定业务集合
    public static final String TRANSACTION_GROUP_LIST = "/bem/group_list";
    //交易货运_进口集装箱专用
    public static final String TRANSACTION_EX = "/bem/export";
    //交易货运_进口集装箱专用
    public static final String TRANSACTION_EX_DETAIL = "/bem/export_detail";

    //交易货运_进口集装箱专用 结果
    public static final String TRANSACTION_EX_DETAIL_RESULT = "/bem/export_detail_result";


    //交易货运_运单
    public static final String TRANSACTION_EX_ORDER = "/bem/export_order";

    //交易货运_运单费用列表
    public static final String TRANSACTION_EX_ORDER_EXPENSE = "/bem/export_order_expense";
    //交易货运_运单费用列表-单个
    public static final String TRANSACTION_EX_ORDER_EXPENSE_ITEM = "/bem/export_order_expense_item";
    //交易货运_运单费用列表-库存反馈
    public static final String TRANSACTION_EX_ORDER_FEEDBACK = "/bem/export_order_feedback";

    //交易货运_销毁
    public static final String TRANSACTION_DG = "/bem/dugui";

    //交易货运_销毁
    public static final String TRANSACTION_DG_ORDER = "/bem/dugui_order";


    /**
     * transportation route
     */

    //主页接单数量等数据走势
    public static final String TRANSACTION_DRIVER_TREND = "/bem/driver_trend";

    /**
     * 配功钱包 route
     */

    //配功钱包
    public static final String TRANSACTION_WALLET = "/eirpay/wallet";

    //运单详情
    public static final String TRANSACTION_EX_ORDER_DETAIL = "/bem/export_order_detail";





}
