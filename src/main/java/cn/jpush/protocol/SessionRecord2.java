/*
 * Holds seven optional values: three longs, startTime, endTime and duration; the ints code, level
 * and rank; and a nested Header meta, each gated by its own bit. newBuilder returns a
 * MetricBuilder, and the writer a and the size method ac both walk the present fields from bit 1
 * up to bit 64. ac caches its total in memoizedSize, so every field must be set before the first
 * write or size call. The default instance holds zeros, Header's default for meta, and no bits.
 */
package cn.jpush.protocol;

import java.io.IOException;

public final class SessionRecord2 extends com.google.b.a.h {
    private static final SessionRecord2 defaultInstance;
    /**
     * Bits 1, 2, 4, 8, 16, 32 and 64 mark startTime, endTime, duration, code, meta, level and rank
     * present, in that order. For example, bits 9 means startTime and code are set.
     */
    int bits;
    long startTime;
    long endTime;
    long duration;
    int code;
    /**
     * Starts as Header's shared default instance on the default record; hasMeta still reports
     * false unless bit 16 is set.
     */
    Header meta;
    int level;
    int rank;
    private byte memoizedIsInitialized = -1;
    private int memoizedSize = -1;

    static {
        defaultInstance = new SessionRecord2((byte) 0);
        defaultInstance.startTime = 0;
        defaultInstance.endTime = 0;
        defaultInstance.duration = 0;
        defaultInstance.code = 0;
        defaultInstance.meta = Header.getDefaultInstance();
        defaultInstance.level = 0;
        defaultInstance.rank = 0;
    }

    private SessionRecord2() {
        super((byte) 0);
    }

    // Only used for the shared default instance.
    private SessionRecord2(byte noInit) {
    }

    SessionRecord2(char marker) {
        this();
    }

    public static SessionRecord2 getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * No builder here takes an existing SessionRecord2; only an empty MetricBuilder is offered.
     */
    public static MetricBuilder newBuilder() {
        return new MetricBuilder();
    }

    @Override
    public final void a(com.google.b.a.e_2 output) throws IOException {
        // Fills memoizedSize first; its result is ignored.
        ac();
        if ((bits & 1) == 1) {
            output.a(1, startTime);
        }
        if ((bits & 2) == 2) {
            output.a(2, endTime);
        }
        if ((bits & 4) == 4) {
            output.a(3, duration);
        }
        if ((bits & 8) == 8) {
            output.a(4, code);
        }
        if ((bits & 16) == 16) {
            output.a(5, meta);
        }
        // level is passed to output.b and sized with e_2.d, unlike code and rank, which use
        // output.a and e_2.c. The write and size calls must keep this pairing matched.
        if ((bits & 32) == 32) {
            output.b(6, level);
        }
        if ((bits & 64) == 64) {
            output.a(7, rank);
        }
    }

    @Override
    public final int ac() {
        int size = 0;
        int memoized = memoizedSize;
        // A cached value other than -1 is returned untouched, so the size reflects the fields as
        // they stood at the first call.
        if (memoized != -1) {
            return memoized;
        }
        if ((bits & 1) == 1) {
            size = com.google.b.a.e_2.b(1, startTime) + 0;
        }
        if ((bits & 2) == 2) {
            size += com.google.b.a.e_2.b(2, endTime);
        }
        if ((bits & 4) == 4) {
            size += com.google.b.a.e_2.b(3, duration);
        }
        if ((bits & 8) == 8) {
            size += com.google.b.a.e_2.c(4, code);
        }
        if ((bits & 16) == 16) {
            size += com.google.b.a.e_2.b(5, meta);
        }
        if ((bits & 32) == 32) {
            size += com.google.b.a.e_2.d(6, level);
        }
        if ((bits & 64) == 64) {
            size += com.google.b.a.e_2.c(7, rank);
        }
        memoizedSize = size;
        return size;
    }

    public final boolean hasStartTime() {
        return (bits & 1) == 1;
    }

    public final long getStartTime() {
        return startTime;
    }

    public final boolean hasEndTime() {
        return (bits & 2) == 2;
    }

    public final long getEndTime() {
        return endTime;
    }

    public final boolean hasDuration() {
        return (bits & 4) == 4;
    }

    public final long getDuration() {
        return duration;
    }

    public final boolean hasCode() {
        return (bits & 8) == 8;
    }

    public final int getCode() {
        return code;
    }

    public final boolean hasMeta() {
        return (bits & 16) == 16;
    }

    public final Header getMeta() {
        return meta;
    }

    public final boolean hasLevel() {
        return (bits & 32) == 32;
    }

    public final int getLevel() {
        return level;
    }

    public final boolean hasRank() {
        return (bits & 64) == 64;
    }

    public final int getRank() {
        return rank;
    }

    /**
     * memoizedIsInitialized only ever moves from -1 to 1, so this returns true for every record,
     * whatever meta holds.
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
