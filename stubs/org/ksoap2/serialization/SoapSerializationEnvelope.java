// Stand-in for the SOAP 1.1 envelope of the ksoap2 client library (not served here) that
// util/net/WebServiceClient uses: writes the header and body, reads the reply with Android's
// XmlPullParser and hands back its first value, or throws on a SOAP fault.
package org.ksoap2.serialization;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.kxml2.kdom.Element;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

public class SoapSerializationEnvelope {
    static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
    static final String XSD = "http://www.w3.org/2001/XMLSchema";

    /** .NET style. */
    public boolean dotNet;
    /** The request (a SoapObject). */
    public Object bodyOut;
    /** Header elements. */
    public Element[] headerOut;

    private Object response;
    private IOException fault;

    /** The first value of the reply; throws the fault if the reply was one. */
    public Object getResponse() throws IOException {
        // A fault reaches the caller as a plain IOException carrying its code and text, where
        // ksoap2 throws its SoapFault, itself an IOException.
        if (fault != null) {
            throw fault;
        }
        return response;
    }

    public void write(OutputStream stream) throws IOException, XmlPullParserException {
        XmlSerializer out = XmlPullParserFactory.newInstance().newSerializer();
        out.setOutput(stream, "UTF-8");
        out.startDocument("UTF-8", null);
        out.setPrefix("v", ENV);
        out.setPrefix("i", XSI);
        out.setPrefix("d", XSD);
        out.startTag(ENV, "Envelope");
        if (headerOut != null && headerOut.length > 0) {
            out.startTag(ENV, "Header");
            for (Element element : headerOut) {
                element.write(out);
            }
            out.endTag(ENV, "Header");
        }
        out.startTag(ENV, "Body");
        ((SoapObject) bodyOut).write(out, dotNet);
        out.endTag(ENV, "Body");
        out.endTag(ENV, "Envelope");
        out.endDocument();
    }

    public void parse(InputStream stream) throws IOException, XmlPullParserException {
        response = null;
        fault = null;
        XmlPullParser in = XmlPullParserFactory.newInstance().newPullParser();
        in.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        in.setInput(stream, null);
        while (!(in.next() == XmlPullParser.START_TAG && ENV.equals(in.getNamespace())
                && "Body".equals(in.getName()))) {
            if (in.getEventType() == XmlPullParser.END_DOCUMENT) {
                throw new IOException("reply has no SOAP body");
            }
        }
        if (in.nextTag() != XmlPullParser.START_TAG) {
            return;
        }
        if (ENV.equals(in.getNamespace()) && "Fault".equals(in.getName())) {
            String code = null;
            String text = null;
            while (in.nextTag() == XmlPullParser.START_TAG) {
                String tag = in.getName();
                String value = in.nextText();
                if ("faultcode".equals(tag)) {
                    code = value;
                } else if ("faultstring".equals(tag)) {
                    text = value;
                }
            }
            fault = new IOException("SOAP fault " + code + ": " + text);
        } else if (in.nextTag() == XmlPullParser.START_TAG) {
            // Only the text of the reply element's first child is kept, as a String, where ksoap2
            // returns a SoapPrimitive for a simple value and a Vector for several values.
            response = in.nextText();
        }
    }
}
