/* Stand-in for CityPicker 1.x CityPickerActivity (com.zaaach.citypicker), not served by Maven: a plain list of cities; the pick comes back under KEY_PICKED_CITY. */
package com.zaaach.citypicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class CityPickerActivity extends Activity {
    public static final String KEY_PICKED_CITY = "picked_city";
    private static final String[] CITIES = {"北京市", "上海市", "广州市", "深圳市", "天津市", "重庆市",
            "杭州市", "南京市", "武汉市", "成都市", "长沙市"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择城市");
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, CITIES));
        list.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().putExtra(KEY_PICKED_CITY, CITIES[position]));
            finish();
        });
        setContentView(list);
    }
}
