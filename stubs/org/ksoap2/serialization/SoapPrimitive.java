// Stand-in for the ksoap2 library, written for this project (own code, not copied or recalled from the real
// library). A text-only element of a reply; toString() is its raw text.
package org.ksoap2.serialization;

public class SoapPrimitive {

    final String namespace;
    final String name;
    private final String value;

    public SoapPrimitive(String namespace, String name, String value) {
        this.namespace = namespace;
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
