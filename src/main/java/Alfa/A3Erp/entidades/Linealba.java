package Alfa.A3Erp.entidades;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * Líneas de albarán de A3erp.
 */
@Entity
public class Linealba {

    @Id
    private long numlinalb;
}
