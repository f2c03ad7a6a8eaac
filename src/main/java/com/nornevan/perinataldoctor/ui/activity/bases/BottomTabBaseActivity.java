/*
 * Hosts the app's tabbed main screen: a view pager whose pages come from the subclass's
 * getFragments(), switched by a bottom tab bar built from getTabViews() and an optional
 * getCenterView(). Before super.onCreate, the window is made to draw behind a transparent status
 * bar with dark icons. On devices that expose vendor-specific window flags, reflection is used to
 * try them. The content view is then set, push alias and analytics are configured, and the pager
 * is wired to the tab bar. Selecting the patient list tab is refused while the account's status
 * reads 0.
 */
package com.nornevan.perinataldoctor.ui.activity.bases;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.base.SwitchStatusConfig;
import com.nornevan.perinataldoctor.ui.activity.patient.PatientListFragment;
import com.nornevan.perinataldoctor.ui.view.BottomTabView;
import com.nornevan.perinataldoctor.ui.view.NoScrollViewPager;
import com.nornevan.perinataldoctor.utils.ToastUtil;
import com.nornevan.perinataldoctor.utils.UmengPushUtils;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public abstract class BottomTabBaseActivity extends BaseActivity {

    /**
     * Both views are looked up only after setContentView, so initViewPager must run after it.
     */
    BottomTabView bottomTabView;
    public NoScrollViewPager viewPager;
    public FragmentPagerAdapter adapter;

    /**
     * Records the most recently selected tab position.
     */
    private int lastPosition;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate so the window flags are set before the base class builds
        // anything.
        transitionStatusBar();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_bottom_tab);

        initUmengPush();
        initViewPager();
    }

    /**
     * Each vendor block is tried independently, and a failure in one does not stop the next. After
     * them, the standard API 23 light-status-bar flag is applied.
     */
    @Override
    protected void setStatusBarFontDark(boolean bDark) {
        // 小米状态栏改变
        try {
            Window window = getWindow();
            Class clazz = getWindow().getClass();
            // The class is looked up by name; on devices without it, the exception is caught and
            // this block is skipped silently.
            Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            // The field is static, so the object passed to getInt is ignored.
            int darkModeFlag = field.getInt(layoutParams);
            // Found by reflection because this method is not part of the public Window API.
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            if (bDark) {
                extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//状态栏透明且黑色字体
            } else {
                extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
            }
        } catch (Exception e) {

        }

        // 魅族状态栏改变
        try {
            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class
                    .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class
                    .getDeclaredField("meizuFlags");
            // The flag fields are not public, so access has to be forced before they can be read
            // or written.
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            if (bDark) {
                // Only the dark-icon bit changes: OR sets it and AND with its complement clears
                // it, so other vendor flags in the value are kept.
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            // The edited attributes only take effect once they are handed back to the window.
            window.setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // android6.0以上更改状态栏颜色
        if (Build.VERSION.SDK_INT >= 23 && bDark) {
            // This replaces the whole flag set, so LAYOUT_STABLE from transitionStatusBar is not
            // kept. When bDark is false, only the light status bar bit is cleared.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= 23) {
            // Unlike the dark branch, this keeps every other visibility flag and removes only the
            // light-status-bar bit.
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    public void transitionStatusBar() {
        // Below API 23 nothing is changed, and setStatusBarFontDark is not called from here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final Window window = getWindow();
            // The translucent flag is cleared and system bar backgrounds are enabled; only then
            // does setStatusBarColor take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Color 0 is fully transparent, so content laid out full-screen shows under the status
            // bar.
            window.setStatusBarColor(0);
            setStatusBarFontDark(true);
        }
    }

    private void initUmengPush() {
        UmengPushUtils.addAlias(this);
        Logger.i(PushAgent.getInstance(this).getRegistrationId());
        // 友盟统计
        MobclickAgent.setDebugMode(true);
        // In manual mode, page views are not collected automatically; screens must report their
        // own page starts and ends.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
    }

    private void initViewPager() {
        viewPager = (NoScrollViewPager) findViewById(R.id.viewPager);
        bottomTabView = findViewById(R.id.bottomTabView);

        // Positions index straight into getFragments(), so the fragment order must match the tab
        // order returned by getTabViews().
        adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return getFragments().get(position);
            }

            @Override
            public int getCount() {
                return getFragments().size();
            }
        };

        viewPager.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one alive, so switching between
        // nearby tabs does not rebuild their fragments.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setNoScroll(true);
        // The two-argument form is used only when a subclass overrides getCenterView to return a
        // view.
        if(getCenterView() == null){
            bottomTabView.setTabItemViews(getTabViews());
        }else {
            bottomTabView.setTabItemViews(getTabViews(),getCenterView());
        }
        bottomTabView.setUpWithViewPager(viewPager);
        bottomTabView.setOnTabItemSelectListener(new BottomTabView.OnTabItemSelectListener() {
            @Override
            public void onTabItemSelect(int position) {
                // When this tab is chosen and the status is 0, the method returns before
                // setCurrentItem, so the visible page stays as it was.
                if(getFragments().get(position) instanceof PatientListFragment){
                    if(SwitchStatusConfig.getDockerStatus() == 0){
                        ToastUtil.showToast("请先认证账户！");
                        return;
                    }
                }

                // False switches pages without the smooth-scroll animation.
                viewPager.setCurrentItem(position, false);
                
                if (lastPosition != position) {
                    lastPosition = position;
                }
            }
        });
    }

    protected abstract List<Fragment> getFragments();

    protected abstract List<BottomTabView.TabItemView> getTabViews();

    /**
     * Default of null gives a tab bar without a center view.
     */
    protected View getCenterView(){
        return null;
    }


}
