package Alfa.A3Erp.entidades;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * Cabeceras de facturas de compra de A3erp.
 */
@Entity
public class Cabefacc {

    @Id
    private long idfacc;
}
