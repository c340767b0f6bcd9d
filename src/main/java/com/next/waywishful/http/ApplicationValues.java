/*
 * Holds app-wide mutable state as public static fields: the server base URLs, the session token
 * and phone, chat identifiers, the current location and POI, pending picture lists, and assorted
 * flags. Nothing is final or synchronized, so any code can overwrite a value at any time, and a
 * value lasts only as long as the process.
 */
package com.next.waywishful.http;

import com.amap.api.services.core.PoiItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @描述 应用程序的常量池
 */
public class ApplicationValues {

    public static String URL = "https://app.example/api/";
    public static String WORKURL = "https://app.example/";
    public static int order_id;
    public static String start_status = "";

    public static String token = "";
    public static String rtok = ""; // 融云token
    public static String phone = "";
    public static boolean timeouttoken = false;

    public static String targetId = "";
    public static String mytargetId = "";

    public static double la;
    public static double lo;
    public static PoiItem mCurrentPoi;
    public static List<String> data = new ArrayList<>();
    public static List<File> dataFile = new ArrayList<>();
    public static String ccparams = "";
    public static int versionChecked = 0;
    public static Map<Integer, Map<Integer, Boolean>> aMap = new HashMap<>();

    public static String type = "";
    /**
     * Ends with "id=", so the caller appends the record id directly to form the query string;
     * webview2 follows the same pattern.
     */
    public static String webview = "web/caseDetail?id=";
    public static String webview2 = "web/makingsDetail?id=";
    /**
     * Unlike the String fields, this one shared buffer is changed in place, so whatever is
     * appended stays until a caller clears it.
     */
    public static StringBuffer makId = new StringBuffer();

    public static String appkey = "YOUR_RONGCLOUD_APP_KEY";

    public static String appSecret = "YOUR_RONGCLOUD_APP_SECRET";

    public static String limit = "500";
    public static int payType = 0;
    public static String k_id = "";
}
