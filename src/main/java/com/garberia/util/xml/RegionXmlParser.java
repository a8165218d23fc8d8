/*
 * Parses a UTF-8 XML stream into a list of Region objects with a pull parser. A region start tag
 * begins a new Region, the id, name, regex and code child tags fill it from their text, and the
 * region end tag appends it. Other tags are skipped, and a document without regions returns an
 * empty list.
 */
package com.garberia.util.xml;

import android.util.Xml;

import com.garberia.util.entity.Region;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class RegionXmlParser {

    public RegionXmlParser() {
    }

    public static List parseRegions(InputStream inputStream) throws IOException,
            XmlPullParserException {
        List regions = null;
        Region region = null;
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(inputStream, "UTF-8");
        // The parser starts on START_DOCUMENT, so the first pass creates the list before any tag
        // is seen.
        for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser
                .next()) {
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    regions = new ArrayList();
                    break;

                case XmlPullParser.START_TAG:
                    String tag = parser.getName();
                    if (tag.equals("region")) {
                        region = new Region();
                    } else if (tag.equals("id")) {
                        // next() moves onto the element's text and the loop's own next() then
                        // steps to its end tag; an empty or non-numeric id makes parseInt throw,
                        // and the exception propagates.
                        eventType = parser.next();
                        region.setId(Integer.parseInt(parser.getText()));
                    } else if (tag.equals("name")) {
                        eventType = parser.next();
                        region.setName(parser.getText());
                    } else if (tag.equals("regex")) {
                        eventType = parser.next();
                        region.setRegex(parser.getText());
                    } else if (tag.equals("code")) {
                        eventType = parser.next();
                        region.setCode(parser.getText());
                    }
                    break;

                case XmlPullParser.END_TAG:
                    if (parser.getName().equals("region")) {
                        regions.add(region);
                        region = null;
                    }
                    break;
            }
        }
        return regions;
    }
}
