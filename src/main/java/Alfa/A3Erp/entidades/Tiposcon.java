package Alfa.A3Erp.entidades;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * Tipos contables de A3erp.
 */
@Entity
public class Tiposcon {

    @Id
    private String tipocont;
}
