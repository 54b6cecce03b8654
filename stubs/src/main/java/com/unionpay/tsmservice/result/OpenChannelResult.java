// Stands in for the UnionPay TSM SDK's OpenChannelResult (its fields travel in BaseResult's bundle).
package com.unionpay.tsmservice.result;

public class OpenChannelResult extends BaseResult {
  public static final Creator<OpenChannelResult> CREATOR = creator(OpenChannelResult::new);
}
