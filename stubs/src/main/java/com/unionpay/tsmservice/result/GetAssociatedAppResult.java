// Stands in for the UnionPay TSM SDK's GetAssociatedAppResult (its fields travel in BaseResult's bundle).
package com.unionpay.tsmservice.result;

public class GetAssociatedAppResult extends BaseResult {
  public static final Creator<GetAssociatedAppResult> CREATOR = creator(GetAssociatedAppResult::new);
}
