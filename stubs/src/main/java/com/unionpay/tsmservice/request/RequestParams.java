// Stands in for the UnionPay TSM SDK's RequestParams, the Parcelable base of every *RequestParams; the request's fields travel in one Bundle.
package com.unionpay.tsmservice.request;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import java.lang.reflect.Array;
import java.util.function.Supplier;

public abstract class RequestParams implements Parcelable {
  private Bundle params = new Bundle();

  public Bundle getParams() {
    return params;
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel dest, int flags) {
    dest.writeBundle(params);
  }

  @SuppressWarnings("unchecked")
  static <T extends RequestParams> Creator<T> creator(Supplier<T> make) {
    return new Creator<T>() {
      public T createFromParcel(Parcel in) {
        T t = make.get();
        ((RequestParams) t).params = in.readBundle(RequestParams.class.getClassLoader());
        return t;
      }

      public T[] newArray(int size) {
        return (T[]) Array.newInstance(make.get().getClass(), size);
      }
    };
  }
}
