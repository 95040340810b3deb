/*
 * JPA entity for the "paquete" table. Each row ties a component article (art_id_componente,
 * articulo1) to a package article (art_id_paquete, articulo2) with a quantity. Both article
 * references are required. Identity is by the generated paqId.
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
 * Un renglón de un paquete: articulo1 es el componente, articulo2 el paquete.
 */
@Entity
@Table(name = "paquete")
public class Paquete implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "paq_id")
    private Integer paqId;
    /**
     * BigDecimal with no default, so it is null until set.
     */
    @Column(name = "cantidad")
    private BigDecimal cantidad;
    /**
     * optional=false: both articulo1 and articulo2 must be set before persisting.
     */
    @JoinColumn(name = "art_id_componente", referencedColumnName = "art_id")
    @ManyToOne(optional = false)
    private Articulo articulo1;
    @JoinColumn(name = "art_id_paquete", referencedColumnName = "art_id")
    @ManyToOne(optional = false)
    private Articulo articulo2;

    public Paquete() {
    }

    /**
     * Sets only paqId and cantidad; both articles remain null and must be set before the row can
     * be saved.
     */
    public Paquete(Integer paqId, BigDecimal cantidad) {
        this.paqId = paqId;
        this.cantidad = cantidad;
    }

    public Integer getPaqId() {
        return paqId;
    }

    public BigDecimal getCantidad() {
        return cantidad;
    }

    public void setCantidad(BigDecimal cantidad) {
        this.cantidad = cantidad;
    }

    public Articulo getArticulo1() {
        return articulo1;
    }

    public void setArticulo1(Articulo articulo1) {
        this.articulo1 = articulo1;
    }

    public Articulo getArticulo2() {
        return articulo2;
    }

    public void setArticulo2(Articulo articulo2) {
        this.articulo2 = articulo2;
    }

    @Override
    public int hashCode() {
        // Hash is 0 until paqId exists.
        return paqId != null ? paqId.hashCode() : 0;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Paquete)) {
            return false;
        }
        Paquete other = (Paquete) object;
        // A null paqId is never equal to another instance.
        return this.paqId != null && this.paqId.equals(other.paqId);
    }

    @Override
    public String toString() {
        return "jalralio.smodulos.jpa.Paquete[ paqId=" + paqId + " ]";
    }
}
