/*
 * Maps table "departamento": a named department with a restricted flag, a discount and an integer
 * status, keyed by a database-generated dep_id. Categoria points here through that column, but the
 * link runs one way, since this class keeps no list of categories. The name and the flag have
 * setters; descuento and status are set only by the full constructor or by JPA.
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
@Table(name = "departamento")
public class Departamento implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "dep_id")
    private Integer depId;
    @Column(name = "nombre", length = 50)
    private String nombre;
    @Column(name = "restringido")
    private boolean restringido;
    /**
     * descuento is a BigDecimal that may be null, whereas restringido and status are primitives
     * that default to false and 0.
     */
    @Column(name = "descuento")
    private BigDecimal descuento;
    @Column(name = "status")
    private int status;

    public Departamento() {
    }

    /**
     * Taking depId lets an instance stand for an existing row; a new department gets its key from
     * the database on insert.
     */
    public Departamento(Integer depId, String nombre, boolean restringido, BigDecimal descuento, int status) {
        this.depId = depId;
        this.nombre = nombre;
        this.restringido = restringido;
        this.descuento = descuento;
        this.status = status;
    }

    public Integer getDepId() {
        return depId;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public boolean getRestringido() {
        return restringido;
    }

    public void setRestringido(boolean restringido) {
        this.restringido = restringido;
    }

    public BigDecimal getDescuento() {
        return descuento;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public int hashCode() {
        return depId != null ? depId.hashCode() : 0;
    }

    /**
     * Equality uses only depId: two loaded copies of department 4 are equal, while an unsaved
     * department equals only itself.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Departamento)) {
            return false;
        }
        Departamento other = (Departamento) object;
        return this.depId != null && this.depId.equals(other.depId);
    }

    /**
     * Returns the name, which may be null.
     */
    @Override
    public String toString() {
        return nombre;
    }
}
