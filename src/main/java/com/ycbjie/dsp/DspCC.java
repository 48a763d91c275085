/*
 * Holds the short-video screen's data and selection as static state. initData parses dspData into
 * the types array and fills the parallel name and fragment lists. The other getters read types at
 * the curType and curTypeS indices. initData must run first, and the indices must point at
 * existing entries.
 */
package com.ycbjie.dsp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class DspCC {
    public interface DspToEgCallBack {
        void run(int type, String params);//1: 大类 changeType, 2: 小类 changeTypes
    }

    //dspData: {"dspUrl": 视频地址前缀, "types": [{"name": 大类名, "fragment": "0"|"1"|"2",
    //          "subTypes": [{"name": 小类名, "videos": [dspUrl下的文件名]}]}]}
    public static String dspUrl;
    public static String dspData;
    public static String[] dataTypeNameList = new String[0];
    public static String[] dataTypeFragmentList = new String[0];
    /**
     * Indices of the selected type and subtype; reset sets them back to 0.
     */
    public static int curType, curTypeS, curTypeSS;
    public static boolean randomRefresh;
    public static DspToEgCallBack dspToEgCallBack;
    private static JSONArray types = new JSONArray();

    public static void initData() {
        try {
            // Invalid JSON or a missing types key falls back to an empty array, giving zero-length
            // lists.
            types = new JSONObject(dspData).getJSONArray("types");
        } catch (JSONException e) {
            types = new JSONArray();
        }
        dataTypeNameList = new String[types.length()];
        dataTypeFragmentList = new String[types.length()];
        for (int i = 0; i < types.length(); i++) {
            dataTypeNameList[i] = types.optJSONObject(i).optString("name");
            dataTypeFragmentList[i] = types.optJSONObject(i).optString("fragment");
        }
    }

    private static JSONArray subTypes() {
        // curType must index an existing type, because the looked-up object is used directly.
        return types.optJSONObject(curType).optJSONArray("subTypes");
    }

    public static String[] getSubTypeNameList() {
        JSONArray subTypes = subTypes();
        String[] names = new String[subTypes.length()];
        for (int i = 0; i < names.length; i++) {
            names[i] = subTypes.optJSONObject(i).optString("name");
        }
        return names;
    }

    //当前大类小类的视频地址
    public static List<String> getVideoList() {
        JSONArray videos = subTypes().optJSONObject(curTypeS).optJSONArray("videos");
        List<String> list = new ArrayList<>();
        for (int i = 0; i < videos.length(); i++) {
            list.add(dspUrl + videos.optString(i));
        }
        return list;
    }

    public static void reset() {
        curType = 0;
        curTypeS = 0;
        curTypeSS = 0;
        randomRefresh = false;
    }
}
