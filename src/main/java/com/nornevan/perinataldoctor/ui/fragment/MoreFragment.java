/*
 * Builds a settings screen with a certification status row, a push-message switch, a cache size
 * display with clearing, feedback and about links, a contact list popup and logout. onViewCreated
 * creates the progress HUD, binds the views and starts the cache size count, and onClick routes
 * each row to its action. Background cache work is held in two Disposables that onDestroyView
 * disposes. The contact list is fetched from the server on the first successful try, kept in a
 * field and reused by later clicks. The certification row is redrawn from a stored string on every
 * resume and on refreshPage.
 */
package com.nornevan.perinataldoctor.ui.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.droidlover.xdroidmvp.router.Router;

import com.bumptech.glide.Glide;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.base.AppConfig;
import com.nornevan.perinataldoctor.dao.UserDao;
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.Contact;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.activity.AboutActivity;
import com.nornevan.perinataldoctor.ui.activity.AuthenticationActivity;
import com.nornevan.perinataldoctor.ui.activity.FeedbackActivity;
import com.nornevan.perinataldoctor.ui.activity.LoginActivity;
import com.nornevan.perinataldoctor.ui.view.popup.ContactListPopup;
import com.nornevan.perinataldoctor.utils.FileUtil;
import com.nornevan.perinataldoctor.utils.RxUtil;
import com.nornevan.perinataldoctor.utils.SharedPrefUtil;
import com.nornevan.perinataldoctor.utils.ToastUtil;
import com.nornevan.perinataldoctor.utils.UmengPushUtils;
import com.nornevan.perinataldoctor.utils.ViewUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yanzhenjie.alertdialog.AlertDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 更多
 */
@Deprecated
public class MoreFragment extends BaseIndexFragment implements View.OnClickListener {

    private Toolbar toolbar;

    private RelativeLayout rl_authentication;
    private ImageView iv_authentication_status;
    private TextView tv_cache;

    /**
     * Handles for the cache size count and for the cache clearing work, kept so that onDestroyView
     * can stop them before the views they write to go away.
     */
    private Disposable cacheDisposable;
    private Disposable clearDisposable;
    /**
     * Progress indicator shown while the contact list or the logout request is in flight.
     */
    private KProgressHUD hud;

