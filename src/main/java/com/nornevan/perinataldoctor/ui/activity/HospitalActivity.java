/*
 * Lets the user find the hospitals of a city, shown as a list. On creation it asks for coarse
 * location permission. If permission is granted it takes one location fix, and a successful fix
 * sets the city label and loads that city's hospitals; if permission is refused the page closes.
 * Tapping the city row opens a city picker, whose result replaces the city and reloads the list.
 * Both paths share the city field and end in getHospitals, which turns the city name into an id,
 * queries the server and rebuilds the adapter through refreshHospitals.
 */
package com.nornevan.perinataldoctor.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.dao.CityDao;
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.Hospital;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseActivity;
import com.nornevan.perinataldoctor.ui.cell.HospitalBlankCell;
import com.nornevan.perinataldoctor.ui.cell.HospitalCell;
import com.nornevan.perinataldoctor.ui.view.decoration.CommonBottomDividerItemDecoration;
import com.nornevan.perinataldoctor.utils.ToastUtil;
import com.orhanobut.logger.Logger;
import com.zaaach.citypicker.CityPickerActivity;
import com.zaaach.citypicker.utils.StringUtils;
import com.zhouwei.rvadapterlib.base.RVSimpleAdapter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 当前医院页面
 */
public class HospitalActivity extends BaseActivity {
	
	/**
	 * Shared by every load. refreshHospitals clears it first, so choosing a second city replaces
	 * the earlier list instead of appending to it.
	 */
	private RVSimpleAdapter adapter;
	private KProgressHUD hud;
	private TextView tv_city;
	/**
	 * The permission request subscription, kept only so onDestroy can dispose of it if the page
	 * closes before the answer arrives.
	 */
	private Disposable disposable;
	/**
	 * Created only after permission is granted, so it stays null when permission is refused;
	 * onDestroy checks for that.
	 */
	private AMapLocationClient locationClient;
	private String hospitalName;
	/**
	 * Name of the current city. It is written by the location callback or by the picker result and
	 * read by getHospitals.
	 */
	private String city;
	/**
	 * Request code that onActivityResult matches to pick out the city picker's result.
	 */
	private static final int REQUEST_CODE_PICK_CITY = 0;
	public static final int RESULT_CODE_SELECT_HOSPITAL = 100;   //选择医院Result的结果码
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hospital);
		
		hud = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setLabel("加载中").setDimAmount(0.5f);
		getIntentData();
		initView();
		
		disposable = getRxPermissions()
				.request(Manifest.permission.ACCESS_COARSE_LOCATION)
				.subscribe(new Consumer<Boolean>() {
					@Override
					public void accept(Boolean aBoolean) throws Exception {
						if (aBoolean) {
							initLocation();    //获得定位权限后开始定位
						} else {
							ToastUtil.showToast(R.string.permission_get_location);
							finish();
						}
					}
				});
		setStatusBar(getStatusBarColor());
	}
	
	@Override
	protected void onDestroy() {
		// Releases the permission subscription and the location client before the activity goes;
		// the client is then set to null.
		if (disposable != null && !disposable.isDisposed()) {
			disposable.dispose();
		}
		if (locationClient != null) {
			locationClient.stopLocation();
			locationClient.onDestroy();
			locationClient = null;
		}
		super.onDestroy();
	}
	
	private void getIntentData() {
		hospitalName = getIntent().getStringExtra("hospitalName");
	}
	
	private void initView() {
		setToolBar((Toolbar) findViewById(R.id.toolbar), "当前医院");
		findViewById(R.id.rl_city).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(HospitalActivity.this, CityPickerActivity.class),
						REQUEST_CODE_PICK_CITY);
			}
		});
		
		tv_city = (TextView) findViewById(R.id.tv_city);
		
		initRecycler();
	}
	
	private void initRecycler() {
		RecyclerView recycler = findViewById(R.id.recycler);
		recycler.setLayoutManager(new LinearLayoutManager(this));
		adapter = new RVSimpleAdapter();
		recycler.setAdapter(adapter);
		recycler.addItemDecoration(
				new CommonBottomDividerItemDecoration(HospitalActivity.this, 0xffefeff4, 1, 15, 0));
	}
	
	private void initLocation() {
		locationClient = new AMapLocationClient(this);
		AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
		mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
		// Asks for a single fix rather than continuous updates.
		mLocationOption.setOnceLocation(true);
		locationClient.setLocationOption(mLocationOption);
		//定位回调，定位失败时显示失败提示
		locationClient.setLocationListener(new AMapLocationListener() {
			@Override
			public void onLocationChanged(AMapLocation location) {
				// A null location changes nothing. A nonzero error code shows the failure text and
				// loads no hospitals, so the list stays empty until a city is picked.
				if (location != null) {
					if (location.getErrorCode() == 0) {
						//@formatter:off
						city=location.getCity();
						String district = location.getDistrict();
						// The combined city and district string is only logged; the request uses
						// the city name alone.
						String location1 = StringUtils.extractLocation(city, district);
						Logger.i("定位成功：city="+city+",district="+district+",location="+location1);
						//@formatter:on
						tv_city.setText(city);
						getHospitals();
					} else {
						tv_city.setText(R.string.location_failure);
					}
				}
			}
		});
		locationClient.startLocation();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		if (requestCode == REQUEST_CODE_PICK_CITY) {
			// A cancelled picker or a null intent keeps the current city and list as they are.
			if (resultCode == RESULT_OK && data != null) {
				//回调成功，更新城市
				city = data.getStringExtra("picked_city");
				tv_city.setText(city);
				getHospitals();
			}
		}
	}
	
	private void getHospitals() {
		hud.show();
		// The city name is looked up in CityDao to get the id that the server request takes.
		Api.getUserService().getHospitalList(CityDao.getInstance().getCityIdByName(city))    //”市“名称转成Id传给服务器
				.compose(XApi.<BaseModel<List<Hospital>>>getApiTransformer())
				.compose(XApi.<BaseModel<List<Hospital>>>getScheduler())
				.subscribe(new ApiSubscriber<BaseModel<List<Hospital>>>() {
					@Override
					protected void onFail(NetError e) {
						hud.dismiss();
						ToastUtil.showToast(e.getMessage());
					}
					
					@Override
					public void onNext(BaseModel<List<Hospital>> model) {
						// The HUD is dismissed first in both callbacks, before the toast or the
						// list refresh.
						hud.dismiss();
						refreshHospitals(model);
					}
				});
	}
	
	private void refreshHospitals(BaseModel<List<Hospital>> baseModel) {
		adapter.clear();
		List<Hospital> rows = baseModel.data;
		// An empty list gives exactly one HospitalBlankCell. Otherwise there is one HospitalCell
		// per hospital in server order, so three hospitals give three rows.
		if (rows.size() == 0) {       //服务器没有当前城市的医院，显示空白项
			HospitalBlankCell hospitalBlankCell = new HospitalBlankCell(new Object());
			adapter.add(hospitalBlankCell);
		} else {      //有当前城市的医院，就添加
			for (int i = 0; i < rows.size(); i++) {
				HospitalCell cell = new HospitalCell(rows.get(i));
				adapter.add(cell);
			}
		}
	}
}
