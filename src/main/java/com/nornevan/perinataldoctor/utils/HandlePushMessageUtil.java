package com.nornevan.perinataldoctor.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.nornevan.perinataldoctor.ui.activity.MainActivity;
import com.nornevan.perinataldoctor.ui.activity.MessageNotificationNormalDetailActivity;
import com.nornevan.perinataldoctor.ui.activity.MyIncomeActivity;
import com.nornevan.perinataldoctor.ui.activity.MyQuestionDetailActivity;
import com.nornevan.perinataldoctor.ui.activity.inquiry.InquiryChatActivity;
import com.nornevan.perinataldoctor.ui.xicoo.XicooConsultDetailActivity;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Opens the screen a message points at. A message names a module (moduleName) and carries the
 * screen's parameters as a JSON object (moduleParameters), e.g. FETAL_MONITOR_CONSULTING with
 * {"messageRelationshipId":"12"}. Every parameter becomes a string extra of the same name, which
 * the target screens read. An unknown module opens the main screen.
 */
public class HandlePushMessageUtil {

    private static final String TAG = "HandlePushMessageUtil";

    private static final String MODULE_QUESTION = "QUESTION_CONSULTING";
    private static final String MODULE_FETAL_MONITOR = "FETAL_MONITOR_CONSULTING";
    private static final String MODULE_ASSETS = "ASSETS";
    private static final String MODULE_DIAGNOSIS_CONSULT = "DIAGNOSIS_CONSULT";
    private static final String MODULE_XICOO_CONSULT = "XICOO_CONSULT";

    private static final String KEY_MODULE_NAME = "moduleName";
    private static final String KEY_MODULE_PARAMETERS = "moduleParameters";

    public static void goModule(Context context, String moduleName, String moduleParameters) {
        Intent intent = new Intent(context, targetOf(moduleName));
        if (!TextUtils.isEmpty(moduleParameters)) {
            try {
                JSONObject params = new JSONObject(moduleParameters);
                Iterator<String> keys = params.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    intent.putExtra(key, params.optString(key));
                }
            } catch (JSONException e) {
                Log.w(TAG, "moduleParameters is not a JSON object: " + moduleParameters);
            }
        }
        // A push click arrives with the application context, outside any task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static Class<?> targetOf(String moduleName) {
        if (MODULE_QUESTION.equals(moduleName)) {
            return MyQuestionDetailActivity.class;
        } else if (MODULE_FETAL_MONITOR.equals(moduleName)) {
            return MessageNotificationNormalDetailActivity.class;
        } else if (MODULE_ASSETS.equals(moduleName)) {
            return MyIncomeActivity.class;
        } else if (MODULE_DIAGNOSIS_CONSULT.equals(moduleName)) {
            return InquiryChatActivity.class;
        } else if (MODULE_XICOO_CONSULT.equals(moduleName)) {
            return XicooConsultDetailActivity.class;
        }
        return MainActivity.class;
    }

    /**
     * A push's custom action: the module and its parameters come in the message's extra fields,
     * or else as a JSON object in its custom payload.
     */
    public static void dealUMengMessage(Context context, UMessage message) {
        if (message == null) {
            return;
        }
        String moduleName = null;
        String moduleParameters = null;
        if (message.extra != null) {
            moduleName = message.extra.get(KEY_MODULE_NAME);
            moduleParameters = message.extra.get(KEY_MODULE_PARAMETERS);
        }
        if (TextUtils.isEmpty(moduleName) && !TextUtils.isEmpty(message.custom)) {
            try {
                JSONObject custom = new JSONObject(message.custom);
                moduleName = custom.optString(KEY_MODULE_NAME, null);
                Object params = custom.opt(KEY_MODULE_PARAMETERS);
                moduleParameters = params == null ? null : params.toString();
            } catch (JSONException e) {
                Log.w(TAG, "custom payload is not a JSON object: " + message.custom);
            }
        }
        goModule(context, moduleName, moduleParameters);
    }
}
