/*
 * Shows a PDF downloaded from a URL, with a title in the toolbar. start() puts the title and URL
 * into the Intent. initData reads them, sets up the toolbar and status bar, then creates a
 * RemotePDFViewPager that reports back through the DownloadFile.Listener callbacks. On success,
 * the pager gets a PDFPagerAdapter and is added to the container. On failure, a toast is shown.
 * onDestroy closes the adapter if one was set.
 */
package com.nornevan.perinataldoctor.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseMvpActivity;
import com.nornevan.perinataldoctor.ui.common.presenter.PdfViewerPresenter;
import com.nornevan.perinataldoctor.ui.common.view.PdfViewerView;
import com.nornevan.perinataldoctor.utils.ToastUtil;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

public class PdfViewerActivity extends BaseMvpActivity<PdfViewerPresenter> implements PdfViewerView, DownloadFile.Listener {

    public static final String PDF_TITLE = "pdf_title"; // 标题
    /**
     * Intent extra key for the address of the PDF to download.
     */
    public static final String PDF_URL = "pdf_url";
    RemotePDFViewPager remotePDFViewPager;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    private String title;
    private String pdfUrl;

    public static void start(Context context, String pdfTitle, String postUrl) {
        Intent intent = new Intent(context, PdfViewerActivity.class);
        intent.putExtra(PDF_TITLE, pdfTitle);
        intent.putExtra(PDF_URL, postUrl);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must run before setToolBar and loadPdf, which read title and pdfUrl.
        getIntentData();
        setToolBar(toolbar, title);
        setStatusBar(getStatusBarColor());
        loadPdf();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter exists only after a successful download, so a failed or unfinished load
        // skips close().
        if(remotePDFViewPager.getAdapter()!=null){
            ((PDFPagerAdapter)remotePDFViewPager.getAdapter()).close();
        }
    }

    private void loadPdf() {
        // The pager is built in code, not inflated, and is added to the layout only once the
        // download succeeds.
        remotePDFViewPager = new RemotePDFViewPager(this, pdfUrl, this);
        remotePDFViewPager.setId(R.id.tv_update);
    }

    private void getIntentData() {
        title = getIntent().getStringExtra(PDF_TITLE);
        pdfUrl = getIntent().getStringExtra(PDF_URL);
    }

    @Override
    public PdfViewerPresenter newP() {
        return new PdfViewerPresenter();
    }

    @Override
    public void onSuccess(String url, String filePath) {
        // The adapter is given the file name taken from the URL, not the filePath passed in.
        PDFPagerAdapter adapter = new PDFPagerAdapter(this, FileUtil.extractFileNameFromURL(url));
        remotePDFViewPager.setAdapter(adapter);

        // addView throws if the view already has a parent, so the pager is attached only on the
        // first success.
        if(remotePDFViewPager.getParent()==null){
            llContainer.addView(remotePDFViewPager, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onFailure(Exception e) {
        Log.e("info","下载失败："+e.getMessage());
        ToastUtil.showToast("加载PDF出错~");
    }

    /**
     * Progress is ignored; no indicator is updated while downloading.
     */
    @Override
    public void onProgressUpdate(int progress, int total) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pdf_viewer;
    }
}
