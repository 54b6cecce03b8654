/*
 * Holds a payment order's amount, stored as a string.
 */
package com.a51.fo.model.pay;

public final class OrderInfo {
    public String amount;
}
