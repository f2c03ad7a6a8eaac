/* Stand-in for Umeng's MobclickAgent (com.umeng.umsdk:common): analytics is an outside service; it sends nothing. */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public enum PageMode { MANUAL }

    public enum EScenarioType { E_UM_NORMAL }

    public static void setDebugMode(boolean debug) {
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void setScenarioType(Context context, EScenarioType type) {
    }
}
