// Stands in for the UnionPay TSM SDK's GetSMSAuthCodeRequestParams (its fields travel in RequestParams' bundle).
package com.unionpay.tsmservice.request;

public class GetSMSAuthCodeRequestParams extends RequestParams {
  public static final Creator<GetSMSAuthCodeRequestParams> CREATOR = creator(GetSMSAuthCodeRequestParams::new);
}
