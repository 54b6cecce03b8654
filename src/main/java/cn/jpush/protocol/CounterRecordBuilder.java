/*
 * Collects count and total with presence bits, either from a CounterRecord through mergeFrom or
 * from input through parseFromStream, and copies them into a new CounterRecord in buildPartial.
 * The two input overrides, a and b, share one parser and never use the registry they receive.
 * clone, b() and c() each return an independent builder made by snapshotting this one and merging
 * the snapshot into a fresh builder. Every mutator changes this builder in place and returns it,
 * so calls can be chained.
 */
package cn.jpush.protocol;

public final class CounterRecordBuilder extends com.google.b.a.i {
    private int bits;
    private int count;
    private long total;

    CounterRecordBuilder() {
    }

    // Reads tagged fields until tag 0 or an unknown field that cannot be skipped.
    private CounterRecordBuilder parseFromStream(com.google.b.a.d_2 input) {
        // A repeated tag overwrites the earlier value. For example, tag 8 carrying 3 and then tag
        // 8 carrying 5 leaves count 5 with bit 1 set. Bits are only ever added here, never
        // cleared.
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    bits |= 1;
                    count = input.c();
                    break;
                case 16:
                    bits |= 2;
                    total = input.b();
                    break;
                default:
                    // Any tag other than 0, 8 or 16 goes to input.b; when that returns false the
                    // loop ends and every field read so far stays in the builder.
                    if (!input.b(tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    private CounterRecordBuilder copyBuilder() {
        return new CounterRecordBuilder().mergeFrom(buildPartial());
    }

    public final CounterRecord build() {
        CounterRecord result = buildPartial();
        // isInitialized is true for every CounterRecord, so this returns exactly what buildPartial
        // produced.
        if (result.isInitialized()) {
            return result;
        }
        throw new com.google.b.a.m();
    }

    public final CounterRecordBuilder mergeFrom(CounterRecord counterRecord) {
        // The default instance has no bits, so skipping it changes nothing. Only present fields
        // are copied: a builder holding count 4, merged with a record holding only total 9, ends
        // with count 4, total 9 and bits 3.
        if (counterRecord != CounterRecord.getDefaultInstance()) {
            if (counterRecord.hasCount()) {
                int count = counterRecord.getCount();
                bits |= 1;
                this.count = count;
            }
            if (counterRecord.hasTotal()) {
                long total = counterRecord.getTotal();
                bits |= 2;
                this.total = total;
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

    public final CounterRecord buildPartial() {
        CounterRecord counterRecord = new CounterRecord('\0');
        int setBits = 0;
        int builderBits = bits;
        // Both values are copied unconditionally, and only the bits decide presence. With builder
        // bits 2 the record reports hasCount false yet still holds the builder's count, 0 unless
        // it was set.
        if ((builderBits & 1) == 1) {
            setBits = 1;
        }
        counterRecord.count = count;
        if ((builderBits & 2) == 2) {
            setBits |= 2;
        }
        counterRecord.total = total;
        counterRecord.bits = setBits;
        return counterRecord;
    }

    @Override
    public final com.google.b.a.b_2 c() {
        return copyBuilder();
    }
}
