// Stands in for the UnionPay TSM SDK's GetTransElementsResult (its fields travel in BaseResult's bundle).
package com.unionpay.tsmservice.result;

public class GetTransElementsResult extends BaseResult {
  public static final Creator<GetTransElementsResult> CREATOR = creator(GetTransElementsResult::new);
}
