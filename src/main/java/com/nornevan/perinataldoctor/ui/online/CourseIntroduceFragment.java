/*
 * Shows a course's introduction as an HTML header above a list of recommended courses, and lets
 * each row join or open a course. The hosting screen calls showIntroduceText, which stores the
 * HTML and module lesson id and asks the presenter for recommendations. The presenter answers
 * through showCourseList, and join requests answer through showJoinStudyResult. The first
 * showCourseList builds the adapter and header, while later calls only replace the rows. So the
 * introduction text must be set before the first list arrives, and it is not redrawn afterward.
 */
package com.nornevan.perinataldoctor.ui.online;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.online.CourseBean;
import com.nornevan.perinataldoctor.net.param.JoinLessonVo;
import com.nornevan.perinataldoctor.net.param.LessonInfo;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseMvpFragment;
import com.nornevan.perinataldoctor.ui.adapter.base.CommonAdapter;
import com.nornevan.perinataldoctor.ui.online.presenter.CourseIntroducePresenter;
import com.nornevan.perinataldoctor.ui.online.view.CourseIntroduceView;
import com.nornevan.perinataldoctor.utils.CountUtils;
import com.nornevan.perinataldoctor.utils.GlideImageLoader;
import com.nornevan.perinataldoctor.utils.StringUtils;
import com.nornevan.perinataldoctor.utils.ToastUtil;

import java.util.List;

