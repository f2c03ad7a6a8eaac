/* Stand-in for PayTask (com.alipay.sdk:alipaysdk-android 15.8.x). The served aar cannot run on the
 * JVM: payV2 starts the Alipay app or its H5 page and blocks waiting for it. Here no Alipay host
 * exists, so every payment answers unpaid (resultStatus 4000, order not paid) without network. */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** Answers at once: the order is not paid. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("memo", "支付宝不可用，订单未支付");
        result.put("result", "");
        return result;
    }
}
