// Stand-in for the ksoap2 library, written for this project (own code, not copied or recalled from the real
// library). Writes a SoapObject body (primitives, KvmSerializable values, nulls) and reads a reply body into
// SoapObject / SoapPrimitive trees. Mappings only name the i:type of written values; replies ignore them.
package org.ksoap2.serialization;

import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class SoapSerializationEnvelope extends SoapEnvelope {

    /** Writes the method element with its namespace as the default one (as .NET services expect). */
    public boolean dotNet;

    @SuppressWarnings("rawtypes")
    private final Map<Class, String[]> mappings = new HashMap<Class, String[]>();

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    @SuppressWarnings("rawtypes")
    public void addMapping(String namespace, String name, Class clazz) {
        mappings.put(clazz, new String[] { namespace, name });
    }

    /** Throws the fault if the reply was one; else null, the single child, or a Vector of the children. */
    public Object getResponse() throws SoapFault {
        if (bodyIn instanceof SoapFault) {
            throw (SoapFault) bodyIn;
        }
        if (!(bodyIn instanceof SoapObject)) {
            return null;
        }
        SoapObject body = (SoapObject) bodyIn;
        int n = body.getPropertyCount();
        if (n == 0) {
            return null;
        }
        if (n == 1) {
            return body.getProperty(0);
        }
        Vector<Object> all = new Vector<Object>();
        for (int i = 0; i < n; i++) {
            all.add(body.getProperty(i));
        }
        return all;
    }

    // ---- writing ----

    @Override
    protected void writeBody(XmlSerializer xs) throws IOException {
        if (!(bodyOut instanceof SoapObject)) {
            super.writeBody(xs);
            return;
        }
        SoapObject method = (SoapObject) bodyOut;
        String ns = emptyToNull(method.namespace);
        if (dotNet && ns != null) {
            xs.setPrefix("", ns);
        }
        xs.startTag(ns, method.name);
        for (int i = 0; i < method.getPropertyCount(); i++) {
            writeProperty(xs, method.getInfo(i));
        }
        xs.endTag(ns, method.name);
    }

    private void writeProperty(XmlSerializer xs, PropertyInfo info) throws IOException {
        String ns = emptyToNull(info.namespace);
        xs.startTag(ns, info.name);
        writeValue(xs, info.value, info.type);
        xs.endTag(ns, info.name);
    }

    @SuppressWarnings("rawtypes")
    private void writeValue(XmlSerializer xs, Object value, Object type) throws IOException {
        if (value == null) {
            xs.attribute(xsi, "null", "true");
        } else if (value instanceof KvmSerializable) {
            String[] mapped = mappings.get(value.getClass());
            if (mapped != null) {
                xs.attribute(xsi, "type", prefixFor(xs, mapped[0]) + mapped[1]);
            }
            KvmSerializable kvm = (KvmSerializable) value;
            Hashtable properties = new Hashtable();
            for (int i = 0; i < kvm.getPropertyCount(); i++) {
                PropertyInfo info = new PropertyInfo();
                kvm.getPropertyInfo(i, properties, info);
                info.value = kvm.getProperty(i);
                writeProperty(xs, info);
            }
        } else if (value instanceof SoapObject) {
            SoapObject obj = (SoapObject) value;
            for (int i = 0; i < obj.getPropertyCount(); i++) {
                writeProperty(xs, obj.getInfo(i));
            }
        } else if (value instanceof String || value instanceof Number || value instanceof Boolean
                || value instanceof Character) {
            String xsdType = xsdName(type);
            if (xsdType == null) {
                xsdType = xsdName(value.getClass());
            }
            if (xsdType != null) {
                xs.attribute(xsi, "type", prefixFor(xs, xsd) + xsdType);
            }
            xs.text(value.toString());
        } else {
            throw new RuntimeException("Cannot serialize: " + value);
        }
    }

    private static String xsdName(Object type) {
        if (type == String.class || type == Character.class) return "string";
        if (type == Integer.class) return "int";
        if (type == Long.class) return "long";
        if (type == Boolean.class) return "boolean";
        // Double and Float are written here; ksoap2 fails with "Cannot serialize" for them unless
        // MarshalFloat is registered.
        if (type == Double.class) return "double";
        if (type == Float.class) return "float";
        return null;
    }

    /** "p:" for a prefix bound (or now declared) for the namespace, "" when there is none. */
    private static String prefixFor(XmlSerializer xs, String namespace) {
        if (namespace == null || namespace.length() == 0) {
            return "";
        }
        String prefix = xs.getPrefix(namespace, true);
        return prefix == null || prefix.length() == 0 ? "" : prefix + ":";
    }

    private static String emptyToNull(String s) {
        return s == null || s.length() == 0 ? null : s;
    }

    // ---- reading ----

    @Override
    protected void parseBody(XmlPullParser p) throws IOException, XmlPullParserException {
        Object body = readElement(p);
        if (!(body instanceof SoapObject)) {
            // the response element itself is always an object, even if empty or text-only
            body = new SoapObject(p.getNamespace(), p.getName());
        }
        bodyIn = body;
    }

    /**
     * Reads the element the parser stands on (START_TAG) up to its END_TAG: nil/null → null; child elements →
     * SoapObject (by local name, in order; text between them is dropped); text → SoapPrimitive with the raw text;
     * empty → SoapObject without properties.
     */
    private Object readElement(XmlPullParser p) throws IOException, XmlPullParserException {
        String ns = p.getNamespace();
        String name = p.getName();
        boolean nil = false;
        for (int i = 0; i < p.getAttributeCount(); i++) {
            String attr = p.getAttributeName(i);
            String val = p.getAttributeValue(i);
            if (("nil".equals(attr) || "null".equals(attr)) && ("true".equals(val) || "1".equals(val))) {
                nil = true;
            }
        }
        SoapObject obj = null;
        StringBuilder text = new StringBuilder();
        while (true) {
            int ev = p.next();
            if (ev == XmlPullParser.START_TAG) {
                if (obj == null) {
                    obj = new SoapObject(ns, name);
                }
                PropertyInfo info = new PropertyInfo();
                info.name = p.getName();
                info.namespace = p.getNamespace();
                info.value = readElement(p);
                info.type = info.value == null ? PropertyInfo.OBJECT_CLASS : info.value.getClass();
                obj.addProperty(info);
            } else if (ev == XmlPullParser.TEXT) {
                text.append(p.getText());
            } else if (ev == XmlPullParser.END_TAG) {
                break;
            } else if (ev == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("unexpected end of document", p, null);
            }
        }
        if (nil) {
            return null;
        }
        if (obj != null) {
            return obj;
        }
        if (text.length() > 0) {
            return new SoapPrimitive(ns, name, text.toString());
        }
        return new SoapObject(ns, name);
    }
}
