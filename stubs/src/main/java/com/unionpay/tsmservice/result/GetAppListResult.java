// Stands in for the UnionPay TSM SDK's GetAppListResult (its fields travel in BaseResult's bundle).
package com.unionpay.tsmservice.result;

public class GetAppListResult extends BaseResult {
  public static final Creator<GetAppListResult> CREATOR = creator(GetAppListResult::new);
}
