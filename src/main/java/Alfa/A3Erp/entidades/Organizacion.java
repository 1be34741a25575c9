/*
 * Maps a JPA entity whose only column is its string key codorg.
 */
package Alfa.A3Erp.entidades;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * Organización de A3erp.
 */
@Entity
public class Organizacion {

    @Id
    private String codorg;
}
