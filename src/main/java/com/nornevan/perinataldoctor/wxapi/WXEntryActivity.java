package com.nornevan.perinataldoctor.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

//微信之分享
public class WXEntryActivity extends WXCallbackActivity {

}
