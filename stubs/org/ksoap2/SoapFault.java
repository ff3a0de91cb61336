// Stand-in for the ksoap2 library, written for this project (own code, not copied or recalled from the real
// library). A SOAP Fault read from a reply; SoapSerializationEnvelope.getResponse() throws it.
package org.ksoap2;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SoapFault extends IOException {

    private static final long serialVersionUID = 1L;

    public String faultcode;
    public String faultstring;
    public String faultactor;

    public SoapFault() {
    }

    /** Reads the children of the Fault element the parser stands on, up to its END_TAG. */
    void parse(XmlPullParser p) throws IOException, XmlPullParserException {
        while (SoapEnvelope.nextElement(p) == XmlPullParser.START_TAG) {
            String name = p.getName();
            if ("faultcode".equals(name)) {
                faultcode = readText(p);
            } else if ("faultstring".equals(name)) {
                faultstring = readText(p);
            } else if ("faultactor".equals(name)) {
                faultactor = readText(p);
            } else {
                SoapEnvelope.skip(p);
            }
        }
    }

    /** The text of a leaf element (child elements are skipped), ending on its END_TAG. */
    private static String readText(XmlPullParser p) throws IOException, XmlPullParserException {
        StringBuilder sb = new StringBuilder();
        while (true) {
            int ev = p.next();
            if (ev == XmlPullParser.TEXT) {
                sb.append(p.getText());
            } else if (ev == XmlPullParser.START_TAG) {
                SoapEnvelope.skip(p);
            } else if (ev == XmlPullParser.END_TAG) {
                return sb.toString();
            } else if (ev == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("unexpected end of document", p, null);
            }
        }
    }

    @Override
    public String getMessage() {
        return faultstring;
    }

    @Override
    public String toString() {
        // This stub has no detail field, so none is printed; ksoap2's SoapFault also appends its
        // detail.
        return "SoapFault - faultcode: '" + faultcode + "' faultstring: '" + faultstring
                + "' faultactor: '" + faultactor + "'";
    }
}
