// Stand-in for the ksoap2 library, written for this project (own code, not copied or recalled from the real
// library). Posts an envelope over HttpURLConnection and reads the reply into it.
package org.ksoap2.transport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.kxml2.io.KXmlParser;
import org.kxml2.io.KXmlSerializer;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class HttpTransportSE {

    /** Kept for the callers that set it; it changes nothing here. */
    public boolean debug;

    private final String url;
    private final int timeout;

    /** timeout (ms) is used as both the connect and the read timeout. */
    public HttpTransportSE(String url, int timeout) {
        this.url = url;
        this.timeout = timeout;
    }

    /**
     * Sends envelope.bodyOut (with headerOut) and puts the reply into envelope.bodyIn; a SOAP Fault (also with
     * HTTP 500) ends up there as a SoapFault. Other HTTP errors throw IOException; a connect or read timeout
     * throws java.net.SocketTimeoutException as the connection raised it.
     */
    public void call(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
        ByteArrayOutputStream request = new ByteArrayOutputStream();
        KXmlSerializer xs = new KXmlSerializer();
        xs.setOutput(request, "UTF-8");
        envelope.write(xs);
        xs.flush();
        byte[] body = request.toByteArray();

        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            conn.setUseCaches(false);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            // This stub always sends text/xml, whatever the envelope version; ksoap2 sends
            // application/soap+xml for a SOAP 1.2 envelope, so a 1.2 service may reject requests
            // made through this stub.
            conn.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
            conn.setRequestProperty("SOAPAction", soapAction);
            conn.setFixedLengthStreamingMode(body.length);
            OutputStream out = conn.getOutputStream();
            out.write(body);
            out.close();

            int status = conn.getResponseCode();
            InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
            byte[] reply = in == null ? new byte[0] : readAll(in);
            if (status >= 400) {
                // a fault comes back with HTTP 500; anything else is a plain HTTP error
                try {
                    parse(reply, envelope);
                } catch (XmlPullParserException e) {
                    envelope.bodyIn = null;
                }
                if (!(envelope.bodyIn instanceof SoapFault)) {
                    throw new IOException("HTTP request failed, HTTP status: " + status);
                }
                return;
            }
            parse(reply, envelope);
        } finally {
            conn.disconnect();
        }
    }

    private static void parse(byte[] reply, SoapEnvelope envelope) throws IOException, XmlPullParserException {
        KXmlParser p = new KXmlParser();
        p.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        p.setInput(new ByteArrayInputStream(reply), null);
        envelope.parse(p);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int n;
            while ((n = in.read(chunk)) != -1) {
                buf.write(chunk, 0, n);
            }
            return buf.toByteArray();
        } finally {
            in.close();
        }
    }
}
