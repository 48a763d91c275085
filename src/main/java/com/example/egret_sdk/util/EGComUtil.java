/*
 * Provides the message separators and a log helper; groupSendStr joins values with a separator, so
 * a and b with ## give a##b.
 */
package com.example.egret_sdk.util;

import android.util.Log;

public class EGComUtil {
    public static String sp = "@@";//消息名与参数之间, 用于String.split: 不含正则符号
    public static String sp2 = "##";//参数之间

    public static void log(String str) {
        Log.i("EGComUtil", str);
    }

    public static String groupSendStr(String sp, String... values) {
        return String.join(sp, values);
    }
}
