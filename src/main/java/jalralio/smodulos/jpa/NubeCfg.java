/*
 * JPA entity for the "nube_cfg" table, holding a single boolean column, restringirCambioPrecio.
 * The key ncfId comes from the database identity column, and equality and hashing use only that
 * key, so an unsaved instance equals nothing but itself.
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
 * Configuración de la nube; el renglón 1, si existe.
 */
@Entity
@Table(name = "nube_cfg")
public class NubeCfg implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * No setter; the value comes only from the database on insert or load.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ncf_id")
    private Integer ncfId;
    /**
     * False on a new instance until set.
     */
    @Column(name = "restringir_cambio_precio")
    private boolean restringirCambioPrecio;

    public NubeCfg() {
    }

    public Integer getNcfId() {
        return ncfId;
    }

    public boolean getRestringirCambioPrecio() {
        return restringirCambioPrecio;
    }

    public void setRestringirCambioPrecio(boolean restringirCambioPrecio) {
        this.restringirCambioPrecio = restringirCambioPrecio;
    }

    @Override
    public int hashCode() {
        // Returns 0 while ncfId is null.
        return ncfId != null ? ncfId.hashCode() : 0;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof NubeCfg)) {
            return false;
        }
        NubeCfg other = (NubeCfg) object;
        // A null ncfId makes this false for any other object.
        return this.ncfId != null && this.ncfId.equals(other.ncfId);
    }

    @Override
    public String toString() {
        return "jalralio.smodulos.jpa.NubeCfg[ ncfId=" + ncfId + " ]";
    }
}
