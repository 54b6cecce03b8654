/*
 * Holds an int index and a long offset, each with a presence bit in bitField0 (0x1 for index, 0x2
 * for offset), filled in by CounterBuilder. ac() and a(output) both visit only present fields,
 * index as number 1 and offset as number 2. ac() caches its sum, and a(output) calls it before
 * writing.
 */
package cn.jpush.protocol;

import java.io.IOException;

public final class Counter extends com.google.b.a.h
{
  /**
   * Shared empty instance. Builders compare against it by reference in mergeFrom and skip merging
   * when they match.
   */
  private static final Counter defaultInstance = new Counter((byte) 0);
  int bitField0;
  int index;
  long offset;

  /**
   * -1 means not yet computed. isInitialized stores 1 on its first call and never yields false.
   */
  private byte memoizedIsInitialized = -1;

  private int memoizedSize = -1;

  private Counter()
  {
    super((byte) 0);
  }

  private Counter(byte marker)
  {
  }

  Counter(char marker)
  {
    this();
  }

  public static CounterBuilder newBuilder(Counter counter)
  {
    return CounterBuilder.create().mergeFrom(counter);
  }

  public static Counter getDefaultInstance() {
    return defaultInstance;
  }

  public final boolean isInitialized() {
    byte b = this.memoizedIsInitialized;
    if (b != -1) return b == 1;
    this.memoizedIsInitialized = 1;
    return true;
  }

  public static CounterBuilder newBuilder() {
    return CounterBuilder.create();
  }

  public final boolean hasIndex() {
    return (this.bitField0 & 0x1) == 1;
  }

  public final int getIndex() {
    return this.index;
  }

  public final boolean hasOffset() {
    return (this.bitField0 & 0x2) == 2;
  }

  public final long getOffset() {
    return this.offset;
  }

  @Override
  public final int ac()
  {
    // A cached value is returned as is, so fields changed after the first call are not counted.
    int i = this.memoizedSize;
    if (i != -1) {
      return i;
    }
    int j = 0;
    if ((this.bitField0 & 0x1) == 1) {
      j += com.google.b.a.e_2.c(1, this.index);
    }
    if ((this.bitField0 & 0x2) == 2) {
      j += com.google.b.a.e_2.b(2, this.offset);
    }
    this.memoizedSize = j;
    return j;
  }

  @Override
  public final void a(com.google.b.a.e_2 output)
    throws IOException
  {
    ac();
    if ((this.bitField0 & 0x1) == 1) {
      output.a(1, this.index);
    }
    if ((this.bitField0 & 0x2) == 2)
      output.a(2, this.offset);
  }

  static
  {
    defaultInstance.index = 0;
    defaultInstance.offset = 0L;
  }
}
