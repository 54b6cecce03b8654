/*
 * Holds a long timestamp and two ints, count and level, each with a presence bit in bitField0
 * (0x1, 0x2, 0x4), filled in by SampleBuilder. ac() sums a per-field value from e_2 for each
 * present field, numbered 1 to 3, and caches the total. a(output) calls ac() and then hands the
 * same present fields to output in number order.
 */
package cn.jpush.protocol;

import java.io.IOException;

public final class Sample extends com.google.b.a.h
{
  /**
   * Shared empty instance, which SampleBuilder.mergeFrom skips by reference.
   */
  private static final Sample defaultInstance = new Sample((byte) 0);
  int bitField0;
  long timestamp;
  int count;
  int level;

  private byte memoizedIsInitialized = -1;

  /**
   * -1 marks not yet computed. ac() stores its result here and returns it unchanged on later
   * calls.
   */
  private int memoizedSize = -1;

  private Sample()
  {
    super((byte) 0);
  }

  private Sample(byte marker)
  {
  }

  Sample(char marker)
  {
    this();
  }

  public static SampleBuilder newBuilder(Sample sample)
  {
    return SampleBuilder.create().mergeFrom(sample);
  }

  public static Sample getDefaultInstance() {
    return defaultInstance;
  }

  public static SampleBuilder newBuilder() {
    return SampleBuilder.create();
  }

  public final boolean hasTimestamp() {
    return (this.bitField0 & 0x1) == 1;
  }

  public final long getTimestamp() {
    return this.timestamp;
  }

  public final boolean hasCount() {
    return (this.bitField0 & 0x2) == 2;
  }

  public final int getCount() {
    return this.count;
  }

  public final boolean hasLevel() {
    return (this.bitField0 & 0x4) == 4;
  }

  public final int getLevel() {
    return this.level;
  }

  @Override
  public final int ac()
  {
    int i = this.memoizedSize;
    if (i != -1) {
      return i;
    }
    int j = 0;
    if ((this.bitField0 & 0x1) == 1) {
      j += com.google.b.a.e_2.b(1, this.timestamp);
    }
    if ((this.bitField0 & 0x2) == 2) {
      j += com.google.b.a.e_2.c(2, this.count);
    }
    if ((this.bitField0 & 0x4) == 4) {
      j += com.google.b.a.e_2.c(3, this.level);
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
      output.a(1, this.timestamp);
    }
    if ((this.bitField0 & 0x2) == 2) {
      output.a(2, this.count);
    }
    if ((this.bitField0 & 0x4) == 4)
      output.a(3, this.level);
  }

  /**
   * Zeroes all three values. With bitField0 left at 0, every has method of the default instance
   * returns false.
   */
  static
  {
    defaultInstance.timestamp = 0L;
    defaultInstance.count = 0;
    defaultInstance.level = 0;
  }
}
