// Stands in for the UnionPay TSM SDK's GetAccountInfoResult (its fields travel in BaseResult's bundle).
package com.unionpay.tsmservice.result;

public class GetAccountInfoResult extends BaseResult {
  public static final Creator<GetAccountInfoResult> CREATOR = creator(GetAccountInfoResult::new);
}
