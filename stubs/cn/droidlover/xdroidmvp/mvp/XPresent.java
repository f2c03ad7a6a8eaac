/* Stand-in for XDroidMvp (cn.droidlover.xdroidmvp, project fork), not served by Maven: base
 * presenter. getV() is null after detachV. addRequest runs a Flowable off the main thread,
 * reports on the main thread and is disposed when the view detaches (also for an ApiSubscriber). */
package cn.droidlover.xdroidmvp.mvp;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class XPresent<V extends IView> implements IPresent<V> {

    private V v;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void attachV(V view) {
        v = view;
    }

    @Override
    public void detachV() {
        disposables.clear();
        v = null;
    }

    protected V getV() {
        return v;
    }

    /**
     * onResult for each item, then onFinish; or onError then onFinish. A reply whose envelope says
     * the login expired goes to onError (and posts LoginErrorEvent, see XApi.checkModel).
     */
    protected <T> void addRequest(Flowable<T> flowable, final OnResultListener<T> listener) {
        disposables.add(prepare(flowable).subscribe(new Consumer<T>() {
            @Override
            public void accept(T result) {
                listener.onResult(result);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                listener.onError(e);
                listener.onFinish();
            }
        }, new Action() {
            @Override
            public void run() {
                listener.onFinish();
            }
        }));
    }

    /** Same threads and login check as above, reported to an ApiSubscriber. */
    protected <T> void addRequest(Flowable<T> flowable, ApiSubscriber<T> subscriber) {
        disposables.add(prepare(flowable).subscribeWith(subscriber));
    }

    private static <T> Flowable<T> prepare(Flowable<T> flowable) {
        return flowable.map(new Function<T, T>() {
            @Override
            public T apply(T result) throws Exception {
                NetError error = XApi.checkModel(result);
                if (error != null) {
                    throw error;
                }
                return result;
            }
        }).compose(XApi.<T>getScheduler());
    }

    public interface OnResultListener<T> {

        void onResult(T result);

        void onError(Throwable e);

        void onFinish();
    }
}
