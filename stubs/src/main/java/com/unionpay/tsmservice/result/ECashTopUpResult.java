// Stands in for the UnionPay TSM SDK's ECashTopUpResult (its fields travel in BaseResult's bundle).
package com.unionpay.tsmservice.result;

public class ECashTopUpResult extends BaseResult {
  public static final Creator<ECashTopUpResult> CREATOR = creator(ECashTopUpResult::new);
}
