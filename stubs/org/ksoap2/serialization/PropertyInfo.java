// Stand-in for the ksoap2 library, written for this project (own code, not copied or recalled from the real
// library). Name, namespace, type and value of one property.
package org.ksoap2.serialization;

@SuppressWarnings("rawtypes")
public class PropertyInfo {

    public static final Class OBJECT_CLASS = Object.class;
    public static final Class STRING_CLASS = String.class;
    public static final Class INTEGER_CLASS = Integer.class;
    public static final Class LONG_CLASS = Long.class;
    public static final Class BOOLEAN_CLASS = Boolean.class;

    public String name;
    public String namespace;
    /** A Class (or other type marker); it only decides the i:type attribute written. */
    public Object type = OBJECT_CLASS;
    public Object value;

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public void setType(Object type) {
        this.type = type;
    }
}
