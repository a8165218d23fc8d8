// Stand-in for the XML element class of the SOAP client library that util/net/WebServiceClient
// names in obfuscated form: a named element holding text and element children (the SOAP header).
package org.c.b;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlSerializer;

public class a {
    private String namespace;
    private String name;
    private final List<Object> children = new ArrayList<Object>();

    /** Returns a new element with the given namespace and name. */
    public a a(String namespace, String name) {
        a element = new a();
        element.namespace = namespace;
        element.name = name;
        return element;
    }

    /** Adds a child: type 4 is text, type 2 an element. */
    public void a(int type, Object child) {
        children.add(type == 4 ? String.valueOf(child) : (a) child);
    }

    /** Writes the element, declaring its namespace as the default one. */
    public void write(XmlSerializer out) throws IOException {
        out.setPrefix("", namespace);
        out.startTag(namespace, name);
        for (Object child : children) {
            if (child instanceof String) {
                out.text((String) child);
            } else {
                ((a) child).write(out);
            }
        }
        out.endTag(namespace, name);
    }
}
