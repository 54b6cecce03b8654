// Stands in for protobuf-lite 2.x MessageLite (shrunk name k): writeTo = a(e_2), getSerializedSize = ac().
package com.google.b.a;

import java.io.IOException;

public interface k {
  void a(e_2 output) throws IOException;

  int ac();
}
