package com.galnodor.eirless.common;

/**
 * Intent keys and lists of the dispatch screens.
 */
public class MlispContent {

    /** The bill ids to dispatch, comma-separated. */
    public static final String BUNDEL_DRIVER = "query_driver";
    /** The bill (EirEntity.DatasetBean) to edit. */
    public static final String BUNDEL_QUERY = "query";
    /** What the select screen does: 1/11 dispatch by driver/plate, 2/12 reassign, 21/22/222 partner or fleet. */
    public static final String INTENT_SELECT_DRIVER = "select_driver";
    /** 1 dispatch, 2 reassign. */
    public static final String INTENT_SELECT_DISPATCH = "select_dispatch";
    /** The ManagerEirListActivity.EirListEnter name. */
    public static final String INTENT_EIR_STATUE = "eir_statue";

    /** Container types. */
    public static final String[] contains = {"20GP", "40GP", "40HQ", "45HQ", "20RF", "40RF", "20OT", "40OT", "20FR", "40FR"};

    /** Business types, as TypeConver names them. */
    public static String[] getBusinessTyps() {
        return new String[]{"出口", "进口", "提空返空", "渡柜"};
    }
}
