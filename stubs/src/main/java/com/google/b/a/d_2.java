// Stands in for protobuf-lite 2.x CodedInputStream (shrunk name d_2): wraps protobuf-java's CodedInputStream; IOException goes out as UncheckedIOException.
package com.google.b.a;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

public final class d_2 {
  private final CodedInputStream in;

  d_2(CodedInputStream in) {
    this.in = in;
  }

  private interface Read<T> {
    T run() throws IOException;
  }

  private static <T> T io(Read<T> r) {
    try {
      return r.run();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public final int a() { return io(in::readTag); }

  public final long b() { return io(in::readInt64); }

  public final int c() { return io(in::readInt32); }

  public final c_2 d() { return new c_2(io(in::readBytes)); }

  public final int e() { return io(in::readUInt32); }

  public final int f() { return io(in::readRawVarint32); }

  public final int g() { return in.getBytesUntilLimit(); }

  public final boolean b(int tag) { return io(() -> in.skipField(tag)); }

  public final int c(int length) { return io(() -> in.pushLimit(length)); }

  public final void d(int limit) { in.popLimit(limit); }

  /**
   * Unlike protobuf's readMessage, this does not count nesting depth, so no recursion limit
   * applies to nested messages.
   */
  public final void a(l builder, g registry) {
    int limit = c(f());
    builder.b(this, registry);
    checkEnd();
    d(limit);
  }

  final void checkEnd() {
    io(() -> { in.checkLastTagWas(0); return null; });
  }
}
