/*
 * Stand-in for JACOB's Variant: Windows and COM are not on these machines, so a value sent to
 * A3ERP's ActiveX objects is kept here as a plain Java object.
 */
package com.jacob.com;

public class Variant {

    Object valor;

    public Variant(Object valor) {
        this.valor = valor;
    }

    public String getString() {
        return (String) valor;
    }

    @Override
    public String toString() {
        return String.valueOf(valor);
    }
}
