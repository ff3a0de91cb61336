/*
 * Replacement of the app's booking web services, written for this project for local runs and
 * tests: a SOAP 1.1 server on 127.0.0.1 (the JDK's HttpServer) answering the four service URLs
 * the app's settings name (/CommonService.asmx, /UserService.asmx, /HotelService.asmx,
 * /FlightService.asmx, namespace http://tempuri.org/), plus the hotel pictures (/pic/NAME.png,
 * one generated solid-colour PNG per name) and the update package (/apk/app.apk).
 * The methods and the data live in BookingStore, seeded from bookingdata.txt.
 */
package bookingserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class BookingServer {
    static final String NS = "http://tempuri.org/";
    private static final String ENVELOPE = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope"
            + " xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>";
    private static final List<String> SERVICES = List.of("CommonService", "UserService", "HotelService", "FlightService");
    private static final Map<Integer, BookingServer> RUNNING = new HashMap<>();

    private final HttpServer http;
    private final ExecutorService pool;
    private final int port;
    private volatile String userName, password;
    private volatile BookingStore store;

    private BookingServer(int port, String userName, String password) throws IOException {
        this.userName = userName;
        this.password = password;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.port = http.getAddress().getPort();
        store = new BookingStore(baseUrl());
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "bookingserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /**
     * Starts the server on 127.0.0.1:port, checking SOAP headers against userName and password.
     * If this JVM (class loader) already runs one on that port, returns it with those credentials.
     */
    public static synchronized BookingServer start(int port, String userName, String password) {
        BookingServer s = RUNNING.get(port);
        if (s != null) {
            s.userName = userName;
            s.password = password;
            return s;
        }
        try {
            s = new BookingServer(port, userName, password);
        } catch (IOException e) {
            throw new UncheckedIOException("bookingserver: cannot start on port " + port, e);
        }
        RUNNING.put(s.port, s);
        return s;
    }

    /** Forgets every change (users, orders, collections, comments...) and reloads the seed data. */
    public void reset() {
        try {
            store = new BookingStore(baseUrl());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    String baseUrl() {
        return "http://127.0.0.1:" + port;
    }

    /** Runs the server on port 18080: {@code java bookingserver.BookingServer USERNAME PASSWORD}. */
    public static void main(String[] args) throws InterruptedException {
        if (args.length < 2) {
            System.err.println("usage: java bookingserver.BookingServer USERNAME PASSWORD  (the SOAP header user and password)");
            System.exit(2);
        }
        BookingServer s = start(18080, args[0], args[1]);
        System.out.println("bookingserver: listening on " + s.baseUrl());
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String service = SERVICES.stream().filter(s -> path.equalsIgnoreCase("/" + s + ".asmx")).findFirst().orElse(null);
            if (path.matches("/pic/[A-Za-z0-9_-]+\\.png")) {
                send(ex, 200, "image/png", png(path.substring(5, path.length() - 4)));
            } else if (path.matches("/apk/[A-Za-z0-9_.-]+\\.apk")) {
                send(ex, 200, "application/vnd.android.package-archive", apk());
            } else if (service == null) {
                send(ex, 404, "text/plain; charset=utf-8", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
            } else {
                soap(ex, service);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            fault(ex, "soap:Server", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    /** Checks the TXHValidationSoapHeader, runs the body's first element as the method, answers MResponse/MResult. */
    private void soap(HttpExchange ex, String service) throws IOException {
        Element call;
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(false);
            f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            Element envelope = f.newDocumentBuilder().parse(new ByteArrayInputStream(ex.getRequestBody().readAllBytes()))
                    .getDocumentElement();
            Element auth = child(child(envelope, "Header"), "TXHValidationSoapHeader");
            if (auth == null || !userName.equals(text(child(auth, "UserName"))) || !password.equals(text(child(auth, "PassWord")))) {
                fault(ex, "soap:Client", "TXHValidationSoapHeader: wrong or missing UserName/PassWord");
                return;
            }
            call = child(child(envelope, "Body"), null);
        } catch (Exception e) {
            fault(ex, "soap:Client", "unreadable SOAP request: " + e.getMessage());
            return;
        }
        if (call == null) {
            fault(ex, "soap:Client", "empty SOAP body");
            return;
        }
        // The method is taken from the body's first element, and the SOAPAction HTTP header, which
        // SOAP 1.1 requires clients to send, is neither read nor checked, so a request without it
        // or with a different value still runs.
        String method = BookingStore.Req.local(call.getNodeName());
        String result = store.call(service, method, new BookingStore.Req(call));
        if (result == null) {
            fault(ex, "soap:Client", "Server did not recognize the value of HTTP Header SOAPAction: " + NS + method + ".");
            return;
        }
        String xml = ENVELOPE + "<" + method + "Response xmlns=\"" + NS + "\"><" + method + "Result>" + result
                + "</" + method + "Result></" + method + "Response></soap:Body></soap:Envelope>";
        send(ex, 200, "text/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
    }

    private static void fault(HttpExchange ex, String code, String message) throws IOException {
        String xml = ENVELOPE + "<soap:Fault><faultcode>" + code + "</faultcode><faultstring>" + BookingStore.Xml.esc(message)
                + "</faultstring><detail/></soap:Fault></soap:Body></soap:Envelope>";
        send(ex, 500, "text/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }

    /** The first child element with that local name (any name when null). */
    private static Element child(Element parent, String name) {
        if (parent == null) return null;
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element e && (name == null || BookingStore.Req.local(e.getNodeName()).equals(name))) return e;
        return null;
    }

    private static String text(Element e) {
        return e == null ? null : e.getTextContent().trim();
    }

    // ------------------------------------------------------------------ pictures and package

    /** A 160x120 PNG of one colour, chosen from the name. */
    static byte[] png(String name) {
        int[] palette = {0x4A90D9, 0x50B86C, 0xE8A33D, 0xD9534F, 0x8E6CC9, 0x3BB3B3, 0xC97B4A, 0x7A8B99};
        int rgb = palette[Math.floorMod(name.hashCode(), palette.length)], w = 160, h = 120;
        byte[] row = new byte[1 + 3 * w];
        for (int x = 0; x < w; x++) {
            row[1 + 3 * x] = (byte) (rgb >> 16);
            row[2 + 3 * x] = (byte) (rgb >> 8);
            row[3 + 3 * x] = (byte) rgb;
        }
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < h; y++) z.write(row);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[] {8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** A placeholder package: a zip holding one text file. */
    static byte[] apk() {
        // Android's package installer needs an AndroidManifest.xml and a signature in the archive.
        // This zip holds only README.txt, so a device that downloads it cannot install it as an
        // update.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("README.txt"));
            zip.write("Placeholder update package served by bookingserver for local runs and tests.\n".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
