/*
 * JPA entity for one line of a ticket format, stored in the "linea" table. Each line must point to
 * a FormatoTicket through fti_id. It exposes the LineaCampo rows that refer back to it, as the
 * inverse side of LineaCampo.linea. Identity is by the database key linId.
 */
package jalralio.smodulos.jpa;

import java.io.Serializable;
import java.util.List;
import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * Una línea de un formato de ticket.
 */
@Entity
@Table(name = "linea")
public class Linea implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Generated by the database identity column, yet it also has a public setter.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "lin_id")
    private Integer linId;
    @Column(name = "parte")
    private int parte;
    @Column(name = "orden")
    private int orden;
    /**
     * optional=false, so a FormatoTicket must be set before persisting, or the provider rejects
     * the null reference.
     */
    @JoinColumn(name = "fti_id", referencedColumnName = "fti_id")
    @ManyToOne(optional = false)
    private FormatoTicket formatoTicket;
    /**
     * Inverse side: the foreign key lives in LineaCampo, whose lin_id is written through its
     * embedded key. Adding an element here alone writes nothing. The list may be null for an
     * instance that was not loaded by the provider.
     */
    @OneToMany(mappedBy = "linea")
    private List<LineaCampo> lineaCampoList;

    public Linea() {
    }

    public Integer getLinId() {
        return linId;
    }

    public void setLinId(Integer linId) {
        this.linId = linId;
    }

    public int getParte() {
        return parte;
    }

    public void setParte(int parte) {
        this.parte = parte;
    }

    public int getOrden() {
        return orden;
    }

    public void setOrden(int orden) {
        this.orden = orden;
    }

    public FormatoTicket getFormatoTicket() {
        return formatoTicket;
    }

    public void setFormatoTicket(FormatoTicket formatoTicket) {
        this.formatoTicket = formatoTicket;
    }

    public List<LineaCampo> getLineaCampoList() {
        return lineaCampoList;
    }

    public void setLineaCampoList(List<LineaCampo> lineaCampoList) {
        this.lineaCampoList = lineaCampoList;
    }

    @Override
    public int hashCode() {
        // Hashes to 0 before an id exists; the value changes once linId is set.
        return linId != null ? linId.hashCode() : 0;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Linea)) {
            return false;
        }
        Linea other = (Linea) object;
        // A null linId is never equal to anything but the same reference.
        return this.linId != null && this.linId.equals(other.linId);
    }

    @Override
    public String toString() {
        return "jalralio.smodulos.jpa.Linea[ linId=" + linId + " ]";
    }
}
