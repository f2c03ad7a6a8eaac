package com.nornevan.perinataldoctor.eventbus;

/**
 * 钱包是否有支付密码
 */
public class WalletPwdEvent {
}
