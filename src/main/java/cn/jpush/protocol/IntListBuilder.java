/*
 * Collects Integer values and produces IntList objects from them, reading values from input or
 * merging them from other IntLists. The list is copy-on-write: bit 0x1 of bitField means the
 * builder owns a private ArrayList. build() freezes that list and clears the bit, so the next
 * addition copies the list instead of changing a built IntList.
 */
package cn.jpush.protocol;

import com.google.b.a.b_2;
import com.google.b.a.d_2;
import com.google.b.a.g;
import com.google.b.a.i;
import com.google.b.a.l;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class IntListBuilder extends i {
  private int bitField;
  private List values;

  IntListBuilder() {
    this.values = Collections.emptyList();
  }

  private IntListBuilder readFrom(d_2 input) {
    while (true) {
      int tag = input.a();
      switch (tag) {
        case 0:
          return this;

        // Tag 8 is field 1 as a single varint ((1<<3)|0) and tag 10 is field 1 length-delimited
        // ((1<<3)|2), so unpacked and packed values fill the same list.
        case 8:
          ensureValuesMutable();
          this.values.add(Integer.valueOf(input.c()));
          break;

        case 10:
          // packed encoding of the repeated values
          int limit = input.c(input.f());
          // Reads values until input.g() reaches zero. The limit saved above goes back to input.d
          // afterwards, so those two calls must wrap the loop.
          while (input.g() > 0) {
            int val = input.c();
            ensureValuesMutable();
            this.values.add(Integer.valueOf(val));
          }
          input.d(limit);
          break;

        default:
          // A false result from input.b ends reading and returns the builder with what it has read
          // so far.
          if (!input.b(tag))
            return this;
          break;
      }
    }
  }

  static IntListBuilder access$3000() {
    return new IntListBuilder();
  }

  private IntListBuilder copyState() {
    return new IntListBuilder().mergeFrom(build());
  }

  private void ensureValuesMutable() {
    if ((this.bitField & 0x1) != 1) {
      this.values = new ArrayList(this.values);
      this.bitField |= 1;
    }
  }

  public final IntList build() {
    IntList result = new IntList('\0');
    if ((this.bitField & 0x1) == 1) {
      this.values = Collections.unmodifiableList(this.values);
      this.bitField &= -2;
    }
    result.values = this.values;
    return result;
  }

  public final IntListBuilder mergeFrom(IntList other) {
    if (other == IntList.getDefaultInstance()) {
      return this;
    }
    if (!other.values.isEmpty()) {
      // An empty builder adopts the other list without copying and clears its bit, so a later add
      // copies it first. Otherwise both lists are appended, e.g. [1] merged with [2, 3] gives [1,
      // 2, 3].
      if (this.values.isEmpty()) {
        this.values = other.values;
        this.bitField &= -2;
      } else {
        ensureValuesMutable();
        this.values.addAll(other.values);
      }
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
  public final i b()
  {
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
}
