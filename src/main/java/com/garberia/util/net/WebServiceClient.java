package com.garberia.util.net;

import java.util.Iterator;
import java.util.Map;

import org.b.a.j;

public final class WebServiceClient {

    public WebServiceClient() {
        super();
    }

    public static String callService(String methodName, Map params)  {
        String soapAction = WebServiceConfig.MEDIX_NAMESPACE + methodName;
        org.b.a.h request = new org.b.a.h(
                WebServiceConfig.MEDIX_NAMESPACE, methodName);
        if (params != null && (!params.isEmpty())) {
            for (Iterator localIterator = params.entrySet().iterator(); localIterator.hasNext(); ) {
                Map.Entry entry = (Map.Entry) localIterator.next();
                request.b(((String) entry.getKey()).toString(), entry.getValue());
            }
        }
        j envelope = new j();
        envelope.p = true;
        envelope.b = request;
        // SOAP header carrying the service credentials
        org.c.b.a header = new org.c.b.a().a(WebServiceConfig.MEDIX_NAMESPACE,
                WebServiceConfig.HEADER_NAME);
        org.c.b.a username = new org.c.b.a().a(
                WebServiceConfig.MEDIX_NAMESPACE, WebServiceConfig.USERNAME_KEY);
        org.c.b.a password = new org.c.b.a().a(
                WebServiceConfig.MEDIX_NAMESPACE, WebServiceConfig.PASSWORD_KEY);
        username.a(4, WebServiceConfig.USERNAME);
        header.a(2, username);
        password.a(4, WebServiceConfig.PASSWORD);
        header.a(2, password);
        envelope.d = (new org.c.b.a[]{header});
        envelope.b = request;
        org.b.b.a transport = new TimeoutSoapTransport(
                WebServiceConfig.MEDIX_ENDPOINT);
        Object result = null;
        try {
            transport.a(soapAction, envelope);
            result = envelope.a();
        } catch (Exception e) {
        }
        return result != null ? result.toString() : null;
    }
}