public class CourseIntroduceFragment extends BaseMvpFragment<CourseIntroducePresenter> implements CourseIntroduceView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created on the first course list and null until then; showCourseList uses that null to tell
     * a first load from a refresh.
     */
    private CommonAdapter<CourseBean> commonAdapter;
    /**
     * Both set by showIntroduceText. richText is read only when the header is built;
     * moduleLessonId is read on every refresh.
     */
    private String richText, moduleLessonId;

    @Override
    public CourseIntroducePresenter newP() {
        return new CourseIntroducePresenter();
    }

    /**
     * Called after a join request, and a failed result changes nothing. On success the row's
     * status becomes 1, the joined state that showItemView draws as the outlined button. The list
     * is then redrawn and the course detail opens. The adapter holds this same CourseBean
     * instance, so notifyDataSetChanged picks up the new status.
     */
    @Override
    public void showJoinStudyResult(final BaseModel model, final CourseBean courseBean) {
        if (model.isSuccess()) {
            ToastUtil.showToast("加入学习成功");
            courseBean.setLessonLearnStatus(1);
            commonAdapter.notifyDataSetChanged();
            CourseDetailActivity.start(getActivity(), courseBean.getModuleLessonId(), 1);
        }
    }

    @Override
    public void showCourseList(List<CourseBean> courseBeans) {
        if (commonAdapter == null) {
            commonAdapter = new CommonAdapter<CourseBean>(R.layout.item_course_online, courseBeans) {
                @Override
                protected void convert(BaseViewHolder helper, final CourseBean item, int position) {
                    showItemView(helper, item, position);
                }
            };
            recyclerView.setAdapter(commonAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

            // The header is built only here, so an empty or null richText hides the WebView for
            // the whole life of this adapter.
            View headView = layoutInflater.inflate(R.layout.header_course_introduce, null);
            WebView webView = headView.findViewById(R.id.webView);
            if (TextUtils.isEmpty(richText)) {
                webView.setVisibility(View.GONE);
            } else {
                webView.setVisibility(View.VISIBLE);
                // Loaded as an HTML string with no base URL, so relative links or image paths in
                // the text have nothing to resolve against.
                webView.loadDataWithBaseURL(null, richText, "text/html", "utf-8", null);
            }
            commonAdapter.addHeaderView(headView);
        } else {
            // A refresh replaces all rows; the header stays as first built.
            commonAdapter.setNewData(courseBeans);
        }
    }

    /**
     * Fills one row from a CourseBean and wires its two click targets. It runs on every bind, so
     * the listeners are replaced each time and capture the current bean.
     */
    private void showItemView(BaseViewHolder holder, final CourseBean courseBean, int position) {
        ImageView ivPic = holder.getView(R.id.iv_pic);
        GlideImageLoader.loadRoundImage(getActivity(), courseBean.getImageUrl(), 8, ivPic);
        holder.setText(R.id.tv_title, StringUtils.getStringNotNull(courseBean.getLessonName()));
        TextView tvDoctor = holder.getView(R.id.tv_doctor);
        List<CourseBean.DoctorInfosBean> doctorInfos = courseBean.getDoctorInfos();
        StringBuilder builder = new StringBuilder();
        // Doctor names are joined with '&': three doctors A, B and C give "A&B&C". With no doctors
        // the view is made invisible, which keeps its space, and its text is set to empty.
        if (doctorInfos != null && !doctorInfos.isEmpty()) {
            for (int i = 0; i < doctorInfos.size(); i++) {
                builder.append(doctorInfos.get(i).getDoctorName());
                if (i != doctorInfos.size() - 1) {
                    builder.append("&");
                }
            }
            tvDoctor.setVisibility(View.VISIBLE);
        } else {
            tvDoctor.setVisibility(View.INVISIBLE);
        }
        tvDoctor.setText(builder.toString());
        // The join and like counts arrive as strings and are parsed to double before formatting.
        holder.setText(R.id.tv_read, CountUtils.getFormattedLikeCount(Double.parseDouble(courseBean.getJoinNum())));
        holder.setText(R.id.tv_like, CountUtils.getFormattedLikeCount(Double.parseDouble(courseBean.getLikeNum())));

        TextView tvStudy = holder.getView(R.id.tv_study);
        // Status 1 is the joined state and shows the outlined "go study" button; any other value
        // shows the filled "join" button.
        if (courseBean.getLessonLearnStatus() == 1) {
            tvStudy.setBackground(getResources().getDrawable(R.drawable.shape_big_radius_orange_border));
            tvStudy.setTextColor(getResources().getColor(R.color.color_orange));
            tvStudy.setText("去学习");
        } else {
            tvStudy.setBackground(getResources().getDrawable(R.drawable.shape_btn_big_radius_orange));
            tvStudy.setTextColor(getResources().getColor(R.color.white));
            tvStudy.setText("加入学习");
        }
        if (courseBean.isFree()) {
            holder.getView(R.id.iv_free).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_free).setVisibility(View.GONE);
        }
        // Joined courses open directly. Others send a join request carrying the bean, so
        // showJoinStudyResult can update that same row.
        tvStudy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (courseBean.getLessonLearnStatus()==1){
                    CourseDetailActivity.start(getActivity(), courseBean.getModuleLessonId(), 1);
                }else{
                    JoinLessonVo joinLessonVo = new JoinLessonVo(courseBean.getModuleLessonId(), courseBean.getLessonId(), 1);
                    getP().joinLesson(joinLessonVo, courseBean);
                }
            }
        });
        // Tapping the row outside the button sends a statistic record through the presenter, then
        // opens the course detail right after.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LessonInfo lessonInfo=new LessonInfo();
                lessonInfo.setStatisticType(3);
                lessonInfo.setModuleLessonId(courseBean.getModuleLessonId());
                lessonInfo.setLessonId(courseBean.getLessonId());
                getP().likeCourse(lessonInfo);

                CourseDetailActivity.start(getActivity(), courseBean.getModuleLessonId(), 1);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_introduce;
    }


    /**
     * Reloads recommendations for the stored moduleLessonId, which is null until showIntroduceText
     * has run.
     */
    public void refreshData() {
        getP().getRecommendCourse(3, 1, moduleLessonId);
    }


    /**
     * Entry point for the hosting screen. It stores both values before calling refreshData, so the
     * request and the header built later use them.
     */
    public void showIntroduceText(String richText, String moduleLessonId) {
        this.richText = richText;
        this.moduleLessonId = moduleLessonId;
        refreshData();
    }
}
