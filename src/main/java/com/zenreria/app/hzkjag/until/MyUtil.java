/*
 * Maps numeric level and type codes to Chinese display titles, converts between selected option
 * positions and answer letters, and converts sp font sizes to pixels.
 */
package com.zenreria.app.hzkjag.until;

import android.content.Context;

public class MyUtil {

    /**
     * Only codes 10001 through 10005 have titles; any other level gives an empty string.
     */
    public static String getTitleByLevel(int level) {
        switch (level) {
            case 10001:
                return "变电部分";
            case 10002:
                return "线路部分";
            case 10003:
                return "配电部分";
            case 10004:
                return "热力和机械部分";
            case 10005:
                return "安全工器具与触电急救";
            default:
                return "";
        }
    }

    //题型与练习方式名称
    public static String getNameforType(int type) {
        // Codes 1 to 4 are question types and 11 to 14 are practice modes; any other value gives
        // an empty string.
        switch (type) {
            case 1:
                return "单选题";
            case 2:
                return "多选题";
            case 3:
                return "判断题";
            case 4:
                return "填空题";
            case 11:
                return "随机练习";
            case 12:
                return "顺序练习";
            case 13:
                return "模拟考试";
            case 14:
                return "笔记本";
            default:
                return "";
        }
    }

    //选项位置(从1开始，0为未选)转为答案字母，如"ACD"
    public static String getAnswerBySelectPos(Integer[] selectPos) {
        StringBuilder answer = new StringBuilder();
        // Array order is kept: {2, null, 4} gives "BD". Null and 0 entries are skipped.
        for (Integer pos : selectPos) {
            if (pos != null && pos != 0) {
                answer.append((char) ('A' + pos - 1));
            }
        }
        return answer.toString();
    }

    //答案字母转为选项位置，从1开始，如"C"为3
    public static int getAnswerPos(String answer) {
        // Only the first character is used, so "AC" gives 1. An empty string throws
        // StringIndexOutOfBoundsException. The letter must be uppercase: 'a' would give 33.
        return answer.charAt(0) - 'A' + 1;
    }

    public static int sp2px(Context context, float spValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the int cast rounds to nearest, e.g. 15sp at scaledDensity 1.5 gives
        // 22.5 + 0.5 = 23 px.
        return (int) (spValue * fontScale + 0.5f);
    }
}
