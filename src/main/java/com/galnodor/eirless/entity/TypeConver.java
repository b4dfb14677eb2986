package com.galnodor.eirless.entity;

/**
 * Texts of the codes the eirless server uses for business types and bill states.
 */
public class TypeConver {

    /** E.g. "EXPORT" -> 出口; an unknown code is shown as it is. */
    public static String converBusinessType(String type) {
        if (type == null) return "";
        switch (type) {
            case "EXPORT":
                return "出口";
            case "IMPORT":
                return "进口";
            case "EMPTY":
                return "提空返空";
            case "DG":
                return "渡柜";
            default:
                return type;
        }
    }

    /** A bill's state, e.g. "TRANSFERRING" -> 转单中. */
    public static String getStatus(String status) {
        if (status == null) return "";
        switch (status) {
            case "ASSIGNED":
                return "待接单";
            case "TRANSFERRING":
                return "转单中";
            case "ACCEPTED":
                return "已接单";
            case "PRE_PICK":
                return "待提柜";
            case "PICKED":
                return "已提柜";
            case "PRE_RETURN":
                return "待还柜";
            case "RETURNED":
                return "已还柜";
            case "CANCELED":
                return "已取消";
            default:
                return status;
        }
    }

    /** A reservation's state. */
    public static String getRsvStatus(String status) {
        if (status == null) return "";
        switch (status) {
            case "RESERVED":
                return "已预约";
            case "CANCELED":
                return "已取消";
            case "FINISHED":
                return "已完成";
            default:
                return status;
        }
    }
}
