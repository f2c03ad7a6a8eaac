package com.nornevan.perinataldoctor.eventbus;

/**
 * 签名更新
 */
public class SignEvent {
}
