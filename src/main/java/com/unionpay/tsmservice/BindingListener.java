/*
 * Bridges Android service binding to TsmService: each connect or disconnect updates its connected
 * flag and remote interface, then posts message 0 or 1 to its handler.
 */
package com.unionpay.tsmservice;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

final class BindingListener
    implements ServiceConnection
{
    final TsmService service;


    BindingListener(TsmService service)
    {
        this.service = service;
    }

    /**
     * Both callbacks lock this listener, so their field updates never interleave.
     */
    @Override
    public final synchronized void onServiceConnected(ComponentName name, IBinder service)
    {
        this.service.connected = true;
        this.service.tsmService = TsmServiceStub.asInterface(service);
        this.service.handler.sendEmptyMessage(0);
    }

    @Override
    public final synchronized void onServiceDisconnected(ComponentName name)
    {
        this.service.connected = false;
        this.service.tsmService = null;
        this.service.handler.sendEmptyMessage(1);
    }
}
