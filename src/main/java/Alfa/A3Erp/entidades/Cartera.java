package Alfa.A3Erp.entidades;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * Efectos de cartera de A3erp.
 */
@Entity
public class Cartera {

    @Id
    private long numcartera;
}
