package com.nornevan.perinataldoctor.ui.online;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseMvpFragment;
import com.nornevan.perinataldoctor.ui.online.presenter.MyCourseIntroducePresenter;
import com.nornevan.perinataldoctor.ui.online.view.MyCourseIntroduceView;

public class MyCourseIntroduceFragment extends BaseMvpFragment<MyCourseIntroducePresenter> implements MyCourseIntroduceView {
    @BindView(R.id.webView)
    WebView webView;
    private String richText;

    @Override
    public void initData(Bundle savedInstanceState) {
        if (richText != null) {
            webView.loadDataWithBaseURL(null, richText, "text/html", "utf-8", null);
        }
    }

    /**
     * Keeps the raw HTML in richText and renders it with no base URL, so relative links in the
     * text have nothing to resolve against. Text that comes before the view is bound is shown by
     * initData.
     */
    public void showIntroduceText(String text) {
        richText = text;
        if (webView != null) {
            webView.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
        }
    }

    @Override
    public MyCourseIntroducePresenter newP() {
        return new MyCourseIntroducePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_course_introduce;
    }
}
