/*
 * Lets the user pick a hospital in one city, either by browsing districts (left list) and their
 * hospitals (right list) or by searching hospitals by name. A tapped search result returns its
 * name and id to the caller and closes the activity. onCreate gets the city name, initView builds
 * the views and the progress HUD, then initData resolves the city id through CityDao and requests
 * the districts. The first district's hospitals then load on their own. districtsEmpty, set from
 * the district response, tells the focus and cancel handlers whether to bring back the list or the
 * empty view.
 */
package com.nornevan.perinataldoctor.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.chad.library.adapter.base.BaseViewHolder;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.dao.CityDao;
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.DistrictBean;
import com.nornevan.perinataldoctor.model.Hospital;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseActivity;
import com.nornevan.perinataldoctor.ui.adapter.base.CommonAdapter;
import com.nornevan.perinataldoctor.ui.cell.HospitalBlankCell;
import com.nornevan.perinataldoctor.ui.cell.HospitalListCell;
import com.nornevan.perinataldoctor.ui.view.decoration.CommonBottomDividerItemDecoration;
import com.nornevan.perinataldoctor.utils.KeyBoardUtils;
import com.nornevan.perinataldoctor.utils.ToastUtil;
import com.zhouwei.rvadapterlib.base.RVSimpleAdapter;

import java.util.ArrayList;
import java.util.List;

public class HospitalListActivity extends BaseActivity {
    /**
     * Result code passed to setResult when a search result is tapped; the result intent carries
     * the "hospitalName" and "hospitalId" extras.
     */
    public static final int RESULTCODE_SELECT_HOSPITAL = 100;
    private EditText etSearch;
    private TextView tvCancel;
    private LinearLayout llSearchResult;
    private TextView tvLabel;
    private RecyclerView rvSearchResult;
    private CommonAdapter<Hospital> commonAdapter;
    /**
     * Either restored from saved state or looked up from cityName in initData; used for the
     * district request and also sent by searchHospital.
     */
    private String cityId;
    private String cityName;

    private LinearLayout ll_list; //列表布局
    private RelativeLayout view_empty; //空视图
    /**
     * Set to true only when the district response has no data; the search focus and cancel
     * handlers read it to choose between the list and the empty view.
     */
    private boolean districtsEmpty;

    private DistrictListAdapter districtListAdapter;

    private KProgressHUD hud;

