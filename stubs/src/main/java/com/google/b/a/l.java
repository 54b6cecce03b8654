// Stands in for protobuf-lite 2.x MessageLite.Builder (shrunk name l): b(d_2, g) = mergeFrom(CodedInputStream, ExtensionRegistryLite).
package com.google.b.a;

public interface l {
  l b(d_2 input, g registry);
}
