// Stands in for protobuf-lite 2.x UninitializedMessageException (shrunk name m), thrown by build() of an uninitialised message.
package com.google.b.a;

import com.google.protobuf.UninitializedMessageException;
import java.util.Collections;

public class m extends UninitializedMessageException {
  public m() {
    super(Collections.<String>emptyList());
  }
}
