package Alfa.A3Erp.entidades;

import java.math.BigDecimal;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * Tipos de IVA de A3erp: poriva es el porcentaje, por ejemplo 21.00.
 */
@Entity
public class Tipoiva {

    @Id
    private String tipiva;

    /**
     * Several rows can share a rate; searching "21.0" must return B.
     */
    private BigDecimal poriva;

    private String tipo;

    public String getTipiva() {
        return tipiva;
    }
}
