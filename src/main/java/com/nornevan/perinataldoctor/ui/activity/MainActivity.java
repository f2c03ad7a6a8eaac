/*
 * Bottom-tab home screen whose tabs and fragments both depend on SwitchStatusConfig's switch
 * status. With status 1 it has four tabs; otherwise it has two, education and mine. It subscribes
 * to EventBus login errors. For codes -20 or -7 it clears the push alias and token and shows a
 * dialog, at most once per instance, over the foreground activity; the dialog's button calls
 * go2LoginActivity. The back key sends the task to the background instead of finishing.
 */
package com.nornevan.perinataldoctor.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.droidlover.xdroidmvp.net.LoginErrorEvent;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.base.SwitchStatusConfig;
import com.nornevan.perinataldoctor.ui.activity.bases.BottomTabBaseActivity;
import com.nornevan.perinataldoctor.ui.activity.patient.PatientListFragment;
import com.nornevan.perinataldoctor.ui.console.ConsoleFragment;
import com.nornevan.perinataldoctor.ui.mine.MineFragment;
import com.nornevan.perinataldoctor.ui.online.OnlineTechFragment;
import com.nornevan.perinataldoctor.ui.view.BottomTabView;
import com.nornevan.perinataldoctor.ui.view.dialog.CompatDialog;
import com.nornevan.perinataldoctor.utils.AppStatusManager;
import com.nornevan.perinataldoctor.utils.SharedPrefUtil;
import com.nornevan.perinataldoctor.utils.UmengPushUtils;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BottomTabBaseActivity {

    /**
     * Built lazily and cached, so repeated getFragments calls return the same instances.
     */
    private List<Fragment> fragments;
    private Disposable disposable;
    private ArrayList<BottomTabView.TabItemView> tabItemViews;

    private CompatDialog loginInvalidateDialog;
    /**
     * Set once the dialog is shown and never cleared, so later error events cannot stack a second
     * dialog.
     */
    private boolean shownLoginInvalidate;

    public static void  start(Context context){
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // -1: the app process was killed and restored, so restart from the welcome screen
        if (AppStatusManager.getInstance().getAppStatus() == -1) {
            startActivity(new Intent(this, WelcomeActivity.class));
            finish();
            return;
        }
        // Registration happens only after the restore check, so an instance that is finishing
        // right away never subscribes.
        EventBus.getDefault().register(this);
    }

    /**
     * Delivered on the main thread because the handler builds and shows a dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginError(LoginErrorEvent loginErrorEvent) {
        try {
            Activity activity;
            // If the reflective lookup throws, activity becomes null. Codes -20 and -7 still clear
            // the alias and token here, and then go2LoginActivity runs without a dialog. Other
            // codes go straight to go2LoginActivity with nothing cleared.
            try {
                activity = getCurrentActivity();
            } catch (Exception e) {
                e.printStackTrace();
                activity = null;
                if (loginErrorEvent.getCode() == -20 || loginErrorEvent.getCode() == -7) {
                    UmengPushUtils.removeAlias(this);
                    SharedPrefUtil.removeToken(this);
                }
            }
            if (activity == null) {
                go2LoginActivity();
                return;
            }
            if ((loginErrorEvent.getCode() == -20 || loginErrorEvent.getCode() == -7)
                    && !shownLoginInvalidate) {
                UmengPushUtils.removeAlias(this);
                SharedPrefUtil.removeToken(this);
                // The dialog is attached to the foreground activity, not this one, since other
                // screens may be on top of MainActivity.
                loginInvalidateDialog = new CompatDialog(activity, R.layout.dialog_commo_tip_with_negative);
                loginInvalidateDialog.setText(R.id.tv_tips, getString(R.string.login_invalidate));
                loginInvalidateDialog.setText(R.id.tv_negative, "知道了");
                loginInvalidateDialog.setCanceledOnTouchOutside(false);
                loginInvalidateDialog.setOnClickListener(R.id.tv_negative, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loginInvalidateDialog.dismiss();
                        // Dropping the reference releases the dismissed dialog and its activity.
                        loginInvalidateDialog = null;
                        go2LoginActivity();

                    }
                });
                loginInvalidateDialog.show();
                shownLoginInvalidate = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads ActivityThread's private mActivities map through reflection and returns the activity
     * of the first record whose paused field is false. Map iteration order decides which one wins
     * if several are unpaused. It returns null when every record is paused and throws if any
     * lookup fails.
     */
    public static Activity getCurrentActivity() throws Exception {
        Class activityThreadClass = Class.forName("android.app.ActivityThread");
        Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
        Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
        activitiesField.setAccessible(true);
        Map activities = (Map) activitiesField.get(activityThread);
        for (Object activityRecord : activities.values()) {
            Class activityRecordClass = activityRecord.getClass();
            Field pausedField = activityRecordClass.getDeclaredField("paused");
            pausedField.setAccessible(true);
            if (!pausedField.getBoolean(activityRecord)) {
                Field activityField = activityRecordClass.getDeclaredField("activity");
                activityField.setAccessible(true);
                Activity activity = (Activity) activityField.get(activityRecord);
                return activity;
            }
        }
        return null;
    }


    @Override
    protected void onDestroy() {
        // Disposes any pending subscription before unregistering from EventBus.
        if (disposable != null && !disposable.isDisposed()){
            disposable.dispose();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The tab order must match getFragments index for index. Example: status 1 gives 首页, 在线教育,
     * 我的患者, 我的; any other value gives 在线教育, 我的.
     */
    @Override
    protected List<BottomTabView.TabItemView> getTabViews() {
        tabItemViews = new ArrayList<>();
        if (SwitchStatusConfig.getSwitchStatus() == 1){
            tabItemViews.add(new BottomTabView.TabItemView(this, "首页", "tab_home.json",
                    R.color.color_c4c7cb, R.color.color_orange, R.mipmap.ic_home_default, R.mipmap.ic_home));
        }
        tabItemViews.add(new BottomTabView.TabItemView(this, "在线教育", "tab_education.json", R.color.color_c4c7cb,
                R.color.color_orange, R.mipmap.ic_online_default, R.mipmap.ic_online));
        if (SwitchStatusConfig.getSwitchStatus() == 1){
            tabItemViews.add(new BottomTabView.TabItemView(this, "我的患者", "tab_patient.json", R.color.color_c4c7cb,
                    R.color.color_orange, R.mipmap.ic_patient_default, R.mipmap.ic_patient));
        }
        tabItemViews.add(new BottomTabView.TabItemView(this, "我的", "tab_mine.json",
                R.color.color_c4c7cb, R.color.color_orange, R.mipmap.ic_me_default, R.mipmap.ic_me));


        return tabItemViews;
    }

    @Override
    protected List<Fragment> getFragments() {
        if (fragments == null){
            fragments = new ArrayList<>();
            OnlineTechFragment fragment2 = new OnlineTechFragment();
            MineFragment fragment4 = new MineFragment();
            if (SwitchStatusConfig.getSwitchStatus() == 1){
                ConsoleFragment fragmentConsole = new ConsoleFragment();
                fragments.add(fragmentConsole);
            }
            fragments.add(fragment2);
            if (SwitchStatusConfig.getSwitchStatus() == 1){
                PatientListFragment patientListFragment = new PatientListFragment();
                fragments.add(patientListFragment);
            }
            fragments.add(fragment4);

        }
        return fragments;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves the whole task to the background and consumes the key, so this activity stays
        // alive rather than finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
