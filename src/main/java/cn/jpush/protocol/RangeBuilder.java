/*
 * Collects start and end with presence bits 0x1 and 0x2 and builds a Range. The parse loop behind
 * a(...) and b(...) reads case 8 into start and case 16 into end, and mergeFrom and setStart also
 * set values. buildPartial copies both values regardless of the bits but carries over only the set
 * bits, so an unset end appears as 0 with hasEnd false. copyOf goes through buildPartial and
 * mergeFrom, giving clone, b() and c() a builder that later changes here do not affect.
 */
package cn.jpush.protocol;

public final class RangeBuilder extends com.google.b.a.i
{
  private int bitField0;
  private long start;
  private long end;

  RangeBuilder()
  {
  }

  /**
   * Returns when input.a() yields 0, or for an unhandled value that input.b(i) rejects. Known
   * values loop again, and a repeated one overwrites the earlier value.
   */
  private RangeBuilder parseFields(com.google.b.a.d_2 input) {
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

  static RangeBuilder create() {
    return new RangeBuilder();
  }

  private RangeBuilder copyOf() {
    RangeBuilder copy = new RangeBuilder();
    Range range = buildPartial();
    copy.mergeFrom(range);
    return copy;
  }

  public final Range buildPartial() {
    Range range = new Range('\0');
    int i = this.bitField0;
    int j = 0;
    if ((i & 0x1) == 1)
      j = 0x0 | 0x1;
    range.start = this.start;
    if ((i & 0x2) == 2)
      j |= 2;
    range.end = this.end;
    range.bitField0 = j;
    return range;
  }

  public final Range build() {
    Range range = buildPartial();
    if (!range.isInitialized())
      throw new com.google.b.a.m();
    return range;
  }

  public final RangeBuilder setStart(long value) {
    this.bitField0 |= 1;
    this.start = value;
    return this;
  }

  public final RangeBuilder mergeFrom(Range other) {
    // Present fields of other overwrite this builder, while absent ones leave current values in
    // place. The shared default Range is skipped entirely.
    if (other != Range.getDefaultInstance()) {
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
}
