/*
 * JPA entity for the "venta_conf" table, holding an integer decimales column keyed by a generated
 * vcoId. Equality and hashing depend only on vcoId, so an unsaved instance equals nothing but
 * itself.
 */
package jalralio.smodulos.jpa;

import java.io.Serializable;
import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Configuración de ventas; el renglón 1 tiene los decimales.
 */
@Entity
@Table(name = "venta_conf")
public class VentaConf implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * No setter; only the database assigns it.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "vco_id")
    private Integer vcoId;
    /**
     * Zero on a new instance until setDecimales is called; nothing here limits the range.
     */
    @Column(name = "decimales")
    private int decimales;

    public VentaConf() {
    }

    public Integer getVcoId() {
        return vcoId;
    }

    public int getDecimales() {
        return decimales;
    }

    public void setDecimales(int decimales) {
        this.decimales = decimales;
    }

    @Override
    public int hashCode() {
        // 0 while vcoId is null.
        return vcoId != null ? vcoId.hashCode() : 0;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof VentaConf)) {
            return false;
        }
        VentaConf other = (VentaConf) object;
        // A null vcoId makes every comparison except with itself false.
        return this.vcoId != null && this.vcoId.equals(other.vcoId);
    }

    @Override
    public String toString() {
        return "jalralio.smodulos.jpa.VentaConf[ vcoId=" + vcoId + " ]";
    }
}
