// Stands in for protobuf-lite 2.x GeneratedMessageLite (shrunk name h); serialises through protobuf-java's CodedOutputStream.
package com.google.b.a;

import com.google.protobuf.CodedOutputStream;
import java.io.IOException;

public abstract class h implements k {
  protected h() {
  }

  protected h(byte unused) {
  }

  public final byte[] toByteArray() {
    byte[] buf = new byte[ac()];
    CodedOutputStream out = CodedOutputStream.newInstance(buf);
    try {
      a(new e_2(out));
      out.checkNoSpaceLeft();
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
    return buf;
  }
}