    /**
     * Rebuilt on every showContactPopup call; kept in a field so that the permission callback can
     * dismiss the popup that is showing.
     */
    private ContactListPopup mContactListPopup;
    /**
     * Contact list from the server; null or empty means it still has to be fetched on the next
     * contact click.
     */
    private List<Contact> contacts;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated against the container without attaching it, because the framework adds the
        // returned view itself.
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_more, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The HUD is created before anything can call getContactInformation or logout, since both
        // of them show it.
        hud = KProgressHUD.create(getContext())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDimAmount(0.5f);
        initView(view);
        // initView must run first because the computed size is written into tv_cache, which
        // initView looks up.
        calculateCache();
        ViewUtils.setTitleBarByTop(toolbar, getContext());
    }

    private void calculateCache() {
        // Measures the total length of the directory at AppConfig.BASE_CACHE_PATH inside the
        // Observable, emits it once and shows it formatted by FileUtil.getFormatSize. Any
        // exception while measuring reaches the error consumer, which shows a toast instead.
        cacheDisposable = Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> e) throws Exception {
                long cacheSize = FileUtil.getDirLength(new File(AppConfig.BASE_CACHE_PATH));
                e.onNext(cacheSize);
            }
        }).compose(RxUtil.<Long>rxObservableHelper()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                tv_cache.setText(FileUtil.getFormatSize(aLong));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtil.showToast("遇到错误啦~");
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Disposing here keeps a late result from writing to tv_cache after this view is gone; the
        // checks skip work that never started or has already ended.
        if (cacheDisposable != null && !cacheDisposable.isDisposed()) {
            cacheDisposable.dispose();
        }
        if (clearDisposable != null && !clearDisposable.isDisposed()) {
            clearDisposable.dispose();
        }
        super.onDestroyView();
    }

    private void initView(View view) {
        rl_authentication = (RelativeLayout) view.findViewById(R.id.rl_authentication);
        toolbar = view.findViewById(R.id.toolbar);
        rl_authentication.setOnClickListener(this);
        iv_authentication_status = (ImageView) view.findViewById(R.id.iv_authentication_status);

        // These rows are only wired to onClick here, so they are not kept in fields.
        View rl_contact = view.findViewById(R.id.rl_contact);
        rl_contact.setOnClickListener(this);

        initSwitchMessage(view);

        View rl_clear_cache = view.findViewById(R.id.rl_clear_cache);
        rl_clear_cache.setOnClickListener(this);
        tv_cache = (TextView) view.findViewById(R.id.tv_cache);

        View rl_feedback = view.findViewById(R.id.rl_feedback);
        rl_feedback.setOnClickListener(this);
        View rl_about = view.findViewById(R.id.rl_about);
        rl_about.setOnClickListener(this);
        View tv_logout = view.findViewById(R.id.tv_logout);
        tv_logout.setOnClickListener(this);

    }

    private void initSwitchMessage(View view) {
        Switch switch_message = (Switch) view.findViewById(R.id.switch_message);
        // The listener is set before the stored state is applied, so the setChecked below fires it
        // whenever it changes the switch, and the listener then stores the same value again.
        switch_message.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    UmengPushUtils.addAlias(getContext());
                    SharedPref.getInstance(getContext()).putBoolean("isSwitchMessageOpen", true);
                } else {
                    UmengPushUtils.removeAlias(getContext());
                    SharedPref.getInstance(getContext()).putBoolean("isSwitchMessageOpen", false);
                }
            }
        });
        // With no stored value the switch defaults to on. The explicit alias call covers the case
        // where setChecked leaves the state unchanged and so fires no listener, which means each
        // view creation reapplies the stored choice.
        if (SharedPref.getInstance(getContext()).getBoolean("isSwitchMessageOpen", true)) {
            switch_message.setChecked(true);
            UmengPushUtils.addAlias(getContext());
        } else {
            switch_message.setChecked(false);
            UmengPushUtils.removeAlias(getContext());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redrawn on each resume so that a status changed elsewhere, for example after returning
        // from AuthenticationActivity, shows at once.
        renderAuthenticationStatus();
    }

    @Override
    public void refreshPage() {
        renderAuthenticationStatus();
    }

    private void renderAuthenticationStatus() {
        // The stored string is mapped to a number first and the number to the view. A missing or
        // unknown value leaves status at -1, which matches no case, so the icon and the row's
        // enabled state keep whatever they had.
        String authenticationStatus = SharedPref.getInstance(getActivity()).getString("authenticationStatus", "");
        int status = -1;
        switch (authenticationStatus) {
            case "DOCTOR_UNDER_REVIEW":
                status = 0;
                break;
            case "DOCTOR_AUTHENTICATION_FAILED":
                status = 1;
                break;
            case "DOCTOR_AUTHENTICATED":
                status = 2;
                break;
            case "DOCTOR_NOT_CERTIFIED":
                status = 3;
                break;
        }
        switch (status) {
            // Under review and authenticated disable the row so it cannot reopen
            // AuthenticationActivity; failed and not certified keep it clickable so the user can
            // apply again.
            case 0:
                iv_authentication_status.setImageResource(R.mipmap.icon_under_review);
                rl_authentication.setEnabled(false);
                break;
            case 1:
                iv_authentication_status.setImageResource(R.mipmap.icon_not_pass);
                rl_authentication.setEnabled(true);
                break;
            case 2:
                iv_authentication_status.setImageResource(R.mipmap.icon_verified);
                rl_authentication.setEnabled(false);
                break;
            case 3:
                iv_authentication_status.setImageResource(R.mipmap.icon_not_certified);
                rl_authentication.setEnabled(true);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_authentication:
                Router.newIntent(getActivity()).to(AuthenticationActivity.class).launch();
                break;
            case R.id.rl_contact:
                // The contact list is fetched only when nothing is cached; after one successful
                // fetch, later clicks open the popup from the cached list without a network call.
                if (contacts == null || contacts.size() == 0) {
                    getContactInformation();
                } else {
                    showContactPopup(contacts);
                }
                break;
            case R.id.rl_clear_cache:
                showClearCache();
                break;
            case R.id.rl_feedback:
                Router.newIntent(getActivity()).to(FeedbackActivity.class).launch();
                break;
            case R.id.rl_about:
                Router.newIntent(getActivity()).to(AboutActivity.class).launch();
                break;
            case R.id.tv_logout:
                logout();
                break;
        }
    }

    private void showClearCache() {
        // Asks for confirmation first; only the positive button starts clearCache.
        AlertDialog.newBuilder(getContext())
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        clearCache();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setMessage("确定清除本地缓存吗？")
                .setTitle("清除缓存").show();
    }

    private void clearCache() {
        // Clears Glide's disk cache and deletes everything under AppConfig.BASE_CACHE_PATH, then
        // emits true. On success the size is measured again so that tv_cache shows what is left.
        // An exception from either clear goes to the error consumer and its toast.
        clearDisposable = Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Boolean> e) throws Exception {
                Glide.get(getActivity()).clearDiskCache();
                FileUtil.deleteAllInDir(AppConfig.BASE_CACHE_PATH);
                e.onNext(true);
            }
        }).compose(RxUtil.<Boolean>rxObservableHelper()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                calculateCache();
                ToastUtil.showToast("清除完成");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtil.showToast("遇到错误啦~");
            }
        });
    }

    private void getContactInformation() {
        // The HUD stays up until either callback dismisses it; a successful result is cached in
        // contacts before the popup is shown.
        hud.show();
        Api.getUserService().getContactInformation()
                .compose(XApi.<BaseModel<List<Contact>>>getApiTransformer())
                .compose(XApi.<BaseModel<List<Contact>>>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<List<Contact>>>() {
                    @Override
                    protected void onFail(NetError e) {
                        hud.dismiss();
                        ToastUtil.showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModel<List<Contact>> listBaseModel) {
                        hud.dismiss();
                        contacts = listBaseModel.data;
                        showContactPopup(contacts);
                    }
                });
    }

    private void showContactPopup(List<Contact> contacts) {
        ContactListPopup.Builder builder = new ContactListPopup.Builder(getActivity());
        // Items are added in list order, so a popup position is also an index into contacts, which
        // onItemClick relies on.
        for (int i = 0; i < contacts.size(); i++) {
            builder.addItem(contacts.get(i).getItemValue());
        }
        mContactListPopup = builder.build();
        // The dismiss listener undoes the dimming that follows showPopupWindow at the end of this
        // method.
        mContactListPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        mContactListPopup.setPopupAnimaStyle(R.style.bottomShowAnimStyle);
        mContactListPopup.setOnListPopupItemClickListener(new ContactListPopup.OnListPopupItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Contact contact = contacts.get(position);
                int index = -1;
                // Only the FIXED_TELEPHONE key maps to an action. Any other key leaves index at
                // -1, so clicking that item does nothing and the popup stays open.
                switch (contact.getItemKey()) {
                    case "FIXED_TELEPHONE":
                        index = 0;
                        break;
                }
                switch (index) {
                    case 0:
                        // ACTION_CALL places the call directly instead of opening the dialer, and
                        // needs the CALL_PHONE permission, which is asked for first. If it is
                        // denied, the popup closes without placing a call.
                        new RxPermissions(getActivity()).request(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    Intent dialIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + contact.getItemValue()));
                                    startActivity(dialIntent);
                                } else {
                                    ToastUtil.showToast(getString(R.string.permission_call));
                                }
                                mContactListPopup.dismissWithOutAnima();
                            }
                        });
                        break;
                }
            }
        });
        mContactListPopup.showPopupWindow();
        // The activity window is dimmed to half opacity while the popup shows, and the dismiss
        // listener restores it to 1.
        backgroundAlpha(0.5f);
    }

    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, not only this fragment's views: 0.5f
        // when the popup shows and 1f when it is dismissed.
        Window window = getActivity().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    private void logout() {
        hud.show();
        // Logs out on the server with the stored ticket number and terminal user id.
        Api.getUserService().loginOut(UserDao.getInstance().getTicketNo(getContext())
                , UserDao.getInstance().getTerminalUserId(getContext()))
                .compose(XApi.<BaseModel<Object>>getApiTransformer())
                .compose(XApi.<BaseModel<Object>>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<Object>>() {
                    @Override
                    protected void onFail(NetError e) {
                        // Local logout happens even when the server call fails. The token and the
                        // stored certification status are removed, and LoginActivity starts with
                        // CLEAR_TASK and NEW_TASK, which clears the current task so the user
                        // cannot go back into signed-in screens.
                        hud.dismiss();
                        SharedPrefUtil.removeToken(getContext());
                        SharedPref.getInstance(getContext()).remove("authenticationStatus");
                        Router.newIntent(getActivity())
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .to(LoginActivity.class).launch();
                    }

                    @Override
                    public void onNext(BaseModel<Object> objectBaseModel) {
                        // Same local cleanup as the failure path, so the two branches have to be
                        // changed together.
                        hud.dismiss();
                        SharedPrefUtil.removeToken(getContext());
                        SharedPref.getInstance(getContext()).remove("authenticationStatus");
                        Router.newIntent(getActivity())
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .to(LoginActivity.class).launch();
                    }
                });
    }

}
