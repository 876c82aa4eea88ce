// Stands in for ksoap2's SoapEnvelope: writes a SOAP 1.1 envelope (header elements, body) and reads the reply's body.
package org.ksoap2;

import java.io.IOException;
import org.kxml2.kdom.Element;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class SoapEnvelope {
    public static final int VER11 = 110;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    public int version;
    public Element[] headerOut;
    public Object bodyOut, bodyIn;

    public SoapEnvelope(int version) {
        this.version = version;
    }

    public void write(XmlSerializer s) throws IOException {
        s.setPrefix("soap", ENV);
        s.startTag(ENV, "Envelope");
        if (headerOut != null) {
            s.startTag(ENV, "Header");
            for (Element e : headerOut) e.write(s);
            s.endTag(ENV, "Header");
        }
        s.startTag(ENV, "Body");
        writeBody(s);
        s.endTag(ENV, "Body");
        s.endTag(ENV, "Envelope");
    }

    protected void writeBody(XmlSerializer s) throws IOException {
    }

    /** Reads up to the Body element and hands it to parseBody. */
    public void parse(XmlPullParser p) throws IOException, XmlPullParserException {
        // Skips everything before the first element named Body, in any namespace, and reads no
        // header; ksoap2 checks for the Envelope and keeps header elements in headerIn.
        while (p.next() != XmlPullParser.END_DOCUMENT)
            if (p.getEventType() == XmlPullParser.START_TAG && "Body".equals(p.getName())) {
                parseBody(p);
                return;
            }
        throw new XmlPullParserException("no soap:Body in the reply");
    }

    protected void parseBody(XmlPullParser p) throws IOException, XmlPullParserException {
    }
}
