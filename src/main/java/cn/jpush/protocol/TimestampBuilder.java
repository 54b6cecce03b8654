/*
 * Accumulates one timestampMillis value and its presence bit, from setTimestampMillis, from
 * mergeFrom of a Timestamp, or from mergeFromStream, which a and b(d_2, g) both call. buildPartial
 * copies value and bit into a new Timestamp, and build adds the isReady check. copy, clone, b()
 * and c() each return a separate builder carrying the value only when it was marked present.
 */
package cn.jpush.protocol;

import com.google.b.a.b_2;
import com.google.b.a.d_2;
import com.google.b.a.g;
import com.google.b.a.i;
import com.google.b.a.l;
import com.google.b.a.m;

public final class TimestampBuilder extends i {
    private int presenceBits;
    private long timestampMillis;

    TimestampBuilder() {}

    /**
     * Key 8 is field 1 with type code 0, and a repeated key keeps the last value. Reading ends
     * when input.a() returns 0 or when input.b(t) returns false for any other key.
     */
    private TimestampBuilder mergeFromStream(d_2 input) {
        while (true) {
            int t = input.a();
            switch (t) {
                case 0:
                    return this;
                case 8:
                    this.presenceBits |= 1;
                    this.timestampMillis = input.b();
                    break;
                default:
                    if (input.b(t)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    static TimestampBuilder create() {
        return new TimestampBuilder();
    }

    private TimestampBuilder copy() {
        // A new Timestamp is never the default instance, so mergeFrom copies the value whenever
        // its bit is set.
        return new TimestampBuilder().mergeFrom(buildPartial());
    }

    public final Timestamp build() {
        Timestamp result = buildPartial();
        if (result.isReady()) {
            return result;
        }
        throw new m();
    }

    public final TimestampBuilder setTimestampMillis(long value) {
        this.presenceBits |= 1;
        this.timestampMillis = value;
        return this;
    }

    public final TimestampBuilder mergeFrom(Timestamp other) {
        // The default has no bit set, so returning early gives the same result as the check below.
        if (other == Timestamp.getDefaultInstance()) {
            return this;
        }
        if (other.hasTimestampMillis()) {
            setTimestampMillis(other.getTimestampMillis());
        }
        return this;
    }

    @Override
    public final b_2 a(d_2 input, g extensionRegistry) {
        return mergeFromStream(input);
    }

    @Override
    public final i b() {
        return copy();
    }

    @Override
    public final l b(d_2 input, g extensionRegistry) {
        return mergeFromStream(input);
    }

    @Override
    public final b_2 c() {
        return copy();
    }

    @Override
    public final Object clone() {
        return copy();
    }

    public final Timestamp buildPartial() {
        // Example: with no setter called, to stays 0 and the result reports the value absent.
        // After setTimestampMillis(0), bit 1 is set, so the 0 counts as present and is written.
        Timestamp result = new Timestamp('\0');
        int from = this.presenceBits;
        int to = 0;
        if ((from & 1) == 1) {
            to = 0 | 1;
        }
        result.timestampMillis = this.timestampMillis;
        result.presenceBits = to;
        return result;
    }
}
