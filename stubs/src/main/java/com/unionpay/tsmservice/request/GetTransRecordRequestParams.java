// Stands in for the UnionPay TSM SDK's GetTransRecordRequestParams (its fields travel in RequestParams' bundle).
package com.unionpay.tsmservice.request;

public class GetTransRecordRequestParams extends RequestParams {
  public static final Creator<GetTransRecordRequestParams> CREATOR = creator(GetTransRecordRequestParams::new);
}
