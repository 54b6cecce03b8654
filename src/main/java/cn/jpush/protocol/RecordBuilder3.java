/*
 * Builds Index objects from a long timestamp, an int sequence and a list of Long values, which go
 * into Index's stamp, level and ids fields. readFrom reads input, mergeFrom merges in other Index
 * objects, and addAllValues appends from any Iterable. Bits 0x1 and 0x2 of bitField mark the two
 * scalars as set. Bit 0x4 only says the builder owns a private, mutable copy of the list.
 */
package cn.jpush.protocol;

import com.google.b.a.b_2;
import com.google.b.a.d_2;
import com.google.b.a.g;
import com.google.b.a.i;
import com.google.b.a.l;
import com.google.b.a.m;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RecordBuilder3 extends i {
  private int bitField;
  private long timestamp;
  private int sequence;
  private List values;

  RecordBuilder3() {
    this.values = Collections.emptyList();
  }

  private RecordBuilder3 readFrom(d_2 input) {
    while (true) {
      int tag = input.a();
      switch (tag) {
        case 0:
          return this;

        // Tags 8 and 16 are fields 1 and 2 as varints. Tags 24 and 26 are field 3 unpacked
        // ((3<<3)|0) and packed ((3<<3)|2), so both forms add to the same list.
        case 8:
          this.bitField |= 1;
          this.timestamp = input.b();
          break;

        case 16:
          this.bitField |= 2;
          this.sequence = input.c();
          break;

        case 24:
          ensureValuesMutable();
          this.values.add(Long.valueOf(input.b()));
          break;

        case 26:
          // packed encoding of the repeated values
          int limit = input.c(input.f());
          while (input.g() > 0) {
            long val = input.b();
            ensureValuesMutable();
            this.values.add(Long.valueOf(val));
          }
          input.d(limit);
          break;

        default:
          if (!input.b(tag))
            return this;
          break;
      }
    }
  }

  static RecordBuilder3 access$3000() {
    return new RecordBuilder3();
  }

  private RecordBuilder3 copyState() {
    return new RecordBuilder3().mergeFrom(buildPartial());
  }

  /**
   * Copies the list only when bit 0x4 is clear, so a list adopted from an Index or frozen by
   * buildPartial is never changed in place.
   */
  private void ensureValuesMutable() {
    if ((this.bitField & 0x4) != 4) {
      this.values = new ArrayList(this.values);
      this.bitField |= 4;
    }
  }

  public final Index build() {
    Index result = buildPartial();
    if (!result.isInitialized())
      throw new m();
    return result;
  }

  public final RecordBuilder3 setSequence(int value) {
    this.bitField |= 2;
    this.sequence = value;
    return this;
  }

  public final RecordBuilder3 setTimestamp(long value) {
    this.bitField |= 1;
    this.timestamp = value;
    return this;
  }

  public final RecordBuilder3 mergeFrom(Index other) {
    if (other == Index.getDefaultInstance()) {
      return this;
    }if (other.hasStamp()) {
      setTimestamp(other.getStamp());
    }
    if (other.hasLevel()) {
      setSequence(other.getLevel());
    }
    if (!other.ids.isEmpty()) {
      if (this.values.isEmpty()) {
        this.values = other.ids;
        this.bitField &= -5;
      } else {
        ensureValuesMutable();
        this.values.addAll(other.ids);
      }
    }
    return this;
  }

  public final RecordBuilder3 addAllValues(Iterable values) {
    ensureValuesMutable();
    // ensureValuesMutable runs first so the list handed to i.a is the builder's own ArrayList, not
    // one shared with a built Index.
    i.a(values, this.values);
    return this;
  }

  @Override
  public final b_2 a(d_2 input, g extensions) {
    return readFrom(input);
  }

  @Override
  public final i b() {
    return copyState();
  }

  @Override
  public final l b(d_2 input, g extensions) {
    return readFrom(input);
  }

  @Override
  public final b_2 c() {
    return copyState();
  }

  @Override
  public final Object clone() {
    return copyState();
  }

  public final Index buildPartial() {
    Index result = new Index('\0');
    int from_bitField = this.bitField;
    int to_bitField = 0;
    if ((from_bitField & 0x1) == 1) {
      to_bitField |= 1;
    }
    result.stamp = this.timestamp;
    if ((from_bitField & 0x2) == 2) {
      to_bitField |= 2;
    }
    result.level = this.sequence;
    // Freezes the builder's own list and clears bit 0x4. The Index then shares the list read-only,
    // and the next add in this builder copies it first. Bit 0x4 never reaches the result's
    // bitField.
    if ((this.bitField & 0x4) == 4) {
      this.values = Collections.unmodifiableList(this.values);
      this.bitField &= -5;
    }
    result.ids = this.values;
    result.bitField = to_bitField;
    return result;
  }
}
