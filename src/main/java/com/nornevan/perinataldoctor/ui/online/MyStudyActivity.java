/*
 * Presents the courses in the user's study list as a paged, pull-to-refresh list, lets each row
 * join a course or open it, and offers an edit mode for multi-select deletion. Loading starts in
 * initData and in the refresh callbacks, which ask the presenter for a page. The presenter answers
 * through showCourseList, showJoinStudyResult and showDeleteResult. The adapter is created on the
 * first list result, and until then commonAdapter is null. Edit mode is held in isEdit, and
 * selection is kept in two places: each CourseBean's checked flag and lessonIds, which the
 * selection methods update together.
 */
package com.nornevan.perinataldoctor.ui.online;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.online.CourseBean;
import com.nornevan.perinataldoctor.net.param.JoinLessonVo;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseRefreshActivity;
import com.nornevan.perinataldoctor.ui.adapter.base.CommonAdapter;
import com.nornevan.perinataldoctor.ui.online.presenter.MyStudyPresenter;
import com.nornevan.perinataldoctor.ui.online.view.MyStudyView;
import com.nornevan.perinataldoctor.ui.view.dialog.CommonDialog;
import com.nornevan.perinataldoctor.utils.CountUtils;
import com.nornevan.perinataldoctor.utils.GlideImageLoader;
import com.nornevan.perinataldoctor.utils.RxUtil;
import com.nornevan.perinataldoctor.utils.StringUtils;
import com.nornevan.perinataldoctor.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class MyStudyActivity extends BaseRefreshActivity<MyStudyPresenter> implements MyStudyView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    private CommonAdapter<CourseBean> commonAdapter;
    /**
     * Edit mode decides whether rows show checkboxes or the study button, what a row tap does,
     * whether the bottom bar is visible and what the menu title says.
     */
    private boolean isEdit;
    /**
     * True right after select-all has checked every row; the next select-all tap then unchecks
     * them instead.
     */
    private boolean selectedAll;
    /**
     * Holds only the latest selectAll subscription. It is disposed in onDestroy so a pending
     * result cannot refresh the adapter afterwards.
     */
    private Disposable disposable;
    /**
     * Lesson ids of the checked rows, sent as they are to deleteMyStudy.
     */
    private List<String> lessonIds = new ArrayList<>();

    /**
     * 跳转到我的学习
     *
     * @param context
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyStudyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void pullToRefresh() {
        // Dropping the ids first keeps rows from the replaced list from being sent in a later
        // delete.
        lessonIds.clear();
        getCourseList();
    }

    @Override
    protected void pullToLoadMore() {
        getCourseList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The manage menu appears only when the list has items or edit mode is on. Each list load
        // and each delete calls invalidateOptionsMenu() to re-check this.
        menu.clear();
        // Before the first list result commonAdapter is null, so no manage item is shown. In edit
        // mode the item stays even on an empty list, so the user can still leave edit mode.
        if (commonAdapter != null && (isEdit || !commonAdapter.getData().isEmpty())) {
            getMenuInflater().inflate(R.menu.menu_manage, menu);
            if (isEdit) {
                menu.findItem(R.id.menu_manage).setTitle("完成");
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_manage) {
            if (commonAdapter != null) {
                // Toggling on only reveals the checkboxes and the bottom bar. Toggling off also
                // unchecks every row via selectAll(true), which resets selectedAll to false.
                isEdit = !isEdit;
                if (isEdit) {
                    item.setTitle("完成");
                    llBottom.setVisibility(View.VISIBLE);
                } else {
                    selectAll(true);
                    // selectAll rebuilds lessonIds inside its stream, so clearing here empties the
                    // list at once rather than waiting for that stream's result.
                    lessonIds.clear();
                    item.setTitle("管理");
                    llBottom.setVisibility(View.GONE);
                }
                // Rebinds every row so each one switches between checkbox and study button.
                commonAdapter.notifyDataSetChanged();
            } else {
                // Reached when the menu item is tapped before any list result has arrived.
                ToastUtil.showToast("当前操作不允许~");
            }
        }
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setToolBar(toolbar, "我的学习");
        setStatusBar(getStatusBarColor());
        //初始化刷新layout
        initSmartRefreshLayout(smartRefreshLayout, false);
        // Requests the first page; later pages come from pullToLoadMore, using page values kept by
        // the base class.
        getCourseList();
    }

    //获取已学课程列表
    private void getCourseList() {
        // The presenter reports back through showCourseList.
        getP().getCourseList(getPageSize(), getPageNumber());
    }

    @Override
    public MyStudyPresenter newP() {
        return new MyStudyPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_study;
    }

    @Override
    protected void onDestroy() {
        // Stops an unfinished selectAll run from calling notifyDataSetChanged on a destroyed
        // activity.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void showJoinStudyResult(BaseModel model, CourseBean bean) {
        // The bean is marked joined (status 1) only on success. That turns its button into "去学习"
        // and makes a later tap open the course instead of joining again.
        if (model.isSuccess()) {
            ToastUtil.showToast("加入学习成功");
            bean.setLessonLearnStatus(1);
            commonAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showDeleteResult(boolean delete) {
        // After a delete, edit state and selection are reset, and isRefresh is set so the reload
        // replaces the list. The rebuilt menu then lacks the "完成" title because isEdit is false.
        if (delete) {
            llBottom.setVisibility(View.GONE);
            isEdit = false;
            selectedAll = false;
            lessonIds.clear();
            isRefresh = true;
            invalidateOptionsMenu();
            getCourseList();
        }
    }

    @Override
    public void showCourseList(List<CourseBean> list) {
        loadComplete();
        // The first result builds the adapter, layout manager and empty view. Later results go to
        // setData with isRefresh, so the adapter can tell a refresh from a next page.
        if (commonAdapter == null) {
            commonAdapter = new CommonAdapter<CourseBean>(R.layout.item_course_online, list) {
                @Override
                protected void convert(BaseViewHolder viewHolder, CourseBean item, int position) {
                    showItemView(viewHolder, item, position);
                }
            };
            recyclerView.setAdapter(commonAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            View emptyView = LayoutInflater.from(this).inflate(R.layout.emptyview_no_data, null);
            TextView tvEmpty = emptyView.findViewById(R.id.tv_tips);
            tvEmpty.setText("暂无学习记录~");
            commonAdapter.setEmptyView(emptyView);
        } else {
            commonAdapter.setData(isRefresh, list);
        }
        // The list may have turned empty or non-empty, and that decides whether the manage menu
        // shows.
        invalidateOptionsMenu();
    }

    private void showItemView(BaseViewHolder viewHolder, CourseBean courseBean, int position) {
        ImageView ivCheckbox = viewHolder.getView(R.id.iv_checkbox);
        TextView tvStudy = viewHolder.getView(R.id.tv_study);
        // In edit mode the checkbox icon mirrors the bean's checked flag and the study button is
        // hidden; outside edit mode it is the other way round.
        if (isEdit) {
            ivCheckbox.setVisibility(View.VISIBLE);
            if (courseBean.isChecked()) {
                ivCheckbox.setImageDrawable(getResources().getDrawable(R.mipmap.icon_pay_switch_on_location));
            } else {
                ivCheckbox.setImageDrawable(getResources().getDrawable(R.mipmap.icon_pay_switch_off_location));
            }
            tvStudy.setVisibility(View.GONE);
        } else {
            ivCheckbox.setVisibility(View.GONE);
            tvStudy.setVisibility(View.VISIBLE);
        }
        //课程图片
        ImageView ivPic = viewHolder.getView(R.id.iv_pic);
        GlideImageLoader.loadRoundImage(this, courseBean.getImageUrl(), 8, ivPic);
        //课程标题
        viewHolder.setText(R.id.tv_title, StringUtils.getStringNotNull(courseBean.getLessonName()));
        //课程作者
        TextView tvDoctor = viewHolder.getView(R.id.tv_doctor);
        List<CourseBean.DoctorInfosBean> doctorInfos = courseBean.getDoctorInfos();
        StringBuilder builder = new StringBuilder();
        if (doctorInfos != null && !doctorInfos.isEmpty()) {
            // Names are joined with "&" and no trailing separator: doctors A, B, C give "A&B&C",
            // and a single doctor gives just that name.
            for (int i = 0; i < doctorInfos.size(); i++) {
                String doctor = doctorInfos.get(i).getDoctorName();
                builder.append(doctor);
                if (i != doctorInfos.size() - 1) {
                    builder.append("&");
                }
            }
            tvDoctor.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the row layout the same when there are no doctors.
            tvDoctor.setVisibility(View.INVISIBLE);
        }
        tvDoctor.setText(builder.toString());
        //学习人数
        String joinCount = CountUtils.getFormattedLikeCount(Double.parseDouble(courseBean.getJoinNum()));
        viewHolder.setText(R.id.tv_read, joinCount);
        //点赞数
        String likeCount = CountUtils.getFormattedLikeCount(Double.parseDouble(courseBean.getLikeNum()));
        viewHolder.setText(R.id.tv_like, likeCount);
        TextView tvLike = viewHolder.getView(R.id.tv_like);
        // The like count is set but the view stays hidden.
        tvLike.setVisibility(View.GONE);

        if (courseBean.getLessonLearnStatus() == 1) {
            tvStudy.setBackground(getResources().getDrawable(R.drawable.shape_big_radius_pink_border));
            tvStudy.setTextColor(getResources().getColor(R.color.color_product));
            tvStudy.setText("去学习");
        } else {
            tvStudy.setBackground(getResources().getDrawable(R.drawable.shape_btn_pink_gradient));
            tvStudy.setTextColor(getResources().getColor(R.color.white));
            tvStudy.setText("加入学习");
        }
        // The status is read again at tap time, so once showJoinStudyResult marks the bean joined,
        // the same button opens the course.
        tvStudy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (courseBean.getLessonLearnStatus() == 1) {
                    //已加入学习
                    CourseDetailActivity.start(MyStudyActivity.this,
                            courseBean.getModuleLessonId(), 3);
                } else {
                    JoinLessonVo vo = new JoinLessonVo(courseBean.getModuleLessonId(),
                            courseBean.getLessonId(), 3);
                    // The bean is passed along so the result callback can mark that exact row
                    // joined.
                    getP().joinLesson(vo, courseBean);
                }
            }
        });
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In edit mode a row tap toggles its selection instead of opening the course.
                if (isEdit) {
                    selectCourse(courseBean, position);
                } else {
                    CourseDetailActivity.start(MyStudyActivity.this, courseBean.getModuleLessonId(), 3);
                }
            }
        });
        ivCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCourse(courseBean, position);
            }
        });
    }

    /**
     * 选择我的学习列表
     *
     * @param courseBean
     * @param position
     */
    private void selectCourse(CourseBean courseBean, int position) {
        // The flag and the id list change together, so lessonIds tracks the rows shown as checked;
        // unchecking removes one occurrence of the id.
        if (courseBean.isChecked()) {
            courseBean.setChecked(false);
            lessonIds.remove(courseBean.getLessonId());
        } else {
            courseBean.setChecked(true);
            lessonIds.add(courseBean.getLessonId());
        }
        // Only this row is rebound, and selectedAll is left as it was.
        commonAdapter.notifyItemChanged(position);
    }

    @OnClick({R.id.tv_delete, R.id.tv_select_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_delete://删除选中的
                showDeleteDialog();
                break;
            case R.id.tv_select_all://全选
                selectAll(false);
                break;
        }
    }

    private void showDeleteDialog() {
        // With nothing selected, the dialog is not shown.
        if (lessonIds.isEmpty()) {
            ToastUtil.showToast("请至少选择一项");
            return;
        }
        CommonDialog commonDialog = new CommonDialog(this,
                R.layout.dialog_common_two_btn_no_title);
        commonDialog.setText(R.id.tv_positive, "删除");
        commonDialog.setOnClickListener(R.id.tv_negative, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
            }
        });
        commonDialog.setOnClickListener(R.id.tv_positive, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                // The dialog is dismissed first, then the delete request goes out; the presenter
                // answers through showDeleteResult.
                deleteCourse();
            }
        });
        commonDialog.show();
    }

    private void deleteCourse() {
        //删除我的学习
        getP().deleteMyStudy(lessonIds);
    }

    /**
     * removeAll true unchecks every row and sets selectedAll to false. removeAll false toggles: if
     * selectedAll is false, all rows are checked and their ids collected; if it is true, all rows
     * are unchecked. With three rows, the first tap leaves three ids and selectedAll true, and the
     * second tap leaves none and selectedAll false.
     */
    private void selectAll(boolean removeAll) {
        // The adapter's data list is wrapped as it is, so the map step changes the checked flags
        // of the very beans the rows show.
        disposable = Observable.just(commonAdapter.getData())
                .map(new Function<List<CourseBean>, List<CourseBean>>() {
                    @Override
                    public List<CourseBean> apply(List<CourseBean> list) throws Exception {
                        // Ids are rebuilt from scratch on each run, so earlier single selections
                        // are not added twice.
                        lessonIds.clear();
                        for (CourseBean courseBean : list) {
                            if (selectedAll || removeAll) {//取消选中
                                courseBean.setChecked(false);
                            } else {
                                courseBean.setChecked(true);
                                lessonIds.add(courseBean.getLessonId());
                            }
                        }
                        // Worked out after the loop because the loop must read the value from
                        // before this call.
                        selectedAll = !removeAll && !selectedAll;
                        return list;
                    }
                })
                .compose(RxUtil.rxObservableHelper())
                .subscribe(new Consumer<List<CourseBean>>() {
                    @Override
                    public void accept(List<CourseBean> courseBeans) throws Exception {
                        // Rows are rebound only after the flags and ids have been updated.
                        commonAdapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On error only a toast is shown, and the rows are not rebound.
                        ToastUtil.showToast("出错了~");
                    }
                });
    }
}
