/*
 * JPA entity for one row of the "impuesto" table: a named tax rate with flags and an order. The
 * tax code in Calculador sorts these rows by orden and applies each rate in that order. It adds
 * the amount when tras is set and subtracts it otherwise. When aplicarIVA is set, it also adds the
 * amount to the base for the taxes that come later. Two instances are equal only when they share a
 * non-null database key.
 */
package jalralio.smodulos.jpa;

import java.io.Serializable;
import java.math.BigDecimal;
import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "impuesto")
public class Impuesto implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Filled by the database identity column on insert; there is no setter, so it stays null until
     * the provider persists or loads the row.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "imp_id")
    private Integer impId;
    @Column(name = "nombre", length = 50)
    private String nombre;
    /** Tasa en por ciento. */
    @Column(name = "impuesto")
    private BigDecimal impuesto;
    /**
     * Defaults to false on new instances, as do the other boolean columns below.
     */
    @Column(name = "impreso")
    private boolean impreso;
    /**
     * In Calculador, false turns this tax's amount negative, so it is subtracted from the total.
     */
    @Column(name = "tras")
    private boolean tras;
    @Column(name = "es_local")
    private boolean local;
    /**
     * In Calculador, when true this tax's signed amount is added to the base used by every later
     * tax in the order.
     */
    @Column(name = "aplicar_iva")
    private boolean aplicarIVA;
    /**
     * Calculador sorts by this value before applying taxes; rows with equal orden keep their list
     * order, because List.sort is stable.
     */
    @Column(name = "orden")
    private int orden;
    /** 1 activo, -1 inactivo. */
    @Column(name = "status")
    private int status = 1;

    public Impuesto() {
    }

    public Integer getImpId() {
        return impId;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public BigDecimal getImpuesto() {
        return impuesto;
    }

    public void setImpuesto(BigDecimal impuesto) {
        this.impuesto = impuesto;
    }

    public boolean getImpreso() {
        return impreso;
    }

    public void setImpreso(boolean impreso) {
        this.impreso = impreso;
    }

    public boolean getTras() {
        return tras;
    }

    public void setTras(boolean tras) {
        this.tras = tras;
    }

    public boolean getLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public boolean getAplicarIVA() {
        return aplicarIVA;
    }

    public void setAplicarIVA(boolean aplicarIVA) {
        this.aplicarIVA = aplicarIVA;
    }

    public int getOrden() {
        return orden;
    }

    public void setOrden(int orden) {
        this.orden = orden;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int hashCode() {
        // An unsaved entity hashes to 0, and the hash changes once the id is assigned, so don't
        // keep one in a hash-based set across its first persist.
        return impId != null ? impId.hashCode() : 0;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Impuesto)) {
            return false;
        }
        Impuesto other = (Impuesto) object;
        // A null id never matches, so two distinct unsaved objects are unequal even with identical
        // fields; only the same reference matches.
        return this.impId != null && this.impId.equals(other.impId);
    }

    @Override
    public String toString() {
        // Shows the name as display text; returns null when nombre is unset.
        return nombre;
    }
}
