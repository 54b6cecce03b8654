/*
 * Assembles Entry values from setter calls, from another Entry, or from tagged input, recording
 * presence in bitField0 with Entry's bit layout. buildPartial transfers all four fields but only
 * the bits that are set. build adds the isInitialized check and throws m if it fails. copy, clone,
 * b() and c() create a fresh builder and merge a partial build into it, so the copy shares field
 * values but has its own state.
 */
package cn.jpush.protocol;

import com.google.b.a.b_2;
import com.google.b.a.c_2;
import com.google.b.a.d_2;
import com.google.b.a.g;
import com.google.b.a.i;
import com.google.b.a.l;
import com.google.b.a.m;

public final class EntryBuilder extends i {
    private int bitField0;

    private c_2 name;

    /**
     * Unset fields still travel into the result with their builder defaults (c_2.a or 0), but
     * their bits stay clear, so Entry neither writes nor reports them. Example: after setCount(5)
     * alone, the result has bitField0 0x4 and count 5.
     */
    public final Entry buildPartial() {
        Entry result = new Entry((char) 0);
        int from_bitField0 = bitField0;
        int to_bitField0 = 0;
        if ((from_bitField0 & 0x00000001) == 0x00000001) {
            to_bitField0 |= 0x00000001;
        }
        result.name = name;
        if ((from_bitField0 & 0x00000002) == 0x00000002) {
            to_bitField0 |= 0x00000002;
        }
        result.value = value;
        if ((from_bitField0 & 0x00000004) == 0x00000004) {
            to_bitField0 |= 0x00000004;
        }
        result.count = count;
        if ((from_bitField0 & 0x00000008) == 0x00000008) {
            to_bitField0 |= 0x00000008;
        }
        result.data = data;
        result.bitField0 = to_bitField0;
        return result;
    }

    public final Entry build() {
        Entry result = buildPartial();
        if (!result.isInitialized()) {
            throw new m();
        }
        return result;
    }

    private c_2 value;

    private int count;

    private c_2 data;

    /**
     * The three object fields start at c_2.a so buildPartial never hands out null for them; count
     * starts at the int default 0.
     */
    EntryBuilder() {
        name = c_2.a;
        value = c_2.a;
        data = c_2.a;
    }

    static EntryBuilder create() {
        return new EntryBuilder();
    }

    /**
     * Returns early for the shared default instance. Otherwise it copies only the fields that
     * other marks present, overwriting local values and leaving the rest untouched.
     */
    public final EntryBuilder mergeFrom(Entry other) {
        if (other == Entry.getDefaultInstance()) {
            return this;
        }
        if (other.hasName()) {
            setName(other.getName());
        }
        if (other.hasValue()) {
            setValue(other.getValue());
        }
        if (other.hasCount()) {
            setCount(other.getCount());
        }
        if (other.hasData()) {
            setData(other.getData());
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
     * Each tag is the field number shifted left by 3, combined with a form code. 10, 18 and 34 are
     * fields 1, 2 and 4 in length-delimited form (n << 3 | 2), and 24 is field 3 in form 0 (3 << 3
     * | 0). A repeated tag overwrites the earlier value. Tag 0 ends parsing, and any other tag
     * goes to input.b, whose false result also ends it.
     */
    private EntryBuilder mergeFrom(d_2 input) {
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
                    name = input.d();
                    continue;

                case 18:
                    bitField0 |= 0x00000002;
                    value = input.d();
                    continue;

                case 24:
                    bitField0 |= 0x00000004;
                    count = input.c();
                    continue;

                case 34:
                    bitField0 |= 0x00000008;
                    data = input.d();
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

    public final EntryBuilder setName(c_2 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0 |= 0x00000001;
        name = value;
        return this;
    }

    public final EntryBuilder setValue(c_2 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0 |= 0x00000002;
        this.value = value;
        return this;
    }

    /**
     * Zero is stored and marked present like any other value, so it is written afterward.
     */
    public final EntryBuilder setCount(int value) {
        bitField0 |= 0x00000004;
        count = value;
        return this;
    }

    public final EntryBuilder setData(c_2 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0 |= 0x00000008;
        data = value;
        return this;
    }

    /**
     * Builds partially from this builder and merges that into a new builder. mergeFrom copies only
     * present fields, so unset ones stay at the new builder's defaults.
     */
    private EntryBuilder copy() {
        return new EntryBuilder()
                .mergeFrom(buildPartial());
    }

    @Override
    public final Object clone() {
        return copy();
    }
}
