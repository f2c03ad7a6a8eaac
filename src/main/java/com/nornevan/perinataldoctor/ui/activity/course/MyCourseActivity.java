/*
 * Shows the signed-in user's courses in a paged list that supports pull to refresh and load more.
 * initData sets up the toolbar, status bar and refresh layout, then requests the first page. Both
 * gestures make the same request: the page number comes from the base class's getPageNumber() and
 * the page size is always 10. The presenter answers with showCourseList or showMsg, and each of
 * these calls loadComplete to stop the indicator. The adapter is built from the first result, and
 * later pages go to setData with the base class's isRefresh flag. Tapping a row opens the course
 * detail screen for that row's lessonId.
 */
package com.nornevan.perinataldoctor.ui.activity.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.course.MyCourseBean;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseRefreshActivity;
import com.nornevan.perinataldoctor.ui.activity.course.presenter.MyCoursePresenter;
import com.nornevan.perinataldoctor.ui.activity.course.view.MyCourseView;
import com.nornevan.perinataldoctor.ui.adapter.base.CommonAdapter;
import com.nornevan.perinataldoctor.ui.online.MyCourseDetailActivity;
import com.nornevan.perinataldoctor.utils.CountUtils;
import com.nornevan.perinataldoctor.utils.GlideImageLoader;
import com.nornevan.perinataldoctor.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 我的课程
 */
public class MyCourseActivity extends BaseRefreshActivity<MyCoursePresenter> implements MyCourseView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.root_my_course)
    LinearLayout rootMyCourse;
    private CommonAdapter<MyCourseBean> commonAdapter;



    /**
     * Starts this screen with an intent that carries no extras.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context,MyCourseActivity.class));
    }

    /**
     * Refresh and load more send the same request; only the page number from the base class's
     * paging state makes them differ.
     */
    @Override
    protected void pullToRefresh() {
        getCourseList();
    }

    @Override
    protected void pullToLoadMore() {
        getCourseList();
    }



    @Override
    public void initData(Bundle savedInstanceState) {
        setToolBar(toolbar,"我的课程");
        setStatusBar(getStatusBarColor());
        initSmartRefreshLayout(smartRefreshLayout, false);
        // The first page is requested as soon as the screen is set up, without waiting for a pull
        // gesture.
        getCourseList();
    }
    private void getCourseList(){
        // The presenter hands the page data back through setPagerParams after each successful
        // response, which is the state getPageNumber() reads.
        getP().getCourseList(getPageNumber(),10);
    }
    @Override
    public MyCoursePresenter newP() {
        return new MyCoursePresenter();
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_course;
    }

    /** A failed page also ends the refresh or load indicator. */
    @Override
    public void showMsg(String msg) {
        loadComplete();
        super.showMsg(msg);
    }

    @Override
    public void showCourseList(List<MyCourseBean> lessonList) {
        loadComplete();
        // The first result creates the adapter straight from its list and attaches it, so
        // isRefresh is not consulted on that call. Every later result goes through setData.
        if (commonAdapter == null) {
            commonAdapter = new CommonAdapter<MyCourseBean>(R.layout.item_my_course, lessonList) {
                @Override
                protected void convert(BaseViewHolder helper, MyCourseBean item, int position) {
                    showItemView(helper,item,position);
                }
            };
            recyclerView.setAdapter(commonAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // Registers the placeholder image and text the adapter uses for a list with no rows.
            commonAdapter.setEmptyView(getEmptyView(R.mipmap.no_course, "您还没有课程呢"));
        } else {
            commonAdapter.setData(isRefresh, lessonList);
        }
    }
    /**
     * Binds one row. A null name or lead is passed through getStringNotNull, both counts are
     * formatted by CountUtils, and the picture loads with corner radius 15 and a placeholder.
     */
    private void showItemView(BaseViewHolder helper, MyCourseBean item, int position){
        helper.setText(R.id.tv_title, StringUtils.getStringNotNull(item.getLessonName()));
        helper.setText(R.id.tv_description, StringUtils.getStringNotNull(item.getLessonLead()));
        helper.setText(R.id.tv_read, CountUtils.getFormattedLikeCount(item.getClickNum()));
        helper.setText(R.id.tv_like, CountUtils.getFormattedLikeCount(item.getLikeNum()));
        ImageView view = helper.getView(R.id.iv_pic);
        GlideImageLoader.displayRoundedAllCornerImage(this,item.getImageUrl(),view,15,0, R.mipmap.banner_placeholder_view_og);
        // The listener is set again on every bind and replaces the one on a recycled row, so a tap
        // always opens the lessonId of the item now shown.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyCourseDetailActivity.start(MyCourseActivity.this,item.getLessonId());
            }
        });
    }
}
