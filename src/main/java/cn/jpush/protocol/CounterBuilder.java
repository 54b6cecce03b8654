/*
 * Collects index and offset with presence bits 0x1 and 0x2 and produces a Counter through
 * buildPartial. Values arrive from mergeFrom or from the parse loop behind a(...) and b(...).
 * buildPartial copies both values whatever the bits say but carries over only the set bits, so an
 * unset field reaches the Counter as 0 with its bit clear. copyOf round-trips through buildPartial
 * and mergeFrom, which gives clone, b() and c() an independent builder.
 */
package cn.jpush.protocol;

public final class CounterBuilder extends com.google.b.a.i
{
  private int bitField0;
  private int index;
  private long offset;

  CounterBuilder()
  {
  }

  private CounterBuilder parseFields(com.google.b.a.d_2 input) {
    // Loops until case 0, or until input.b(i) rejects a value no case handles. Case 8 fills index
    // and case 16 fills offset, which pair with numbers 1 and 2 on the Counter side.
    while (true) {
      int i = input.a();
      switch (i) {
      case 0:
        return this;
      case 8:
        this.bitField0 |= 1;
        this.index = input.c();
        break;
      case 16:
        this.bitField0 |= 2;
        this.offset = input.b();
        break;
      default:
        // stop at a field that cannot be skipped
        if (!input.b(i))
          return this;
      }
    }
  }

  static CounterBuilder create() {
    return new CounterBuilder();
  }

  private CounterBuilder copyOf() {
    CounterBuilder copy = new CounterBuilder();
    Counter counter = buildPartial();
    copy.mergeFrom(counter);
    return copy;
  }

  public final Counter buildPartial() {
    Counter counter = new Counter('\0');
    int i = this.bitField0;
    int j = 0;
    if ((i & 0x1) == 1)
      j = 0x0 | 0x1;
    counter.index = this.index;
    if ((i & 0x2) == 2)
      j |= 2;
    counter.offset = this.offset;
    counter.bitField0 = j;
    return counter;
  }

  public final Counter build() {
    Counter counter = buildPartial();
    if (!counter.isInitialized())
      throw new com.google.b.a.m();
    return counter;
  }

  public final CounterBuilder mergeFrom(Counter other) {
    // The shared default Counter is skipped by reference. Otherwise only fields present in other
    // overwrite this builder, and absent ones keep their current values.
    if (other != Counter.getDefaultInstance()) {
      if (other.hasIndex()) {
        int i = other.getIndex();
        this.bitField0 |= 1;
        this.index = i;
      }
      if (other.hasOffset()) {
        long l = other.getOffset();
        this.bitField0 |= 2;
        this.offset = l;
      }
    }
    return this;
  }

  @Override
  public final Object clone() {
    return copyOf();
  }

  @Override
  public final com.google.b.a.b_2 c() {
    return copyOf();
  }

  @Override
  public final com.google.b.a.l b(com.google.b.a.d_2 input, com.google.b.a.g registry) {
    return parseFields(input);
  }

  @Override
  public final com.google.b.a.i b() {
    return copyOf();
  }

  @Override
  public final com.google.b.a.b_2 a(com.google.b.a.d_2 input, com.google.b.a.g registry) {
    return parseFields(input);
  }
}
