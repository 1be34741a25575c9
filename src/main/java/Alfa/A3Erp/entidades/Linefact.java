package Alfa.A3Erp.entidades;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * Líneas de factura de A3erp.
 */
@Entity
public class Linefact {

    @Id
    private long numlinfac;
}
