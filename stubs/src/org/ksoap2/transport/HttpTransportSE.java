// Stands in for ksoap2's HttpTransportSE: POSTs a SOAP 1.1 envelope over HttpURLConnection and parses the reply into it.
package org.ksoap2.transport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import org.ksoap2.SoapEnvelope;
import org.kxml2.io.KXmlParser;
import org.kxml2.io.KXmlSerializer;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class HttpTransportSE {
    private final String url;
    private final int timeout;
    /** When set, the last request and reply are kept in requestDump and responseDump. */
    public boolean debug;
    public String requestDump, responseDump;

    public HttpTransportSE(String url, int timeout) {
        this.url = url;
        this.timeout = timeout;
    }

    public void call(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        KXmlSerializer s = new KXmlSerializer();
        s.setOutput(out, "UTF-8");
        s.startDocument("UTF-8", null);
        envelope.write(s);
        s.endDocument();
        byte[] body = out.toByteArray();
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try {
            c.setConnectTimeout(timeout);
            c.setReadTimeout(timeout);
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            // These headers are fixed whatever envelope.version holds; ksoap2 sends
            // application/soap+xml and no SOAPAction header for SOAP 1.2.
            c.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
            c.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
            c.setFixedLengthStreamingMode(body.length);
            try (OutputStream os = c.getOutputStream()) {
                os.write(body);
            }
            int code = c.getResponseCode();
            if (code >= 300) throw new HttpResponseException("HTTP request failed, HTTP status: " + code, code);
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) reply.write(buf, 0, n);
            }
            // The dumps are set only after a reply under 300 has been read, so a failing call
            // leaves the previous dumps; ksoap2 stores requestDump before sending.
            if (debug) {
                requestDump = new String(body, "UTF-8");
                responseDump = reply.toString("UTF-8");
            }
            XmlPullParser p = new KXmlParser();
            p.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
            p.setInput(new ByteArrayInputStream(reply.toByteArray()), null);
            envelope.parse(p);
        } finally {
            c.disconnect();
        }
    }
}
