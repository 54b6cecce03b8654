// Stands in for the UnionPay TSM SDK's GetAppDetailResult (its fields travel in BaseResult's bundle).
package com.unionpay.tsmservice.result;

public class GetAppDetailResult extends BaseResult {
  public static final Creator<GetAppDetailResult> CREATOR = creator(GetAppDetailResult::new);
}
