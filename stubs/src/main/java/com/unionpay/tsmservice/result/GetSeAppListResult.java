// Stands in for the UnionPay TSM SDK's GetSeAppListResult (its fields travel in BaseResult's bundle).
package com.unionpay.tsmservice.result;

public class GetSeAppListResult extends BaseResult {
  public static final Creator<GetSeAppListResult> CREATOR = creator(GetSeAppListResult::new);
}
