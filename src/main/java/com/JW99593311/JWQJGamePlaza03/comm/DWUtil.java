/*
 * Holds app-wide settings as static fields, plus helpers that act on a given Activity: posting
 * toasts, opening a URL with a view intent, and copying to or reading from the clipboard.
 * isShenheVision compares the installed version name with the one the server released. It splits
 * both on dots and compares the parts as integers.
 */
package com.JW99593311.JWQJGamePlaza03.comm;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public class DWUtil {
    public static class LoginData {
        public String user_id = "0";
    }

    public static String appId = "1";
    /**
     * Filled from string resources by EGLaunchActivity.onCreate; these stay null until that has
     * run.
     */
    public static String resIp, gServerIp, gserverPort;//EGLaunchActivity从设置读取
    public static LoginData loginData = new LoginData();
    public static String setting = "";
    public static String onLineVersion = "1";
    public static String onLineversionName = "1.0";//服务器发布的版本
    /**
     * Overwritten with the package's versionName at launch; it stays 1.0 if that lookup fails.
     */
    public static String s_versionName = "1.0";//安装的版本
    public static String s_deviceUuid = "";
    public static String wxToken = "";
    public static String wxOpenid = "";
    public static String dspType = "0";
    public static String dspTypeTest = "0";

    public static void showToast(final Activity activity, final String text, final int duration) {
        // Posting to the UI thread lets callers on any thread show a toast.
        activity.runOnUiThread(() -> Toast.makeText(activity, text, duration).show());
    }

    public static void openLiulanqi(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void copyText(String text, Activity activity) {
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static String getCopyText(Activity activity) {
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cm.getPrimaryClip();
        // Returns null when the clipboard holds nothing; otherwise the first item, coerced to
        // text.
        return clip == null ? null : clip.getItemAt(0).coerceToText(activity).toString();
    }

    //审核版本: 安装的版本比服务器发布的新
    public static boolean isShenheVision() {
        String[] a = s_versionName.split("\\.");
        String[] b = onLineversionName.split("\\.");
        // A missing part counts as 0, so 1.0 against 1.0.1 compares 0 with 1 at index 2 and gives
        // false, while 1.10 against 1.9 compares 10 with 9 and gives true.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        // Equal versions are not a review build.
        return false;
    }
}
