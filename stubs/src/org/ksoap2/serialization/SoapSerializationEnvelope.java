// Stands in for ksoap2's SoapSerializationEnvelope: writes the outgoing SoapObject and reads the reply into SoapObject/SoapPrimitive.
package org.ksoap2.serialization;

import java.io.IOException;
import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class SoapSerializationEnvelope extends SoapEnvelope {
    /** .NET style: the parameters are written in the method's namespace (as its default namespace). */
    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(SoapObject o) {
        bodyOut = o;
    }

    /** The first child of the reply's response element, or null if it has none. */
    public Object getResponse() {
        SoapObject o = bodyIn instanceof SoapObject ? (SoapObject) bodyIn : null;
        return o == null || o.getPropertyCount() == 0 ? null : o.getProperty(0);
    }

    @Override
    protected void writeBody(XmlSerializer s) throws IOException {
        SoapObject o = (SoapObject) bodyOut;
        String ns = o.getNamespace(), pns = dotNet ? ns : "";
        if (dotNet && ns.length() > 0) s.setPrefix("", ns);
        s.startTag(ns, o.getName());
        for (int i = 0; i < o.getPropertyCount(); i++) {
            s.startTag(pns, o.getPropertyName(i));
            if (o.getProperty(i) != null) s.text(o.getProperty(i).toString());
            s.endTag(pns, o.getPropertyName(i));
        }
        s.endTag(ns, o.getName());
    }

    @Override
    protected void parseBody(XmlPullParser p) throws IOException, XmlPullParserException {
        bodyIn = p.nextTag() == XmlPullParser.START_TAG ? read(p, true) : null;
        if (bodyIn instanceof SoapObject && "Fault".equals(((SoapObject) bodyIn).getName()))
            throw new IOException("SOAP fault: " + bodyIn);
    }

    /** Reads the element at the parser: one with child elements (or asked as object) becomes a SoapObject, else a SoapPrimitive. */
    private static Object read(XmlPullParser p, boolean object) throws IOException, XmlPullParserException {
        String ns = p.getNamespace(), name = p.getName();
        SoapObject o = object ? new SoapObject(ns, name) : null;
        StringBuilder text = new StringBuilder();
        while (p.next() != XmlPullParser.END_TAG) {
            if (p.getEventType() == XmlPullParser.START_TAG) {
                if (o == null) o = new SoapObject(ns, name);
                o.addProperty(p.getName(), read(p, false));
            } else if (p.getEventType() == XmlPullParser.TEXT) text.append(p.getText());
        }
        return o != null ? o : new SoapPrimitive(text.toString());
    }
}
