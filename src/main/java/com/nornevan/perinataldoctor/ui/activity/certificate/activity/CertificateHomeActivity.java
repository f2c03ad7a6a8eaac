/*
 * Shows the certificate section as tabs over a pager. initData sets the toolbar title and asks the
 * presenter for data. loadData turns a list of certificate categories into one tab and one
 * CertificateListFragment per entry, labelled with the category name.
 */
package com.nornevan.perinataldoctor.ui.activity.certificate.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.databinding.CertificateActivityHomeBinding;
import com.nornevan.perinataldoctor.model.CertificateTypeBean;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseDBActivity;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseFragmentPagerAdapter;
import com.nornevan.perinataldoctor.ui.activity.certificate.fragment.CertificateListFragment;
import com.nornevan.perinataldoctor.ui.activity.certificate.presenter.CertificateHomePresenter;

import java.util.List;

/**
 * 证书模块页
 */
public class CertificateHomeActivity extends BaseDBActivity<CertificateHomePresenter, CertificateActivityHomeBinding> {

    /**
     * Starts the activity with no extras; everything shown is fetched later through the presenter.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CertificateHomeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setToolBar(binding.title.toolbar, "我的证书");
        getP().getData();
    }

    @Override
    public CertificateHomePresenter newP() {
        return new CertificateHomePresenter();
    }

    /**
     * 加载数据
     */
    public void loadData(List<CertificateTypeBean> certificateTypeBeans) {
        // A new adapter is built on every call and reads the passed list directly, so count, pages
        // and titles all follow that same list instance.
        adapter = new BaseFragmentPagerAdapter(this, getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return certificateTypeBeans.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Each page gets its own fragment built from the category at that position, e.g.
                // position 1 of a three-item list gets the second category.
                return CertificateListFragment.newInstance(certificateTypeBeans.get(position));
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return certificateTypeBeans.get(position).getCategoryName();
            }
        };
        binding.vpContent.setAdapter(adapter);
        // Linked after setAdapter so the tab strip can take its labels from getPageTitle of the
        // adapter just set.
        binding.stlTop.setViewPager(binding.vpContent);
    }


    /**
     * Holds the most recent adapter built by loadData; it stays null until the first call.
     */
    BaseFragmentPagerAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.certificate_activity_home;
    }
}
