// Stands in for protobuf-lite 2.x GeneratedMessageLite.Builder (shrunk name i): clone = b(), addAll = a(Iterable, Collection).
package com.google.b.a;

import java.util.Collection;

public abstract class i extends b_2 {
  public abstract i b();

  protected static void a(Iterable values, Collection list) {
    for (Object v : values) {
      if (v == null) throw new NullPointerException();
      list.add(v);
    }
  }
}
