/*
 * Wraps a list of Integer values that a() writes as repeated field 1, one output.a call per
 * element in list order, after ac() has cached the encoded size. The default instance holds an
 * empty list, so it writes nothing.
 */
package cn.jpush.protocol;

import com.google.b.a.e_2;
import com.google.b.a.h;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class IntList extends h
{
  List values;
  private static final IntList DEFAULT_INSTANCE = new IntList((byte) 0);

  private byte memoizedIsInitialized = -1;

  private int memoizedSerializedSize = -1;

  private IntList()
  {
    super((byte) 0);
  }

  // Used only for the shared default instance.
  private IntList(byte ignored)
  {
  }

  IntList(char ignored)
  {
    this();
  }

  public static IntList getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final void a(e_2 output) throws IOException {
    ac();
    for (int i = 0; i < this.values.size(); i++)
      output.a(1, ((Integer)this.values.get(i)).intValue());
  }

  @Override
  public final int ac()
  {
    int size = this.memoizedSerializedSize;
    // -1 marks a size not yet computed. The cache never resets, so values must not change
    // afterwards.
    if (size != -1) return size;

    size = 0;
    int dataSize = 0;
    for (int i = 0; i < this.values.size(); i++) {
      dataSize += e_2.a(((Integer)this.values.get(i)).intValue());
    }
    // Example: three values whose e_2.a sizes are 1, 2 and 1 give 4 data bytes plus 3 tag bytes, 7
    // in all.
    size += dataSize;
    // one tag byte per element
    size += 1 * this.values.size();

    this.memoizedSerializedSize = size;
    return size;
  }

  public static IntListBuilder newBuilder(IntList prototype) {
    return new IntListBuilder().mergeFrom(prototype);
  }

  public static IntListBuilder newBuilder() {
    return new IntListBuilder();
  }

  static
  {
    DEFAULT_INSTANCE.values = Collections.emptyList();
  }
}
