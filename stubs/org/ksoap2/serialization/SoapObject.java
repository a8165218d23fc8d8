// Stand-in for the SOAP request object of the ksoap2 client library (not served here) that
// util/net/WebServiceClient uses: a method element in a namespace with one child per property.
package org.ksoap2.serialization;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlSerializer;

public class SoapObject {
    private final String namespace;
    private final String name;
    private final List<String> names = new ArrayList<String>();
    private final List<Object> values = new ArrayList<Object>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    /** Adds a property; a null value is sent as xsi:nil. */
    public void addProperty(String name, Object value) {
        names.add(name);
        values.add(value);
    }

    /**
     * .NET style puts the properties in the method's namespace without types; otherwise they are
     * unqualified and carry an xsi:type.
     */
    void write(XmlSerializer out, boolean dotNet) throws IOException {
        String childNamespace = dotNet ? namespace : "";
        if (dotNet) {
            out.setPrefix("", namespace);
        }
        out.startTag(namespace, name);
        for (int i = 0; i < names.size(); i++) {
            Object value = values.get(i);
            out.startTag(childNamespace, names.get(i));
            if (value == null) {
                out.attribute(SoapSerializationEnvelope.XSI, "nil", "true");
            } else {
                if (!dotNet) {
                    out.attribute(SoapSerializationEnvelope.XSI, "type", value instanceof Integer ? "d:int" : "d:string");
                }
                out.text(value.toString());
            }
            out.endTag(childNamespace, names.get(i));
        }
        out.endTag(namespace, name);
    }
}
