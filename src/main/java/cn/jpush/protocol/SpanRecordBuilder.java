/*
 * Accumulates start and end with presence bits from a SpanRecord or from parsed input and copies
 * them into a new SpanRecord in buildPartial. The a and b input overrides both run parseFromStream
 * and ignore the registry. clone, b() and c() each return a fresh builder merged from a
 * buildPartial snapshot. All mutators work on this builder in place and return it.
 */
package cn.jpush.protocol;

public final class SpanRecordBuilder extends com.google.b.a.i {
    private int bits;
    private long start;
    private long end;

    SpanRecordBuilder() {
    }

    // Reads tagged fields until tag 0 or an unknown field that cannot be skipped.
    private SpanRecordBuilder parseFromStream(com.google.b.a.d_2 input) {
        // Tags 8 and 16 fill start and end; if a tag repeats, the last value wins and the bit
        // stays set.
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    bits |= 1;
                    start = input.b();
                    break;
                case 16:
                    bits |= 2;
                    end = input.b();
                    break;
                default:
                    // Every other tag goes to input.b; once it returns false, parsing stops with
                    // the fields read so far kept.
                    if (!input.b(tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    private SpanRecordBuilder copyBuilder() {
        return new SpanRecordBuilder().mergeFrom(buildPartial());
    }

    public final SpanRecord build() {
        SpanRecord result = buildPartial();
        // SpanRecord.isInitialized is always true, so build returns the buildPartial result
        // unchanged.
        if (result.isInitialized()) {
            return result;
        }
        throw new com.google.b.a.m();
    }

    public final SpanRecordBuilder setStart(long value) {
        bits |= 1;
        start = value;
        return this;
    }

    public final SpanRecordBuilder mergeFrom(SpanRecord spanRecord) {
        // Only present fields overwrite the builder. For example, a builder with start 10 merged
        // with a record holding only end 20 ends with start 10, end 20 and bits 3. start goes
        // through setStart and end is set directly, with the same effect on bits.
        if (spanRecord != SpanRecord.getDefaultInstance()) {
            if (spanRecord.hasStart()) {
                setStart(spanRecord.getStart());
            }
            if (spanRecord.hasEnd()) {
                long end = spanRecord.getEnd();
                bits |= 2;
                this.end = end;
            }
        }
        return this;
    }

    @Override
    public final com.google.b.a.l b(com.google.b.a.d_2 input, com.google.b.a.g extensionRegistry) {
        return parseFromStream(input);
    }

    @Override
    public final com.google.b.a.i b() {
        return copyBuilder();
    }

    @Override
    public final com.google.b.a.b_2 a(com.google.b.a.d_2 input, com.google.b.a.g extensionRegistry) {
        return parseFromStream(input);
    }

    @Override
    public final Object clone() {
        return copyBuilder();
    }

    public final SpanRecord buildPartial() {
        SpanRecord spanRecord = new SpanRecord('\0');
        int setBits = 0;
        int builderBits = bits;
        // The bits are carried over one by one while both values are copied unconditionally, so an
        // unset field still arrives with the builder's current value.
        if ((builderBits & 1) == 1) {
            setBits = 1;
        }
        spanRecord.start = start;
        if ((builderBits & 2) == 2) {
            setBits |= 2;
        }
        spanRecord.end = end;
        spanRecord.bits = setBits;
        return spanRecord;
    }

    @Override
    public final com.google.b.a.b_2 c() {
        return copyBuilder();
    }
}
