/*
 * Bundles six optional values, the ints sequence, offset and flags, a long timestamp, a payload of
 * type com.google.b.a.c_2 and a nested IntList detail, each with a bit in bits that
 * SyncRecordBuilder sets. The writer a and the size method ac visit the present fields in the same
 * order, bit 1 through bit 32. The size is cached in memoizedSize after its first computation, so
 * the fields must be complete before a or ac is first called. The default instance has payload
 * com.google.b.a.c_2.a, IntList's default for detail, and no bits.
 */
package cn.jpush.protocol;

import java.io.IOException;

public final class SyncRecord extends com.google.b.a.h {
    private static final SyncRecord defaultInstance;
    /**
     * Bits 1, 2, 4, 8, 16 and 32 mark sequence, offset, timestamp, payload, detail and flags
     * present. For example, bits 5 means sequence and timestamp are set.
     */
    int bits;
    int sequence;
    int offset;
    long timestamp;
    com.google.b.a.c_2 payload;
    /**
     * Is never null on records built by SyncRecordBuilder, because the builder starts it at
     * IntList's default instance and buildPartial copies it over.
     */
    IntList detail;
    int flags;
    private byte memoizedIsInitialized = -1;
    private int memoizedSize = -1;

    static {
        defaultInstance = new SyncRecord((byte) 0);
        defaultInstance.sequence = 0;
        defaultInstance.offset = 0;
        defaultInstance.timestamp = 0;
        defaultInstance.payload = com.google.b.a.c_2.a;
        defaultInstance.detail = IntList.getDefaultInstance();
        defaultInstance.flags = 0;
    }

    private SyncRecord() {
        super((byte) 0);
    }

    // Only used for the shared default instance.
    private SyncRecord(byte noInit) {
    }

    SyncRecord(char marker) {
        this();
    }

    public static SyncRecord getDefaultInstance() {
        return defaultInstance;
    }

    public static SyncRecordBuilder toBuilder(SyncRecord syncRecord) {
        SyncRecordBuilder syncRecordBuilder = new SyncRecordBuilder();
        return syncRecordBuilder.mergeFrom(syncRecord);
    }

    public static SyncRecordBuilder newBuilder() {
        return new SyncRecordBuilder();
    }

    @Override
    public final void a(com.google.b.a.e_2 output) throws IOException {
        // Called to fill memoizedSize before the fields go out; the value is discarded.
        ac();
        if ((bits & 1) == 1) {
            output.a(1, sequence);
        }
        if ((bits & 2) == 2) {
            output.a(2, offset);
        }
        if ((bits & 4) == 4) {
            output.a(3, timestamp);
        }
        if ((bits & 8) == 8) {
            output.a(4, payload);
        }
        // detail is passed whole to output.a under number 5; its own contents are handled by
        // IntList.
        if ((bits & 16) == 16) {
            output.a(5, detail);
        }
        if ((bits & 32) == 32) {
            output.a(6, flags);
        }
    }

    @Override
    public final int ac() {
        int size = 0;
        int memoized = memoizedSize;
        // A non -1 cache is returned as is and ignores later edits to any field.
        if (memoized != -1) {
            return memoized;
        }
        if ((bits & 1) == 1) {
            size = com.google.b.a.e_2.c(1, sequence) + 0;
        }
        if ((bits & 2) == 2) {
            size += com.google.b.a.e_2.c(2, offset);
        }
        if ((bits & 4) == 4) {
            size += com.google.b.a.e_2.b(3, timestamp);
        }
        if ((bits & 8) == 8) {
            size += com.google.b.a.e_2.b(4, payload);
        }
        if ((bits & 16) == 16) {
            size += com.google.b.a.e_2.b(5, detail);
        }
        if ((bits & 32) == 32) {
            size += com.google.b.a.e_2.c(6, flags);
        }
        memoizedSize = size;
        return size;
    }

    public final boolean hasSequence() {
        return (bits & 1) == 1;
    }

    public final int getSequence() {
        return sequence;
    }

    public final boolean hasOffset() {
        return (bits & 2) == 2;
    }

    public final int getOffset() {
        return offset;
    }

    public final boolean hasTimestamp() {
        return (bits & 4) == 4;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final boolean hasPayload() {
        return (bits & 8) == 8;
    }

    public final com.google.b.a.c_2 getPayload() {
        return payload;
    }

    public final boolean hasDetail() {
        return (bits & 16) == 16;
    }

    public final IntList getDetail() {
        return detail;
    }

    public final boolean hasFlags() {
        return (bits & 32) == 32;
    }

    public final int getFlags() {
        return flags;
    }

    /**
     * Only ever stores 1 in memoizedIsInitialized, so this returns true for every SyncRecord,
     * whatever detail contains.
     */
    public final boolean isInitialized() {
        boolean initialized = true;
        byte state = memoizedIsInitialized;
        if (state != -1) {
            if (state != 1) {
                initialized = false;
            }
            return initialized;
        }
        memoizedIsInitialized = 1;
        return true;
    }
}
