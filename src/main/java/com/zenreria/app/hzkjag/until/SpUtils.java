/*
 * Keeps the app's settings and user state in one private SharedPreferences file named agks_sp,
 * with a getter and saver for each key. Each getter carries its own default: strings read as "",
 * login, vip and night as false, first launch, the answering limit and error saving as true,
 * counts as 0, font size as 16, and grades as -1. Writes go through apply, which updates the
 * in-memory values at once and writes to disk in the background, so a get right after a save
 * already sees the new value.
 */
package com.zenreria.app.hzkjag.until;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtils {
    private static final String NAME = "agks_sp";

    private static SharedPreferences sp(Context context) {
        // Looked up on every call; Android caches the SharedPreferences object per file name, so
        // repeated lookups reuse it.
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    private static void putBoolean(String key, boolean value, Context context) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    private static void putString(String key, String value, Context context) {
        sp(context).edit().putString(key, value).apply();
    }

    private static void putInt(String key, int value, Context context) {
        sp(context).edit().putInt(key, value).apply();
    }

    /**
     * A missing string key reads as "", never null, so callers test isEmpty rather than null.
     */
    private static String getString(String key, Context context) {
        return sp(context).getString(key, "");
    }

    //首次启动
    public static boolean getFirst(Context context) {
        // Default true, so a fresh install reads as a first launch until saveIsFrist(false) is
        // called.
        return sp(context).getBoolean("first", true);
    }

    public static void saveIsFrist(boolean first, Context context) {
        putBoolean("first", first, context);
    }

    //登录状态
    public static boolean getLoginState(Context context) {
        // Default false: logged out until saveLoginState(true).
        return sp(context).getBoolean("login", false);
    }

    public static void saveLoginState(boolean login, Context context) {
        putBoolean("login", login, context);
    }

    public static String getUserName(Context context) {
        return getString("user_name", context);
    }

    public static void saveUserName(String name, Context context) {
        putString("user_name", name, context);
    }

    public static String getUserImg(Context context) {
        return getString("user_img", context);
    }

    public static void saveUserImg(String img, Context context) {
        putString("user_img", img, context);
    }

    public static void saveUserInfo(String info, Context context) {
        putString("user_info", info, context);
    }

    public static String getPhone(Context context) {
        return getString("phone", context);
    }

    public static void savePhone(String phone, Context context) {
        putString("phone", phone, context);
    }

    /**
     * Empty when no token has been saved.
     */
    public static String getToken(Context context) {
        return getString("token", context);
    }

    public static void saveToken(String token, Context context) {
        putString("token", token, context);
    }

    //VIP截止时间
    public static String getOutOfDate(Context context) {
        return getString("out_of_date", context);
    }

    public static void saveOutOfDate(String date, Context context) {
        putString("out_of_date", date, context);
    }

    public static boolean getVip(Context context) {
        // Default false: not VIP until saveIsVip(true).
        return sp(context).getBoolean("vip", false);
    }

    public static void saveIsVip(boolean vip, Context context) {
        putBoolean("vip", vip, context);
    }

    //免费答题限制，服务器设置到达前默认开启
    public static boolean getLimit(Context context) {
        // Default true, so limiting applies until a saved false says otherwise.
        return sp(context).getBoolean("limit", true);
    }

    public static void saveIsLimit(boolean limit, Context context) {
        putBoolean("limit", limit, context);
    }

    public static int getLimitTimes(Context context) {
        // Default 0. Used with getDoNum in PermissionUtil's check do_num < limit_times, so with
        // nothing saved that check fails for any count.
        return sp(context).getInt("limit_times", 0);
    }

    public static void saveLimitTimes(int times, Context context) {
        putInt("limit_times", times, context);
    }

    //已答题数，重置练习记录不清零
    public static int getDoNum(Context context) {
        // Default 0 until the first save.
        return sp(context).getInt("do_num", 0);
    }

    public static void saveDoNum(int num, Context context) {
        putInt("do_num", num, context);
    }

    public static boolean getIsOpenShare(Context context) {
        // Default false: sharing stays off until saved as true.
        return sp(context).getBoolean("open_share", false);
    }

    public static void saveIsOpenShare(boolean open, Context context) {
        putBoolean("open_share", open, context);
    }

    //保存错题
    public static boolean getIsSaveError(Context context) {
        // Default true, so wrong answers are kept unless turned off.
        return sp(context).getBoolean("save_error", true);
    }

    public static void saveIsSaveError(boolean save, Context context) {
        putBoolean("save_error", save, context);
    }

    //账号在别处登录
    public static boolean getOtherLogin(Context context) {
        // Set to true by PostUtil when a POST reply carries status -2.
        return sp(context).getBoolean("other_login", false);
    }

    public static void saveOtherLogin(boolean other, Context context) {
        putBoolean("other_login", other, context);
    }

    //夜间模式
    public static boolean getNight(Context context) {
        // Default false: day mode until saved.
        return sp(context).getBoolean("night", false);
    }

    public static void saveNight(boolean night, Context context) {
        putBoolean("night", night, context);
    }

    //字体大小 11-16
    public static int getFontSize(Context context) {
        // Default 16, the top of the noted range.
        return sp(context).getInt("font_size", 16);
    }

    public static void saveFontSize(int size, Context context) {
        putInt("font_size", size, context);
    }

    //考试日期 yyyy-MM-dd
    public static String getExamDay(Context context) {
        // Empty string when no exam day has been set.
        return getString("exam_day", context);
    }

    public static void saveExamDay(Context context, String day) {
        putString("exam_day", day, context);
    }

    //距考试天数
    public static int getDay(Context context) {
        // Default 0 until a day count is saved.
        return sp(context).getInt("day", 0);
    }

    public static void saveDay(int day, Context context) {
        putInt("day", day, context);
    }

    //模拟考试成绩，按部分保存
    public static int getGrade(int level, Context context) {
        // One key per level, e.g. level 10001 is stored as "grade_10001". The -1 default means no
        // grade has been saved, which keeps it apart from a real score of 0.
        return sp(context).getInt("grade_" + level, -1);
    }

    public static void saveGrade(int level, int grade, Context context) {
        putInt("grade_" + level, grade, context);
    }

    public static void clearGrade(Context context) {
        // All removals are queued on one editor and land in a single apply. Keys are read from
        // getAll but removed only through the editor, leaving the returned map itself unmodified.
        SharedPreferences.Editor editor = sp(context).edit();
        for (String key : sp(context).getAll().keySet()) {
            // The prefix match clears saved grades for every level, including levels not listed in
            // MyUtil.
            if (key.startsWith("grade_")) {
                editor.remove(key);
            }
        }
        editor.apply();
    }
}
