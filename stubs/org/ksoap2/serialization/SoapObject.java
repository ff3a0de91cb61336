// Stand-in for the ksoap2 library, written for this project (own code, not copied or recalled from the real
// library). An element with named properties: the request method, or an element of a reply that has child
// elements (or none at all).
package org.ksoap2.serialization;

import java.util.ArrayList;

public class SoapObject {

    final String namespace;
    final String name;
    private final ArrayList<PropertyInfo> properties = new ArrayList<PropertyInfo>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public SoapObject addProperty(String name, Object value) {
        PropertyInfo info = new PropertyInfo();
        info.name = name;
        info.value = value;
        info.type = value == null ? PropertyInfo.OBJECT_CLASS : value.getClass();
        return addProperty(info);
    }

    public SoapObject addProperty(PropertyInfo info) {
        properties.add(info);
        return this;
    }

    public Object getProperty(int index) {
        return properties.get(index).value;
    }

    /** The first property with that (local) name; throws RuntimeException when there is none. */
    public Object getProperty(String name) {
        PropertyInfo info = find(name);
        if (info == null) {
            throw new RuntimeException("illegal property: " + name);
        }
        return info.value;
    }

    public int getPropertyCount() {
        return properties.size();
    }

    public boolean hasProperty(String name) {
        return find(name) != null;
    }

    /** The property at index itself (used when writing). */
    PropertyInfo getInfo(int index) {
        return properties.get(index);
    }

    private PropertyInfo find(String name) {
        for (int i = 0; i < properties.size(); i++) {
            PropertyInfo info = properties.get(i);
            if (name == null ? info.name == null : name.equals(info.name)) {
                return info;
            }
        }
        return null;
    }

    /** "anyType{Name=value; ...}"; an object without properties gives "anyType{}". */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("anyType{");
        for (int i = 0; i < properties.size(); i++) {
            PropertyInfo info = properties.get(i);
            sb.append(info.name).append('=').append(info.value).append("; ");
        }
        return sb.append('}').toString();
    }
}
