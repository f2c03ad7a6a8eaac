/*
 * Inflates a given layout into a dialog styled by commonDialogStyle. Helpers find views in that
 * layout by id and change their image, background, text, color, visibility or click handler. Each
 * helper goes through getView for the lookup.
 */
package com.nornevan.perinataldoctor.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nornevan.perinataldoctor.R;

public class CommonDialog extends Dialog {
    private final View dialogView;

    public CommonDialog(@NonNull Context context, int layoutId){
        super(context, R.style.commonDialogStyle);
        dialogView = LayoutInflater.from(context).inflate(layoutId, null);
        setContentView(dialogView);
        setCancelable(true);
    }

    public CommonDialog(@NonNull Context context, int layoutId, boolean isOldPattern){
        super(context, R.style.commonDialogStyle);
        if(isOldPattern){
            // Window features must be requested before setContentView, which is why this check
            // comes before inflation.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        dialogView = LayoutInflater.from(context).inflate(layoutId, null);
        setContentView(dialogView);
        setCancelable(true);
    }

    public void setImageResource(int viewId,int id){
        ((ImageView)getView(viewId)).setImageResource(id);
    }

    /**
     * The view must be a Button, or the cast throws.
     */
    public void setBackgroundResource(int viewId,int background){
        ((Button)getView(viewId)).setBackgroundResource(background);
    }

    public void setBackgroundResource(int viewId,int background,int textColor){
        Button view = (Button) getView(viewId);
        view.setBackgroundResource(background);
        // textColor is a color resource id, resolved through the context's resources.
        view.setTextColor(getContext().getResources().getColor(textColor));
    }

    public void setText(int viewId,String message){
        ((TextView)getView(viewId)).setText(message);
    }

    public void setTextColor(int viewId,int color){
        View view = getView(viewId);
        if(view instanceof Button){
            ((Button) view).setTextColor(getContext().getResources().getColor(color));
        }

        // A Button is also a TextView, so for a Button both checks pass and the same color is set
        // twice.
        if(view instanceof TextView){
            ((TextView) view).setTextColor(getContext().getResources().getColor(color));
        }
    }

    public void toggleView(int viewId,int state){
        try {
            getView(viewId).setVisibility(state);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The result type is inferred from the caller, so a wrong expected type fails with a cast
     * error at the call site.
     */
    public <T extends View> T getView(int id){
        return dialogView.findViewById(id);
    }

    public void setOnClickListener(int id, View.OnClickListener listener){
        getView(id).setOnClickListener(listener);
    }
}
