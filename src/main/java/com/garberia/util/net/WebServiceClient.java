/*
 * Calls one SOAP operation on the configured service and returns its response as text. The
 * request, the credential header and the endpoint all come from WebServiceConfig fields read at
 * call time, and each call builds a new envelope and transport. Any failure yields null, the same
 * as no response.
 */
package com.garberia.util.net;

import java.util.Iterator;
import java.util.Map;

import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public final class WebServiceClient {

    public WebServiceClient() {
    }

    public static String callService(String methodName, Map params)  {
        // The SOAP action is the namespace followed directly by the method name, so the namespace
        // must already end in its own separator.
        String soapAction = WebServiceConfig.MEDIX_NAMESPACE + methodName;
        SoapObject request = new SoapObject(
                WebServiceConfig.MEDIX_NAMESPACE, methodName);
        // Each map entry becomes one request parameter in iteration order; keys must be Strings or
        // the cast throws, and a null or empty map sends no parameters.
        if (params != null && (!params.isEmpty())) {
            for (Iterator iterator = params.entrySet().iterator(); iterator.hasNext(); ) {
                Map.Entry entry = (Map.Entry) iterator.next();
                request.addProperty((String) entry.getKey(), entry.getValue());
            }
        }
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope();
        // dotNet makes ksoap2 encode the body the way .NET services expect.
        envelope.dotNet = true;
        envelope.bodyOut = request;
        // SOAP header carrying the service credentials
        Element header = new Element().createElement(WebServiceConfig.MEDIX_NAMESPACE,
                WebServiceConfig.HEADER_NAME);
        Element username = new Element().createElement(
                WebServiceConfig.MEDIX_NAMESPACE, WebServiceConfig.USERNAME_KEY);
        Element password = new Element().createElement(
                WebServiceConfig.MEDIX_NAMESPACE, WebServiceConfig.PASSWORD_KEY);
        username.addChild(Node.TEXT, WebServiceConfig.USERNAME);
        header.addChild(Node.ELEMENT, username);
        password.addChild(Node.TEXT, WebServiceConfig.PASSWORD);
        header.addChild(Node.ELEMENT, password);
        envelope.headerOut = new Element[]{header};
        HttpTransportSE transport = new TimeoutSoapTransport(
                WebServiceConfig.MEDIX_ENDPOINT);
        Object result = null;
        try {
            transport.call(soapAction, envelope);
            result = envelope.getResponse();
        } catch (Exception e) {
        }
        return result != null ? result.toString() : null;
    }
}
