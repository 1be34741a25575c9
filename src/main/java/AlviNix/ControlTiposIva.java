/*
 * Reads VAT types from the database: either all of them, or the first one whose percentage equals
 * a given rate.
 */
package AlviNix;

import Alfa.A3Erp.entidades.Tipoiva;

import java.math.BigDecimal;
import java.util.List;

import org.hibernate.Query;
import org.hibernate.Session;

/**
 * 
 * Esta clase busca en la base de datos.
 *
 */
public class ControlTiposIva {

    public List<Tipoiva> buscarTiposIva(Session erp) {
        String squery = "SELECT i FROM Tipoiva i";
        Query query = erp.createQuery(squery);
        return query.list();
    }

    public Tipoiva buscarTipoIva(Session erp, String porc) {
        // Ordering by tipo and then tipiva fixes which row is returned when several types share
        // the same rate.
        String squery = "SELECT i FROM Tipoiva i where i.poriva=:t order by i.tipo, i.tipiva asc";
        Query query = erp.createQuery(squery);
        // The rate string must be numeric, since "21.0" becomes BigDecimal 21.0. Any other text
        // throws NumberFormatException, which ControlFactura catches.
        query.setParameter("t", new BigDecimal(porc));
        query.setMaxResults(1);
        List<Tipoiva> lista = query.list();
        if (lista.isEmpty()) {
            return null;
        } else {
            return lista.get(0);
        }
    }
    

}
