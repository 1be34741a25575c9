/*
 * Holds one sale header that Gson reads from the JSON sales file in Principal, with the sale's
 * lines nested in listalineas. There are only getters, so Gson fills the private fields directly
 * by name, and any field missing from the JSON stays null.
 */
package Util_Mews;

import java.util.Date;
import java.util.List;

/**
 * Cabecera de una venta leída de Mews, con sus líneas.
 */
public class CabeceraVentasMews {

    private String centro;

    private String param2;

    private String referencia;

    /**
     * Gson reads this from a string in the yyyy-MM-dd form set on the builder in Principal; other
     * forms make parsing fail.
     */
    private Date fecha;

    private String cartera;

    private String ivaincluido;

    private String nombre;

    private String direccion;

    private String cp;

    private String poblacion;

    private String cif;

    private String telefono;

    private String mail;

    private String centrocoste1;

    private String centrocoste2;

    private String centrocoste3;

    private String tipocont;

    private String serie;

    /**
     * Null, not an empty list, when the JSON sale has no listalineas key.
     */
    private List<LineasMews> listalineas;

    public String getCentro() {
        return centro;
    }

    public String getParam2() {
        return param2;
    }

    public String getReferencia() {
        return referencia;
    }

    public Date getFecha() {
        return fecha;
    }

    public String getCartera() {
        return cartera;
    }

    public String getIvaincluido() {
        return ivaincluido;
    }

    public String getNombre() {
        return nombre;
    }

    public String getDireccion() {
        return direccion;
    }

    public String getCp() {
        return cp;
    }

    public String getPoblacion() {
        return poblacion;
    }

    public String getCif() {
        return cif;
    }

    public String getTelefono() {
        return telefono;
    }

    public String getMail() {
        return mail;
    }

    public String getCentrocoste1() {
        return centrocoste1;
    }

    public String getCentrocoste2() {
        return centrocoste2;
    }

    public String getCentrocoste3() {
        return centrocoste3;
    }

    public String getTipocont() {
        return tipocont;
    }

    public String getSerie() {
        return serie;
    }

    public List<LineasMews> getListalineas() {
        return listalineas;
    }
}
