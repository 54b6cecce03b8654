/*
 * Gathers value and label with presence bits from a NamedValue or from input, then copies them
 * into a new NamedValue in build. label starts at com.google.b.a.c_2.a rather than null. The a and
 * b overrides both parse straight into this builder and ignore the registry. clone, b() and c()
 * each snapshot through build and merge the snapshot into a fresh builder.
 */
package cn.jpush.protocol;

public final class NamedValueBuilder extends com.google.b.a.i {
    private int bits;
    private int value;
    private com.google.b.a.c_2 label;

    NamedValueBuilder() {
        label = com.google.b.a.c_2.a;
    }

    // Reads tagged fields until tag 0 or an unknown field that cannot be skipped.
    private NamedValueBuilder parseFromStream(com.google.b.a.d_2 input) {
        while (true) {
            // Tag 8 fills value and tag 18 fills label. A later occurrence of either tag replaces
            // the earlier value, and bits only grow.
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    bits |= 1;
                    value = input.c();
                    break;
                case 18:
                    bits |= 2;
                    label = input.d();
                    break;
                default:
                    // Unrecognised tags go to input.b; a false result stops parsing and keeps what
                    // was already read.
                    if (!input.b(tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    private NamedValueBuilder copyBuilder() {
        // This builder has a single build method with no initialization check, so the snapshot
        // comes from it.
        return new NamedValueBuilder().mergeFrom(build());
    }

    public final NamedValue build() {
        NamedValue namedValue = new NamedValue('\0');
        int setBits = 0;
        int builderBits = bits;
        // Presence bits carry over only where set, while both values are copied unconditionally.
        // With bits 2 the record has hasValue false but holds the builder's value, 0 by default.
        if ((builderBits & 1) == 1) {
            setBits = 1;
        }
        namedValue.value = value;
        if ((builderBits & 2) == 2) {
            setBits |= 2;
        }
        namedValue.label = label;
        namedValue.bits = setBits;
        return namedValue;
    }

    public final NamedValueBuilder mergeFrom(NamedValue namedValue) {
        // Fields merge in order, so a present but null label throws NullPointerException after
        // value has already been copied and bit 1 set.
        if (namedValue != NamedValue.getDefaultInstance()) {
            if (namedValue.hasValue()) {
                int value = namedValue.getValue();
                bits |= 1;
                this.value = value;
            }
            if (namedValue.hasLabel()) {
                com.google.b.a.c_2 label = namedValue.getLabel();
                if (label == null) {
                    throw new NullPointerException();
                }
                bits = 2 | bits;
                this.label = label;
            }
        }
        return this;
    }

    @Override
    public final com.google.b.a.b_2 a(com.google.b.a.d_2 input, com.google.b.a.g extensionRegistry) {
        return parseFromStream(input);
    }

    @Override
    public final Object clone() {
        return copyBuilder();
    }

    @Override
    public final com.google.b.a.b_2 c() {
        return copyBuilder();
    }

    @Override
    public final com.google.b.a.l b(com.google.b.a.d_2 input, com.google.b.a.g extensionRegistry) {
        return parseFromStream(input);
    }

    @Override
    public final com.google.b.a.i b() {
        return copyBuilder();
    }
}
