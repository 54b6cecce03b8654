/*
 * Holds start and end longs, each with a presence bit in bitField0 (0x1, 0x2), filled by
 * RangeBuilder through the char constructor. ac() and a(output) consider only present fields,
 * start as number 1 and end as number 2. ac() caches its sum for later calls, and a(output) calls
 * it first.
 */
package cn.jpush.protocol;

import java.io.IOException;

public final class Range extends com.google.b.a.h
{
  /**
   * Shared empty instance, compared by reference in RangeBuilder.mergeFrom to skip merging.
   */
  private static final Range defaultInstance = new Range((byte) 0);
  int bitField0;
  long start;
  long end;

  private byte memoizedIsInitialized = -1;

  private int memoizedSize = -1;

  private Range()
  {
    super((byte) 0);
  }

  private Range(byte marker)
  {
  }

  Range(char marker)
  {
    this();
  }

  public final boolean isInitialized() {
    byte b = this.memoizedIsInitialized;
    if (b != -1) return b == 1;
    // The stored value only ever becomes 1, so RangeBuilder.build never throws for this check.
    this.memoizedIsInitialized = 1;
    return true;
  }

  public static RangeBuilder newBuilder() {
    return RangeBuilder.create();
  }

  public final boolean hasStart() {
    return (this.bitField0 & 0x1) == 1;
  }

  public final long getStart() {
    return this.start;
  }

  public final boolean hasEnd() {
    return (this.bitField0 & 0x2) == 2;
  }

  public final long getEnd() {
    return this.end;
  }

  @Override
  public final int ac()
  {
    // A cached size is returned unchanged, so fields set after the first call are not counted.
    int i = this.memoizedSize;
    if (i != -1) {
      return i;
    }
    int j = 0;
    if ((this.bitField0 & 0x1) == 1) {
      j += com.google.b.a.e_2.b(1, this.start);
    }
    if ((this.bitField0 & 0x2) == 2) {
      j += com.google.b.a.e_2.b(2, this.end);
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
      output.a(1, this.start);
    }
    if ((this.bitField0 & 0x2) == 2)
      output.a(2, this.end);
  }

  public static RangeBuilder newBuilder(Range range)
  {
    return RangeBuilder.create().mergeFrom(range);
  }

  public static Range getDefaultInstance() {
    return defaultInstance;
  }

  static
  {
    defaultInstance.start = 0L;
    defaultInstance.end = 0L;
  }
}