    /**
     * Holds one HospitalListCell per hospital of the selected district, or a single
     * HospitalBlankCell when that district has none.
     */
    private RVSimpleAdapter hospitalListAdapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_list);
        // On a fresh launch only the name is read, so cityId stays null and initData looks it up;
        // on recreation a saved id is reused and the lookup is skipped.
        if (savedInstanceState == null) {
            cityName = getIntent().getStringExtra("cityName");
        } else {
            cityId = savedInstanceState.getString("cityId");
            // 未保存城市名称时回退到启动参数
            cityName = savedInstanceState.getString("cityName", getIntent().getStringExtra("cityName"));
        }
        // Without a city name there is no toolbar title and no id lookup, so the user is told and
        // the activity closes; the return keeps initView from running on a finishing activity.
        if (cityName == null) {
            ToastUtil.showToast("系统错误，请重新选择医院");
            finish();
            return;
        }
        // initView must run before initData: it creates hud and finds ll_list and view_empty,
        // which getDistrictList and its callbacks use.
        initView();
        initData();
        setStatusBar(getStatusBarColor());

    }

    private void initView() {
        setToolBar((Toolbar) findViewById(R.id.toolbar), cityName);
        ListView listDistrict = findViewById(R.id.list_district);
        RecyclerView listHospital = findViewById(R.id.list_hospital);
        ll_list = findViewById(R.id.ll_list);
        llSearchResult = findViewById(R.id.ll_search_result);
        view_empty = findViewById(R.id.view_empty);
        etSearch = findViewById(R.id.et_search);
        tvCancel = findViewById(R.id.tv_cancel);
        tvLabel = findViewById(R.id.tv_label);
        rvSearchResult = findViewById(R.id.rv_search_result);
        districtListAdapter = new DistrictListAdapter(this);
        listDistrict.setAdapter(districtListAdapter);
        listHospital.setLayoutManager(new LinearLayoutManager(this));
        hospitalListAdapter = new RVSimpleAdapter();
        listHospital.setAdapter(hospitalListAdapter);

        listHospital.addItemDecoration(
                new CommonBottomDividerItemDecoration(this, 0xffefeff4, 1, 15, 0));

        listDistrict.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the tapped row as the only selected one, then reloads that district's
                // hospitals with an empty name filter. Tapping the already selected district still
                // sends the request; setOnlySelected only skips the redraw.
                districtListAdapter.setOnlySelected(position);
                DistrictBean districtBean = (DistrictBean) districtListAdapter.getItem(position);
                getHospitalList(districtBean.getDistrictId(), "");
            }
        });

        // A single HUD is built here and reused by every district and hospital request, each of
        // which shows it and dismisses it in both success and failure callbacks.
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDimAmount(0.5f);

        //搜索医院
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Gaining focus hides the district list and the empty view. Losing focus brings
                // back the list, or the empty view when the city has no districts, but leaves the
                // search results as they are; only cancel hides those.
                if (b) {
                    ll_list.setVisibility(View.GONE);
                    view_empty.setVisibility(View.GONE);
                    tvCancel.setVisibility(View.VISIBLE);
                } else {
                    ll_list.setVisibility(districtsEmpty ? View.GONE : View.VISIBLE);
                    view_empty.setVisibility(districtsEmpty ? View.VISIBLE : View.GONE);
                    tvCancel.setVisibility(View.GONE);
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // UNSPECIFIED covers a hardware Enter key. The search runs once, on key down or
                // when the keyboard sends the action without a KeyEvent.
                if (i == EditorInfo.IME_ACTION_UNSPECIFIED || i == EditorInfo.IME_ACTION_SEARCH) {
                    if (keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        searchHospital();
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs after the search.
                return false;
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing focus also fires the focus listener above, but the visibilities are set
                // here as well, and only this handler hides the search results panel.
                KeyBoardUtils.hideKeyBoard(HospitalListActivity.this, etSearch);
                etSearch.getText().clear();
                etSearch.clearFocus();
                ll_list.setVisibility(districtsEmpty ? View.GONE : View.VISIBLE);
                view_empty.setVisibility(districtsEmpty ? View.VISIBLE : View.GONE);
                llSearchResult.setVisibility(View.GONE);
            }
        });
    }

    private void searchHospital() {
        // The text is sent exactly as typed; an empty field still sends a request.
        String wdRealName = etSearch.getText().toString();
        // Unlike the district and hospital loads, this request does not show the HUD.
        Api.getUserService()
                .getHospitalListByDistrict(cityId, wdRealName)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<List<Hospital>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showToast("检索医院数据出错~");
                    }

                    @Override
                    public void onNext(BaseModel<List<Hospital>> model) {
                        // Each successful response replaces what the results panel shows and makes
                        // the panel visible.
                        showSearchResult(model.data);
                    }
                });
    }

    private void showSearchResult(List<Hospital> hospitals) {
        llSearchResult.setVisibility(View.VISIBLE);
        // With no matches the label is hidden, so only the adapter's empty view (set up below) is
        // shown.
        if (hospitals.isEmpty()) {
            tvLabel.setVisibility(View.GONE);
        } else {
            tvLabel.setVisibility(View.VISIBLE);
        }
        // The adapter, layout manager and empty view are set up on the first search only; later
        // searches just swap the data with setNewData.
        if (commonAdapter == null) {
            commonAdapter = new CommonAdapter<Hospital>(R.layout.item_city_list, hospitals) {
                @Override
                protected void convert(BaseViewHolder holder, Hospital hospital, int index) {
                    holder.setText(R.id.tv_cityName, hospital.getName());
                    // The listener is attached on every bind and captures the hospital bound now,
                    // so a recycled row always returns its current hospital.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent();
                            intent.putExtra("hospitalName", hospital.getName());
                            intent.putExtra("hospitalId", hospital.getHospitalId());
                            setResult(RESULTCODE_SELECT_HOSPITAL, intent);
                            finish();
                        }
                    });
                }
            };
            rvSearchResult.setLayoutManager(new LinearLayoutManager(this));
            rvSearchResult.setAdapter(commonAdapter);
            // Inflated once with a hospital icon and a tip; the adapter shows it in place of rows
            // when the result list is empty.
            View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view_common, null);
            ImageView iv_icon = emptyView.findViewById(R.id.iv_icon);
            TextView tv_tips = emptyView.findViewById(R.id.tv_tips);
            iv_icon.setImageResource(R.mipmap.empty_hospital);
            tv_tips.setText("该市区没有找到相关医院~");
            commonAdapter.setEmptyView(emptyView);
        } else {
            commonAdapter.setNewData(hospitals);
        }
    }

    private void initData() {
        //根据城市名称获取城市ID
        if (cityId == null) {
            cityId = CityDao.getInstance().getCityIdByName(cityName);
        }
        getDistrictList(cityId);
    }

    private void getDistrictList(String cityId) {
        hud.show();
        Api.getUserService()
                .getDistrictList(cityId)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<List<DistrictBean>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        hud.dismiss();
                        ToastUtil.showToast(error.getMessage());
                    }

                    @Override
                    public void onNext(BaseModel<List<DistrictBean>> model) {
                        hud.dismiss();
                        // A null model or an empty list marks the city as having no districts,
                        // shows the empty view and sends no hospital request.
                        if (model == null || model.data.size() <= 0) {
                            districtsEmpty = true;
                            ll_list.setVisibility(View.GONE);
                            view_empty.setVisibility(View.VISIBLE);
                            return;
                        }
                        // updateDistrictList marks the first district selected, and the first
                        // district's hospitals are requested, so highlight and list agree; with
                        // districts [A, B], A is highlighted and A's hospitals load.
                        updateDistrictList(model.data);
                        getHospitalList(model.data.get(0).getDistrictId(), "");
                    }
                });
    }

    private void updateDistrictList(List<DistrictBean> districtBeans) {
        ll_list.setVisibility(View.VISIBLE);
        view_empty.setVisibility(View.GONE);
        districtListAdapter.setDatas(districtBeans);
    }

    private void getHospitalList(String districtId, String wdRealName) {
        // A null district id skips the request entirely, so no HUD appears and the current
        // hospital list stays as it is.
        if (districtId == null) return;
        hud.show();
        Api.getUserService()
                .getHospitalListByDistrict(districtId, wdRealName)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<List<Hospital>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        hud.dismiss();
                        ToastUtil.showToast(error.getMessage());
                    }

                    @Override
                    public void onNext(BaseModel<List<Hospital>> model) {
                        hud.dismiss();
                        // A null model leaves the current hospital list unchanged.
                        if (model != null) {
                            refreshHospitals(model);
                        }
                    }
                });
    }

    private void refreshHospitals(BaseModel<List<Hospital>> model) {
        RVSimpleAdapter simpleAdapter = hospitalListAdapter;
        // Clearing first keeps cells of the previously shown district from mixing with the new
        // ones; an empty list yields a single blank cell built with a plain placeholder object.
        simpleAdapter.clear();
        List<Hospital> items = model.data;
        if (items.size() == 0) {
            simpleAdapter.add(new HospitalBlankCell(new Object()));
        } else {
            for (int i = 0; i < items.size(); i++) {
                simpleAdapter.add(new HospitalListCell(items.get(i)));
            }
        }
    }


    /**
     * District list whose selection state lives in each DistrictBean's selected flag; the selected
     * row is drawn orange on white, the others dark gray on light gray.
     */
    private static class DistrictListAdapter extends BaseAdapter {
        private List<DistrictBean> districtList = new ArrayList<>();
        private Activity mContext;

        public DistrictListAdapter(Activity context) {
            mContext = context;
        }

        public void setDatas(List<DistrictBean> datas) {
            // Keeps the passed list itself and selects its first item, so the list must not be
            // empty; getDistrictList only calls this after checking the size.
            this.districtList = datas;
            this.districtList.get(0).setSelected(true);
            notifyDataSetChanged();
        }

        /**
         * Does nothing if the row is already selected; otherwise clears every other flag and sets
         * this one, e.g. [true, false, false] with position 2 becomes [false, false, true], then
         * redraws.
         */
        public void setOnlySelected(int postion) {
            boolean checked = districtList.get(postion).isSelected();
            if (checked) {
                return;
            } else {
                for (int i = 0; i < districtList.size(); i++) {
                    if (i != postion) {
                        districtList.get(i).setSelected(false);
                    } else {
                        districtList.get(i).setSelected(true);
                    }
                }
                notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            return districtList.size();
        }

        @Override
        public Object getItem(int position) {
            return districtList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row id, as no stable district id is used here.
            return position;
        }

        @Override
        public View getView(int postion, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            View view;
            // New rows are inflated and their text view cached in a tag; recycled rows reuse the
            // cached holder.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.item_city_list, parent, false);
                viewHolder.tv_cityName = (TextView) view.findViewById(R.id.tv_cityName);
                view.setTag(viewHolder);
            } else {
                view = convertView;
                viewHolder = (ViewHolder) view.getTag();
            }
            DistrictBean districtBean = districtList.get(postion);
            viewHolder.tv_cityName.setText(districtBean.getDistrictName());
            // Both branches set text color and background, because a recycled row keeps whatever
            // styling its previous district gave it.
            if (districtBean.isSelected()) {
                viewHolder.tv_cityName.setTextColor(mContext.getResources().getColor(R.color.color_orange));
                viewHolder.tv_cityName.setBackgroundColor(0xffffffff);
            } else {
                viewHolder.tv_cityName.setTextColor(mContext.getResources().getColor(R.color.color_gray_333333));
                viewHolder.tv_cityName.setBackgroundColor(mContext.getResources().getColor(R.color.color_gray_eeeeee));
            }
            return view;
        }

        /**
         * Caches the row's text view so getView avoids a findViewById on recycled rows.
         */
        class ViewHolder {
            public TextView tv_cityName;

        }
    }

    /**
     * Saves the id so recreation skips the CityDao lookup, and the name so the activity does not
     * fall back to the launch intent; null values are simply not written.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cityId != null) {
            outState.putString("cityId", cityId);
        }
        if (cityName != null) {
            outState.putString("cityName", cityName);
        }
    }

    /**
     * Writes the same keys as the one-argument version into outState only; nothing is added to
     * outPersistentState here.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        if (cityId != null) {
            outState.putString("cityId", cityId);
        }
        if (cityName != null) {
            outState.putString("cityName", cityName);
        }
    }
}
