package Util_Mews;

/**
 * Línea de una venta leída de Mews; tipoiva es una fracción, por ejemplo "0,21".
 */
public class LineasMews {

    /**
     * The numeric fields are 0 when their key is missing from the JSON.
     */
    private double unidades;

    private double precio;

    private double descuento;

    private String codart;

    private String observaciones;

    /**
     * Kept as text; a fraction such as "0,21" matches a Tipoiva percentage of 21.00.
     */
    private String tipoiva;

    public double getUnidades() {
        return unidades;
    }

    public double getPrecio() {
        return precio;
    }

    public double getDescuento() {
        return descuento;
    }

    public String getCodart() {
        return codart;
    }

    public String getObservaciones() {
        return observaciones;
    }

    public String getTipoiva() {
        return tipoiva;
    }
}
