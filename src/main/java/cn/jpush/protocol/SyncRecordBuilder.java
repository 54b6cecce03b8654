/*
 * Builds SyncRecord values. Fields arrive through the setters, mergeFrom or parseFromStream, with
 * each one also setting its bit in bits. buildPartial then copies every value and the matching
 * bits into a new record. detail is the one field that is combined rather than replaced: both
 * parsing and merging fold a new IntList into an existing one through IntList's builder. The two
 * input overrides, a and b, share the parser and, unlike the other builders here, pass the
 * registry on for detail. clone, b() and c() each return a fresh builder merged from a
 * buildPartial snapshot.
 */
package cn.jpush.protocol;

public final class SyncRecordBuilder extends com.google.b.a.i {
    private int bits;
    private int sequence;
    private int offset;
    private long timestamp;
    private com.google.b.a.c_2 payload;
    private IntList detail;
    private int flags;

    /**
     * Starting payload and detail at non-null defaults means buildPartial always copies non-null
     * references into the record, even when their bits are clear.
     */
    SyncRecordBuilder() {
        payload = com.google.b.a.c_2.a;
        detail = IntList.getDefaultInstance();
    }

    // Reads tagged fields until tag 0 or an unknown field that cannot be skipped.
    private SyncRecordBuilder parseFromStream(com.google.b.a.d_2 input, com.google.b.a.g extensionRegistry) {
        // Scalar tags 8, 16, 24, 48 and payload tag 34 overwrite on repeat, so the last occurrence
        // wins. Tag 42 instead accumulates into detail.
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    bits |= 1;
                    sequence = input.c();
                    break;
                case 16:
                    bits |= 2;
                    offset = input.c();
                    break;
                case 24:
                    bits |= 4;
                    timestamp = input.b();
                    break;
                case 34:
                    bits |= 8;
                    payload = input.d();
                    break;
                case 42:
                    // When detail is already present, the existing list seeds the new builder, so
                    // a second tag 42 adds to it rather than replacing it.
                    IntListBuilder newBuilder = IntList.newBuilder();
                    if ((bits & 16) == 16) {
                        newBuilder.mergeFrom(detail);
                    }
                    // Reads the nested detail into newBuilder; the registry handed to the outer
                    // parse is forwarded here.
                    input.a(newBuilder, extensionRegistry);
                    detail = newBuilder.build();
                    bits |= 16;
                    break;
                case 48:
                    bits |= 32;
                    flags = input.c();
                    break;
                default:
                    // Tags outside the known set go to input.b; a false return ends the loop and
                    // keeps everything parsed so far.
                    if (!input.b(tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * A buildPartial snapshot merged into a new builder yields a copy that shares no mutable state
     * with this one, since the record fields themselves are final values or references to
     * immutable records.
     */
    private SyncRecordBuilder copyBuilder() {
        return new SyncRecordBuilder().mergeFrom(buildPartial());
    }

    public final SyncRecord build() {
        SyncRecord result = buildPartial();
        // isInitialized is true for every SyncRecord, so build always returns the buildPartial
        // result.
        if (result.isInitialized()) {
            return result;
        }
        throw new com.google.b.a.m();
    }

    public final SyncRecordBuilder setSequence(int value) {
        bits |= 1;
        sequence = value;
        return this;
    }

    public final SyncRecordBuilder setTimestamp(long value) {
        bits |= 4;
        timestamp = value;
        return this;
    }

    public final SyncRecordBuilder setOffset(int value) {
        bits |= 2;
        offset = value;
        return this;
    }

    public final SyncRecordBuilder setPayload(com.google.b.a.c_2 value) {
        // A null payload is rejected before bit 8 is set, so a failed call leaves the builder
        // unchanged.
        if (value == null) {
            throw new NullPointerException();
        }
        bits |= 8;
        payload = value;
        return this;
    }

    public final SyncRecordBuilder mergeFrom(SyncRecord syncRecord) {
        // Present fields are applied in bit order through the setters. A present payload that is
        // null therefore throws only after sequence, offset and timestamp have been applied.
        if (syncRecord != SyncRecord.getDefaultInstance()) {
            if (syncRecord.hasSequence()) {
                setSequence(syncRecord.getSequence());
            }
            if (syncRecord.hasOffset()) {
                setOffset(syncRecord.getOffset());
            }
            if (syncRecord.hasTimestamp()) {
                setTimestamp(syncRecord.getTimestamp());
            }
            if (syncRecord.hasPayload()) {
                setPayload(syncRecord.getPayload());
            }
            if (syncRecord.hasDetail()) {
                IntList detail = syncRecord.getDetail();
                // Takes the incoming detail as is when this builder has none, or when its detail
                // is still IntList's default instance.
                if ((bits & 16) != 16 || this.detail == IntList.getDefaultInstance()) {
                    this.detail = detail;
                } else {
                    // Otherwise the two lists are combined through IntList's builder; for example,
                    // a builder whose detail came from parsing, merged with a record that also has
                    // detail, ends with the combination of both.
                    this.detail = IntList.newBuilder(this.detail).mergeFrom(detail).build();
                }
                bits |= 16;
            }
            if (syncRecord.hasFlags()) {
                int flags = syncRecord.getFlags();
                bits |= 32;
                this.flags = flags;
            }
        }
        return this;
    }

    @Override
    public final com.google.b.a.b_2 a(com.google.b.a.d_2 input, com.google.b.a.g extensionRegistry) {
        return parseFromStream(input, extensionRegistry);
    }

    @Override
    public final Object clone() {
        return copyBuilder();
    }

    @Override
    public final com.google.b.a.b_2 c() {
        return copyBuilder();
    }

    @Override
    public final com.google.b.a.l b(com.google.b.a.d_2 input, com.google.b.a.g extensionRegistry) {
        return parseFromStream(input, extensionRegistry);
    }

    @Override
    public final com.google.b.a.i b() {
        return copyBuilder();
    }

    public final SyncRecord buildPartial() {
        SyncRecord syncRecord = new SyncRecord('\0');
        int setBits = 0;
        // Bits are carried over one at a time, while all six values are copied regardless. A
        // record built with only bit 1 set still holds the builder's offset, timestamp, payload,
        // detail and flags values.
        int builderBits = bits;
        if ((builderBits & 1) == 1) {
            setBits = 1;
        }
        syncRecord.sequence = sequence;
        if ((builderBits & 2) == 2) {
            setBits |= 2;
        }
        syncRecord.offset = offset;
        if ((builderBits & 4) == 4) {
            setBits |= 4;
        }
        syncRecord.timestamp = timestamp;
        if ((builderBits & 8) == 8) {
            setBits |= 8;
        }
        syncRecord.payload = payload;
        if ((builderBits & 16) == 16) {
            setBits |= 16;
        }
        syncRecord.detail = detail;
        if ((builderBits & 32) == 32) {
            setBits |= 32;
        }
        syncRecord.flags = flags;
        syncRecord.bits = setBits;
        return syncRecord;
    }
}
