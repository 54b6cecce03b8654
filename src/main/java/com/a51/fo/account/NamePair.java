/*
 * Holds a pair of strings fixed by the constructor, with no setters, and read back through
 * getFirst and getSecond.
 */
package com.a51.fo.account;

public final class NamePair {
    private String first;
    private String second;

    public NamePair(String first, String second) {
        super();
        this.first = first;
        this.second = second;
    }

    public final String getFirst() {
        return this.first;
    }

    public final String getSecond() {
        return this.second;
    }
}
