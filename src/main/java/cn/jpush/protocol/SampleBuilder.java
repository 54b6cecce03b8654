/*
 * Collects timestamp, count and level with presence bits 0x1, 0x2 and 0x4 and builds a Sample.
 * Values come from mergeFrom or from the parse loop behind a(...) and b(...), where cases 8, 16
 * and 24 fill timestamp, count and level. buildPartial copies every value but only the set bits.
 * build returns buildPartial's result without the isInitialized check the other builders here
 * perform. copyOf round-trips through buildPartial and mergeFrom for clone, b() and c().
 */
package cn.jpush.protocol;

public final class SampleBuilder extends com.google.b.a.i
{
  private int bitField0;
  private long timestamp;
  private int count;
  private int level;

  SampleBuilder()
  {
  }

  /**
   * Reads until case 0, or until input.b(i) rejects an unhandled value. A repeated case overwrites
   * the earlier value and sets the same bit again.
   */
  private SampleBuilder parseFields(com.google.b.a.d_2 input) {
    while (true) {
      int i = input.a();
      switch (i) {
      case 0:
        return this;
      case 8:
        this.bitField0 |= 1;
        this.timestamp = input.b();
        break;
      case 16:
        this.bitField0 |= 2;
        this.count = input.c();
        break;
      case 24:
        this.bitField0 |= 4;
        this.level = input.c();
        break;
      default:
        // stop at a field that cannot be skipped
        if (!input.b(i))
          return this;
      }
    }
  }

  static SampleBuilder create() {
    return new SampleBuilder();
  }

  private SampleBuilder copyOf() {
    SampleBuilder copy = new SampleBuilder();
    Sample sample = buildPartial();
    copy.mergeFrom(sample);
    return copy;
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
  public final com.google.b.a.b_2 a(com.google.b.a.d_2 input, com.google.b.a.g registry) {
    return parseFields(input);
  }

  @Override
  public final com.google.b.a.i b() {
    return copyOf();
  }

  @Override
  public final com.google.b.a.l b(com.google.b.a.d_2 input, com.google.b.a.g registry) {
    return parseFields(input);
  }

  public final Sample buildPartial() {
    Sample sample = new Sample('\0');
    int i = this.bitField0;
    int j = 0;
    // Example: a bitField0 of 0x5 gives j of 0x5, so hasTimestamp and hasLevel are true and
    // hasCount is false. count is still copied, as 0 if it was never set.
    if ((i & 0x1) == 1)
      j = 0x0 | 0x1;
    sample.timestamp = this.timestamp;
    if ((i & 0x2) == 2)
      j |= 2;
    sample.count = this.count;
    if ((i & 0x4) == 4)
      j |= 4;
    sample.level = this.level;
    sample.bitField0 = j;
    return sample;
  }

  public final Sample build() {
    return buildPartial();
  }

  public final SampleBuilder mergeFrom(Sample other) {
    // Only fields present in other overwrite this builder, and the shared default Sample is
    // skipped by reference.
    if (other != Sample.getDefaultInstance()) {
      if (other.hasTimestamp()) {
        long l = other.getTimestamp();
        this.bitField0 |= 1;
        this.timestamp = l;
      }
      if (other.hasCount()) {
        int i = other.getCount();
        this.bitField0 |= 2;
        this.count = i;
      }
      if (other.hasLevel()) {
        int j = other.getLevel();
        this.bitField0 |= 4;
        this.level = j;
      }
    }
    return this;
  }
}
