/*
 * Stand-in for JACOB's Dispatch: Windows, COM and A3ERP's ActiveX server are not on these
 * machines. It prints each property put on an A3ERP object and keeps its value by field name, for
 * the stand-in ActiveXComponent to save.
 */
package com.jacob.com;

import java.util.Map;
import java.util.TreeMap;

public class Dispatch {

    public static final int Put = 4;

    protected String progId;

    protected final Map<String, Object> valores = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    /**
     * Puts args[1] in the indexed property nombre(args[0]), for example AsStringCab("Nomcli").
     */
    public static Variant invokev(Dispatch enlace, String nombre, int flags, Variant[] args, int[] errores) {
        // Always puts, ignoring flags and errores, unlike JACOB.
        System.out.println(enlace.progId + "." + nombre + "[" + args[0] + "] = " + args[1]);
        enlace.valores.put(args[0].toString(), args[1].valor);
        return new Variant(null);
    }
}
