/*
 * Holds an immutable int count and long total, each with its own presence bit in bits, which
 * CounterRecordBuilder fills through the package-private fields. The writer a and the size method
 * ac visit the same present fields in the same order. ac caches its sum in memoizedSize, so every
 * field must be set before either method is first called. The shared default instance has no bits
 * set, and the builder's mergeFrom skips it by identity.
 */
package cn.jpush.protocol;

import java.io.IOException;

public final class CounterRecord extends com.google.b.a.h {
    private static final CounterRecord defaultInstance;
    /**
     * Bit 1 marks count present and bit 2 marks total. The getters return the field whatever the
     * bits say, so callers check hasCount or hasTotal first.
     */
    int bits;
    int count;
    long total;
    /**
     * Starts at -1 and only isInitialized ever writes it, storing 1, so isInitialized returns true
     * for every CounterRecord.
     */
    private byte memoizedIsInitialized = -1;
    private int memoizedSize = -1;

    static {
        defaultInstance = new CounterRecord((byte) 0);
        defaultInstance.count = 0;
        defaultInstance.total = 0;
    }

    private CounterRecord() {
        super((byte) 0);
    }

    // Only used for the shared default instance.
    private CounterRecord(byte noInit) {
    }

    CounterRecord(char marker) {
        this();
    }

    public static CounterRecord getDefaultInstance() {
        return defaultInstance;
    }

    public static CounterRecordBuilder newBuilder(CounterRecord counterRecord) {
        CounterRecordBuilder counterRecordBuilder = new CounterRecordBuilder();
        return counterRecordBuilder.mergeFrom(counterRecord);
    }

    public static CounterRecordBuilder newBuilder() {
        return new CounterRecordBuilder();
    }

    @Override
    public final void a(com.google.b.a.e_2 output) throws IOException {
        // Called only so that memoizedSize is filled before the fields are written; the returned
        // size is dropped here.
        ac();
        if ((bits & 1) == 1) {
            output.a(1, count);
        }
        if ((bits & 2) == 2) {
            output.a(2, total);
        }
    }

    @Override
    public final int ac() {
        int size = 0;
        int memoized = memoizedSize;
        // -1 means not yet computed. Once a value is cached, later changes to bits or fields are
        // not reflected in it.
        if (memoized != -1) {
            return memoized;
        }
        if ((bits & 1) == 1) {
            size = com.google.b.a.e_2.c(1, count) + 0;
        }
        if ((bits & 2) == 2) {
            size += com.google.b.a.e_2.b(2, total);
        }
        memoizedSize = size;
        return size;
    }

    public final boolean hasCount() {
        return (bits & 1) == 1;
    }

    public final int getCount() {
        return count;
    }

    public final boolean hasTotal() {
        return (bits & 2) == 2;
    }

    public final long getTotal() {
        return total;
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
