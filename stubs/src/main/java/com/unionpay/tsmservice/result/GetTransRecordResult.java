// Stands in for the UnionPay TSM SDK's GetTransRecordResult (its fields travel in BaseResult's bundle).
package com.unionpay.tsmservice.result;

public class GetTransRecordResult extends BaseResult {
  public static final Creator<GetTransRecordResult> CREATOR = creator(GetTransRecordResult::new);
}
