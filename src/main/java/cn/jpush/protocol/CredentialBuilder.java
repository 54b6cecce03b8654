/*
 * Builds Credential values by collecting secret and its presence bit from setSecret, from another
 * Credential, or by parsing tagged input. buildPartial copies the field and the bit into a fresh
 * Credential. build adds the isInitialized check and throws m when it fails. copy, clone, b() and
 * c() each produce an independent builder by merging a partial build into a new one.
 */
package cn.jpush.protocol;

import com.google.b.a.b_2;
import com.google.b.a.c_2;
import com.google.b.a.d_2;
import com.google.b.a.g;
import com.google.b.a.i;
import com.google.b.a.l;
import com.google.b.a.m;

public final class CredentialBuilder extends i {
    private int bitField0;

    /**
     * secret is copied even when unset; the result then holds the builder's default c_2.a while
     * its bit stays clear.
     */
    public final Credential buildPartial() {
        Credential result = new Credential((char) 0);
        int from_bitField0 = bitField0;
        int to_bitField0 = 0;
        if ((from_bitField0 & 0x00000001) == 0x00000001) {
            to_bitField0 |= 0x00000001;
        }
        result.secret = secret;
        result.bitField0 = to_bitField0;
        return result;
    }

    public final Credential build() {
        Credential result = buildPartial();
        if (!result.isInitialized()) {
            throw new m();
        }
        return result;
    }

    CredentialBuilder() {
    }

    static CredentialBuilder create() {
        return new CredentialBuilder();
    }

    private CredentialBuilder copy() {
        return new CredentialBuilder().mergeFrom(buildPartial());
    }

    @Override
    public final Object clone() {
        return copy();
    }

    public final CredentialBuilder mergeFrom(Credential other) {
        // Skips the shared default instance and any Credential without secret, so merging never
        // clears a value already set here.
        if (other != Credential.getDefaultInstance() && other.hasSecret()) {
            setSecret(other.getSecret());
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
     * Reads tags until tag 0, or until input.b returns false for a tag not handled here. Tag 10 is
     * field 1 in length-delimited form (1 << 3 | 2), the field number Credential writes secret
     * under. A repeat replaces the earlier value.
     */
    private CredentialBuilder mergeFrom(d_2 input) {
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
                    secret = input.d();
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

    private c_2 secret = c_2.a;

    /**
     * Rejects null so buildPartial never copies a null secret. Setting any value, even c_2.a, also
     * marks it present, so it is serialized afterward.
     */
    public final CredentialBuilder setSecret(c_2 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.secret = value;
        bitField0 |= 0x00000001;
        return this;
    }
}
