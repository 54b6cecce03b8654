// Stands in for protobuf-lite 2.x InvalidProtocolBufferException (shrunk name j).
package com.google.b.a;

import com.google.protobuf.InvalidProtocolBufferException;

public class j extends InvalidProtocolBufferException {
  public j(String description) {
    super(description);
  }
}
