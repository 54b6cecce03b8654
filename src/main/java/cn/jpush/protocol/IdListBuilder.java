/*
 * Collects Long ids for IdList2 from another IdList2, from addAllIds, or from tagged input. Bit
 * 0x1 of bitField0 means ids is this builder's own ArrayList. While the bit is clear, ids may be
 * the empty list, an unmodifiable view or another IdList2's list, and ensureIdsMutable copies it
 * before any write. buildPartial wraps the list as unmodifiable, hands it to the result and clears
 * the bit, so later additions copy first and leave the built list unchanged.
 */
package cn.jpush.protocol;

import com.google.b.a.b_2;
import com.google.b.a.d_2;
import com.google.b.a.g;
import com.google.b.a.i;
import com.google.b.a.l;
import com.google.b.a.m;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class IdListBuilder extends i {
    private int bitField0;

    private List ids;

    public final IdList2 buildPartial() {
        IdList2 result = new IdList2((char) 0);
        int from_bitField0 = bitField0;
        if ((from_bitField0 & 0x00000001) == 0x00000001) {
            ids = Collections.unmodifiableList(ids);
            bitField0 = (bitField0 & ~0x00000001);
        }
        result.items = ids;
        return result;
    }

    public final IdList2 build() {
        IdList2 result = buildPartial();
        if (!result.isInitialized()) {
            throw new m();
        }
        return result;
    }

    IdListBuilder() {
        ids = Collections.emptyList();
    }

    static IdListBuilder create() {
        return new IdListBuilder();
    }

    private IdListBuilder copy() {
        return new IdListBuilder()
                .mergeFrom(buildPartial());
    }

    @Override
    public final Object clone() {
        return copy();
    }

    public final IdListBuilder mergeFrom(IdList2 other) {
        if (other == IdList2.getDefaultInstance()) return this;
        // An empty other adds nothing. When this list is empty too, other's list is shared rather
        // than copied, and the cleared bit makes the next write copy it. Otherwise both are
        // combined in a private copy. Example: merging [1, 2] into an empty builder shares [1, 2],
        // and then merging [3] yields a new list [1, 2, 3].
        if (!other.items.isEmpty()) {
            if (ids.isEmpty()) {
                ids = other.items;
                bitField0 = (bitField0 & ~0x00000001);
            } else {
                ensureIdsMutable();
                ids.addAll(other.items);
            }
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

    private IdListBuilder mergeFrom(d_2 input) {
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                default:
                    if (!(input.b(tag))) return this;
                    continue;
                // Tag 8 is field 1 with one value per tag (1 << 3 | 0), while tag 10 is the same
                // field in length-delimited form (1 << 3 | 2). Both append to ids in arrival
                // order.
                case 8:
                    ensureIdsMutable();
                    ids.add(Long.valueOf(input.b()));
                    continue;

                case 10:
                    // Packed encoding: read values until the length-delimited limit is reached.
                    int limit = input.c(input.f());
                    while (input.g() > 0) {
                        long value = input.b();
                        ensureIdsMutable();
                        ids.add(Long.valueOf(value));
                    }
                    // Hands the value saved in limit back to input once the inner loop ends.
                    input.d(limit);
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

    private void ensureIdsMutable() {
        if ((bitField0 & 0x00000001) != 0x00000001) {
            ids = new ArrayList(ids);
            bitField0 |= 0x00000001;
        }
    }

    public final IdListBuilder addAllIds(Iterable values) {
        ensureIdsMutable();
        com.google.b.a.i.a(values, ids);
        return this;
    }
}
