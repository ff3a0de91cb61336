// Stand-in for the ksoap2 library, written for this project (own code, not copied or recalled from the real
// library). SOAP envelope: version constants, body and header slots, and the Envelope/Header/Body framing.
package org.ksoap2;

import java.io.IOException;

import org.kxml2.kdom.Element;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class SoapEnvelope {

    /** SOAP 1.1, the only version the app uses. */
    public static final int VER11 = 110;

    public Object bodyIn;
    public Object bodyOut;
    public Element[] headerOut;
    public int version;

    /** Envelope, encoding, schema-instance and schema namespaces of SOAP 1.1. */
    public String env = "http://schemas.xmlsoap.org/soap/envelope/", enc = "http://schemas.xmlsoap.org/soap/encoding/",
            xsi = "http://www.w3.org/2001/XMLSchema-instance", xsd = "http://www.w3.org/2001/XMLSchema";

    public SoapEnvelope(int version) {
        this.version = version;
    }

    /** Writes the whole envelope: the headerOut elements, then the body. */
    public void write(XmlSerializer xs) throws IOException {
        xs.setPrefix("i", xsi);
        xs.setPrefix("d", xsd);
        xs.setPrefix("c", enc);
        xs.setPrefix("v", env);
        xs.startTag(env, "Envelope");
        if (headerOut != null && headerOut.length > 0) {
            xs.startTag(env, "Header");
            for (int i = 0; i < headerOut.length; i++) {
                headerOut[i].write(xs);
            }
            xs.endTag(env, "Header");
        }
        xs.startTag(env, "Body");
        writeBody(xs);
        xs.endTag(env, "Body");
        xs.endTag(env, "Envelope");
    }

    /** Reads a reply envelope: the first body element into bodyIn (a Fault becomes a SoapFault). */
    public void parse(XmlPullParser p) throws IOException, XmlPullParserException {
        bodyIn = null;
        // Only the local name is checked here; ksoap2 also requires the SOAP envelope namespace.
        if (nextElement(p) != XmlPullParser.START_TAG || !"Envelope".equals(p.getName())) {
            throw new XmlPullParserException("not a SOAP envelope", p, null);
        }
        while (nextElement(p) == XmlPullParser.START_TAG) {
            String name = p.getName();
            if ("Body".equals(name)) {
                if (nextElement(p) == XmlPullParser.START_TAG) {
                    if ("Fault".equals(p.getName()) && env.equals(p.getNamespace())) {
                        SoapFault fault = new SoapFault();
                        fault.parse(p);
                        bodyIn = fault;
                    } else {
                        parseBody(p);
                    }
                }
                return; // nothing after the body is needed
            } else {
                // Header and other elements are skipped; ksoap2 reads a Header into headerIn,
                // which this stub lacks.
                skip(p);
            }
        }
    }

    /** Writes bodyOut; this base class only knows kdom elements. */
    protected void writeBody(XmlSerializer xs) throws IOException {
        if (bodyOut instanceof Element) {
            ((Element) bodyOut).write(xs);
        }
    }

    /** Reads the body element the parser stands on (START_TAG) up to its END_TAG. */
    protected void parseBody(XmlPullParser p) throws IOException, XmlPullParserException {
        Element e = new Element();
        e.parse(p);
        bodyIn = e;
    }

    /** Moves to the next START_TAG or END_TAG, passing over text; fails at the end of the document. */
    protected static int nextElement(XmlPullParser p) throws IOException, XmlPullParserException {
        int ev;
        do {
            ev = p.next();
            if (ev == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("unexpected end of document", p, null);
            }
        } while (ev != XmlPullParser.START_TAG && ev != XmlPullParser.END_TAG);
        return ev;
    }

    /** Skips the element the parser stands on (START_TAG), ending on its END_TAG. */
    protected static void skip(XmlPullParser p) throws IOException, XmlPullParserException {
        int depth = 1;
        while (depth > 0) {
            int ev = nextElement(p);
            depth += ev == XmlPullParser.START_TAG ? 1 : -1;
        }
    }
}
