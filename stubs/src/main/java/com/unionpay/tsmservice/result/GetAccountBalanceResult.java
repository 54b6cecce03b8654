// Stands in for the UnionPay TSM SDK's GetAccountBalanceResult (its fields travel in BaseResult's bundle).
package com.unionpay.tsmservice.result;

public class GetAccountBalanceResult extends BaseResult {
  public static final Creator<GetAccountBalanceResult> CREATOR = creator(GetAccountBalanceResult::new);
}
