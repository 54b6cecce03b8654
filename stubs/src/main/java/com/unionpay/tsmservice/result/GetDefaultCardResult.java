// Stands in for the UnionPay TSM SDK's GetDefaultCardResult (its fields travel in BaseResult's bundle).
package com.unionpay.tsmservice.result;

public class GetDefaultCardResult extends BaseResult {
  public static final Creator<GetDefaultCardResult> CREATOR = creator(GetDefaultCardResult::new);
}
