/*
 * Accumulates Header2 field values and presence bits: 1 for sequence, 2 for name and 4 for data.
 * Values arrive through the setters, through mergeFrom of an existing Header2, or through
 * mergeFromStream, which a and b(d_2, g) both call. buildPartial copies the state into a new
 * Header2 without resetting the builder, and build adds the isReady check. copy, clone, b() and
 * c() each give an independent builder holding only the fields marked present.
 */
package cn.jpush.protocol;

import com.google.b.a.b_2;
import com.google.b.a.c_2;
import com.google.b.a.d_2;
import com.google.b.a.g;
import com.google.b.a.i;
import com.google.b.a.l;
import com.google.b.a.m;

public final class HeaderBuilder2 extends i {
    private int presenceBits;
    private c_2 name = c_2.a;
    private c_2 data = c_2.a;
    private long sequence;

    HeaderBuilder2() {}

    /**
     * Stops when input.a() returns 0 or when input.b(t) returns false for a key not listed. Key 8
     * is field 1 with type code 0, and keys 18 and 26 are fields 2 and 3 with code 2. A field seen
     * twice keeps the last value read.
     */
    private HeaderBuilder2 mergeFromStream(d_2 input) {
        while (true) {
            int t = input.a();
            switch (t) {
                case 0:
                    return this;
                case 8:
                    this.presenceBits |= 1;
                    this.sequence = input.b();
                    break;
                case 18:
                    this.presenceBits |= 2;
                    this.name = input.d();
                    break;
                case 26:
                    this.presenceBits |= 4;
                    this.data = input.d();
                    break;
                default:
                    // Keys not listed go to input.b; a true result keeps the loop going, and
                    // fields already read stay set either way.
                    if (input.b(t)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    static HeaderBuilder2 create() {
        return new HeaderBuilder2();
    }

    private HeaderBuilder2 copy() {
        // The partial Header2 is always a new object, never the default instance, so every present
        // field is copied across.
        return new HeaderBuilder2().mergeFrom(buildPartial());
    }

    public final Header2 build() {
        Header2 result = buildPartial();
        if (result.isReady()) {
            return result;
        }
        throw new m();
    }

    public final HeaderBuilder2 setSequence(long value) {
        this.presenceBits |= 1;
        this.sequence = value;
        return this;
    }

    public final HeaderBuilder2 mergeFrom(Header2 other) {
        // Only fields the other header marks present overwrite this builder; absent ones leave
        // current values untouched. The default instance has no bits set, so skipping it gives the
        // same result.
        if (other != Header2.getDefaultInstance()) {
            if (other.hasSequence()) {
                setSequence(other.getSequence());
            }
            if (other.hasName()) {
                setName(other.getName());
            }
            if (other.hasData()) {
                setData(other.getData());
            }
        }
        return this;
    }

    public final HeaderBuilder2 setName(c_2 value) {
        // Rejecting null before touching presenceBits leaves the builder unchanged when the call
        // fails.
        if (value == null) {
            throw new NullPointerException();
        }
        this.presenceBits |= 2;
        this.name = value;
        return this;
    }

    @Override
    public final b_2 a(d_2 input, g extensionRegistry) {
        return mergeFromStream(input);
    }

    public final HeaderBuilder2 setData(c_2 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.presenceBits |= 4;
        this.data = value;
        return this;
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

    public final Header2 buildPartial() {
        // Values move across regardless of their bit. Example: after setName(n) alone, from is 2,
        // to becomes 2, result.name is n, and result.sequence is 0 with hasSequence false.
        Header2 result = new Header2('\0');
        int from = this.presenceBits;
        int to = 0;
        if ((from & 1) == 1) {
            to = 0 | 1;
        }
        result.sequence = this.sequence;
        if ((from & 2) == 2) {
            to |= 2;
        }
        result.name = this.name;
        if ((from & 4) == 4) {
            to |= 4;
        }
        result.data = this.data;
        result.presenceBits = to;
        return result;
    }
}
