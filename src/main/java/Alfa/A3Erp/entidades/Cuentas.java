package Alfa.A3Erp.entidades;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * Cuentas contables de A3erp.
 */
@Entity
public class Cuentas {

    @Id
    private String cuenta;
}
