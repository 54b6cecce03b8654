/*
 * Payment channels for a recharge order; none is the first constant, ordinal 0.
 */
package com.a51.fo.account;

/**
 * 充值单类型
 */
public enum PayType {
    none,
    alipay,
    unionpay,
    mo9,
    yeepay,
    weixin,
    heitao
}
