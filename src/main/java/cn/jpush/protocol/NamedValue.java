/*
 * Carries an int value and a label of type com.google.b.a.c_2, each gated by a bit in bits, which
 * NamedValueBuilder fills in. The writer a and the size method ac visit the present fields in the
 * same order, and ac caches its sum in memoizedSize after its first call. The shared default
 * instance has no bits set and a label of com.google.b.a.c_2.a.
 */
package cn.jpush.protocol;

import java.io.IOException;

public final class NamedValue extends com.google.b.a.h {
    private static final NamedValue defaultInstance;
    /**
     * Bit 1 marks value present and bit 2 marks label; getValue and getLabel return the field even
     * when its bit is clear.
     */
    int bits;
    int value;
    com.google.b.a.c_2 label;
    private byte memoizedIsInitialized = -1;
    private int memoizedSize = -1;

    static {
        defaultInstance = new NamedValue((byte) 0);
        defaultInstance.value = 0;
        defaultInstance.label = com.google.b.a.c_2.a;
    }

    private NamedValue() {
        super((byte) 0);
    }

    // Only used for the shared default instance.
    private NamedValue(byte noInit) {
    }

    NamedValue(char marker) {
        this();
    }

    public static NamedValue getDefaultInstance() {
        return defaultInstance;
    }

    public static NamedValueBuilder toBuilder(NamedValue namedValue) {
        NamedValueBuilder namedValueBuilder = new NamedValueBuilder();
        return namedValueBuilder.mergeFrom(namedValue);
    }

    public static NamedValueBuilder newBuilder() {
        return new NamedValueBuilder();
    }

    @Override
    public final void a(com.google.b.a.e_2 output) throws IOException {
        // Runs ac only to fill memoizedSize before the fields are written; the result is unused
        // here.
        ac();
        if ((bits & 1) == 1) {
            output.a(1, value);
        }
        if ((bits & 2) == 2) {
            output.a(2, label);
        }
    }

    @Override
    public final int ac() {
        int size = 0;
        int memoized = memoizedSize;
        // After the first computation the cached size is returned as is, so all fields must be
        // final before ac or a is first called.
        if (memoized != -1) {
            return memoized;
        }
        if ((bits & 1) == 1) {
            size = com.google.b.a.e_2.c(1, value) + 0;
        }
        if ((bits & 2) == 2) {
            size += com.google.b.a.e_2.b(2, label);
        }
        memoizedSize = size;
        return size;
    }

    public final boolean hasValue() {
        return (bits & 1) == 1;
    }

    public final int getValue() {
        return value;
    }

    public final boolean hasLabel() {
        return (bits & 2) == 2;
    }

    public final com.google.b.a.c_2 getLabel() {
        return label;
    }
}
