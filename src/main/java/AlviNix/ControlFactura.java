/*
 * Creates sales invoices in A3ERP through its ActiveX components from a list of Mews headers, and
 * skips any header whose invoice already exists with the same param1 and param2. For each new
 * header it opens an invoice, writes the header fields, then adds one line per Mews line with
 * nonzero units. Each line's article is resolved by description, and the article is created
 * through the Maestro component when it is missing. The VAT type is resolved from the line's rate.
 * The Hibernate session is used only for these lookups and is cleared every 50 headers, while all
 * writes go through ActiveX.
 */
package AlviNix;

import Alfa.A3Erp.entidades.Articulo;
import Alfa.A3Erp.entidades.Cabefacv;
import Alfa.A3Erp.entidades.Tipoiva;

import Util_Mews.CabeceraVentasMews;
import Util_Mews.LineasMews;

import com.jacob.activeX.ActiveXComponent;
import com.jacob.com.Variant;

import java.text.SimpleDateFormat;
import java.util.List;

import org.hibernate.Query;
import org.hibernate.Session;

/**
 * 
 * Esta clase se utiliza para interactuar con A3erp utilizando JACOB.
 * En el programa interactua con A3erp constantemente para escribir datos.
 *
 */
public class ControlFactura {

    /**
     * Writes every header and line field through its Put-style calls on the ActiveX component.
     */
    Auxiliar au = new Auxiliar();

    ControlTiposIva civa = new ControlTiposIva();

    ControlArticulo cart = new ControlArticulo();

