package Alfa.A3Erp.entidades;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * Líneas de pedido de A3erp.
 */
@Entity
public class Linepedi {

    @Id
    private long numlinped;
}
