// Stands in for the UnionPay TSM SDK's GetSeIdResult (its fields travel in BaseResult's bundle).
package com.unionpay.tsmservice.result;

public class GetSeIdResult extends BaseResult {
  public static final Creator<GetSeIdResult> CREATOR = creator(GetSeIdResult::new);
}
