/*
 * Accumulates a timestamp, key and value with presence bits and turns them into Packet objects.
 * Values come from the setters, from mergeFrom with another Packet, or from readFrom, which reads
 * tagged fields until it meets a zero tag or a rejected tag. buildPartial copies all three values
 * but carries over only the presence bits. b(), c() and clone() each return a new builder filled
 * from buildPartial.
 */
package cn.jpush.protocol;

import com.google.b.a.b_2;
import com.google.b.a.c_2;
import com.google.b.a.d_2;
import com.google.b.a.g;
import com.google.b.a.i;
import com.google.b.a.l;
import com.google.b.a.m;

public final class PacketBuilder extends i {
  private int bitField;
  private long timestamp;
  private c_2 key = c_2.a;

  private c_2 value = c_2.a;

  PacketBuilder()
  {
  }

  private PacketBuilder readFrom(d_2 input)
  {
    while (true) {
      int tag = input.a();
      switch (tag) {
      case 0:
        return this;
      // A tag is the field number shifted left 3 plus the wire type: 8 is field 1 as a varint, and
      // 18 and 26 are fields 2 and 3 length-delimited.
      case 8:
        this.bitField |= 1;
        this.timestamp = input.b();
        break;
      case 18:
        this.bitField |= 2;
        this.key = input.d();
        break;
      case 26:
        this.bitField |= 4;
        this.value = input.d();
        break;
      default:
        if (!input.b(tag))
          return this;
        break;
      }
    }
  }

  static PacketBuilder access$3000() {
    return new PacketBuilder();
  }

  private PacketBuilder copyState()
  {
    return new PacketBuilder().mergeFrom(buildPartial());
  }

  public final Packet build()
  {
    Packet result = buildPartial();
    if (!result.isInitialized())
      throw new m();
    return result;
  }

  public final PacketBuilder setTimestamp(long value) {
    this.bitField |= 1;
    this.timestamp = value;
    return this;
  }

  public final PacketBuilder setKey(c_2 value) {
    // Null is rejected, so key always stays non-null. It starts as c_2.a.
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField |= 2;
    this.key = value;
    return this;
  }

  public final PacketBuilder setValue(c_2 value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField |= 4;
    this.value = value;
    return this;
  }

  public final PacketBuilder mergeFrom(Packet other) {
    // Only fields set in other are copied, and they overwrite the builder's. For example, a
    // builder with timestamp 5 merged with a Packet that has only a key keeps timestamp 5.
    if (other == Packet.getDefaultInstance()) {
      return this;
    }
    if (other.hasTimestamp()) {
      setTimestamp(other.getTimestamp());
    }
    if (other.hasKey()) {
      setKey(other.getKey());
    }
    if (other.hasValue()) {
      setValue(other.getValue());
    }
    return this;
  }

  @Override
  public final b_2 a(d_2 input, g extensions) {
    return readFrom(input);
  }

  @Override
  public final l b(d_2 input, g extensions) {
    return readFrom(input);
  }

  @Override
  public final i b() {
    return copyState();
  }

  @Override
  public final b_2 c() {
    return copyState();
  }

  @Override
  public final Object clone() {
    return copyState();
  }

  public final Packet buildPartial() {
    Packet result = new Packet('\0');
    int from_bitField = this.bitField;
    int to_bitField = 0;
    if ((from_bitField & 0x1) == 1) {
      to_bitField |= 1;
    }
    // Values are copied whatever the bits say, so an unset field still passes its initial value (0
    // or c_2.a) to the Packet.
    result.timestamp = this.timestamp;
    if ((from_bitField & 0x2) == 2) {
      to_bitField |= 2;
    }
    result.key = this.key;
    if ((from_bitField & 0x4) == 4) {
      to_bitField |= 4;
    }
    result.value = this.value;
    result.bitField = to_bitField;
    return result;
  }
}
