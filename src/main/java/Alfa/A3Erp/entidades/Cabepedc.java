package Alfa.A3Erp.entidades;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * Cabeceras de pedidos de compra de A3erp.
 */
@Entity
public class Cabepedc {

    @Id
    private long idpedc;
}
