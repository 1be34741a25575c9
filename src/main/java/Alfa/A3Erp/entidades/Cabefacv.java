package Alfa.A3Erp.entidades;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * Cabeceras de facturas de venta de A3erp; param1 y param2 identifican la venta de origen.
 */
@Entity
public class Cabefacv {

    @Id
    private long idfacv;

    /**
     * A lookup needs param1 and param2 both to match: H1/P1 is found, H1/P2 is not.
     */
    private String param1;

    private String param2;
}
