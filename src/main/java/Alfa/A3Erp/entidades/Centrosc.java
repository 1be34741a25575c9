package Alfa.A3Erp.entidades;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * Centros de coste de A3erp.
 */
@Entity
public class Centrosc {

    @Id
    private String centrocoste;
}
