// Stands in for protobuf-lite 2.x AbstractMessageLite.Builder (shrunk name b_2): clone = c(), mergeFrom = a(d_2, g) and a(byte[], int).
package com.google.b.a;

import com.google.protobuf.CodedInputStream;
import java.io.UncheckedIOException;

public abstract class b_2 implements l {
  public abstract b_2 c();

  public abstract b_2 a(d_2 input, g registry);

  public b_2 a(byte[] data, int length) throws j {
    try {
      d_2 in = new d_2(CodedInputStream.newInstance(data, 0, length));
      a(in, new g());
      in.checkEnd();
      return this;
    } catch (UncheckedIOException e) {
      throw e.getCause() instanceof j ? (j) e.getCause() : new j(e.getCause().getMessage());
    }
  }
}
