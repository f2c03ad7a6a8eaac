/*
 * Keeps one shared IM connection for the chat screens. initSdk runs once and registers an SDK
 * listener that fetches new credentials from the server whenever the signature expires. getIMToken
 * asks the server for credentials and then logs in, and a successful login attaches the message
 * and conversation listeners and loads the first page of conversations. Every SDK event is passed
 * on to each registered IMListener, and logout detaches the SDK listeners before it signs out.
 */
package com.nornevan.perinataldoctor.utils;

import android.text.TextUtils;
import android.util.Log;

import com.nornevan.perinataldoctor.PerinatalApplication;
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.IMTokenBean;
import com.nornevan.perinataldoctor.net.Api;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

/**
 * Tencent IM for the chat screens. The SDK starts with the app (initSdk); the console screen then
 * asks the server for this doctor's IM account (getIMToken) and logs in with it. Screens register
 * an IMListener to hear about new messages and conversation changes.
 */
public class IMHelper {

    private static final String TAG = "IMHelper";
    /** The Tencent IM application (SDKAppID) this app's accounts belong to. */
    private static final int SDK_APP_ID = 0;
    /** Conversations fetched per page after login. */
    private static final int CONVERSATION_PAGE_SIZE = 100;

    /**
     * Created lazily by getInstance, which is synchronized so that concurrent first calls share a
     * single instance.
     */
    private static IMHelper instance;

    /**
     * The singleton holds each registered screen, so a screen should remove itself when it goes
     * away or it keeps receiving events and stays referenced.
     */
    private final List<IMListener> imListeners = new ArrayList<>();
    /**
     * True between startListening and stopListening, so a second successful login, such as the one
     * after onUserSigExpired, does not register the SDK listeners twice.
     */
    private boolean listening;

    public static synchronized IMHelper getInstance() {
        if (instance == null) {
            instance = new IMHelper();
        }
        return instance;
    }

    public void initSdk(PerinatalApplication application) {
        V2TIMSDKConfig config = new V2TIMSDKConfig();
        config.setLogLevel(V2TIMSDKConfig.V2TIM_LOG_INFO);
        boolean ok = V2TIMManager.getInstance().initSDK(application, SDK_APP_ID, config, new V2TIMSDKListener() {
            @Override
            public void onKickedOffline() {
                Log.w(TAG, "kicked offline");
            }

            @Override
            public void onUserSigExpired() {
                // The signature comes from our server; ask for a fresh one.
                getIMToken();
            }
        });
        // A failed init is only logged; later login calls go to the SDK regardless.
        if (!ok) {
            Log.w(TAG, "IM SDK init failed");
        }
    }

    /**
     * Fetches the doctor's IM user id and signature, then logs in with them. Failures are logged
     * only: the app works without IM, chat screens just don't refresh by themselves.
     */
    public void getIMToken() {
        Api.getRevenueService().getIMToken()
                .compose(XApi.<BaseModel<IMTokenBean>>getApiTransformer())
                .compose(XApi.<BaseModel<IMTokenBean>>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<IMTokenBean>>() {
                    @Override
                    protected void onFail(NetError error) {
                        Log.w(TAG, "getIMToken failed: " + error.getMessage());
                    }

                    @Override
                    public void onNext(BaseModel<IMTokenBean> model) {
                        // A reply that succeeds but has no data or an empty user id silently skips
                        // login.
                        if (model.isSuccess() && model.data != null && !TextUtils.isEmpty(model.data.getImUserId())) {
                            login(model.data.getImUserId(), model.data.getUserSig());
                        }
                    }
                });
    }

    private void login(String userId, String userSig) {
        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // Listeners are attached before the conversation list is requested, so changes
                // that arrive while the list loads still reach the screens.
                startListening();
                loadConversationList();
            }

            @Override
            public void onError(int code, String desc) {
                Log.w(TAG, "IM login failed: " + code + " " + desc);
            }
        });
    }

    public void logout() {
        // Detaching first means no events reach the screens after this call, even if the SDK
        // logout then fails.
        stopListening();
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
                Log.w(TAG, "IM logout failed: " + code + " " + desc);
            }
        });
    }

    /**
     * Marks every message of the group chat as read.
     */
    public void readMsg(String groupId) {
        // An empty group id returns without calling the SDK.
        if (TextUtils.isEmpty(groupId)) {
            return;
        }
        V2TIMManager.getMessageManager().markGroupMessageAsRead(groupId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
                Log.w(TAG, "markGroupMessageAsRead failed: " + code + " " + desc);
            }
        });
    }

    public void addImListeners(IMListener listener) {
        // Null listeners and listeners already in the list are ignored, so registering twice still
        // gives one set of callbacks.
        if (listener != null && !imListeners.contains(listener)) {
            imListeners.add(listener);
        }
    }

    public void removeImListeners(IMListener listener) {
        // Removing a listener that was never added leaves the list unchanged.
        imListeners.remove(listener);
    }

    private void loadConversationList() {
        // Only the first page, from offset 0 and holding up to 100 conversations, is requested;
        // the result's paging position is not used.
        V2TIMManager.getConversationManager().getConversationList(0, CONVERSATION_PAGE_SIZE,
                new V2TIMValueCallback<V2TIMConversationResult>() {
                    @Override
                    public void onSuccess(V2TIMConversationResult result) {
                        // Every registered listener receives the same list object.
                        for (IMListener listener : copyListeners()) {
                            listener.onGetConversationList(result.getConversationList());
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        Log.w(TAG, "getConversationList failed: " + code + " " + desc);
                    }
                });
    }

    private void startListening() {
        if (listening) {
            return;
        }
        listening = true;
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
        V2TIMManager.getConversationManager().addConversationListener(conversationListener);
    }

    private void stopListening() {
        if (!listening) {
            return;
        }
        listening = false;
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
        V2TIMManager.getConversationManager().removeConversationListener(conversationListener);
    }

    /** A listener may remove itself while being called. */
    private List<IMListener> copyListeners() {
        // The copy also prevents a ConcurrentModificationException on imListeners when a callback
        // adds a listener during dispatch.
        return new ArrayList<>(imListeners);
    }

    /**
     * Both SDK listeners are created with the instance, so the objects passed to remove are the
     * ones that were added and removal matches them.
     */
    private final V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            for (IMListener listener : copyListeners()) {
                listener.onNewMsg(msg);
            }
        }
    };

    private final V2TIMConversationListener conversationListener = new V2TIMConversationListener() {
        @Override
        public void onNewConversation(List<V2TIMConversation> conversationList) {
            for (IMListener listener : copyListeners()) {
                listener.onNewConversation(conversationList);
            }
        }

        @Override
        public void onConversationChanged(List<V2TIMConversation> conversationList) {
            for (IMListener listener : copyListeners()) {
                listener.onConversationChanged(conversationList);
            }
        }

        @Override
        public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
            // The SDK's total unread count is passed through to each listener unchanged.
            for (IMListener listener : copyListeners()) {
                listener.onUnreadMsgTotalChanged(totalUnreadCount);
            }
        }
    };

    /**
     * Implementers must handle all five events: the initial page after login, each new message,
     * new and changed conversations, and the total unread count.
     */
    public interface IMListener {
        void onGetConversationList(List<V2TIMConversation> conversations);

        void onNewMsg(V2TIMMessage message);

        void onNewConversation(List<V2TIMConversation> conversations);

        void onUnreadMsgTotalChanged(long totalUnreadCount);

        void onConversationChanged(List<V2TIMConversation> conversations);
    }
}
