/*
 * Shows the resources of one lesson as a list and keeps in step with the player in the host
 * CourseDetailActivity. refreshData stores the lesson context and asks the presenter for
 * resources. The presenter answers through showCourseCatalog, and when lessonLearnStatus is 1,
 * through showLastLearn, which picks a row to select without a click. Row clicks either ask the
 * host to join the course, start audio or video through playVideo, or open a PDF or web page and
 * mark it learned. The host reports back through onProgressChange and playerStateChange, which
 * rely on the shared playingItem and currProgress fields.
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
import com.nornevan.perinataldoctor.dao.LearnRecordDao;
import com.nornevan.perinataldoctor.dao.UserDao;
import com.nornevan.perinataldoctor.db.LearnRecordModel;
import com.nornevan.perinataldoctor.model.online.CourseResourceBean;
import com.nornevan.perinataldoctor.ui.activity.WebActivity;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseRefreshFragment;
import com.nornevan.perinataldoctor.ui.adapter.base.CommonAdapter;
import com.nornevan.perinataldoctor.ui.common.PdfViewerActivity;
import com.nornevan.perinataldoctor.ui.online.presenter.CourseCatalogPresenter;
import com.nornevan.perinataldoctor.ui.online.view.CourseCatalogView;
import com.nornevan.perinataldoctor.utils.CountUtils;
import com.nornevan.perinataldoctor.utils.RxUtil;
import com.nornevan.perinataldoctor.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 课程目录
 */
public class CourseCatalogFragment extends BaseRefreshFragment<CourseCatalogPresenter> implements CourseCatalogView {
    /**
     * Passed to every clickResource report; set only by refreshData.
     */
    private String moduleKey;

    /**
     * Lesson id used for presenter requests and stored in saved learn records.
     */
    private String lessonId;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created on the first showCourseCatalog call and reused afterwards, so methods that call
     * notify on it assume the catalog has loaded.
     */
    private CommonAdapter<CourseResourceBean> commonAdapter;

    /**
     * Status 1 unlocks all rows and enables progress uploads; 0 blocks uploads in
     * updateServerLearnStatus; any other value treats rows as locked unless they are try-play.
     */
    private int lessonLearnStatus;

    /**
     * The bean of the audio or video row last selected; its playingState drives the row animation,
     * and it stays set after stopPlaying.
     */
    private CourseResourceBean playingItem;

    /**
     * Last percent handled by onProgressChange; -1 means none yet, so the first report is never
     * skipped as a repeat.
     */
    private int currProgress = -1;

    /**
     * Must run before the list shows; the presenter answers asynchronously through
     * showCourseCatalog.
     */
    public void refreshData(String lessonId, String moduleKey, int lessonLearnStatus) {
        this.moduleKey = moduleKey;
        this.lessonId = lessonId;
        this.lessonLearnStatus = lessonLearnStatus;
        getP().getCourseResource(lessonId);
    }

    /**
     * currProgress is updated after both helpers so they compare the new percent with the previous
     * one; updating it first would make both return early every time.
     */
    public void onProgressChange(int percent, long currentPosition, long duration) {
        updateLocalLearnStatus(percent, currentPosition, duration, playingItem);
        updateServerLearnStatus(percent, currentPosition, duration, playingItem);
        currProgress = percent;
    }

    /**
     * 每播放5%，存一次当前播放的位置
     */
    private void updateLocalLearnStatus(int percent, long currentPosition, long duration, CourseResourceBean courseCatalogBean) {
        // Players can report the same percent many times; only the first report of each percent is
        // handled.
        if (currProgress == percent) {
            return;
        }
        // Saves the position at every multiple of 5, e.g. 0, 5, 10; a jump from 9 to 11 saves
        // nothing.
        if (percent % 5 == 0) {
            LearnRecordDao.updateLearnProgress(currentPosition, courseCatalogBean.getResourceId());
        }
    }

