/*
 * Loads a monitoring data file from a URL or local path, turns its JSON samples into a TimeData
 * array and hands it to a PlayFhrView, reporting the outcome through OnDataReadyCallBack.
 * readDataFile picks the network or local loader. Each loader fetches the text on a new thread
 * and, on the main thread, passes it to dealData, which converts it on an io thread and delivers
 * the array back on the main thread. The time argument travels unchanged through every step to
 * playFhrView.setDatas. An empty path, empty file, failed download or conversion error ends in
 * fail() when a callback is set, and success() follows only a delivered array.
 */
package com.nornevan.perinataldoctor.ui.view.fetalMonitor;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.nornevan.perinataldoctor.model.fetalMonitor.FetalMonitorBean;
import com.nornevan.perinataldoctor.model.fetalMonitor.TimeData;
import com.nornevan.perinataldoctor.utils.DownLoadUtil;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载监护数据管理器
 */

public class FhrViewManager {
    private PlayFhrView playFhrView;
    private Context mContext;
    /**
     * May be null; every call on it is null-checked.
     */
    private OnDataReadyCallBack onDataReadyCallBack;

    public FhrViewManager(Context context, PlayFhrView playFhrView, OnDataReadyCallBack onDataReadyCallBack) {
        this.mContext = context;
        this.playFhrView = playFhrView;
        this.onDataReadyCallBack = onDataReadyCallBack;
    }

    /**
     * 加载
     */
    public void readDataFile(final String dataFileUrl, long time) {
        // A null or empty path fails at once without starting any work.
        if (TextUtils.isEmpty(dataFileUrl)) {
            if (null != onDataReadyCallBack) {
                onDataReadyCallBack.fail();
            }
        } else {
            // Any path containing "http" anywhere is treated as a download; everything else is
            // read as a local file.
            if (dataFileUrl.contains("http")) {
                getDataFromNet(dataFileUrl, time);
            } else {
                getDataFromLocal(dataFileUrl, time);
            }
        }
    }

