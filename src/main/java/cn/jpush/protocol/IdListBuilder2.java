/*
 * Builds IdList values by collecting long ids, either from addAllIds, from another IdList through
 * mergeFrom, or from keys read in mergeFromStream. Bit 1 of presenceBits records whether ids is a
 * list this builder owns, and ensureIdsMutable makes a private ArrayList copy before any add when
 * it is not. buildPartial hands the list over read-only and clears the bit, so the built IdList
 * and the builder never change each other.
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

public final class IdListBuilder2 extends i {
    private List ids = Collections.emptyList();
    /**
     * Bit 1 set means ids is this builder's own ArrayList and may change in place. Clear means it
     * may be shared (the empty default, another IdList's list, or a list already handed to a built
     * IdList) and must be copied before any add.
     */
    private int presenceBits;

    IdListBuilder2() {}

    private IdListBuilder2 mergeFromStream(d_2 input) {
        while (true) {
            int t = input.a();
            switch (t) {
                case 0:
                    return this;
                case 8:
                    ensureIdsMutable();
                    this.ids.add(Long.valueOf(input.b()));
                    break;
                // Key 10 is field 1 with type code 2, and key 8 is field 1 with code 0; both feed
                // the same list. The value from input.c is kept and passed to input.d once
                // input.g() reaches 0.
                case 10:
                    // Packed encoding: read values until the pushed limit is reached.
                    int length = input.c(input.f());
                    while (input.g() > 0) {
                        long value = input.b();
                        ensureIdsMutable();
                        this.ids.add(Long.valueOf(value));
                    }
                    input.d(length);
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

    static IdListBuilder2 create() {
        return new IdListBuilder2();
    }

    private IdListBuilder2 copy() {
        return new IdListBuilder2().mergeFrom(buildPartial());
    }

    private void ensureIdsMutable() {
        if ((this.presenceBits & 1) != 1) {
            this.ids = new ArrayList(this.ids);
            this.presenceBits |= 1;
        }
    }

    public final IdList build() {
        IdList result = buildPartial();
        if (result.isReady()) {
            return result;
        }
        throw new m();
    }

    public final IdListBuilder2 addAllIds(Iterable value) {
        // Makes ids builder-owned before the inherited a(value, ids) call receives it.
        ensureIdsMutable();
        a(value, this.ids);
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

    public final IdListBuilder2 mergeFrom(IdList other) {
        if (other != IdList.getDefaultInstance() && !other.ids.isEmpty()) {
            if (this.ids.isEmpty()) {
                // An empty builder shares the other list instead of copying it; clearing bit 1
                // makes the next add copy first, so the other IdList is never changed through this
                // builder.
                this.ids = other.ids;
                this.presenceBits &= -2;
            } else {
                ensureIdsMutable();
                this.ids.addAll(other.ids);
            }
        }
        return this;
    }

    public final IdList buildPartial() {
        IdList result = new IdList('\0');
        if ((this.presenceBits & 1) == 1) {
            // Wrapping the list and clearing bit 1 hand it to the result read-only. A later add on
            // this builder copies it first, so the built IdList does not change.
            this.ids = Collections.unmodifiableList(this.ids);
            this.presenceBits &= -2;
        }
        result.ids = this.ids;
        return result;
    }
}
