// Stand-in for the HTTP transport of the SOAP client library that util/net/WebServiceClient and
// TimeoutSoapTransport name in obfuscated form: posts a SOAP 1.1 envelope over HttpURLConnection
// and reads the reply into it.
package org.b.b;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.b.a.j;
import org.xmlpull.v1.XmlPullParserException;

public class a {
    private final String url;

    public a(String url) {
        this.url = url;
    }

    /** Posts the envelope with the given SOAPAction; a fault reply (HTTP 500) is read too. */
    public void a(String soapAction, j envelope) throws IOException, XmlPullParserException {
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
