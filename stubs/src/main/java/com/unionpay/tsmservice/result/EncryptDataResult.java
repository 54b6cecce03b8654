// Stands in for the UnionPay TSM SDK's EncryptDataResult (its fields travel in BaseResult's bundle).
package com.unionpay.tsmservice.result;

public class EncryptDataResult extends BaseResult {
  public static final Creator<EncryptDataResult> CREATOR = creator(EncryptDataResult::new);
}
