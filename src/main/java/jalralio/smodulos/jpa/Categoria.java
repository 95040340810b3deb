/*
 * Maps table "categoria": a named category with an integer status that must belong to one
 * Departamento, linked through the dep_id column. The database generates the key on insert, so
 * catId is null on a new instance until the insert runs. Only the name and the department have
 * setters. equals and hashCode use the key.
 */
package jalralio.smodulos.jpa;

import java.io.Serializable;
import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "categoria")
public class Categoria implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "cat_id")
    private Integer catId;
    @Column(name = "nombre", length = 50)
    private String nombre;
    @Column(name = "status")
    private int status;
    /**
     * optional = false makes the department mandatory; categoria.dep_id refers to
     * departamento.dep_id.
     */
    @JoinColumn(name = "dep_id", referencedColumnName = "dep_id")
    @ManyToOne(optional = false)
    private Departamento departamento;

    public Categoria() {
    }

    /**
     * This constructor takes a key, so the instance can stand for a row that already exists; it is
     * also the only way to set status outside JPA.
     */
    public Categoria(Integer catId, String nombre, int status) {
        this.catId = catId;
        this.nombre = nombre;
        this.status = status;
    }

    public Integer getCatId() {
        return catId;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public int getStatus() {
        return status;
    }

    public Departamento getDepartamento() {
        return departamento;
    }

    public void setDepartamento(Departamento departamento) {
        this.departamento = departamento;
    }

    @Override
    public int hashCode() {
        return catId != null ? catId.hashCode() : 0;
    }

    /**
     * A category that has not been inserted has a null catId and equals only itself; after insert,
     * two instances with catId 3 are equal.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Categoria)) {
            return false;
        }
        Categoria other = (Categoria) object;
        return this.catId != null && this.catId.equals(other.catId);
    }

    @Override
    public String toString() {
        return nombre;
    }
}
