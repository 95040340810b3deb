/*
 * JPA entity for the "proveedor_articulo" table, linking one Proveedor to one Articulo with that
 * supplier's own code and cost for the item. Both references are required foreign keys (pro_id,
 * art_id). The shown mapping has no unique constraint, so the same pair may appear in more than
 * one row. Identity is by the generated praId.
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
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Costo y clave con que un proveedor surte un artículo.
 */
@Entity
@Table(name = "proveedor_articulo")
public class ProveedorArticulo implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Generated by the database and never set by this class.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "pra_id")
    private Integer praId;
    /**
     * Free text up to the declared length, only as schema metadata; null when unset.
     */
    @Column(name = "clave_proveedor", length = 50)
    private String claveProveedor;
    /**
     * BigDecimal that stays null until set; readers must handle that case.
     */
    @Column(name = "costo")
    private BigDecimal costo;
    /**
     * optional=false: setProveedor must be called before persisting.
     */
    @JoinColumn(name = "pro_id", referencedColumnName = "pro_id")
    @ManyToOne(optional = false)
    private Proveedor proveedor;
    /**
     * Also required; an unset article fails on persist.
     */
    @JoinColumn(name = "art_id", referencedColumnName = "art_id")
    @ManyToOne(optional = false)
    private Articulo articulo;

    public ProveedorArticulo() {
    }

    public Integer getPraId() {
        return praId;
    }

    public String getClaveProveedor() {
        return claveProveedor;
    }

    public void setClaveProveedor(String claveProveedor) {
        this.claveProveedor = claveProveedor;
    }

    public BigDecimal getCosto() {
        return costo;
    }

    public void setCosto(BigDecimal costo) {
        this.costo = costo;
    }

    public Proveedor getProveedor() {
        return proveedor;
    }

    public void setProveedor(Proveedor proveedor) {
        this.proveedor = proveedor;
    }

    public Articulo getArticulo() {
        return articulo;
    }

    public void setArticulo(Articulo articulo) {
        this.articulo = articulo;
    }

    @Override
    public int hashCode() {
        // 0 before praId is assigned.
        return praId != null ? praId.hashCode() : 0;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ProveedorArticulo)) {
            return false;
        }
        ProveedorArticulo other = (ProveedorArticulo) object;
        // A null praId never matches another object.
        return this.praId != null && this.praId.equals(other.praId);
    }

    @Override
    public String toString() {
        return "jalralio.smodulos.jpa.ProveedorArticulo[ praId=" + praId + " ]";
    }
}
