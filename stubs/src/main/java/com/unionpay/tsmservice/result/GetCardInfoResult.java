// Stands in for the UnionPay TSM SDK's GetCardInfoResult (its fields travel in BaseResult's bundle).
package com.unionpay.tsmservice.result;

public class GetCardInfoResult extends BaseResult {
  public static final Creator<GetCardInfoResult> CREATOR = creator(GetCardInfoResult::new);
}
