/*
 * Shows a course's resources (video, audio, PDF, knowledge graph) as a list and tracks which video
 * or audio row is playing. A catalog arrives through refreshData and is held in pendingCatalog
 * until the view is bound, then initData shows it. showCourseCatalog builds the adapter once and
 * later only swaps its data, and each row is drawn by showItemView from the bean, playingItem and
 * endStatus. A tap on a video or audio row goes to playVideo, which updates the shared
 * playingItem, redraws every row and hands the resource to the hosting activity. The player then
 * reports state changes back through playerStateChange.
 */
package com.nornevan.perinataldoctor.ui.online;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.online.MyCourseDetailBean;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseRefreshFragment;
import com.nornevan.perinataldoctor.ui.adapter.base.CommonAdapter;
import com.nornevan.perinataldoctor.ui.common.PdfViewerActivity;
import com.nornevan.perinataldoctor.ui.online.presenter.MyCourseCatalogPresenter;
import com.nornevan.perinataldoctor.ui.online.view.MyCourseCatalogView;
import com.nornevan.perinataldoctor.ui.view.AgentWeb.AgentWebActivity;
import com.nornevan.perinataldoctor.utils.CountUtils;
import com.nornevan.perinataldoctor.utils.StringUtils;

import java.util.List;

/**
 * 课程资源目录
 */
