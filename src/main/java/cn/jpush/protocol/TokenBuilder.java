/*
 * Assembles Token values by setting token directly, merging another Token, or parsing tagged
 * input, with bit 0x1 marking it present. buildPartial copies the value and the bit into a new
 * Token, and build adds the isInitialized check and throws m if it fails. copy, clone, b() and c()
 * return a fresh builder merged from a partial build.
 */
package cn.jpush.protocol;

import com.google.b.a.b_2;
import com.google.b.a.c_2;
import com.google.b.a.d_2;
import com.google.b.a.g;
import com.google.b.a.i;
import com.google.b.a.l;
import com.google.b.a.m;

public final class TokenBuilder extends i {
    private int bitField0;

    /**
     * token is copied even when unset, so the result holds c_2.a with its bit clear.
     */
    public final Token buildPartial() {
        Token result = new Token((char) 0);
        int from_bitField0 = bitField0;
        int to_bitField0 = 0;
        if ((from_bitField0 & 0x00000001) == 0x00000001) {
            to_bitField0 |= 0x00000001;
        }
        result.token = token;
        result.bitField0 = to_bitField0;
        return result;
    }

    public final Token build() {
        Token result = buildPartial();
        if (!result.isInitialized()) throw new m();
        return result;
    }

    TokenBuilder() {
    }

    static TokenBuilder create() {
        return new TokenBuilder();
    }

    private TokenBuilder copy() {
        return new TokenBuilder().mergeFrom(buildPartial());
    }

    @Override
    public final Object clone() {
        return copy();
    }

    /**
     * The default instance, or a Token without token, leaves this builder unchanged.
     */
    public final TokenBuilder mergeFrom(Token other) {
        if (other != Token.getDefaultInstance() && other.hasToken()) {
            setToken(other.getToken());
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
     * Tag 10 is field 1 in length-delimited form (1 << 3 | 2), and a repeat replaces the earlier
     * value. Tag 0, or a false result from input.b for any other tag, ends parsing.
     */
    private TokenBuilder mergeFrom(d_2 input) {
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
                    token = input.d();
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

    private c_2 token = c_2.a;

    /**
     * Null is rejected so buildPartial never copies a null token. Setting the value marks it
     * present even when it equals the default.
     */
    public final TokenBuilder setToken(c_2 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.token = value;
        bitField0 |= 0x00000001;
        return this;
    }
}
