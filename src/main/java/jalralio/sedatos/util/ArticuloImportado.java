/*
 * Plain data holder for one imported article: its keys and description, four pre values and
 * existencia each paired with an Ant value, a weight, and an accion string. Values come in through
 * the full constructor or through the setters, and nothing is validated or derived.
 */
package jalralio.sedatos.util;

import java.math.BigDecimal;

public class ArticuloImportado {

    /**
     * Values intended for accion; the field is a plain String, so nothing restricts it to these
     * two.
     */
    public static final String ACCION_NUEVO = "NUEVO";
    public static final String ACCION_UPDATE = "UPD";

    private String clave;
    private String claveAlt;
    private String descripcion;
    /**
     * Each Ant field sits beside the field with the same name minus the suffix, so one object
     * carries both values.
     */
    private BigDecimal pre1Ant;
    private BigDecimal pre1;
    private BigDecimal pre2Ant;
    private BigDecimal pre2;
    private BigDecimal pre3Ant;
    private BigDecimal pre3;
    private BigDecimal pre4Ant;
    private BigDecimal pre4;
    private BigDecimal existenciaAnt;
    private BigDecimal existencia;
    /**
     * peso has no Ant counterpart.
     */
    private BigDecimal peso;
    private String accion;

    /**
     * Leaves every field null.
     */
    public ArticuloImportado() {
    }

    /**
     * Arguments are assigned in declaration order; because eleven BigDecimal parameters come in a
     * row, swapping two of them still compiles.
     */
    public ArticuloImportado(String clave, String claveAlt, String descripcion, BigDecimal pre1Ant, BigDecimal pre1, BigDecimal pre2Ant, BigDecimal pre2, BigDecimal pre3Ant, BigDecimal pre3, BigDecimal pre4Ant, BigDecimal pre4, BigDecimal existenciaAnt, BigDecimal existencia, BigDecimal peso, String accion) {
        this.clave = clave;
        this.claveAlt = claveAlt;
        this.descripcion = descripcion;
        this.pre1Ant = pre1Ant;
        this.pre1 = pre1;
        this.pre2Ant = pre2Ant;
        this.pre2 = pre2;
        this.pre3Ant = pre3Ant;
        this.pre3 = pre3;
        this.pre4Ant = pre4Ant;
        this.pre4 = pre4;
        this.existenciaAnt = existenciaAnt;
        this.existencia = existencia;
        this.peso = peso;
        this.accion = accion;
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

    /**
     * Despite its parameter name, this sets claveAlt, not clave.
     */
    public void setClaveAlt(String clave) {
        this.claveAlt = clave;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public BigDecimal getPre1Ant() {
        return pre1Ant;
    }

    public void setPre1Ant(BigDecimal pre1Ant) {
        this.pre1Ant = pre1Ant;
    }

    public BigDecimal getPre1() {
        return pre1;
    }

    public void setPre1(BigDecimal pre1) {
        this.pre1 = pre1;
    }

    public BigDecimal getPre2Ant() {
        return pre2Ant;
    }

    public void setPre2Ant(BigDecimal pre2Ant) {
        this.pre2Ant = pre2Ant;
    }

    public BigDecimal getPre2() {
        return pre2;
    }

    public void setPre2(BigDecimal pre2) {
        this.pre2 = pre2;
    }

    public BigDecimal getPre3Ant() {
        return pre3Ant;
    }

    public void setPre3Ant(BigDecimal pre3Ant) {
        this.pre3Ant = pre3Ant;
    }

    public BigDecimal getPre3() {
        return pre3;
    }

    public void setPre3(BigDecimal pre3) {
        this.pre3 = pre3;
    }

    public BigDecimal getPre4Ant() {
        return pre4Ant;
    }

    public void setPre4Ant(BigDecimal pre4Ant) {
        this.pre4Ant = pre4Ant;
    }

    public BigDecimal getPre4() {
        return pre4;
    }

    public void setPre4(BigDecimal pre4) {
        this.pre4 = pre4;
    }

    public BigDecimal getExistenciaAnt() {
        return existenciaAnt;
    }

    public void setExistenciaAnt(BigDecimal existenciaAnt) {
        this.existenciaAnt = existenciaAnt;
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

    public String getAccion() {
        return accion;
    }

    public void setAccion(String accion) {
        this.accion = accion;
    }

}
