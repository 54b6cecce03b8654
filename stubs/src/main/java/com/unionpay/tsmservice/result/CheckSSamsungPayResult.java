// Stands in for the UnionPay TSM SDK's CheckSSamsungPayResult (its fields travel in BaseResult's bundle).
package com.unionpay.tsmservice.result;

public class CheckSSamsungPayResult extends BaseResult {
  public static final Creator<CheckSSamsungPayResult> CREATOR = creator(CheckSSamsungPayResult::new);
}
