// Stands in for the UnionPay TSM SDK's GetSMSAuthCodeResult (its fields travel in BaseResult's bundle).
package com.unionpay.tsmservice.result;

public class GetSMSAuthCodeResult extends BaseResult {
  public static final Creator<GetSMSAuthCodeResult> CREATOR = creator(GetSMSAuthCodeResult::new);
}
