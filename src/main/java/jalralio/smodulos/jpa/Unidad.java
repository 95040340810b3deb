/*
 * JPA entity for the "unidad" table: a named unit with a generated key. Equality and hashing use
 * only uniId, while toString returns the name for display.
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

@Entity
@Table(name = "unidad")
public class Unidad implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "uni_id")
    private Integer uniId;
    @Column(name = "nombre", length = 50)
    private String nombre;

    public Unidad() {
    }

    /**
     * Lets a caller supply uniId directly instead of leaving it to the identity column.
     */
    public Unidad(Integer uniId, String nombre) {
        this.uniId = uniId;
        this.nombre = nombre;
    }

    public Integer getUniId() {
        return uniId;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    @Override
    public int hashCode() {
        // Hash is 0 while uniId is null.
        return uniId != null ? uniId.hashCode() : 0;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Unidad)) {
            return false;
        }
        Unidad other = (Unidad) object;
        // Distinct instances without an id are never equal.
        return this.uniId != null && this.uniId.equals(other.uniId);
    }

    @Override
    public String toString() {
        // Returns nombre, possibly null.
        return nombre;
    }
}
