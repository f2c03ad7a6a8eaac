/*
 * Screen for adding or editing a monitoring record with attached images. start packs a plan id and
 * an optional existing record into the intent. initData copies both into the presenter, binds the
 * presenter as the layout's view model, and asks it to load. Images live in a grid whose adapter
 * is filled from the camera or gallery picker and read back through getImages, and each image
 * change calls the presenter's checkSaveEnable. The toolbar's right button saves; it starts
 * disabled, and while it is enabled, back-press asks for confirmation before leaving.
 */
package com.nornevan.perinataldoctor.ui.activity.plan.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.lwkandroid.widget.ngv.DefaultNgvAdapter;
import com.lwkandroid.widget.ngv.NgvChildImageView;
import com.lwkandroid.widget.ngv.NineGridView;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.databinding.PlanActivityEditMonitorHistoryBinding;
import com.nornevan.perinataldoctor.model.ImageBean;
import com.nornevan.perinataldoctor.model.PlanDetailBean;
import com.nornevan.perinataldoctor.net.GlideDisplayer;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseDBActivity;
import com.nornevan.perinataldoctor.ui.activity.patient.PreviewActivity;
import com.nornevan.perinataldoctor.ui.activity.plan.presenter.EditMonitorHistoryPresenter;
import com.nornevan.perinataldoctor.ui.view.dialog.CancelTipsDialog;
import com.nornevan.perinataldoctor.utils.KeyBoardUtils;
import com.nornevan.perinataldoctor.utils.PopWindowHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

