/*
 * Maps table "historial": each row holds a timestamp and a description of up to 500 characters
 * under a database-generated key. The date and the text can be changed after construction; the key
 * can be given only through the constructor. Equality uses the key, and toString returns the
 * description.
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

/**
 * Bitácora de cambios del punto de venta.
 */
@Entity
@Table(name = "historial")
public class Historial implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "his_id")
    private Integer hisId;
    /**
     * TemporalType.TIMESTAMP keeps the time of day as well as the date.
     */
    @Column(name = "fecha")
    @Temporal(TemporalType.TIMESTAMP)
    private Date fecha;
    @Column(name = "descripcion", length = 500)
    private String descripcion;

    public Historial() {
    }

    /**
     * Passing hisId lets the instance refer to an existing row; for a new entry the key comes from
     * the database on insert.
     */
    public Historial(Integer hisId, Date fecha, String descripcion) {
        this.hisId = hisId;
        this.fecha = fecha;
        this.descripcion = descripcion;
    }

    public Integer getHisId() {
        return hisId;
    }

    public Date getFecha() {
        return fecha;
    }

    public void setFecha(Date fecha) {
        this.fecha = fecha;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    @Override
    public int hashCode() {
        return hisId != null ? hisId.hashCode() : 0;
    }

    /**
     * An entry not yet inserted has a null hisId and equals only itself; loaded copies of the same
     * row are equal.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Historial)) {
            return false;
        }
        Historial other = (Historial) object;
        return this.hisId != null && this.hisId.equals(other.hisId);
    }

    @Override
    public String toString() {
        return descripcion;
    }
}
