// Stands in for ksoap2's SoapObject: a named element in a namespace with ordered named properties.
package org.ksoap2.serialization;

import java.util.ArrayList;

public class SoapObject {
    private final String namespace, name;
    private final ArrayList<String> names = new ArrayList<>();
    private final ArrayList<Object> values = new ArrayList<>();

    public SoapObject(String namespace, String name) {
        // A null namespace is stored as the empty string in this stub, unlike ksoap2, which keeps
        // null.
        this.namespace = namespace == null ? "" : namespace;
        this.name = name;
    }

    public SoapObject addProperty(String name, Object value) {
        names.add(name);
        values.add(value);
        return this;
    }

    public String getNamespace() { return namespace; }
    public String getName() { return name; }
    public int getPropertyCount() { return names.size(); }
    public String getPropertyName(int i) { return names.get(i); }
    public Object getProperty(int i) { return values.get(i); }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder(name).append('{');
        for (int i = 0; i < names.size(); i++) b.append(names.get(i)).append('=').append(values.get(i)).append("; ");
        return b.append('}').toString();
    }
}
