/*
 * Holds an immutable start and end, both longs, each flagged by a bit in bits, which
 * SpanRecordBuilder fills through package-private fields. The writer a and the size method ac
 * handle present fields in the order start then end. ac remembers its result in memoizedSize after
 * the first call. The shared default instance has bits 0, and SpanRecordBuilder's mergeFrom skips
 * it by identity.
 */
package cn.jpush.protocol;

import java.io.IOException;

public final class SpanRecord extends com.google.b.a.h {
    private static final SpanRecord defaultInstance;
    /**
     * Bit 1 marks start present and bit 2 marks end. A value may be nonzero while its bit is
     * clear, so check hasStart or hasEnd before trusting it.
     */
    int bits;
    long start;
    long end;
    /**
     * Written only by isInitialized, and only with 1, so every SpanRecord reports itself
     * initialized.
     */
    private byte memoizedIsInitialized = -1;
    private int memoizedSize = -1;

    static {
        defaultInstance = new SpanRecord((byte) 0);
        defaultInstance.start = 0;
        defaultInstance.end = 0;
    }

    private SpanRecord() {
        super((byte) 0);
    }

    // Only used for the shared default instance.
    private SpanRecord(byte noInit) {
    }

    SpanRecord(char marker) {
        this();
    }

    public static SpanRecord getDefaultInstance() {
        return defaultInstance;
    }

    public static SpanRecordBuilder toBuilder(SpanRecord spanRecord) {
        SpanRecordBuilder spanRecordBuilder = new SpanRecordBuilder();
        return spanRecordBuilder.mergeFrom(spanRecord);
    }

    public static SpanRecordBuilder newBuilder() {
        return new SpanRecordBuilder();
    }

    @Override
    public final void a(com.google.b.a.e_2 output) throws IOException {
        // Ensures memoizedSize is computed before writing; the returned value is not needed here.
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
        // Once cached, the size is reused even if fields were changed afterwards.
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
