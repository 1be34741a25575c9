/*
 * Maps a JPA entity whose only column is its string key codcli.
 */
package Alfa.A3Erp.entidades;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * Clientes de A3erp.
 */
@Entity
public class Clientes {

    @Id
    private String codcli;
}
