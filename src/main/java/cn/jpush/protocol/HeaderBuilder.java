/*
 * Assembles Header values for key, value and extra, with presence bits 0x1, 0x2 and 0x4 matching
 * Header's layout. Only key has a setter; value and extra are set by merging another Header or by
 * parsing tagged input. buildPartial copies all three fields plus the set bits into a new Header,
 * and build adds the isInitialized check. copy, clone, b() and c() return a fresh builder merged
 * from a partial build.
 */
package cn.jpush.protocol;

import com.google.b.a.b_2;
import com.google.b.a.c_2;
import com.google.b.a.d_2;
import com.google.b.a.g;
import com.google.b.a.i;
import com.google.b.a.l;
import com.google.b.a.m;

public final class HeaderBuilder extends i {
    private int bitField0;

    /**
     * Fields are copied unconditionally; an unset one carries c_2.a while its bit stays clear.
     */
    public final Header buildPartial() {
        Header result = new Header((char) 0);
        int from_bitField0 = bitField0;
        int to_bitField0 = 0;
        if ((from_bitField0 & 0x00000001) == 0x00000001) {
            to_bitField0 |= 0x00000001;
        }
        result.key = key;
        if ((from_bitField0 & 0x00000002) == 0x00000002) {
            to_bitField0 |= 0x00000002;
        }
        result.value = value;
        if ((from_bitField0 & 0x00000004) == 0x00000004) {
            to_bitField0 |= 0x00000004;
        }
        result.extra = extra;
        result.bitField0 = to_bitField0;
        return result;
    }

    public final Header build() {
        Header result = buildPartial();
        if (!result.isInitialized()) throw new m();
        return result;
    }

    HeaderBuilder() {}

    static HeaderBuilder create() {
        return new HeaderBuilder();
    }

    private HeaderBuilder copy() {
        return new HeaderBuilder().mergeFrom(buildPartial());
    }

    @Override
    public final Object clone() {
        return copy();
    }

    /**
     * key goes through setKey. value and extra get the same null check and bit setting inline.
     * Fields absent in other leave local values as they are.
     */
    public final HeaderBuilder mergeFrom(Header other) {
        if (other == Header.getDefaultInstance()) return this;
        if (other.hasKey()) {
            setKey(other.getKey());
        }
        if (other.hasValue()) {
            c_2 newValue = other.getValue();
            if (newValue == null) throw new NullPointerException();
            bitField0 |= 0x00000002;
            this.value = newValue;
        }
        if (other.hasExtra()) {
            c_2 newExtra = other.getExtra();
            if (newExtra == null) throw new NullPointerException();
            bitField0 |= 0x00000004;
            this.extra = newExtra;
        }
        return this;
    }

    @Override
    public final b_2 a(d_2 input, g extensionRegistry) {
        return mergeFrom(input);
    }

    @Override
    public final l b(d_2 input, g extensionRegistry) {
        return mergeFrom(input);
    }

    /**
     * Tags 10, 18 and 26 are fields 1, 2 and 3 in length-delimited form (n << 3 | 2), and a later
     * occurrence replaces an earlier one. Parsing stops at tag 0, or when input.b returns false
     * for a tag not handled here.
     */
    private HeaderBuilder mergeFrom(d_2 input) {
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                default:
                    if (!(input.b(tag))) return this;
                    continue;
                case 10:
                    bitField0 |= 0x00000001;
                    key = input.d();
                    continue;

                case 18:
                    bitField0 |= 0x00000002;
                    value = input.d();
                    continue;

                case 26:
                    bitField0 |= 0x00000004;
                    extra = input.d();
                    continue;
            }
        }
    }

    @Override
    public final i b() {
        return copy();
    }

    @Override
    public final b_2 c() {
        return copy();
    }

    private c_2 key = c_2.a;

    /**
     * Null is rejected so key is never null when copied into a Header.
     */
    public final HeaderBuilder setKey(c_2 value) {
        if (value == null) throw new NullPointerException();
        bitField0 |= 0x00000001;
        this.key = value;
        return this;
    }

    /**
     * value and extra start at c_2.a, so buildPartial can copy them before any merge has set them.
     */
    private c_2 value = c_2.a;

    private c_2 extra = c_2.a;
}
