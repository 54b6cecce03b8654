// Stands in for the UnionPay TSM SDK's InitResult (its fields travel in BaseResult's bundle).
package com.unionpay.tsmservice.result;

public class InitResult extends BaseResult {
  public static final Creator<InitResult> CREATOR = creator(InitResult::new);
}
