package com.nornevan.perinataldoctor.model.fetalMonitor;

import java.util.List;

/**
 * 功能： 胎心列表回复
 */

public class FetalMonitorQuestion {

    //是否已读
    public boolean beenRead = true;
    //胎心数据Id
    public String fetalMonitorDataId;
    //创建时间
    public long createTime;
    //问题id
    public String questionId;
    //用户名
    public String userName;
    //用户头像
    public String userImageUrl;
    //内容
    public String content;

    //Afm标志  AFM导图、IMAGE图片、WITHOUT未使用
    public String afmFlag;

    //真实姓名
    public String realName;
    //手机号
    public String phoneNumber;
    //检测时间
    public String testTime;
    //胎心率值
    public String fetalHeartValue;
    //胎动
    public String fetalMovement;
    //宫缩
    public String uterineContraction;

    //提问状态  READ 已读、CANCEL 取消 ANSWER 已回复、ASK已提问
    public String questionStatus;
    //高危因素
    public String highRiskFactor;
    //胎监回答 列表
    public List<FetalMonitorQuestionAnswer> answers;
    //专科中心
    public int centralHospital;
}
