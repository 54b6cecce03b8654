/*
 * Collects seven fields for a SessionRecord2, each with a presence bit: startTime 0x1, endTime
 * 0x2, elapsed 0x4, code 0x8, detail 0x10, size 0x20 and level 0x40. buildPartial stores them
 * under the record's own names: elapsed as duration, detail as meta, size as level and level as
 * rank. record.bits keeps only the bits that were set. Besides the four public setters, data
 * arrives through the parse loop or through copyOf, which rebuilds a fresh builder from
 * buildPartial's result one field at a time.
 */
package cn.jpush.protocol;

public final class MetricBuilder extends com.google.b.a.i
{
  private int bitField0;
  private long startTime;
  private long endTime;
  private long elapsed;
  private int size;
  private int level;
  private int code;
  /**
   * Starts as the shared empty Header, so a builder that never sees a header still hands
   * buildPartial a Header rather than null.
   */
  private Header detail = Header.getDefaultInstance();

  MetricBuilder() {
  }

  /**
   * Returns on case 0, or when input.b(i) rejects a value no case handles. registry is passed on
   * only to the nested header read.
   */
  private MetricBuilder parseFields(com.google.b.a.d_2 input, com.google.b.a.g registry) {
    while (true) {
      int i = input.a();
      switch (i) {
      case 0:
        return this;
      case 8:
        this.bitField0 |= 1;
        this.startTime = input.b();
        break;
      case 16:
        this.bitField0 |= 2;
        this.endTime = input.b();
        break;
      case 24:
        this.bitField0 |= 4;
        this.elapsed = input.b();
        break;
      case 32:
        this.bitField0 |= 8;
        this.code = input.c();
        break;
      // If a header was already seen (bit 0x10), the new one is merged onto it through a fresh
      // HeaderBuilder instead of replacing it. The combined result then becomes detail.
      case 42:
        HeaderBuilder headerBuilder = Header.newBuilder();
        if ((this.bitField0 & 0x10) == 16) {
          headerBuilder.mergeFrom(this.detail);
        }
        input.a(headerBuilder, registry);
        this.detail = headerBuilder.buildPartial();
        this.bitField0 |= 16;
        break;
      // Case 48 fills size, which buildPartial stores as the record's level. Case 56 fills level,
      // which is stored as rank.
      case 48:
        this.bitField0 |= 32;
        this.size = input.e();
        break;
      case 56:
        this.bitField0 |= 64;
        this.level = input.c();
        break;
      default:
        // stop at a field that cannot be skipped
        if (!input.b(i))
          return this;
      }
    }
  }

  static MetricBuilder create() {
    return new MetricBuilder();
  }

  /**
   * Copies field by field from buildPartial's record rather than through a mergeFrom, and each
   * field is copied only when its bit is set in record.bits.
   */
  private MetricBuilder copyOf() {
    MetricBuilder copy = new MetricBuilder();
    SessionRecord2 record = buildPartial();
    if (record != SessionRecord2.getDefaultInstance()) {
      if (record.hasStartTime()) {
        copy.setStartTime(record.getStartTime());
      }
      if (record.hasEndTime()) {
        copy.setEndTime(record.getEndTime());
      }
      if (record.hasDuration()) {
        copy.setElapsed(record.getDuration());
      }
      if (record.hasCode()) {
        copy.setCode(record.getCode());
      }
      if (record.hasMeta()) {
        Header meta = record.getMeta();
        if ((copy.bitField0 & 0x10) == 16 && copy.detail != Header.getDefaultInstance()) {
          copy.detail = Header.newBuilder(copy.detail).mergeFrom(meta).buildPartial();
        } else {
          copy.detail = meta;
        }
        copy.bitField0 |= 16;
      }
      // The record's level maps back to size and its rank maps back to level, reversing
      // buildPartial's renaming.
      if (record.hasLevel()) {
        int value = record.getLevel();
        copy.bitField0 |= 32;
        copy.size = value;
      }
      if (record.hasRank()) {
        int value = record.getRank();
        copy.bitField0 |= 64;
        copy.level = value;
      }
    }
    return copy;
  }

  /**
   * Each value is copied whether or not its bit is set, and only record.bits reflects presence. An
   * unset field therefore reads as its builder default: 0, or the empty Header for meta.
   */
  public final SessionRecord2 buildPartial() {
    SessionRecord2 record = new SessionRecord2('\0');
    int i = this.bitField0;
    int j = 0;
    if ((i & 0x1) == 1)
      j |= 1;
    record.startTime = this.startTime;
    if ((i & 0x2) == 2)
      j |= 2;
    record.endTime = this.endTime;
    if ((i & 0x4) == 4)
      j |= 4;
    record.duration = this.elapsed;
    if ((i & 0x8) == 8)
      j |= 8;
    record.code = this.code;
    if ((i & 0x10) == 16)
      j |= 16;
    record.meta = this.detail;
    if ((i & 0x20) == 32)
      j |= 32;
    record.level = this.size;
    if ((i & 0x40) == 64)
      j |= 64;
    record.rank = this.level;
    record.bits = j;
    return record;
  }

  public final SessionRecord2 build() {
    SessionRecord2 record = buildPartial();
    if (!record.isInitialized())
      throw new com.google.b.a.m();
    return record;
  }

  public final MetricBuilder setStartTime(long value) {
    this.bitField0 |= 1;
    this.startTime = value;
    return this;
  }

  public final MetricBuilder setEndTime(long value) {
    this.bitField0 |= 2;
    this.endTime = value;
    return this;
  }

  public final MetricBuilder setElapsed(long value) {
    this.bitField0 |= 4;
    this.elapsed = value;
    return this;
  }

  public final MetricBuilder setCode(int value) {
    this.bitField0 |= 8;
    this.code = value;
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
    return parseFields(input, registry);
  }

  @Override
  public final com.google.b.a.i b() {
    return copyOf();
  }

  @Override
  public final com.google.b.a.b_2 a(com.google.b.a.d_2 input, com.google.b.a.g registry) {
    return parseFields(input, registry);
  }
}
