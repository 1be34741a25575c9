/*
 * Maps a JPA entity whose only column is its string key codprovi.
 */
package Alfa.A3Erp.entidades;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * Provincias de A3erp.
 */
@Entity
public class Provinci {

    @Id
    private String codprovi;
}
