/*
 * Plain holder for one spreadsheet row's values plus a failing cell index. Each String field
 * starts as "", each BigDecimal as ZERO and each int as 0 or -1, so getters return null only if a
 * setter was given null. Tax names are collected separately through addImpuesto.
 */
package jalralio.sedatos.util;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Renglón del archivo Estándar que no se pudo importar.
 */
public class ArticuloExcel {

    /**
     * Text columns start empty rather than null; setters store whatever they are given, null
     * included.
     */
    private String clave = "";
    private String claveAlterna = "";
    private String descripcion = "";
    private String servicio = "";
    /**
     * Inventory limits are whole numbers and default to 0.
     */
    private int invMin;
    private int invMax;
    /**
     * Numeric columns start at ZERO so code that reads an unfilled row gets a number.
     */
    private BigDecimal precioCompra = BigDecimal.ZERO;
    private BigDecimal precio1 = BigDecimal.ZERO;
    private BigDecimal precio2 = BigDecimal.ZERO;
    /**
     * Each mayoreo value sits next to price levels 2, 3 and 4; price 1 has no mayoreo field.
     */
    private BigDecimal mayoreo2 = BigDecimal.ZERO;
    private BigDecimal precio3 = BigDecimal.ZERO;
    private BigDecimal mayoreo3 = BigDecimal.ZERO;
    private BigDecimal precio4 = BigDecimal.ZERO;
    private BigDecimal mayoreo4 = BigDecimal.ZERO;
    /**
     * Existencia and peso are BigDecimal, so fractional quantities are kept, unlike invMin and
     * invMax.
     */
    private BigDecimal existencia = BigDecimal.ZERO;
    private BigDecimal peso = BigDecimal.ZERO;
    private String caracteristicas = "";
    private String departamento = "";
    private String categoria = "";
    /**
     * Receta and granel are held as raw text, and nothing here converts them to flags.
     */
    private String receta = "";
    private String granel = "";
    /**
     * Stays -1 until setCeldaError stores a cell index; the value is stored as given, with no
     * range check.
     */
    private int celdaError = -1;
    /**
     * Final and created empty. getImpuestos returns this same list, so changes a caller makes to
     * it change this row.
     */
    private final List<String> impuestos = new ArrayList<>();

    public String getClave() {
        return clave;
    }

    public void setClave(String clave) {
        this.clave = clave;
    }

    public String getClaveAlterna() {
        return claveAlterna;
    }

    public void setClaveAlterna(String claveAlterna) {
        this.claveAlterna = claveAlterna;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getServicio() {
        return servicio;
    }

    public void setServicio(String servicio) {
        this.servicio = servicio;
    }

    public int getInvMin() {
        return invMin;
    }

    public void setInvMin(int invMin) {
        this.invMin = invMin;
    }

    public int getInvMax() {
        return invMax;
    }

    public void setInvMax(int invMax) {
        this.invMax = invMax;
    }

    public BigDecimal getPrecioCompra() {
        return precioCompra;
    }

    public void setPrecioCompra(BigDecimal precioCompra) {
        this.precioCompra = precioCompra;
    }

    public BigDecimal getPrecio1() {
        return precio1;
    }

    public void setPrecio1(BigDecimal precio1) {
        this.precio1 = precio1;
    }

    public BigDecimal getPrecio2() {
        return precio2;
    }

    public void setPrecio2(BigDecimal precio2) {
        this.precio2 = precio2;
    }

    public BigDecimal getMayoreo2() {
        return mayoreo2;
    }

    public void setMayoreo2(BigDecimal mayoreo2) {
        this.mayoreo2 = mayoreo2;
    }

    public BigDecimal getPrecio3() {
        return precio3;
    }

    public void setPrecio3(BigDecimal precio3) {
        this.precio3 = precio3;
    }

    public BigDecimal getMayoreo3() {
        return mayoreo3;
    }

    public void setMayoreo3(BigDecimal mayoreo3) {
        this.mayoreo3 = mayoreo3;
    }

    public BigDecimal getPrecio4() {
        return precio4;
    }

    public void setPrecio4(BigDecimal precio4) {
        this.precio4 = precio4;
    }

    public BigDecimal getMayoreo4() {
        return mayoreo4;
    }

    public void setMayoreo4(BigDecimal mayoreo4) {
        this.mayoreo4 = mayoreo4;
    }

    public BigDecimal getExistencia() {
        return existencia;
    }

    public void setExistencia(BigDecimal existencia) {
        this.existencia = existencia;
    }

    public BigDecimal getPeso() {
        return peso;
    }

    public void setPeso(BigDecimal peso) {
        this.peso = peso;
    }

    public String getCaracteristicas() {
        return caracteristicas;
    }

    public void setCaracteristicas(String caracteristicas) {
        this.caracteristicas = caracteristicas;
    }

    public String getDepartamento() {
        return departamento;
    }

    public void setDepartamento(String departamento) {
        this.departamento = departamento;
    }

    public String getCategoria() {
        return categoria;
    }

    public void setCategoria(String categoria) {
        this.categoria = categoria;
    }

    public String getReceta() {
        return receta;
    }

    public void setReceta(String receta) {
        this.receta = receta;
    }

    public String getGranel() {
        return granel;
    }

    public void setGranel(String granel) {
        this.granel = granel;
    }

    public int getCeldaError() {
        return celdaError;
    }

    public void setCeldaError(int celdaError) {
        this.celdaError = celdaError;
    }

    /**
     * Appends in call order and keeps duplicates.
     */
    public void addImpuesto(String impuesto) {
        impuestos.add(impuesto);
    }

    public List<String> getImpuestos() {
        return impuestos;
    }
}