    /**
     * 获取本地数据文件
     */
    private void getDataFromLocal(final String dataFileUrl, long time) {
        // The file is read on a fresh thread and the result is observed on the main thread, so
        // dealData and the callbacks start there.
        Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(FlowableEmitter<String> emitter) throws Exception {
                String dataStr = DownLoadUtil.getInstance().getDataFromLocal(dataFileUrl);
                if (!TextUtils.isEmpty(dataStr)) {
                    emitter.onNext(dataStr);
                } else {
                    // An empty or unreadable result is signalled as an error, which onError turns
                    // into fail().
                    emitter.onError(null);
                }
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResourceSubscriber<String>() {
            @Override
            public void onNext(String s) {
                dealData(s, time);
            }

            @Override
            public void onError(Throwable t) {
                if (null != onDataReadyCallBack) {
                    onDataReadyCallBack.fail();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * 获取网络数据文件
     */
    private void getDataFromNet(final String dataFileUrl, long time) {
        Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(final FlowableEmitter<String> emitter) throws Exception {
                // The emission waits for the download listener: text received is emitted, while
                // empty text or a failed download emits an error.
                DownLoadUtil.getInstance().downLoadStr(dataFileUrl, new DownLoadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(String dataStr) {
                        if (!TextUtils.isEmpty(dataStr)) {
                            emitter.onNext(dataStr);
                        } else {
                            emitter.onError(null);
                        }
                    }

                    @Override
                    public void onDownloadFailed() {
                        emitter.onError(null);
                    }
                });
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResourceSubscriber<String>() {
            @Override
            public void onNext(String s) {
                dealData(s, time);
            }

            @Override
            public void onError(Throwable t) {
                if (null != onDataReadyCallBack) {
                    onDataReadyCallBack.fail();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 数据转换
     */
    private void dealData(final String dataJson, long time) {
        // Conversion runs on the io scheduler, keeping JSON parsing off the main thread.
        Flowable.create(new FlowableOnSubscribe<TimeData[]>() {
            @Override
            public void subscribe(FlowableEmitter<TimeData[]> emitter) throws Exception {
                TimeData[] timeDatas;
                List<FetalMonitorBean> list_fetal = new ArrayList<>();
                try {
                    // Expects a JSON array of FetalMonitorBean objects; a parse failure throws and
                    // lands in the catch below.
                    List<FetalMonitorBean> monitorBeans = JSONArray.parseArray(dataJson, FetalMonitorBean.class);
                    for (int i = 0; i < monitorBeans.size(); i++) {
                        // Keeps only even-indexed samples, roughly halving the count: 7 samples
                        // keep indices 0, 2, 4 and 6. From index 2 on, each kept sample also takes
                        // any flag equal to 1 from the dropped odd sample before it, so a marker
                        // on sample 3 moves to sample 4. Flags are only set to 1 here, never
                        // cleared.
                        if (i % 2 == 0) {
                            //只保留偶数位，并继承前一位（奇数位）的标记
                            if (i > 1 && 1 == monitorBeans.get(i - 1).getFmFlag())
                                monitorBeans.get(i).setFmFlag((byte) 1);
                            if (i > 1 && 1 == monitorBeans.get(i - 1).getAfmFlag())
                                monitorBeans.get(i).setAfmFlag((byte) 1);
                            if (i > 1 && 1 == monitorBeans.get(i - 1).getTocoFlag())
                                monitorBeans.get(i).setTocoFlag((byte) 1);
                            list_fetal.add(monitorBeans.get(i));
                        }
                    }
                    timeDatas = new TimeData[list_fetal.size()];
                    for (int i = 0; i < list_fetal.size(); i++) {
                        // Packs the two low bits of the signal and the three flags into one byte:
                        // bits 0-1 signal, bit 2 afm flag, bit 3 fm flag, bit 4 toco flag. Signal
                        // 2, afm flag 1, fm flag 0 and toco flag 1 give 2 + 4 + 0 + 16 = 22. Each
                        // mask keeps only the lowest bit of its flag, so a flag of 2 adds nothing.
                        byte flag = (byte) ((list_fetal.get(i).getSignal() & (3)) +
                                ((list_fetal.get(i).getAfmFlag() << 2) & (4)) +
                                ((list_fetal.get(i).getFmFlag() << 3) & (8)) +
                                ((list_fetal.get(i).getTocoFlag() << 4) & (16)));
                        // The time slot is filled with 0, and the three flags are passed again
                        // separately next to the packed byte.
                        timeDatas[i] = new TimeData(list_fetal.get(i).getRate(),
                                list_fetal.get(i).getToco(),
                                list_fetal.get(i).getAfm(),
                                flag,
                                0,//time
                                list_fetal.get(i).getFmFlag(),
                                list_fetal.get(i).getAfmFlag(),
                                list_fetal.get(i).getTocoFlag()
                        );
                    }
                    emitter.onNext(timeDatas);
                } catch (Exception e) {
                    // Any exception during parsing or conversion is logged and reported as an
                    // error, so the subscriber calls fail().
                    e.printStackTrace();
                    emitter.onError(null);
                }
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResourceSubscriber<TimeData[]>() {

            @Override
            public void onNext(TimeData[] timeDatas) {
                // Runs on the main thread, so the view has the array and time before success() is
                // reported.
                playFhrView.setDatas(timeDatas, time);
                if (null != onDataReadyCallBack) {
                    onDataReadyCallBack.success();
                }
            }

            @Override
            public void onError(Throwable t) {
                if (null != onDataReadyCallBack) {
                    onDataReadyCallBack.fail();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 释放资源
     */
    public void release() {
        // Forwards the release to the view when one was supplied; only the view is released here.
        if (null != playFhrView) {
            playFhrView.reaseBitmap();
        }
    }

    /**
     * 数据回调
     */
    public interface OnDataReadyCallBack {
        /**
         * 成功
         */
        void success();

        /**
         * 失败
         */
        void fail();
    }
}
