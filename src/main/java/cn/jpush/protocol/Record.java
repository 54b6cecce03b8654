/*
 * Holds a timestamp, a nested Header and a sequence number, with presence bits 0x1, 0x2 and 0x4 in
 * bitField0. Writing emits fields 1 to 3 in that order for set bits only, after ac() has computed
 * and cached the total size. The default instance uses 0 for both numbers and Header's default
 * instance for header, so getHeader does not return null on it. RecordBuilder creates filled
 * instances through the package-private char constructor.
 */
package cn.jpush.protocol;

import com.google.b.a.e_2;
import com.google.b.a.h;

import java.io.IOException;

public final class Record extends h {
    private final static Record DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new Record((byte) 0);
        DEFAULT_INSTANCE.timestamp = 0L;
        DEFAULT_INSTANCE.header = Header.getDefaultInstance();
        DEFAULT_INSTANCE.sequence = 0L;
    }

    public static Record getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private Record() {
        super((byte) 0);
    }

    // Only used for the default instance.
    private Record(byte ignored) {}

    Record(char ignored) {
        this();
    }

    int bitField0;

    long timestamp;
    Header header;
    long sequence;

    /**
     * Stays -1 until checked; isInitialized then caches 1 and returns true without looking at the
     * header.
     */
    private byte memoizedIsInitialized = -1;

    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void a(e_2 output) throws IOException {
        ac();
        if ((bitField0 & 0x00000001) == 0x00000001) {
            output.a(1, timestamp);
        }
        if ((bitField0 & 0x00000002) == 0x00000002) {
            output.a(2, header);
        }
        if ((bitField0 & 0x00000004) == 0x00000004) {
            output.a(3, sequence);
        }
    }

    /**
     * Memoized by ac(), with -1 meaning not yet computed. Later field changes are not reflected in
     * it.
     */
    private int memoizedSerializedSize = -1;

    @Override
    public final int ac() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if ((bitField0 & 0x00000001) == 0x00000001) {
            size += e_2.b(1, timestamp);
        }
        if ((bitField0 & 0x00000002) == 0x00000002) {
            size += e_2.b(2, header);
        }
        if ((bitField0 & 0x00000004) == 0x00000004) {
            size += e_2.b(3, sequence);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static RecordBuilder newBuilder() {
        return RecordBuilder.create();
    }

    public static RecordBuilder newBuilder(Record prototype) {
        return RecordBuilder.create().mergeFrom(prototype);
    }

    public final boolean hasTimestamp() {
        return (bitField0 & 0x00000001) == 0x00000001;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final boolean hasHeader() {
        return (bitField0 & 0x00000002) == 0x00000002;
    }

    public final Header getHeader() {
        return header;
    }

    public final boolean hasSequence() {
        return (bitField0 & 0x00000004) == 0x00000004;
    }

    public final long getSequence() {
        return sequence;
    }
}