    /**
     * 上报服务器播放状态
     */
    private void updateServerLearnStatus(int percent, long currentPosition, long duration, CourseResourceBean courseCatalogBean) {
        // Skips repeats, reports with no playing item, lessons with status 0 and resources already
        // at learn status 4.
        if (currProgress == percent || courseCatalogBean == null || lessonLearnStatus == 0 || courseCatalogBean.getResourceLearnStatus() == 4) {
            return;
        }
        // Each band is sent once by remembering it in uploadStatus. Example: percent 55 with
        // uploadStatus 1 sends status 3 and stores 50, then 56 sends nothing; reaching 80 sends 4.
        // Seeking back below 50 resends the lower status.
        if (percent >= 80) {
            if (courseCatalogBean.getUploadStatus() != 80) {
                getP().updateLearnStatus(lessonId, courseCatalogBean.getResourceBusinessId(), 4);
                courseCatalogBean.setUploadStatus(80);
            }
        } else if (percent >= 50) {
            if (courseCatalogBean.getUploadStatus() != 50) {
                getP().updateLearnStatus(lessonId, courseCatalogBean.getResourceBusinessId(), 3);
                courseCatalogBean.setUploadStatus(50);
            }
        } else if (percent >= 1) {
            if (courseCatalogBean.getUploadStatus() != 1) {
                getP().updateLearnStatus(lessonId, courseCatalogBean.getResourceBusinessId(), 2);
                courseCatalogBean.setUploadStatus(1);
            }
        }
    }

    /**
     * Pull gestures do nothing; data arrive only through refreshData.
     */
    @Override
    protected void pullToRefresh() {

    }

    @Override
    protected void pullToLoadMore() {

    }

    @Override
    public CourseCatalogPresenter newP() {
        return new CourseCatalogPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_catalog;
    }

