// Stands in for the UnionPay TSM SDK's SendApduResult (its fields travel in BaseResult's bundle).
package com.unionpay.tsmservice.result;

public class SendApduResult extends BaseResult {
  public static final Creator<SendApduResult> CREATOR = creator(SendApduResult::new);
}
