/*
 * Starts process-wide services when the Android process launches: the constructor registers
 * social-sharing keys, attachBaseContext installs multidex, and onCreate stores this instance in a
 * static field. onCreate then sets up screen adaptation, device data, the network provider, the
 * local Realm database, Stetho and toasts, and pre-initialises Umeng. In onCreate, full Umeng
 * analytics and the crash recovery library start only when a stored preference flag is true, while
 * IM starts in every case. The static messageCount is shared by the push handlers, which raise it
 * and the launcher badge for each notification, and by resetMessageCount, which clears both when a
 * notification is opened.
 */
package com.nornevan.perinataldoctor;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.NetProvider;
import cn.droidlover.xdroidmvp.net.RequestHandler;
import cn.droidlover.xdroidmvp.net.XApi;

import com.facebook.stetho.Stetho;
import com.hjq.toast.ToastUtils;
import com.nornevan.perinataldoctor.dao.CityDao;
import com.nornevan.perinataldoctor.ui.activity.MainActivity;
import com.nornevan.perinataldoctor.utils.AppSystemUtil;
import com.nornevan.perinataldoctor.utils.HandlePushMessageUtil;
import com.nornevan.perinataldoctor.utils.IMHelper;
import com.nornevan.perinataldoctor.utils.UmengHelper;
import com.nornevan.perinataldoctor.utils.channel.ChannelReaderUtil;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.zxy.recovery.callback.RecoveryCallback;
import com.zxy.recovery.core.Recovery;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;
import me.jessyan.autosize.utils.ScreenUtils;
import me.leolin.shortcutbadger.ShortcutBadger;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class PerinatalApplication extends Application {
    /**
     * Assigned in onCreate, so anything reading it statically gets null until onCreate has run.
     */
    public static PerinatalApplication context;
    /**
     * Built in initRealm and also installed as Realm's default configuration; getDefaultConfig
     * hands it out and returns null before onCreate.
     */
    public static RealmConfiguration defaultConfig;
    /**
     * Starts true and changes only through setAppActive.
     */
    private boolean isAppActive = true;
    /**
     * Written from push callbacks and from resetMessageCount; volatile makes each write visible to
     * other threads.
     */
    public volatile static int messageCount;

    static {
        // Runs once when the class loads, before any activity exists, so refresh layouts that set
        // no header or footer of their own get these.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                // The header draws over the list instead of pushing the content down while
                // refreshing.
                layout.setEnableHeaderTranslationContent(false);
                return new MaterialHeader(context).setShowBezierWave(false).setColorSchemeColors(Color.parseColor("#FF4081"));
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                // Translate style makes the footer slide up together with the content.
                return new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate);
            }
        });
    }

    /**
     * Runs before attachBaseContext and onCreate, so the sharing keys are in place before any
     * share call.
     */
    public PerinatalApplication() {
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Done in attachBaseContext, before onCreate, so classes in secondary dex files can load
        // before any startup code needs them.
        MultiDex.install(this);//分包
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that helpers called later in onCreate that read
        // PerinatalApplication.context see this instance rather than null.
        context = this;
        initAutoSize();
        initAppSystemUtil();
        registerProvider();
        initRealm();
        initStetho();
        initLeakCanary();
        ToastUtils.init(this);
        // preInit runs on every start, while the full Umeng init below waits for the stored flag.
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", ChannelReaderUtil.getChannel(this));
        UMConfigure.setLogEnabled(true);
        //判断用户是否已同意隐私政策，同意后再初始化统计SDK
        boolean isFirst = SharedPref.getInstance(this).getBoolean("have_shown_user_agreement", false);
        // The flag defaults to false, so on a fresh install neither full Umeng init nor the crash
        // library runs until true is stored under that key.
        if (isFirst) {
            UmengHelper.getInstance(context).initUMeng();
            initCrashLibrary();
        }
        // Runs whether or not the flag above is set.
        initIM();//IM初始化
    }

    private void initIM() {
        IMHelper.getInstance().initSdk(this);
    }

    /**
     * 基于AutoSize屏幕适配
     */
    private void initAutoSize() {
        //设置开启横竖屏适配
        //设置autosize生命周期回调
        AutoSizeConfig.getInstance().setOnAdaptListener(new onAdaptListener() {
            // Runs before each activity is adapted: it refreshes the real screen size and picks
            // the design size by orientation, 640x360 dp in landscape and 360x640 dp in portrait,
            // so the long design side follows the long screen side.
            @Override
            public void onAdaptBefore(Object target, Activity activity) {
                //适配前回调
                //用来设定当前Activity的设计图尺寸的宽高（单位dp）
                AutoSizeConfig.getInstance().setScreenWidth(ScreenUtils.getScreenSize(activity)[0]);
                AutoSizeConfig.getInstance().setScreenHeight(ScreenUtils.getScreenSize(activity)[1]);
                if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    AutoSizeConfig.getInstance().setDesignWidthInDp(640).setDesignHeightInDp(360);
                } else {
                    AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(640);
                }
            }

            @Override
            public void onAdaptAfter(Object target, Activity activity) {
                //适配后回调
            }
        });
    }

    /**
     * Clears the counter and the launcher badge together so they stay in step after a notification
     * is acted on.
     */
    public void resetMessageCount() {
        messageCount = 0;
        ShortcutBadger.removeCount(context);
    }

    public void initUmengLogin() {
        UMShareAPI.get(this);
    }

    /**
     * Not called from onCreate, so push registration, the badge counting and the click handling
     * below start only when some caller invokes this.
     */
    public void initUMengPush() {
        final PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Log.e("info", "友盟推送初始化成功！设备Token：" + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.e("友盟推送失败", "友盟推送失败");
            }
        });
        mPushAgent.setDisplayNotificationNumber(0);
        mPushAgent.setMessageHandler(new UmengMessageHandler() {
            @Override
            public void dealWithNotificationMessage(Context context, UMessage uMessage) {
                super.dealWithNotificationMessage(context, uMessage);
                // Each notification message raises the shared counter and sets the badge to it;
                // three unopened notifications show 3.
                messageCount++;
                ShortcutBadger.applyCount(context, messageCount);
            }
        });
        // Every click path below ends in resetMessageCount, so opening any notification clears the
        // badge.
        mPushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void launchApp(Context context, UMessage uMessage) {
                super.launchApp(context, uMessage);
                resetMessageCount();
            }

            @Override
            public void openUrl(Context context, UMessage uMessage) {
                super.openUrl(context, uMessage);
                resetMessageCount();
            }

            @Override
            public void openActivity(Context context, UMessage uMessage) {
                super.openActivity(context, uMessage);
                resetMessageCount();
            }

            // Unlike the other three handlers, this one does not call super; the message goes to
            // HandlePushMessageUtil instead.
            @Override
            public void dealWithCustomAction(Context context, UMessage uMessage) {
                HandlePushMessageUtil.dealUMengMessage(context, uMessage);
                resetMessageCount();
            }
        });
    }

    private void initAppSystemUtil() {
        AppSystemUtil.initAppSystemData(this);
    }

    /**
     * Registers one global XApi provider: no extra interceptors, no cookie jar, logging on, no
     * custom HTTPS setup, and handleError returns false.
     */
    private void registerProvider() {
        XApi.registerProvider(new NetProvider() {
            @Override
            public Interceptor[] configInterceptors() {
                return new Interceptor[0];
            }

            @Override
            public long configConnectTimeoutMills() {
                return 0;
            }

            @Override
            public long configReadTimeoutMills() {
                return 0;
            }

            @Override
            public CookieJar configCookie() {
                return null;
            }

            @Override
            public boolean configLogEnable() {
                return true;
            }

            @Override
            public void configHttps(OkHttpClient.Builder builder) {

            }

            @Override
            public boolean handleError(NetError error) {
                return false;
            }

            @Override
            public RequestHandler configHandler() {
                return null;
            }
        });
    }

    private void initStetho() {
        Stetho.initializeWithDefaults(this);
    }

    public static RealmConfiguration getDefaultConfig() {
        return defaultConfig;
    }

    /**
     * Realm.init must come before the configuration is built and set as the default, because
     * CityDao below queries through that default.
     */
    private void initRealm() {
        Realm.init(this);
        // At schema version 1, a schema change that would need a migration deletes and recreates
        // the database file instead, so stored rows are lost.
        defaultConfig = new RealmConfiguration.Builder()
                .name("perinatal_doctor.realm")
                .schemaVersion(1)
                .deleteRealmIfMigrationNeeded()
                .build();
        Realm.setDefaultConfiguration(defaultConfig);
        // The city table is seeded when a lookup for a known city finds nothing, which happens on
        // first start and again after the database has been deleted.
        if (CityDao.getInstance().getCityIdByName("广州市") == null) {
            CityDao.getInstance().saveCitysToDatabase(this);
        }
    }

    /**
     * Adds a Logger adapter tagged Perinatal_logger that accepts every priority, since isLoggable
     * always returns true.
     */
    private void initLogger() {
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder().tag("Perinatal_logger").build();
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return true;
            }
        });
    }

    /**
     * Configures Recovery with MainActivity as its main page and MyCrashCallback for reports,
     * automatic recovery switched off and silent mode set to RESTART.
     */
    private void initCrashLibrary() {
        Recovery.getInstance()
                .debug(true)
                .recoverInBackground(false)
                .recoverStack(true)
                .mainPage(MainActivity.class)
                .callback(new MyCrashCallback())
                .recoverEnabled(false)
                .silent(true, Recovery.SilentMode.RESTART)
                .init(this);
    }

    public boolean isAppActive() {
        return isAppActive;
    }

    public void setAppActive(boolean appActive) {
        isAppActive = appActive;
    }

    private void initLeakCanary() {
    }

    /**
     * Writes each crash detail the library reports to the error log under the crash_callback tag.
     */
    static final class MyCrashCallback implements RecoveryCallback {
        @Override
        public void stackTrace(String exceptionMessage) {
            Log.e("crash_callback", "exceptionMessage:" + exceptionMessage);
        }

        @Override
        public void cause(String cause) {
            Log.e("crash_callback", "cause:" + cause);
        }

        @Override
        public void exception(String exceptionType, String throwClassName, String throwMethodName, int throwLineNumber) {
            Log.e("crash_callback", "exceptionClassName:" + exceptionType);
            Log.e("crash_callback", "throwClassName:" + throwClassName);
            Log.e("crash_callback", "throwMethodName:" + throwMethodName);
            Log.e("crash_callback", "throwLineNumber:" + throwLineNumber);
        }

        /**
         * Empty, so the Throwable object itself is not logged here; stackTrace, cause and
         * exception carry the details instead.
         */
        @Override
        public void throwable(Throwable throwable) {

        }

    }

}
