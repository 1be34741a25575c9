/*
 * Maps a JPA entity whose only column is its string key codpro.
 */
package Alfa.A3Erp.entidades;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * Proveedores de A3erp.
 */
@Entity
public class Proveed {

    @Id
    private String codpro;
}
