/*
 * Maps table "importar_articulo", the header of one import, which holds only a generated key and a
 * timestamp. The detail rows carry the same key in the ima_id part of their composite key, but no
 * mapped relation joins the two classes, so they are matched by id value. The class has no
 * setters, so values come only from the constructor or from JPA.
 */
package jalralio.smodulos.jpa;

import java.io.Serializable;
import java.util.Date;
import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "importar_articulo")
public class ImportarArticulo implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ima_id")
    private Integer imaId;
    /**
     * TemporalType.TIMESTAMP keeps both the date and the time of the import.
     */
    @Column(name = "fecha")
    @Temporal(TemporalType.TIMESTAMP)
    private Date fecha;

    public ImportarArticulo() {
    }

    public ImportarArticulo(Integer imaId, Date fecha) {
        this.imaId = imaId;
        this.fecha = fecha;
    }

    public Integer getImaId() {
        return imaId;
    }

    public Date getFecha() {
        return fecha;
    }

    @Override
    public int hashCode() {
        return imaId != null ? imaId.hashCode() : 0;
    }

    /**
     * Equality uses imaId only; before insert the key is null and the instance equals only itself.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ImportarArticulo)) {
            return false;
        }
        ImportarArticulo other = (ImportarArticulo) object;
        return this.imaId != null && this.imaId.equals(other.imaId);
    }

    /**
     * Prints the class name and the key instead of a readable label.
     */
    @Override
    public String toString() {
        return "jalralio.smodulos.jpa.ImportarArticulo[ imaId=" + imaId + " ]";
    }
}
