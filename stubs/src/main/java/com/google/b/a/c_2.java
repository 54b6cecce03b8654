// Stands in for protobuf-lite 2.x ByteString (shrunk name c_2): wraps protobuf-java's ByteString; a = EMPTY.
package com.google.b.a;

import com.google.protobuf.ByteString;

public final class c_2 {
  public static final c_2 a = new c_2(ByteString.EMPTY);
  final ByteString s;

  c_2(ByteString s) {
    this.s = s;
  }

  public static c_2 a(byte[] bytes) {
    return new c_2(ByteString.copyFrom(bytes));
  }

  public byte[] b() {
    return s.toByteArray();
  }
}
