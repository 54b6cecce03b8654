/*
 * Holds an immutable pair of long values, start and end, each with a presence bit in bits.
 * toBuilder seeds a RangeRecordBuilder from an existing record and newBuilder starts an empty one.
 * The writer a and the size method ac visit the present fields in the same order, and ac caches
 * its sum in memoizedSize. The default instance has no bits set, so both has* methods return false
 * on it.
 */
package cn.jpush.protocol;

import java.io.IOException;

public final class RangeRecord extends com.google.b.a.h {
    private static final RangeRecord defaultInstance;
    /**
     * Bit 1 marks start present and bit 2 marks end; both getters return 0 on the default
     * instance.
     */
    int bits;
    long start;
    long end;
    /**
     * Only isInitialized writes this, and only the value 1, so that method always reports true.
     */
    private byte memoizedIsInitialized = -1;
    private int memoizedSize = -1;

    static {
        defaultInstance = new RangeRecord((byte) 0);
        defaultInstance.start = 0;
        defaultInstance.end = 0;
    }

    private RangeRecord() {
        super((byte) 0);
    }

    // Only used for the shared default instance.
    private RangeRecord(byte noInit) {
    }

    RangeRecord(char marker) {
        this();
    }

    public static RangeRecord getDefaultInstance() {
        return defaultInstance;
    }

    public static RangeRecordBuilder toBuilder(RangeRecord rangeRecord) {
        RangeRecordBuilder rangeRecordBuilder = new RangeRecordBuilder();
        return rangeRecordBuilder.mergeFrom(rangeRecord);
    }

    public static RangeRecordBuilder newBuilder() {
        return new RangeRecordBuilder();
    }

    @Override
    public final void a(com.google.b.a.e_2 output) throws IOException {
        // Called just to fill memoizedSize before writing; the size it returns is dropped.
        ac();
        if ((bits & 1) == 1) {
            output.a(1, start);
        }
        if ((bits & 2) == 2) {
            output.a(2, end);
        }
    }

    @Override
    public final int ac() {
        int size = 0;
        int memoized = memoizedSize;
        // -1 is the not-yet-computed marker. The cached size ignores any later change to bits,
        // start or end.
        if (memoized != -1) {
            return memoized;
        }
        if ((bits & 1) == 1) {
            size = com.google.b.a.e_2.b(1, start) + 0;
        }
        if ((bits & 2) == 2) {
            size += com.google.b.a.e_2.b(2, end);
        }
        memoizedSize = size;
        return size;
    }

    public final boolean hasStart() {
        return (bits & 1) == 1;
    }

    public final long getStart() {
        return start;
    }

    public final boolean hasEnd() {
        return (bits & 2) == 2;
    }

    public final long getEnd() {
        return end;
    }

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
