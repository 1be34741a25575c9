/*
 * Looks up one article whose description field equals the given text exactly, returning the first
 * row found or null when none matches.
 */
package AlviNix;

import Alfa.A3Erp.entidades.Articulo;

import java.util.List;

import org.hibernate.CacheMode;
import org.hibernate.Query;
import org.hibernate.Session;

/**
 * 
 * Esta clase busca en la base de datos.
 *
 */
public class ControlArticulo {

    public synchronized Articulo buscarArticulo(Session erp, String art) {
        String squery = "SELECT i FROM Articulo i WHERE i.descart=:descr";
        Query query = erp.createQuery(squery);
        // REFRESH skips reading the second-level cache but refreshes it, so an article just
        // created through ActiveX is found on the second lookup in ControlFactura.
        query.setCacheMode(CacheMode.REFRESH);
        query.setParameter("descr", art);
        query.setMaxResults(1);
        List<Articulo> lista = query.list();
        if (lista.isEmpty()) {
            return null;
        } else {
            return lista.get(0);
        }
    }

 }
