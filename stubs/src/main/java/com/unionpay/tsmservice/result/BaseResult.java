// Stands in for the UnionPay TSM SDK's result Parcelables' common part: the result's fields travel in one Bundle.
package com.unionpay.tsmservice.result;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import java.lang.reflect.Array;
import java.util.function.Supplier;

public abstract class BaseResult implements Parcelable {
  private Bundle data = new Bundle();

  public Bundle getData() {
    return data;
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel dest, int flags) {
    dest.writeBundle(data);
  }

  @SuppressWarnings("unchecked")
  static <T extends BaseResult> Creator<T> creator(Supplier<T> make) {
    return new Creator<T>() {
      public T createFromParcel(Parcel in) {
        T t = make.get();
        ((BaseResult) t).data = in.readBundle(BaseResult.class.getClassLoader());
        return t;
      }

      public T[] newArray(int size) {
        return (T[]) Array.newInstance(make.get().getClass(), size);
      }
    };
  }
}
