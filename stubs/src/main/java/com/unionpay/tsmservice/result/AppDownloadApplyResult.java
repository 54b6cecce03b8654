// Stands in for the UnionPay TSM SDK's AppDownloadApplyResult (its fields travel in BaseResult's bundle).
package com.unionpay.tsmservice.result;

public class AppDownloadApplyResult extends BaseResult {
  public static final Creator<AppDownloadApplyResult> CREATOR = creator(AppDownloadApplyResult::new);
}
