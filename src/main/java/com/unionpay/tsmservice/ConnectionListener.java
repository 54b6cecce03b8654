/*
 * Declares hooks for a connection being opened and closed.
 */
package com.unionpay.tsmservice;

public abstract interface ConnectionListener
{
    public abstract void onConnected();

    public abstract void onDisconnected();
}
