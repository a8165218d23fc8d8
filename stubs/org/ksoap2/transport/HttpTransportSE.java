// Stand-in for the HTTP transport of the ksoap2 client library (not served here) that
// util/net/WebServiceClient and TimeoutSoapTransport use: posts a SOAP 1.1 envelope over
// HttpURLConnection and reads the reply into it.
package org.ksoap2.transport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParserException;

public class HttpTransportSE {
    private final String url;

    public HttpTransportSE(String url) {
        this.url = url;
    }

    /** Posts the envelope with the given SOAPAction; a fault reply (HTTP 500) is read too. */
    public void call(String soapAction, SoapSerializationEnvelope envelope) throws IOException, XmlPullParserException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        envelope.write(body);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
            connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
            connection.setFixedLengthStreamingMode(body.size());
            OutputStream out = connection.getOutputStream();
            body.writeTo(out);
            out.close();
            int status = connection.getResponseCode();
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            if (in == null) {
                throw new IOException("HTTP " + status);
            }
            try {
                envelope.parse(in);
            } finally {
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }
}
