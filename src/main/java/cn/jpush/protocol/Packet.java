/*
 * Holds up to three fields, a long timestamp plus a key and a value of type c_2, each flagged
 * present by bit 0x1, 0x2 or 0x4 of bitField. a() writes only the flagged fields, as fields 1, 2
 * and 3 in that order, after ac() has cached the encoded size. PacketBuilder creates instances
 * through the package-private char constructor. The default instance holds 0 and c_2.a with no
 * bits set.
 */
package cn.jpush.protocol;

import com.google.b.a.c_2;
import com.google.b.a.e_2;
import com.google.b.a.h;
import java.io.IOException;

public final class Packet extends h
{
  /**
   * Presence bits: 0x1 timestamp, 0x2 key, 0x4 value. A field with a clear bit is neither sized
   * nor written, even if it holds a value.
   */
  int bitField;
  long timestamp;
  c_2 key;
  c_2 value;

  private static final Packet DEFAULT_INSTANCE = new Packet((byte) 0);

  private byte memoizedIsInitialized = -1;

  private int memoizedSerializedSize = -1;

  private Packet()
  {
    super((byte) 0);
  }

  // Used only for the shared default instance.
  private Packet(byte ignored)
  {
  }

  Packet(char ignored)
  {
    this();
  }

  public static Packet getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final void a(e_2 output) throws IOException {
    ac();
    if ((this.bitField & 0x1) == 1)
      output.a(1, this.timestamp);
    if ((this.bitField & 0x2) == 2)
      output.a(2, this.key);
    if ((this.bitField & 0x4) == 4)
      output.a(3, this.value);
  }

  @Override
  public final int ac() {
    int size = this.memoizedSerializedSize;
    // -1 means the size has not been computed. The cache is never cleared, so the fields must stay
    // unchanged after the first call.
    if (size != -1) return size;

    size = 0;
    if ((this.bitField & 0x1) == 1) {
      size += e_2.b(1, this.timestamp);
    }

    if ((this.bitField & 0x2) == 2) {
      size += e_2.b(2, this.key);
    }

    if ((this.bitField & 0x4) == 4) {
      size += e_2.b(3, this.value);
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

  public final boolean hasKey() {
    return (this.bitField & 0x2) == 2;
  }

  public final c_2 getKey() {
    return this.key;
  }

  public final boolean hasValue() {
    return (this.bitField & 0x4) == 4;
  }

  public final c_2 getValue() {
    return this.value;
  }

  public final boolean isInitialized() {
    byte isInitialized = this.memoizedIsInitialized;
    if (isInitialized == -1) {
      this.memoizedIsInitialized = 1;
      isInitialized = 1;
    }
    return isInitialized == 1;
  }

  public static PacketBuilder newBuilder(Packet prototype) {
    return new PacketBuilder().mergeFrom(prototype);
  }

  public static PacketBuilder newBuilder() {
    return new PacketBuilder();
  }

  static
  {
    DEFAULT_INSTANCE.timestamp = 0L;
    DEFAULT_INSTANCE.key = c_2.a;

    DEFAULT_INSTANCE.value = c_2.a;
  }
}
