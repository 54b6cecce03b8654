/*
 * Accumulates an optional long timestamp and produces Timestamp2 objects, filling the value
 * through setTimestamp, mergeFrom or readFrom. buildPartial carries the value and its presence bit
 * over. b(), c() and clone() each return a new builder merged from buildPartial.
 */
package cn.jpush.protocol;

import com.google.b.a.b_2;
import com.google.b.a.d_2;
import com.google.b.a.g;
import com.google.b.a.i;
import com.google.b.a.l;
import com.google.b.a.m;

public final class TimestampBuilder2 extends i {
  private int bitField;
  private long timestamp;

  TimestampBuilder2() {
  }

  private TimestampBuilder2 readFrom(d_2 input) {
    while (true) {
      int tag = input.a();
      switch (tag) {
      case 0:
        return this;
      // Tag 8 is field 1 as a varint ((1<<3)|0). A zero tag, or a false result from input.b for
      // any other tag, ends reading.
      case 8:
        this.bitField |= 1;
        this.timestamp = input.b();
        break;
      default:
        if (!input.b(tag))
          return this;
        break;
      }
    }
  }

  static TimestampBuilder2 access$3000() {
    return new TimestampBuilder2();
  }

  private TimestampBuilder2 copyState() {
    return new TimestampBuilder2().mergeFrom(buildPartial());
  }

  public final Timestamp2 build() {
    Timestamp2 result = buildPartial();
    if (!result.isInitialized())
      throw new m();
    return result;
  }

  public final TimestampBuilder2 setTimestamp(long value) {
    this.bitField |= 1;
    this.timestamp = value;
    return this;
  }

  public final TimestampBuilder2 mergeFrom(Timestamp2 other) {
    // The shared default instance is skipped by identity, so merging it leaves the builder
    // unchanged.
    if (other == Timestamp2.getDefaultInstance()) {
      return this;
    }
    if (other.hasTimestamp()) {
      setTimestamp(other.getTimestamp());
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

  public final Timestamp2 buildPartial() {
    Timestamp2 result = new Timestamp2('\0');
    int from_bitField = this.bitField;
    int to_bitField = 0;
    if ((from_bitField & 0x1) == 1) {
      to_bitField |= 1;
    }
    // The timestamp is copied even when unset, so the result then holds 0 with no presence bit.
    result.timestamp = this.timestamp;
    result.bitField = to_bitField;
    return result;
  }
}
