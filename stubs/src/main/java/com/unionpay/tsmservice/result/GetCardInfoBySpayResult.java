// Stands in for the UnionPay TSM SDK's GetCardInfoBySpayResult (its fields travel in BaseResult's bundle).
package com.unionpay.tsmservice.result;

public class GetCardInfoBySpayResult extends BaseResult {
  public static final Creator<GetCardInfoBySpayResult> CREATOR = creator(GetCardInfoBySpayResult::new);
}
