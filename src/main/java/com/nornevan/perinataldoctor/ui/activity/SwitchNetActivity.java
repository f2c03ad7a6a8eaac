/*
 * Lists server base URLs from two string-array resources and lets the user switch to one of them.
 * Each row shows a name and a URL. Tapping a row whose URL differs from the current
 * Api.API_BASE_URL first probes that server by calling its agreement endpoint through a Retrofit
 * instance built for that URL. Only if the probe succeeds is the URL written to the private config
 * preferences under api_base_url; the login screen is then started and the process ended with
 * System.exit(0). A failed probe only shows a toast and changes nothing.
 */
package com.nornevan.perinataldoctor.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.nornevan.perinataldoctor.PerinatalApplication;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.net.UserService;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseActivity;
import com.nornevan.perinataldoctor.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SwitchNetActivity extends BaseActivity {
    public AccessUrlAdapter accessUrlAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_net);
        setToolBar((Toolbar) findViewById(R.id.toolbar), "切换服务器URL");
        initRecyclerView();
        setStatusBar(getStatusBarColor());
    }

    private void initRecyclerView() {
        ListView listView = findViewById(R.id.list_view);
        accessUrlAdapter = new AccessUrlAdapter(this, getData());
        listView.setAdapter(accessUrlAdapter);

    }

    /**
     * Pairs names[i] with urls[i] by position, so both arrays must be in the same order and urls
     * needs at least as many entries as names, or an ArrayIndexOutOfBoundsException is thrown.
     * With three names and three URLs the list holds three rows.
     */
    private List<AccessObject> getData() {
        String[] names;
        String[] urls;
        names = getResources().getStringArray(R.array.names);
        urls = getResources().getStringArray(R.array.urls);
        List<AccessObject> list=new ArrayList<>();
        for (int i=0;i<names.length;i++){
            AccessObject accessObject=new AccessObject();
            accessObject.setName(names[i]);
            accessObject.setUrl(urls[i]);
            list.add(accessObject);
        }
        return list;
    }

    class AccessUrlAdapter extends BaseAdapter {
        private Context context = null;
        private List<AccessObject> data = null;
        public AccessUrlAdapter(Context context, List<AccessObject> data) {
            this.context = context;
            this.data = data;
        }
        @Override
        public int getCount() {
            return data.size();
        }
        @Override
        public Object getItem(int position) {
            return data.get(position);
        }
        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated once and tagged with its ViewHolder; a recycled row takes the
            // holder back from its tag and skips the findViewById calls.
            ViewHolder holder = null;
            //判断是否缓存
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_switch_net, null);
                holder = new ViewHolder();
                holder.name_text = (TextView) convertView.findViewById(R.id.tv_access_name);
                holder.url_text = (TextView) convertView.findViewById(R.id.tv_access_url);
                //将holder绑定到convertView
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            //为view设置数据
            final AccessObject accessObject = data.get(position);
            holder.name_text.setText(accessObject.getName());
            holder.url_text.setText(accessObject.getUrl());
            // The listener is replaced on every bind, so a recycled row always acts on the entry
            // it currently shows, which is captured in the final accessObject.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String selectedUrl = accessObject.getUrl();
                    // Comparing with the current base URL stops a switch to the same server, which
                    // would still restart the app.
                    if (Api.API_BASE_URL.equals(selectedUrl)){
                        ToastUtil.showToast("只能切换至不同URL!");
                    }else {
                        getAgreement(selectedUrl);
                    }
                }
            });
            return convertView;
        }

        private void getAgreement(String selectedUrl) {
            // The Retrofit instance is built for the selected URL, so the probe reaches the new
            // server rather than the one Api currently uses.
            XApi.getInstance().getRetrofit(selectedUrl,true).create(UserService.class).getAgreement()
                    .compose(XApi.<BaseModel<String>>getApiTransformer())
                    .compose(XApi.<BaseModel<String>>getScheduler())
                    .subscribe(new ApiSubscriber<BaseModel<String>>() {
                        @Override
                        protected void onFail(NetError error) {
                            ToastUtil.showToast("手机未连接网络 或 所选URL并没有开启服务");
                        }

                        @Override
                        public void onNext(BaseModel<String> model) {
                            SharedPreferences.Editor sharedPreferences = PerinatalApplication.context.getSharedPreferences("config", Context.MODE_PRIVATE).edit();//私有数据;
                            // commit writes synchronously, so the new URL is on disk before
                            // System.exit(0) ends the process two lines later; an asynchronous
                            // apply could be cut off by the exit.
                            sharedPreferences.putString("api_base_url", selectedUrl).commit();
                            go2LoginActivity();
                            System.exit(0);
                        }
                    });
        }

        class ViewHolder {
            TextView name_text;
            TextView url_text;
        }
    }

    class AccessObject{
        String name;
        String url;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
