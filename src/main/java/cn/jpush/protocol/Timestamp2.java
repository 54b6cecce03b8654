/*
 * Holds one optional long timestamp, flagged present by bit 0x1 of bitField and written as field 1
 * only when that bit is set. ac() caches the size after the first call. The default instance holds
 * 0 with no bit set, so it writes nothing.
 */
package cn.jpush.protocol;

import com.google.b.a.e_2;
import com.google.b.a.h;
import java.io.IOException;

public final class Timestamp2 extends h
{
  int bitField;
  long timestamp;
  private static final Timestamp2 DEFAULT_INSTANCE = new Timestamp2((byte) 0);
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;

  private Timestamp2()
  {
    super((byte) 0);
  }

  // Used only for the shared default instance.
  private Timestamp2(byte ignored)
  {
  }

  Timestamp2(char ignored)
  {
    this();
  }

  public static Timestamp2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final void a(e_2 output) throws IOException {
    ac();
    if ((this.bitField & 0x1) == 1)
      output.a(1, this.timestamp);
  }

  @Override
  public final int ac()
  {
    int size = this.memoizedSerializedSize;
    // -1 means not yet computed. The cache is never reset, so timestamp and bitField must not
    // change afterwards.
    if (size != -1) return size;

    size = 0;
    if ((this.bitField & 0x1) == 1) {
      size += e_2.b(1, this.timestamp);
    }
    this.memoizedSerializedSize = size;
    return size;
  }

  public final boolean hasTimestamp() {
    return (this.bitField & 0x1) == 1;
  }

  public final long getTimestamp() {
    return this.timestamp;
  }

  public final boolean isInitialized() {
    byte isInitialized = this.memoizedIsInitialized;
    if (isInitialized == -1) {
      this.memoizedIsInitialized = 1;
      isInitialized = 1;
    }
    return isInitialized == 1;
  }

  /**
   * The builder copies the prototype's timestamp only if its bit is set. The default instance adds
   * nothing.
   */
  public static TimestampBuilder2 newBuilder(Timestamp2 prototype) {
    return new TimestampBuilder2().mergeFrom(prototype);
  }

  public static TimestampBuilder2 newBuilder() {
    return new TimestampBuilder2();
  }

  static
  {
    DEFAULT_INSTANCE.timestamp = 0L;
  }
}
