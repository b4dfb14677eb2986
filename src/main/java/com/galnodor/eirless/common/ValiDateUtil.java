package com.galnodor.eirless.common;

import android.widget.EditText;

/**
 * Checks of the certification inputs; each check gives the error text, or "" when the input is
 * right.
 */
public class ValiDateUtil {

    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK = "10X98765432";

    public static boolean isPhoneNum(String phone) {
        return com.solvedor.util.ValiDateUtil.isPhoneNum(phone);
    }

    /** An 18-character resident ID: 17 digits and the check character. */
    public static String shenfenzheng(String idCode) {
        if (idCode == null || idCode.isEmpty()) return "身份证号码不能为空";
        String id = idCode.toUpperCase();
        if (!id.matches("\\d{17}[0-9X]")) return "身份证号码应为18位";
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        return ID_CHECK.charAt(sum % 11) == id.charAt(17) ? "" : "身份证号码不正确";
    }

    /** A real name: 2 to 15 Chinese characters, "·" allowed between them. */
    public static String zhenshixingming(EditText etName) {
        String name = etName.getText().toString().trim();
        if (name.isEmpty()) return "姓名不能为空";
        return name.matches("[\\u4e00-\\u9fa5][\\u4e00-\\u9fa5·]{0,13}[\\u4e00-\\u9fa5]") ? "" : "请输入真实姓名";
    }

    public static void showErrorText(EditText editText, String text) {
        editText.setError(text);
        editText.requestFocus();
    }
}
