/*
 * HttpTransportSE for a given endpoint URL that also records a timeout value of 5000 when
 * constructed.
 */
package com.garberia.util.net;

import org.ksoap2.transport.HttpTransportSE;

public final class TimeoutSoapTransport extends HttpTransportSE {
    private int timeout;

    public TimeoutSoapTransport(String url) {
        super(url);
        this.timeout = 5000;
    }
}