public class MyCourseCatalogFragment extends BaseRefreshFragment<MyCourseCatalogPresenter> implements MyCourseCatalogView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created on the first showCourseCatalog call and reused after that, so the layout manager and
     * empty view are set up once.
     */
    private CommonAdapter<MyCourseDetailBean.ResourceListBean> commonAdapter;

    /**
     * The row whose playing state follows the player. It is matched by resource id when rows are
     * bound, so it stays valid after the list is replaced with new bean objects.
     */
    private MyCourseDetailBean.ResourceListBean playingItem;

    /**
     * Compared with "0" when the last row is bound, to decide whether the finish label shows.
     */
    private String endStatus;
    /**
     * Catalog received while recyclerView was still null, kept until initData can show it.
     */
    private List<MyCourseDetailBean.ResourceListBean> pendingCatalog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_catalog;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (pendingCatalog != null) {
            showCourseCatalog(pendingCatalog);
        }
    }

    /**
     * endStatus is stored before the list is shown because rows read it while binding. A list that
     * comes before the view is bound is shown by initData.
     */
    public void refreshData(List<MyCourseDetailBean.ResourceListBean> courseCatalogBean, String endStatus) {
        this.endStatus = endStatus;
        if (recyclerView == null) {
            pendingCatalog = courseCatalogBean;
            return;
        }
        showCourseCatalog(courseCatalogBean);
    }

    @Override
    protected void pullToRefresh() {

    }

    @Override
    protected void pullToLoadMore() {

    }

    @Override
    public MyCourseCatalogPresenter newP() {
        return new MyCourseCatalogPresenter();
    }

    @Override
    public void showCourseCatalog(List<MyCourseDetailBean.ResourceListBean> courseCatalogBeans) {
        // On first use the adapter is built around this list. Later calls only replace the list,
        // which rebinds every row.
        if (commonAdapter == null) {
            commonAdapter = new CommonAdapter<MyCourseDetailBean.ResourceListBean>(R.layout.item_course_catalog, courseCatalogBeans) {

                @Override
                protected void convert(BaseViewHolder holder, MyCourseDetailBean.ResourceListBean lessonResourcesBean, int position) {
                    showItemView(holder, lessonResourcesBean, position, getData());
                }
            };
            recyclerView.setAdapter(commonAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            // Shown by the adapter whenever the list is empty.
            View emptyView = layoutInflater.inflate(R.layout.emptyview_no_data, null);
            commonAdapter.setEmptyView(emptyView);
        } else {
            commonAdapter.setNewData(courseCatalogBeans);
        }
    }

    private void showItemView(BaseViewHolder holder, MyCourseDetailBean.ResourceListBean lessonResourcesBean,
                              int position, List<MyCourseDetailBean.ResourceListBean> beans) {
        ImageView ivType = holder.getView(R.id.iv_tag);
        TextView tvTime = holder.getView(R.id.tv_time);
        View rlFile = holder.getView(R.id.rl_file);
        TextView tvFileName = holder.getView(R.id.tv_file_name);
        ImageView ivLock = holder.getView(R.id.iv_lock);
        LottieAnimationView avPlaying = holder.getView(R.id.av_playing);
        TextView tvTitle = holder.getView(R.id.tv_title);
        // A refreshed list holds new bean objects. The one with the playing item's resource id
        // takes over its playing state and becomes playingItem, so later state changes reach the
        // bean that is on screen.
        if (playingItem != null && playingItem.getResourceId().equals(lessonResourcesBean.getResourceId())) {
            lessonResourcesBean.setPlayingState(playingItem.getPlayingState());
            playingItem = lessonResourcesBean;
        }
        holder.setText(R.id.tv_title, StringUtils.getStringNotNull(lessonResourcesBean.getResourceTitle()));
        // Duration text is set for every type, but rows for PDF and knowledge graph hide it below.
        holder.setText(R.id.tv_time, String.format("时长 %s", CountUtils.getDurationStr(lessonResourcesBean.getDuration())));
        if ("PR_PS_VIDEO".equals(lessonResourcesBean.getResourceType())) {
            //视频
            ivType.setImageResource(R.mipmap.course_ico_video);
            tvTime.setVisibility(View.VISIBLE);
        } else if ("PR_PS_AUDIO".equals(lessonResourcesBean.getResourceType())) {
            //音频
            ivType.setImageResource(R.mipmap.course_ico_audio);
            tvTime.setVisibility(View.VISIBLE);
        } else if ("PR_PS_FILE_PDF".equals(lessonResourcesBean.getResourceType())) {
            //pdf
            ivType.setImageResource(R.mipmap.course_ico_file);
            tvTime.setVisibility(View.GONE);
        } else if ("PR_KNOWLEDGE_GRAPH".equals(lessonResourcesBean.getResourceType())) {
            //知识图谱
            ivType.setImageResource(R.mipmap.course_ico_article);
            tvTime.setVisibility(View.GONE);
        }

        // PDF and knowledge graph rows get a right arrow. Other rows have the image reset to white
        // so a recycled row keeps no arrow. updatePlayingAnim may then put an animation or icon on
        // video and audio rows.
        if (lessonResourcesBean.getResourceType().equals("PR_KNOWLEDGE_GRAPH") ||
                lessonResourcesBean.getResourceType().equals("PR_PS_FILE_PDF")) {
            avPlaying.setImageResource(R.mipmap.ic_arrow_right);
        } else {
            avPlaying.setImageResource(R.color.white);
        }

        if (lessonResourcesBean.getResourceType().equals("PR_PS_VIDEO")
                || lessonResourcesBean.getResourceType().equals("PR_PS_AUDIO")) {
            updatePlayingAnim(holder, lessonResourcesBean, avPlaying);
        }

        // The attachment strip shows only when a file name exists. Its tap opens the PDF viewer
        // with the attachment's name and file URL, while a tap on the row uses the title and
        // resource URL.
        if (lessonResourcesBean.getResourceFileName() != null) {
            rlFile.setVisibility(View.VISIBLE);
            tvFileName.setText(lessonResourcesBean.getResourceFileName());
            rlFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PdfViewerActivity.start(getActivity(), lessonResourcesBean.getResourceFileName(), lessonResourcesBean.getResourceFileUrl());
                }
            });
        } else {
            rlFile.setVisibility(View.GONE);
        }
        // Only the last row can show the finish label. For example, with five rows and endStatus
        // "0", only the row at position 4 shows it.
        if (position == beans.size() - 1 && "0".equals(endStatus)) {
            holder.getView(R.id.tv_finish_status).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_finish_status).setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Video and audio both start through playVideo with reset set to true, so the
                // tapped row always starts from state 2.
                if ("PR_PS_VIDEO".equals(lessonResourcesBean.getResourceType())) {
                    playVideo(lessonResourcesBean, true);
                } else if ("PR_PS_AUDIO".equals(lessonResourcesBean.getResourceType())) {
                    playVideo(lessonResourcesBean, true);
                } else if ("PR_PS_FILE_PDF".equals(lessonResourcesBean.getResourceType())) {
                    PdfViewerActivity.start(getActivity(), lessonResourcesBean.getResourceTitle(), lessonResourcesBean.getResourceUrl());
                } else if ("PR_KNOWLEDGE_GRAPH".equals(lessonResourcesBean.getResourceType())) {
                    AgentWebActivity.launch(getActivity(), lessonResourcesBean.getResourceUrl(),lessonResourcesBean.getResourceTitle() );
                }
            }
        });
    }

    private void updatePlayingAnim(BaseViewHolder holder, MyCourseDetailBean.ResourceListBean bean, LottieAnimationView avPlaying) {
        TextView tvTitle = holder.getView(R.id.tv_title);
        // State 2 shows the looping animation, and the old animation is cleared before the file is
        // loaded again. State 1 shows a still playing icon with its progress reset to 0. Any other
        // value, such as the 3 set on a row that is no longer current, gets only the plain title
        // color.
        if (bean.getPlayingState() == 2) {
            avPlaying.setVisibility(View.VISIBLE);
            avPlaying.clearAnimation();
            avPlaying.loop(true);
            avPlaying.setAnimation("anim_course_player.json");
            avPlaying.playAnimation();
            holder.setTextColor(R.id.tv_title, getResources().getColor(R.color.color_product));
            tvTitle.setAlpha(1f);
        } else if (bean.getPlayingState() == 1) {
            holder.setTextColor(R.id.tv_title, getResources().getColor(R.color.color_product));
            tvTitle.setAlpha(1f);
            avPlaying.setVisibility(View.VISIBLE);
            avPlaying.setProgress(0f);
            avPlaying.setImageResource(R.mipmap.course_ico_playing);
        } else {
            holder.setTextColor(R.id.tv_title, getResources().getColor(R.color.color_222));
        }
    }

    private void stopPlaying() {
        if (playingItem != null) {
            playingItem.setPlayingState(3);
            commonAdapter.notifyDataSetChanged();
        }
        ((CourseDetailActivity) getActivity()).stopPlaying();
    }

    private void playVideo(MyCourseDetailBean.ResourceListBean lessonResourcesBean, boolean reset) {
        // The row that was playing before is set to 3, so after the redraw it loses its highlight.
        // Tapping the same row again keeps the same bean.
        if (playingItem != null && playingItem != lessonResourcesBean) {
            playingItem.setPlayingState(3);
        }
        // With reset false the row keeps its current state. Here it is still made current and
        // passed to the activity.
        if (reset) {
            lessonResourcesBean.setPlayingState(2);
        }
        playingItem = lessonResourcesBean;
        // The whole list is redrawn, because both the old row and the new row must be repainted.
        commonAdapter.notifyDataSetChanged();
        ((MyCourseDetailActivity) getActivity()).playVideo(lessonResourcesBean, reset);
    }

    /**
     * Called with the player's state, where 2 means animating and 1 means the still icon. It does
     * nothing if no row has been played yet.
     */
    public void playerStateChange(int state) {
        if (playingItem != null) {
            playingItem.setPlayingState(state);
            commonAdapter.notifyDataSetChanged();
        }
    }
}
