/*
 * Empty base class. SafeApi extends it and gets no members from it.
 */
package com.a51.fo.account;

public class MmBase {
}
