package Alfa.A3Erp.entidades;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * Series de documentos de A3erp.
 */
@Entity
public class Series {

    @Id
    private String serie;
}