    /**
     * Con este método se generan en A3erp las facturas de venta de la lista de cabeceras mews.
     * Utiliza ActiveX mediante JACOB.
     * @param erp sesión de hibernate
     * @param lista la lista de cabeceras de venta mews
     */
    public synchronized void generarFacturasVenta(Session erp, List<CabeceraVentasMews> lista, String codclidef, String codartdef, String campocliente) {
        // Starts from an empty session so that lookups do not hand back entities the session still
        // holds from earlier calls.
        erp.clear();


        // Two-digit year format for the date string passed first to "Nuevo", e.g. "05/03/24".
        SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yy");

        // One component is reused for every invoice, and each invoice is bracketed by "Iniciar"
        // and "Acabar".
        ActiveXComponent factura = new ActiveXComponent("A3ERPActiveX.Factura");

        int contador = 0;

        for (CabeceraVentasMews cabe : lista) {

            // The counter reaches 50 on the 50th, 100th, … header, so the session is cleared
            // before that header's lookups, which keeps the entities piled up by the lookups in
            // check.
            if(++contador==50)
            {
                erp.clear();
                contador=0;
            }

            // Headers are matched on centro as param1 and param2 as param2, the same values
            // written into the invoice further down, so running the same list again skips invoices
            // already created.
            Cabefacv existente = buscarFactura(erp, cabe.getCentro(), cabe.getParam2());
            boolean proc = true;

            if (existente != null) {
                System.out.println("Factura ya tramitada " + cabe.getReferencia());
                proc = false;
            }


            if (proc) {
                System.out.println("Generando factura " + cabe.getReferencia());
                boolean grabar = false;
                // "Iniciar" must come before "Nuevo". Turning alarms off and omitting messages
                // keeps the component from stopping on prompts.
                factura.invoke("Iniciar");
                factura.setProperty("ActivarAlarmaCab", false);
                factura.setProperty("OmitirMensajes", true);
                factura.setProperty("ActivarAlarmaLin", false);

                // "Nuevo" takes its arguments by position: date, client code, anticipo, forced
                // numbering, gentef and genter. The client code is always codclidef.
                Variant[] paramcartera = new Variant[6];

                paramcartera[0] = new Variant(formato.format(cabe.getFecha())); //Fecha
                paramcartera[1] = new Variant(codclidef); //codcli
                paramcartera[2] = new Variant(false); //anticipo
                paramcartera[3] = new Variant(false); //Forzar Numeración
                paramcartera[4] = new Variant(true); //gentef
                // Only "SI" in any case turns genter on. Every other value turns it off.
                if (cabe.getCartera().equalsIgnoreCase("SI")) {
                    paramcartera[5] = new Variant(true); //genter
                } else {
                    paramcartera[5] = new Variant(false); //genter
                }

                factura.invoke("Nuevo", paramcartera);

                // The same "true" test later picks the price field for each line: the price with
                // VAT included, or the price without it.
                if (cabe.getIvaincluido().equalsIgnoreCase("true")) {
                    au.ponerTabla(factura, "AsStringCab", "Ivaincluido", "T");
                } else {
                    au.ponerTabla(factura, "AsStringCab", "Ivaincluido", "F");
                }


                // The name goes into both Nomcli and Razon, and only when it is non-empty.
                if (cabe.getNombre() != null && !cabe.getNombre().equalsIgnoreCase("")) {
                    au.ponerTabla(factura, "AsStringCab", "Nomcli", cabe.getNombre());
                    au.ponerTabla(factura, "AsStringCab", "Razon", cabe.getNombre());
                }

                // The returned Variant is kept only to be printed if setting the article code
                // fails.
                Variant resDircli = au.ponerTabla(factura, "AsStringCab", "Dircli", cabe.getDireccion());
                // A failure here is swallowed so that the rest of the header is still written.
                try {
                    au.ponerTabla(factura, "AsStringCab", "Dtocli", cabe.getCp());
                } catch (Exception e) {
                }
                au.ponerTabla(factura, "AsStringCab", "Pobcli", cabe.getPoblacion());
                au.ponerTabla(factura, "AsStringCab", "Nifcli", cabe.getCif());
                au.ponerTabla(factura, "AsStringCab", "Telcli", cabe.getTelefono());
                au.ponerTabla(factura, "AsStringCab", "Email", cabe.getMail());
                
                // A five-character postal code gives its first two characters as the province, so
                // "28001" gives "28". Other lengths write null, and a null code throws inside the
                // try, which leaves Codprovi unset.
                try {
                    if (cabe.getCp().length() == 5) {
                        au.ponerTabla(factura, "AsStringCab", "Codprovi", cabe.getCp().substring(0, 2));
                    } else {
                        au.ponerTabla(factura, "AsStringCab", "Codprovi", null);
                    }
                } catch (Exception ex) {
                }

                // Each cost centre is written only when non-empty. Centrocoste1 goes to the field
                // named "Centrocoste".
                if (cabe.getCentrocoste2() != null && !cabe.getCentrocoste2().equalsIgnoreCase("")) {
                    au.ponerTabla(factura, "AsStringCab", "Centrocoste2", cabe.getCentrocoste2());
                }
                if (cabe.getCentrocoste1() != null && !cabe.getCentrocoste1().equalsIgnoreCase("")) {
                    au.ponerTabla(factura, "AsStringCab", "Centrocoste", cabe.getCentrocoste1());
                }
                if (cabe.getCentrocoste2() != null && !cabe.getCentrocoste2().equalsIgnoreCase("")) {
                    au.ponerTabla(factura, "AsStringCab", "Centrocoste2", cabe.getCentrocoste2());
                }
                if (cabe.getCentrocoste3() != null && !cabe.getCentrocoste3().equalsIgnoreCase("")) {
                    au.ponerTabla(factura, "AsStringCab", "Centrocoste3", cabe.getCentrocoste3());
                }
                if (cabe.getTipocont() != null && !cabe.getTipocont().equalsIgnoreCase("")) {
                    au.ponerTabla(factura, "AsStringCab", "Tipocont", cabe.getTipocont());
                }

                // These two values are the key that buscarFactura uses to detect an invoice that
                // already exists.
                au.ponerTabla(factura, "AsStringCab", "param2", cabe.getParam2());
                au.ponerTabla(factura, "AsStringCab", "param1", cabe.getCentro());

                // The series is written only when non-empty, so an empty value leaves the
                // component's series unchanged.
                if (!cabe.getSerie().equalsIgnoreCase("")) {
                    au.ponerTabla(factura, "AsStringCab", "serie", cabe.getSerie());
                }

                // The reference gets a "Fact" prefix, so "123" becomes "Fact123".
                au.ponerTabla(factura, "AsStringCab", "Referencia", "Fact"+cabe.getReferencia());


                for (LineasMews lin : cabe.getListalineas()) {

                    // Lines with zero units are skipped. The flag records that at least one real
                    // line was added.
                    if (lin.getUnidades() > 0 || lin.getUnidades() < 0) {

                        grabar = true;
                        System.out.println("Busca "+lin.getCodart());
                        // Stays in use when the line has no article text or when the article
                        // cannot be found even after it is created.
                        String codart = codartdef;
                        if (lin.getCodart() != null && !lin.getCodart().equalsIgnoreCase("")) {
                            // The line's codart is treated as an article description and looked up
                            // against descart.
                            Articulo art = cart.buscarArticulo(erp, lin.getCodart());
                            if (art != null) {
                                codart = art.getCodart();
                            } else {
                                // Creates the missing article: its description is set to the
                                // line's text, and its code is the next number from
                                // NuevoCodigoNum. After saving, the article is looked up again by
                                // description to get the code that was actually stored.
                                ActiveXComponent maes = new ActiveXComponent("A3ERPActiveX.Maestro");
                                maes.invoke("Iniciar", "Articulo");
                                maes.invoke("Nuevo");
                                maes.setProperty("OmitirMensajes", true);
                                au.ponerTabla(maes, "AsString", "descart", lin.getCodart());
                                String nuevo=maes.invoke("NuevoCodigoNum").getString();
                                try {
                                    au.ponerTabla(maes, "AsString", "CODART", nuevo);
                                }catch (Exception ex)
                                {
                                    System.out.println(resDircli);
                                }
                                maes.invoke("Guarda",false);
                                maes.invoke("Acabar");
                                art = cart.buscarArticulo(erp, lin.getCodart());
                                System.out.println("Crea articulo "+lin.getCodart());
                                if (art != null) {
                                    codart=art.getCodart();
                                }
                            }
                            
                        }

                        // "NuevaLineaArt" opens a pending line from an article code and units. The
                        // field writes that follow apply to that line until "AnadirLinea" adds it.
                        Variant[] paramlinea = new Variant[2];
                        paramlinea[0] = new Variant(codart);
                        paramlinea[1] = new Variant(lin.getUnidades());
                        factura.invoke("NuevaLineaArt", paramlinea);

                        // Introducir datos línea factura
                        if (cabe.getIvaincluido().equalsIgnoreCase("true")) {
                            au.ponerTabla(factura, "AsFloatLin", "prcmonedamasiva", lin.getPrecio());
                        } else {
                            au.ponerTabla(factura, "AsFloatLin", "prcmoneda", lin.getPrecio());
                        }

                        au.ponerTabla(factura, "AsFloatLin", "desc1", lin.getDescuento());
                        au.ponerTabla(factura, "AsStringLin", "Texto", lin.getObservaciones());

                        String tipiva = "EXE";
                        if (lin.getTipoiva() != null && !lin.getTipoiva().equalsIgnoreCase("")) {
                            try {
                                // The rate is read as a fraction with comma or dot and rounded to
                                // two decimals, so "0,21" searches for the rate "21.0" and "0,07"
                                // for "7.0". Zero, a rate that fails to parse, or a rate not found
                                // all keep "EXE".
                                if ((Double.parseDouble(lin.getTipoiva().replace(",", ".")) * 100) > 0) {
                                    Tipoiva tip = civa.buscarTipoIva(erp, String.valueOf(Math.round(Double.parseDouble(lin.getTipoiva().replace(",", ".")) * 10000) / 100.0));

                                    if (tip != null) {
                                        tipiva = tip.getTipiva();
                                    }
                                }

                            } catch (Exception ex) {
                            }
                        }
                        // The VAT type is always written, so a line with no rate, a zero rate or
                        // an unknown rate ends up as "EXE".
                        au.ponerTabla(factura, "AsStringLin", "tipiva", tipiva);

                        factura.invoke("AnadirLinea");
                    }
                }


                // With no nonzero lines, the invoice still gets one line: the default article, 1
                // unit, price 0 and discount 0.
                if (!grabar) {
                    Variant[] paramlinea = new Variant[2];
                    paramlinea[0] = new Variant(codartdef);
                    paramlinea[1] = new Variant(1.0);
                    factura.invoke("NuevaLineaArt", paramlinea);
                    au.ponerTabla(factura, "AsFloatLin", "prcmoneda", 0.0);
                    au.ponerTabla(factura, "AsFloatLin", "desc1", 0.0);
                    factura.invoke("AnadirLinea");

                }

                // "Anade" saves the invoice. "Acabar" closes it before the next header's
                // "Iniciar".
                factura.invoke("Anade");
                factura.invoke("Acabar");
            }

        }

    }

 

    /**
     * Busca en la variable erp la factura que coincide con los criterios de búsqueda
     * @param erp sesión de hibernate
     * @param emp valor buscado en param1
     * @param param2 valor buscado en param2
     * @return la factura resultado de la búsqueda si se encuentra, de lo contrario Null
     */

    public synchronized Cabefacv buscarFactura(Session erp, String emp, String param2) {
        // Returns the first invoice matching both parameters, or null. Unlike the article lookup,
        // it sets no cache mode.
        String squery = "SELECT i FROM Cabefacv i WHERE i.param1=:emp and i.param2=:id";
        Query query = erp.createQuery(squery);
        query.setParameter("emp", emp);
        query.setParameter("id", param2);
        query.setMaxResults(1);
        List<Cabefacv> lista = query.list();
        if (lista.isEmpty()) {
            return null;
        } else {
            return lista.get(0);
        }
    }
}
