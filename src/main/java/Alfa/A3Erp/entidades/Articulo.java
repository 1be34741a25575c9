package Alfa.A3Erp.entidades;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * Artículos de A3erp; ControlArticulo los busca por su descripción.
 */
@Entity
public class Articulo {

    @Id
    private String codart;

    /**
     * Searched by this description; a search by the code "0001" finds nothing.
     */
    private String descart;

    public String getCodart() {
        return codart;
    }
}
