package Alfa.A3Erp.entidades;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * Cabeceras de albaranes de venta de A3erp.
 */
@Entity
public class Cabealbv {

    @Id
    private long idalbv;
}
