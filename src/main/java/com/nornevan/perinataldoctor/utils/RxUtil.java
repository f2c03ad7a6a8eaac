package com.nornevan.perinataldoctor.utils;

import cn.droidlover.xdroidmvp.net.XApi;

import io.reactivex.FlowableTransformer;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Thread switching for requests and timers: work on the io scheduler, results on the main thread.
 */
public class RxUtil {

    public static <T> FlowableTransformer<T, T> rxFlowableHelper() {
        return XApi.getScheduler();
    }

    public static <T> ObservableTransformer<T, T> rxObservableHelper() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
