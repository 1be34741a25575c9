package Alfa.A3Erp.entidades;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * Datos de la empresa de A3erp.
 */
@Entity
public class Datosemp {

    @Id
    private String codemp;
}
