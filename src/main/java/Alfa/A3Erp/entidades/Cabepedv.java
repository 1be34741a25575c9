package Alfa.A3Erp.entidades;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * Cabeceras de pedidos de venta de A3erp.
 */
@Entity
public class Cabepedv {

    @Id
    private long idpedv;
}
