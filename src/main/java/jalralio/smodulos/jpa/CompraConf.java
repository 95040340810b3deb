/*
 * Maps table "compra_conf", a single integer setting stored under a database-generated key. Only
 * decimales can be changed after construction. Equality uses the key, and toString prints the
 * class name with the key rather than a display value.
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
 * Configuración de compras; el renglón 1 tiene los decimales.
 */
@Entity
@Table(name = "compra_conf")
public class CompraConf implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "cco_id")
    private Integer ccoId;
    /**
     * decimales is a primitive int with no range check, so any value, including a negative one, is
     * stored as given; an unset value is 0.
     */
    @Column(name = "decimales")
    private int decimales;

    public CompraConf() {
    }

    public Integer getCcoId() {
        return ccoId;
    }

    public int getDecimales() {
        return decimales;
    }

    public void setDecimales(int decimales) {
        this.decimales = decimales;
    }

    @Override
    public int hashCode() {
        return ccoId != null ? ccoId.hashCode() : 0;
    }

    /**
     * Before insert ccoId is null, so the instance equals only itself; afterwards any two
     * instances with the same key are equal.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CompraConf)) {
            return false;
        }
        CompraConf other = (CompraConf) object;
        return this.ccoId != null && this.ccoId.equals(other.ccoId);
    }

    @Override
    public String toString() {
        return "jalralio.smodulos.jpa.CompraConf[ ccoId=" + ccoId + " ]";
    }
}
