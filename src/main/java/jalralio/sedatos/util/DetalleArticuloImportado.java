/*
 * Holds the outcome of importing one article: its keys and description, existencia before and
 * after, a status, and error details. A new instance starts with status STATUS_NUEVO, both
 * quantities at zero, celdaError at -1 and an empty error text, so those getters return non-null
 * values until set otherwise.
 */
package jalralio.sedatos.util;

import java.math.BigDecimal;

public class DetalleArticuloImportado {

    /**
     * Codes stored in status; the status field itself accepts any int.
     */
    public static int STATUS_NUEVO = 1;
    public static int STATUS_EDITADO = 2;
    public static int STATUS_FALLIDO = 3;
    private int status;

    private String clave;
    private String claveAlt;
    private String descripcion;
    private BigDecimal existAnt = BigDecimal.ZERO;
    /**
     * exitNueva pairs with existAnt; both start at BigDecimal.ZERO rather than null.
     */
    private BigDecimal exitNueva = BigDecimal.ZERO;
    /**
     * -1 is the value until setCeldaError is called.
     */
    private int celdaError = -1;
    private String error = "";

    public DetalleArticuloImportado() {
        this.status = STATUS_NUEVO;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getClave() {
        return clave;
    }

    public void setClave(String clave) {
        this.clave = clave;
    }

    public String getClaveAlt() {
        return claveAlt;
    }

    public void setClaveAlt(String clave) {
        this.claveAlt = clave;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public int getCeldaError() {
        return celdaError;
    }

    public void setCeldaError(int celdaError) {
        this.celdaError = celdaError;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public BigDecimal getExistAnt() {
        return existAnt;
    }

    public void setExistAnt(BigDecimal existAnt) {
        this.existAnt = existAnt;
    }

    public BigDecimal getExitNueva() {
        return exitNueva;
    }

    public void setExitNueva(BigDecimal exitNueva) {
        this.exitNueva = exitNueva;
    }

}