public class EditMonitorHistoryActivity
        extends BaseDBActivity<EditMonitorHistoryPresenter, PlanActivityEditMonitorHistoryBinding> {

    private NineGridView mNineGridView;
    private DefaultNgvAdapter<ImageBean> mAdapter;
    private PopWindowHelper selectImagePop;

    /**
     * Both extras are read back under the same keys in initData, where a null bean selects add
     * mode.
     */
    public static void start(Context context, String id, PlanDetailBean.CaseMonitoringRecordListDTO bean) {
        Intent intent = new Intent(context, EditMonitorHistoryActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getP().id = getIntent().getStringExtra("id");
        getP().bean = getIntent().getParcelableExtra("bean");
        // A missing record means a new one is being added, so the toolbar gets the add title;
        // otherwise it gets the edit title.
        if (getP().bean == null) {
            setToolBar(binding.title.toolbar, "添加监护记录");
        } else {
            setToolBar(binding.title.toolbar, "修改监护记录");
        }
        binding.setViewModel(getP());
        mNineGridView = binding.ninegridview;
        initNineGrid();
        binding.title.tvRight.setVisibility(View.VISIBLE);
        binding.title.tvRight.setOnClickListener(view -> {
            getP().saveData();
        });
        getP().loadData();
        // Posted rather than called directly, so it runs after initData and after anything already
        // queued on the main thread. The save button therefore starts disabled even if binding or
        // loading enabled it along the way.
        binding.title.tvRight.post(() -> setSaveEnable(false));
    }

    public void setSaveEnable(boolean enable) {
        binding.title.tvRight.setEnabled(enable);
    }

    /**
     * Returns the adapter's current data list, which reflects images added from the picker and
     * removed through the grid's delete callback.
     */
    public List<ImageBean> getImages() {
        return mAdapter.getDataList();
    }

    @Override
    public EditMonitorHistoryPresenter newP() {
        return new EditMonitorHistoryPresenter();
    }

    /**
     * The adapter holds at most nine images, laid out three per row, with edit mode switched on
     * for the grid.
     */
    private void initNineGrid() {
        mNineGridView.setDividerLineSize(1, 0);
        mNineGridView.setEnableEditMode(true);
        mNineGridView.setHorizontalChildCount(3);
        mNineGridView.setSingleImageSize(1, 88, 86);
        mAdapter = new DefaultNgvAdapter<>(9, new GlideDisplayer());
        mAdapter.setOnChildClickListener(new DefaultNgvAdapter.OnChildClickedListener<ImageBean>() {
            @Override
            public void onPlusImageClicked(ImageView imageView, int currMaxSelectableCount) {
                // The count supplied by the adapter is forwarded as the picker's photo limit, so
                // one pick cannot exceed it.
                showSelectImagePop(currMaxSelectableCount);
            }

            @Override
            public void onContentImageClicked(int position, ImageBean bean, NgvChildImageView imageView) {
                // Tapping an existing image opens a preview by its path and id.
                PreviewActivity.start(context, bean.getImagePath(), bean.getId());
            }

            @Override
            public void onImageDeleted(int position, ImageBean bean) {
                // Removing an image changes the record, so the presenter re-checks whether saving
                // should be allowed.
                getP().checkSaveEnable();
            }
        });
        mNineGridView.setAdapter(mAdapter);
    }

    @SuppressLint("CheckResult")
    private void showSelectImagePop(int maxSpace) {
        // The keyboard is hidden first, then a freshly inflated choice menu is shown at the bottom
        // with a mask. The popup helper is created once and reused on later calls.
        KeyBoardUtils.hideKeyBoard(this, binding.ninegridview);
        if (selectImagePop == null) {
            selectImagePop = new PopWindowHelper();
        }
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_choose_photo, null);
        selectImagePop.with(this).setContentView(popView)
                .setAnimStyle(R.style.bottomShowAnimStyle)
                .setNeedMask(true)
                .showAtLocation(binding.ninegridview, Gravity.BOTTOM, 0, 0)
                .setOnClickListener(R.id.tv_take_picture, v -> {
                    // The camera choice needs camera and storage permissions, and the popup is
                    // dismissed right away without waiting for the answer. When permission is
                    // granted, the picker opens straight into the camera, limited to maxSpace
                    // photos. When it is denied, a dialog names the permissions involved.
                    RxPermissions permissions = new RxPermissions(this);
                    permissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                              Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(granted -> {
                                if (granted) {
                                    PhotoPicker.builder()
                                            .setPhotoCount(maxSpace)
                                            .setOpenCamera(true)
                                            .start(this, 233);
                                } else {
                                    showPermissionManagerDialog("存储,相机");
                                }
                            });
                    selectImagePop.dimiss();
                }).setOnClickListener(R.id.tv_album, v -> {
            // The gallery choice needs only storage permissions and opens the picker with no
            // camera tile and no preview. Both choices use request code 233, which
            // onActivityResult matches.
            selectImagePop.dimiss();
            RxPermissions permissions = new RxPermissions(this);
            permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                      Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {
                            PhotoPicker.builder()
                                    .setPhotoCount(maxSpace)
                                    .setShowCamera(false)
                                    .setOpenCamera(false)
                                    .setPreviewEnabled(false)
                                    .start(this, 233);
                        } else {
                            showPermissionManagerDialog("存储");
                        }
                    });
        }).setOnClickListener(R.id.tv_cancel, v -> selectImagePop.dimiss())
                .show();
    }

    public void loadImageData(List<ImageBean> list) {
        // Replaces the grid's contents, whereas picker results are appended.
        mAdapter.setDataList(list);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 233 with RESULT_OK are handled, so cancelled picks and
        // null data change nothing.
        if (resultCode == RESULT_OK && requestCode == 233) {
            if (data != null) {
                // Gallery results arrive as a list of paths; each path is wrapped in an ImageBean
                // and appended in one batch.
                ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                if (photos != null) {
                    List<ImageBean> dataList = new ArrayList<>();
                    for (String str : photos) {
                        dataList.add(new ImageBean(str));
                    }
                    mAdapter.addDataList(dataList);
                } else {
                    //CAMERA
                    String path = data.getStringExtra("CAMEAR_PATH");
                    // Without a path list, the result is taken as a single camera capture stored
                    // under its own key.
                    mAdapter.addData(new ImageBean(path));
                }
                // Any added image makes the presenter re-check whether the save button should be
                // enabled.
                getP().checkSaveEnable();
            }
        }
    }

    private void showCancelDialog() {
        CancelTipsDialog cancelTipsDialog = CancelTipsDialog.newInstance(this);
        // Confirming the dialog finishes the activity and discards unsaved edits.
        cancelTipsDialog.setOnSubmitListener(this::finish);
        cancelTipsDialog.getDialog().show();
    }

    @Override
    public void onBackPressed() {
        // An enabled save button is taken as a sign of unsaved changes, so leaving first asks for
        // confirmation; otherwise back works normally.
        if (binding.title.tvRight.isEnabled()) {
            showCancelDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.plan_activity_edit_monitor_history;
    }
}