    @Override
    public void showCourseCatalog(List<CourseResourceBean> data) {
        // The empty view is attached on first creation, so an empty first result shows the no-data
        // layout.
        if (commonAdapter == null) {
            commonAdapter = new CommonAdapter<CourseResourceBean>(R.layout.item_course_catalog, data) {
                @Override
                protected void convert(BaseViewHolder viewHolder, CourseResourceBean item, int position) {
                    showItemView(viewHolder, item, position);
                }
            };
            recyclerView.setAdapter(commonAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            View emptyView = layoutInflater.inflate(R.layout.emptyview_no_data, null);
            commonAdapter.setEmptyView(emptyView);
        } else {
            commonAdapter.setNewData(data);
        }
        // The last-learned lookup, and with it the automatic selection in showLastLearn, runs only
        // for lessons with status 1.
        if (lessonLearnStatus == 1) {
            getP().getLastLearnCourse(lessonId);
        }
    }

    /**
     * Called for each bind, so every branch sets visibility, alpha and icons explicitly; recycled
     * views would otherwise keep the previous row's look.
     */
    private void showItemView(BaseViewHolder holder, CourseResourceBean courseCatalogBean, int position) {
        holder.setText(R.id.tv_title, StringUtils.getStringNotNull(courseCatalogBean.getResourceTitle()));
        holder.setText(R.id.tv_time, String.format("时长 %s", CountUtils.getDurationStr(courseCatalogBean.getDuration())));
        View rl_file = holder.getView(R.id.rl_file);
        TextView tv_file_name = holder.getView(R.id.tv_file_name);
        ImageView iv_lock = holder.getView(R.id.iv_lock);
        // After setNewData the list holds new bean objects. Matching by business id moves
        // playingItem to the new bean and copies its playing state, so later state changes affect
        // the row on screen.
        if (playingItem != null && playingItem.getResourceBusinessId().equals(courseCatalogBean.getResourceBusinessId())) {
            courseCatalogBean.setPlayingState(playingItem.getPlayingState());
            playingItem = courseCatalogBean;
        }
        ImageView iv_tag = holder.getView(R.id.iv_tag);
        TextView tv_time = holder.getView(R.id.tv_time);
        // Picks the type icon; only video and audio show the duration line.
        if ("PR_PS_VIDEO".equals(courseCatalogBean.getResourceType())) {
            iv_tag.setImageResource(R.mipmap.course_ico_video);
            tv_time.setVisibility(View.VISIBLE);
        } else if ("PR_PS_AUDIO".equals(courseCatalogBean.getResourceType())) {
            iv_tag.setImageResource(R.mipmap.course_ico_audio);
            tv_time.setVisibility(View.VISIBLE);
        } else if ("PR_PS_FILE_PDF".equals(courseCatalogBean.getResourceType())) {
            iv_tag.setImageResource(R.mipmap.course_ico_file);
            tv_time.setVisibility(View.GONE);
        } else if ("PR_KNOWLEDGE_GRAPH".equals(courseCatalogBean.getResourceType())) {
            iv_tag.setImageResource(R.mipmap.course_ico_article);
            tv_time.setVisibility(View.GONE);
        }
        LottieAnimationView av_playing = holder.getView(R.id.av_playing);
        TextView tv_title = holder.getView(R.id.tv_title);
        // Learn status 4 dims the row to 0.6 alpha with the finished icon; other rows are drawn at
        // full alpha.
        if (lessonLearnStatus == 1) {
            if (courseCatalogBean.getResourceLearnStatus() == 4) {
                tv_time.setAlpha(0.6f);
                tv_title.setAlpha(0.6f);
                tv_file_name.setAlpha(0.6f);
                av_playing.setImageResource(R.mipmap.course_ico_finnish);
                av_playing.setVisibility(View.VISIBLE);
            } else {
                tv_time.setAlpha(1f);
                tv_title.setAlpha(1f);
                tv_file_name.setAlpha(1f);
                // Non-playable types get a right arrow; audio and video get a blank white image
                // here, which updatePlayingAnim may replace.
                if (courseCatalogBean.getResourceType().equals("PR_KNOWLEDGE_GRAPH") || courseCatalogBean.getResourceType().equals("PR_WEB") || courseCatalogBean.getResourceType().equals("PR_PS_FILE_PDF")) {
                    av_playing.setImageResource(R.mipmap.ic_arrow_right);
                } else {
                    av_playing.setImageResource(R.color.white);
                }
                av_playing.setVisibility(View.VISIBLE);
            }
            holder.setTextColor(R.id.tv_title, getResources().getColor(R.color.color_222));
            iv_lock.setVisibility(View.GONE);
            // Only audio and video have a playing state, so only they reach the animation logic.
            if (courseCatalogBean.getResourceType().equals("PR_PS_VIDEO") || courseCatalogBean.getResourceType().equals("PR_PS_AUDIO")) {
                updatePlayingAnim(holder, courseCatalogBean, av_playing);
            }
        } else {
            // Locked mode: rows with isTryPlay 0 show lock icons; other rows show try-play icons
            // and can still be opened.
            av_playing.clearAnimation();
            if (courseCatalogBean.getIsTryPlay() == 0) {
                av_playing.setVisibility(View.VISIBLE);
                av_playing.setImageResource(R.mipmap.course_ico_lock);
                iv_lock.setImageResource(R.mipmap.course_ico_lock);
            } else {
                if (courseCatalogBean.getResourceType().equals("PR_PS_AUDIO")) {
                    updatePlayingAnim(holder, courseCatalogBean, av_playing);
                } else if (courseCatalogBean.getResourceType().equals("PR_PS_VIDEO")) {
                    updatePlayingAnim(holder, courseCatalogBean, av_playing);
                } else if (courseCatalogBean.getResourceType().equals("PR_KNOWLEDGE_GRAPH")
                        || courseCatalogBean.getResourceType().equals("PR_PS_FILE_PDF")
                        || courseCatalogBean.getResourceType().equals("PR_WEB")) {
                    av_playing.setVisibility(View.VISIBLE);
                    av_playing.setImageResource(R.mipmap.course_ico_shikan);
                    holder.setTextColor(R.id.tv_title, getResources().getColor(R.color.color_222));
                }
                iv_lock.setImageResource(R.mipmap.course_ico_shikan);
            }
            iv_lock.setVisibility(View.VISIBLE);
        }
        // The attachment row appears only when a title exists; its click uses the same
        // join-or-open rule as the main row.
        CourseResourceBean.AttachmentBean attachment = courseCatalogBean.getAttachment();
        if (attachment != null && attachment.getAttachmentTitle() != null) {
            rl_file.setVisibility(View.VISIBLE);
            tv_file_name.setText(attachment.getAttachmentTitle());
            rl_file.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Casts the host to CourseDetailActivity, so this fragment throws
                    // ClassCastException in any other activity.
                    if (lessonLearnStatus != 1 && courseCatalogBean.getIsTryPlay() != 1) {
                        ((CourseDetailActivity) getActivity()).joinCourse();
                    } else {
                        PdfViewerActivity.start(getActivity(), attachment.getAttachmentTitle(), attachment.getAttachmentUrl());
                    }
                }
            });
        } else {
            rl_file.setVisibility(View.GONE);
        }
        // Main row click: locked non-try-play rows ask to join; audio and video go through
        // playVideo; PDF and knowledge-graph rows report a click, open a viewer, mark the row
        // learned and stop any playback.
        holder.getView(R.id.rl_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lessonLearnStatus != 1 && courseCatalogBean.getIsTryPlay() != 1) {
                    ((CourseDetailActivity) getActivity()).joinCourse();
                } else if ("PR_PS_VIDEO".equals(courseCatalogBean.getResourceType())) {
                    playVideo(courseCatalogBean, true);
                } else if ("PR_PS_AUDIO".equals(courseCatalogBean.getResourceType())) {
                    playVideo(courseCatalogBean, true);
                } else if ("PR_PS_FILE_PDF".equals(courseCatalogBean.getResourceType())) {
                    getP().clickResource(courseCatalogBean.getResourceBusinessId(), 1, moduleKey);
                    PdfViewerActivity.start(getActivity(), courseCatalogBean.getResourceTitle(), courseCatalogBean.getResourceUrl());
                    // Passes the bind-time position so only this row is redrawn with the finished
                    // look.
                    updateLearnStatus(courseCatalogBean, position);
                    stopPlaying();
                } else if ("PR_KNOWLEDGE_GRAPH".equals(courseCatalogBean.getResourceType())) {
                    WebActivity.launch(context, courseCatalogBean.getResourceUrl(), courseCatalogBean.getResourceTitle());
                    getP().clickResource(courseCatalogBean.getResourceBusinessId(), 1, moduleKey);
                    updateLearnStatus(courseCatalogBean, position);
                    stopPlaying();
                }
            }
        });
    }

    /**
     * Sends learn status 4 at most once per bean, because the local status is set to 4 right after
     * the request.
     */
    private void updateLearnStatus(CourseResourceBean courseCatalogBean, int position) {
        if (courseCatalogBean.getResourceLearnStatus() != 4) {
            getP().updateLearnStatus(lessonId, courseCatalogBean.getResourceBusinessId(), 4);
            courseCatalogBean.setResourceLearnStatus(4);
            commonAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Playing state 2 loops the Lottie asset, 1 shows a static playing icon at progress 0, and
     * anything else shows the idle icon.
     */
    private void updatePlayingAnim(BaseViewHolder holder, CourseResourceBean courseCatalogBean, LottieAnimationView av_playing) {
        TextView tv_title = holder.getView(R.id.tv_title);
        // Both active states colour the title and restore full alpha, overriding any dimming from
        // the finished state.
        if (courseCatalogBean.getPlayingState() == 2) {
            av_playing.setVisibility(View.VISIBLE);
            av_playing.clearAnimation();
            av_playing.loop(true);
            av_playing.setAnimation("anim_course_player.json");
            av_playing.playAnimation();
            holder.setTextColor(R.id.tv_title, getResources().getColor(R.color.color_product));
            tv_title.setAlpha(1f);
        } else if (courseCatalogBean.getPlayingState() == 1) {
            holder.setTextColor(R.id.tv_title, getResources().getColor(R.color.color_product));
            tv_title.setAlpha(1f);
            av_playing.setVisibility(View.VISIBLE);
            av_playing.setProgress(0);
            av_playing.setImageResource(R.mipmap.course_ico_playing);
        } else {
            holder.setTextColor(R.id.tv_title, getResources().getColor(R.color.color_222));
            // For unlocked lessons an idle row keeps its icon view only if finished; in locked
            // mode it shows a try-listen icon for audio, a try-watch icon otherwise, or the lock
            // icon.
            if (lessonLearnStatus == 1) {
                if (courseCatalogBean.getResourceLearnStatus() == 4) {
                    av_playing.setVisibility(View.VISIBLE);
                } else {
                    av_playing.setVisibility(View.GONE);
                }
            } else {
                if (courseCatalogBean.getIsTryPlay() == 1) {
                    if (courseCatalogBean.getResourceType().equals("PR_PS_AUDIO")) {
                        av_playing.setImageResource(R.mipmap.course_ico_shiting);
                    } else {
                        av_playing.setImageResource(R.mipmap.course_ico_shikan);
                    }
                } else {
                    av_playing.setImageResource(R.mipmap.course_ico_lock);
                }
                av_playing.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Sets the current item to state 3 and redraws all rows before telling the host to stop.
     */
    private void stopPlaying() {
        if (playingItem != null) {
            playingItem.setPlayingState(3);
            commonAdapter.notifyDataSetChanged();
        }
        ((CourseDetailActivity) getActivity()).stopPlaying();
    }

    /**
     * isClick false comes from showLastLearn: it selects the row and informs the host without
     * click reports, a state change or a saved record.
     */
    private void playVideo(CourseResourceBean courseCatalogBean, boolean isClick) {
        // Only a different previous item is reset to 3, so clicking the playing row again keeps it
        // marked.
        if (playingItem != null && playingItem != courseCatalogBean) {
            playingItem.setPlayingState(3);
        }
        // Reports the click as both event types 1 and 2, sets state 2 and saves a last-learn
        // record.
        if (isClick) {
            getP().clickResource(courseCatalogBean.getResourceBusinessId(), 1, moduleKey);
            getP().clickResource(courseCatalogBean.getResourceBusinessId(), 2, moduleKey);
            courseCatalogBean.setPlayingState(2);
            saveLearningRecord(courseCatalogBean);
        }
        // Assigned before notifyDataSetChanged so the redraw in showItemView already sees the new
        // item.
        playingItem = courseCatalogBean;
        commonAdapter.notifyDataSetChanged();
        ((CourseDetailActivity) getActivity()).playVideo(courseCatalogBean, isClick);
    }

    /**
     * 保存最近播放信息
     */
    private void saveLearningRecord(CourseResourceBean courseCatalogBean) {
        // Saved as the user's latest learn record; saveOrUpdateLearnRecord decides whether an
        // existing record is overwritten.
        LearnRecordModel learnRecordModel = new LearnRecordModel();
        learnRecordModel.setLastLearn(true);
        learnRecordModel.setUpdateTime(System.currentTimeMillis());
        learnRecordModel.setLearningStatus(this.lessonLearnStatus);
        learnRecordModel.setUsername(UserDao.getInstance().getTerminalUserId(getActivity()));
        learnRecordModel.setCourseResourceId(courseCatalogBean.getResourceId());
        learnRecordModel.setCourseResourceType(courseCatalogBean.getResourceType());
        learnRecordModel.setCourseId(lessonId);
        learnRecordModel.setResourceBusinessId(courseCatalogBean.getResourceBusinessId());
        // Duration is scaled by 1000 as a long, e.g. 90 becomes 90000; the long literal keeps
        // large values from overflowing int.
        learnRecordModel.setDuration(courseCatalogBean.getDuration() * 1000L);
        LearnRecordDao.saveOrUpdateLearnRecord(learnRecordModel);
    }

    /**
     * 播放器状态
     */
    public void playerStateChange(int pausePlaying) {
        // Ignored until a row has been selected; otherwise the host's state code replaces the
        // row's playing state and all rows are redrawn.
        if (playingItem != null) {
            playingItem.setPlayingState(pausePlaying);
            commonAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 最近播放
     */
    @Override
    public void showLastLearn(final LearnRecordModel learnRecordModel) {
        // Does nothing if the catalog has not been shown, because the adapter holds the list that
        // is searched.
        if (commonAdapter != null) {
            final List<CourseResourceBean> dataList = commonAdapter.getData();
            // Emits at most one bean: the row whose resource id matches the record, or with no
            // record the first row if it is audio or video. Nothing is emitted when nothing
            // matches. The empty error consumer drops failures.
            Observable.create(new ObservableOnSubscribe<CourseResourceBean>() {

                @Override
                public void subscribe(ObservableEmitter<CourseResourceBean> e) throws Exception {
                    if (learnRecordModel != null) {
                        for (CourseResourceBean courseCatalogBean : dataList) {
                            if (courseCatalogBean.getResourceId().equals(learnRecordModel.getCourseResourceId())) {
                                e.onNext(courseCatalogBean);
                                break;
                            }
                        }
                    } else {
                        if (!dataList.isEmpty()) {
                            CourseResourceBean courseCatalogBean = dataList.get(0);
                            if (courseCatalogBean.getResourceType().equals("PR_PS_AUDIO")
                                    || courseCatalogBean.getResourceType().equals("PR_PS_VIDEO")) {
                                e.onNext(courseCatalogBean);
                            }
                        }
                    }
                }
            }).compose(RxUtil.<CourseResourceBean>rxObservableHelper()).subscribe(new Consumer<CourseResourceBean>() {
                @Override
                public void accept(CourseResourceBean courseCatalogBean) throws Exception {
                    // Selects the row without counting it as a user click.
                    playVideo(courseCatalogBean, false);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {

                }
            });

        }
    }
}
