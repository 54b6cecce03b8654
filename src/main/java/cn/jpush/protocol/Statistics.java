/*
 * Holds a start time (long, field 1) and a count (int, field 2) with presence bits 1 and 2, plus a
 * list of long samples written as repeated field 3. newBuilder returns a RecordBuilder2,
 * optionally seeded from an existing instance. a(output) writes the present scalar fields and then
 * every sample in list order, and ac sizes the same set once and caches the result. The shared
 * default has no bits and an empty list.
 */
package cn.jpush.protocol;

import com.google.b.a.e_2;
import com.google.b.a.h;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class Statistics extends h {
    private static final Statistics DEFAULT = new Statistics((byte) 0);
    int count;
    /**
     * Bit 1 marks startTime and bit 2 marks count. samples has no bit and is written whenever it
     * is non-empty.
     */
    int presenceBits;
    List samples;
    long startTime;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    static {
        DEFAULT.startTime = 0L;
        DEFAULT.count = 0;
        DEFAULT.samples = Collections.emptyList();
    }

    private Statistics() {
        super((byte) 0);
    }

    // Used only for the shared default instance.
    private Statistics(byte defaultMarker) {}

    // Used by the builder.
    Statistics(char builderMarker) {
        this();
    }

    public static Statistics getDefaultInstance() {
        return DEFAULT;
    }

    public static RecordBuilder2 newBuilder(Statistics statistics) {
        return RecordBuilder2.create().mergeFrom(statistics);
    }

    public static RecordBuilder2 newBuilder() {
        return RecordBuilder2.create();
    }

    @Override
    public final void a(e_2 output) throws IOException {
        ac();
        if ((this.presenceBits & 1) == 1) {
            output.a(1, this.startTime);
        }
        if ((this.presenceBits & 2) == 2) {
            output.a(2, this.count);
        }
        // Samples follow the scalar fields, one field-3 entry each, in list order.
        for (int i = 0; i < this.samples.size(); i++) {
            output.a(3, ((Long) this.samples.get(i)).longValue());
        }
    }

    @Override
    public final int ac() {
        int size = this.memoizedSerializedSize;
        if (size == -1) {
            size = 0;
            if ((this.presenceBits & 1) == 1) {
                size = 0 + e_2.b(1, this.startTime);
            }
            if ((this.presenceBits & 2) == 2) {
                size += e_2.c(2, this.count);
            }
            int size2 = 0;
            for (int size3 = 0; size3 < this.samples.size(); size3++) {
                size2 += e_2.a(((Long) this.samples.get(size3)).longValue());
            }
            // Example: startTime set and two samples each reported as 1 by e_2.a give e_2.b(1,
            // startTime) + 2 + 2; count adds nothing while bit 2 is clear.
            size = (size + size2) + (this.samples.size() * 1);
            this.memoizedSerializedSize = size;
        }
        return size;
    }

    public final boolean hasStartTime() {
        return (this.presenceBits & 1) == 1;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final boolean hasCount() {
        return (this.presenceBits & 2) == 2;
    }

    public final int getCount() {
        return this.count;
    }

    public final boolean isReady() {
        boolean isInitialized = true;
        byte b = this.memoizedIsInitialized;
        if (b != -1) {
            // Only 1 is ever stored here, so every call returns true.
            if (b != 1) {
                isInitialized = false;
            }
        } else {
            this.memoizedIsInitialized = (byte) 1;
        }
        return isInitialized;
    }
}
