/*
 * Shows the members of one doctor team in a vertical list. start passes the team id as an intent
 * extra, and initData reads it back and asks the presenter for the members. The presenter answers
 * through showTeamList, which builds the adapter on the first answer and only swaps its data
 * afterwards. Pull-to-refresh repeats the same request, while load-more does nothing.
 */
package com.nornevan.perinataldoctor.ui.activity.inquiry;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.inquiry.TeamListBean;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseRefreshActivity;
import com.nornevan.perinataldoctor.ui.activity.inquiry.presenter.TeamListPresenter;
import com.nornevan.perinataldoctor.ui.activity.inquiry.view.TeamListView;
import com.nornevan.perinataldoctor.ui.adapter.base.CommonAdapter;
import com.nornevan.perinataldoctor.utils.GlideImageLoader;
import com.nornevan.perinataldoctor.utils.StringUtils;
import com.nornevan.perinataldoctor.utils.ToastUtil;

import java.util.List;

public class TeamListActivity extends BaseRefreshActivity<TeamListPresenter> implements TeamListView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private CommonAdapter<TeamListBean> commonAdapter;

    /**
     * Team id read from the launching intent; when it is null or empty, no member request is ever
     * sent.
     */
    private String diagnosisDoctorTeamId;

    /**
     * The extra key must match the one getIntentData reads, or the id arrives as null.
     */
    public static void start(Context context, String diagnosisDoctorTeamId) {
        Intent intent = new Intent(context, TeamListActivity.class);
        intent.putExtra("diagnosisDoctorTeamId", diagnosisDoctorTeamId);
        context.startActivity(intent);
    }

    @Override
    protected void pullToRefresh() {
        getTeamList();
    }

    @Override
    protected void pullToLoadMore() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_team_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setToolBar(toolbar, "团队成员");
        setStatusBar(getStatusBarColor());

        // The id must be read before the first request, otherwise getTeamList sees null and only
        // shows the error toast.
        getIntentData();
        getTeamList();

    }

    private void getIntentData() {
        diagnosisDoctorTeamId = getIntent().getStringExtra("diagnosisDoctorTeamId");
    }

    private void getTeamList() {
        // Covers both a missing extra (null) and an empty id: the user gets a toast saying the
        // team does not exist, and the presenter is not called.
        if (TextUtils.isEmpty(diagnosisDoctorTeamId)) {
            ToastUtil.showToast("团队不存在，请重试");
            return;
        }

        getP().getTeamList(diagnosisDoctorTeamId);
    }

    @Override
    public TeamListPresenter newP() {
        return new TeamListPresenter();
    }

    @Override
    public void showTeamList(List<TeamListBean> teamListBeans) {

        // The first response creates the adapter and attaches it to the RecyclerView with an
        // empty-state view; later responses, such as one from pull-to-refresh, only replace the
        // list through setNewData.
        if (commonAdapter == null) {
            commonAdapter = new CommonAdapter<TeamListBean>(R.layout.item_team_member, teamListBeans) {
                @Override
                protected void convert(BaseViewHolder holder, TeamListBean teamListBean, int position) {
                    //设置图片
                    ImageView imageView = holder.getView(R.id.iv_logo);
                    GlideImageLoader.displayCircleImage(TeamListActivity.this,
                            StringUtils.getStringNotNull(teamListBean.getImageUrl()), imageView);

                    //姓名
                    holder.setText(R.id.tv_name, StringUtils.getStringNotNull(teamListBean.getRealName()));
                    // Builds the subtitle as department and job title joined by a bar, e.g.
                    // department Obstetrics and title Attending give "Obstetrics | Attending".
                    holder.setText(R.id.tv_jobTitle, String.format("%s | %s",
                            StringUtils.getStringNotNull(teamListBean.getDepartmentName()),
                            StringUtils.getStringNotNull(teamListBean.getJobTitle())));
                }
            };

            recyclerView.setAdapter(commonAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(TeamListActivity.this));
            commonAdapter.setEmptyView(getEmptyView(R.mipmap.icon_empty, "暂无团队成员"));

        } else {
            commonAdapter.setNewData(teamListBeans);
        }
    }
}
