/*
 * Collects start and end longs with presence bits 0x1 and 0x2 and produces an Interval, filled in
 * through its char constructor. Values come from setStart, from mergeFrom, or from the parse loop
 * behind a(...) and b(...), where case 8 feeds start and case 16 feeds end. buildPartial copies
 * both values unconditionally but only the set bits, so an unset field arrives as 0 with its bit
 * clear. build adds an isInitialized check that throws m when it fails.
 */
package cn.jpush.protocol;

public final class IntervalBuilder extends com.google.b.a.i
{
  private int bitField0;
  private long start;
  private long end;

  IntervalBuilder()
  {
  }

  private IntervalBuilder parseFields(com.google.b.a.d_2 input) {
    while (true) {
      int i = input.a();
      switch (i) {
      case 0:
        return this;
      case 8:
        this.bitField0 |= 1;
        this.start = input.b();
        break;
      case 16:
        this.bitField0 |= 2;
        this.end = input.b();
        break;
      default:
        // stop at a field that cannot be skipped
        if (!input.b(i))
          return this;
      }
    }
  }

  static IntervalBuilder create() {
    return new IntervalBuilder();
  }

  private IntervalBuilder copyOf() {
    IntervalBuilder copy = new IntervalBuilder();
    Interval interval = buildPartial();
    copy.mergeFrom(interval);
    return copy;
  }

  /**
   * Only fields present in other overwrite this builder, and the shared default Interval is
   * skipped by reference. setStart and the inline end branch set their bits the same way.
   */
  public final IntervalBuilder mergeFrom(Interval other) {
    if (other != Interval.getDefaultInstance()) {
      if (other.hasStart())
        setStart(other.getStart());
      if (other.hasEnd()) {
        long l = other.getEnd();
        this.bitField0 |= 2;
        this.end = l;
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

  /**
   * Sets bit 0x1, so buildPartial and later merges treat start as present even when the value is
   * 0.
   */
  public final IntervalBuilder setStart(long value) {
    this.bitField0 |= 1;
    this.start = value;
    return this;
  }

  public final Interval buildPartial() {
    Interval interval = new Interval('\0');
    int i = this.bitField0;
    int j = 0;
    if ((i & 0x1) == 1)
      j = 0x0 | 0x1;
    interval.start = this.start;
    if ((i & 0x2) == 2)
      j |= 2;
    interval.end = this.end;
    interval.bitField0 = j;
    return interval;
  }

  public final Interval build() {
    Interval interval = buildPartial();
    if (!interval.isInitialized())
      throw new com.google.b.a.m();
    return interval;
  }
}
