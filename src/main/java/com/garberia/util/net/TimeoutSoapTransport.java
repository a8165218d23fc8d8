package com.garberia.util.net;

public final class TimeoutSoapTransport extends org.b.b.a {
    private int timeout;

    public TimeoutSoapTransport(String url) {
        super(url);
        this.timeout = 30000;
        this.timeout = 5000;
    }
}
