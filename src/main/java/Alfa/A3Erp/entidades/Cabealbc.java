package Alfa.A3Erp.entidades;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * Cabeceras de albaranes de compra de A3erp.
 */
@Entity
public class Cabealbc {

    @Id
    private long idalbc;
}
