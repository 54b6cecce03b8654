/*
 * Translates Handler messages into TsmService's static connection callbacks, where what 0 reports
 * connected and what 1 reports disconnected.
 */
package com.unionpay.tsmservice;

import android.os.Handler;
import android.os.Message;

final class ConnectionEventHandler
    implements Handler.Callback
{
    final TsmService service;


    ConnectionEventHandler(TsmService service)
    {
        this.service = service;
    }

    @Override
    public final synchronized boolean handleMessage(Message message)
    {
        boolean bool = true;
        switch (message.what) {
            case 0:
                TsmService.notifyConnected();
                break;
            case 1:
                TsmService.notifyDisconnected();
                break;
            // Returning false for any other what value lets the Handler pass the message on to its
            // own handleMessage.
            default:
                bool = false;
                break;
            }
        return bool;
    }
}
