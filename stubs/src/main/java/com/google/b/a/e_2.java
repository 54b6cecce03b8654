// Stands in for protobuf-lite 2.x CodedOutputStream (shrunk name e_2): wraps protobuf-java's CodedOutputStream; messages are written as length-delimited fields.
package com.google.b.a;

import com.google.protobuf.CodedOutputStream;
import java.io.IOException;

public final class e_2 {
  private final CodedOutputStream out;

  e_2(CodedOutputStream out) {
    this.out = out;
  }

  public static int a(long value) {
    return CodedOutputStream.computeInt64SizeNoTag(value);
  }

  public static int b(int field, long value) {
    return CodedOutputStream.computeInt64Size(field, value);
  }

  public static int b(int field, c_2 value) {
    return CodedOutputStream.computeBytesSize(field, value.s);
  }

  public static int b(int field, k value) {
    int size = value.ac();
    return CodedOutputStream.computeTagSize(field) + CodedOutputStream.computeRawVarint32Size(size) + size;
  }

  public static int c(int field, int value) {
    return CodedOutputStream.computeInt32Size(field, value);
  }

  public static int d(int field, int value) {
    return CodedOutputStream.computeUInt32Size(field, value);
  }

  public final void a(int field, long value) throws IOException {
    out.writeInt64(field, value);
  }

  public final void a(int field, int value) throws IOException {
    out.writeInt32(field, value);
  }

  public final void b(int field, int value) throws IOException {
    out.writeUInt32(field, value);
  }

  public final void a(int field, c_2 value) throws IOException {
    out.writeBytes(field, value.s);
  }

  public final void a(int field, k value) throws IOException {
    out.writeTag(field, 2);
    out.writeRawVarint32(value.ac());
    value.a(this);
  }
}
