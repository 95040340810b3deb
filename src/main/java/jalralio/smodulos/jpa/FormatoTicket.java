/*
 * Maps table "formato_ticket": a named ticket layout with a column count, a currency-replacement
 * flag, an integer type and its Linea rows. The relation to Linea is owned by Linea's
 * formatoTicket field, so the link is stored from each Linea and not from lineaList. Every field,
 * the generated key included, has a setter. Equality and hashing use the key, and toString gives
 * the name.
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
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "formato_ticket")
public class FormatoTicket implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "fti_id")
    private Integer ftiId;
    @Column(name = "nombre", length = 100)
    private String nombre;
    /**
     * columnas is a plain int with no range check here; when unset it is 0.
     */
    @Column(name = "columnas")
    private int columnas;
    @Column(name = "reemplazar_moneda")
    private boolean reemplazarMoneda;
    @Column(name = "tipo")
    private int tipo;
    /**
     * mappedBy makes this the inverse side: the list is loaded from the Linea rows whose
     * formatoTicket is this format. Adding a Linea here without setting its formatoTicket does not
     * store the link, and on a new instance the list starts out null.
     */
    @OneToMany(mappedBy = "formatoTicket")
    private List<Linea> lineaList;

    public FormatoTicket() {
    }

    public Integer getFtiId() {
        return ftiId;
    }

    public void setFtiId(Integer ftiId) {
        this.ftiId = ftiId;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public int getColumnas() {
        return columnas;
    }

    public void setColumnas(int columnas) {
        this.columnas = columnas;
    }

    public boolean getReemplazarMoneda() {
        return reemplazarMoneda;
    }

    public void setReemplazarMoneda(boolean reemplazarMoneda) {
        this.reemplazarMoneda = reemplazarMoneda;
    }

    public int getTipo() {
        return tipo;
    }

    public void setTipo(int tipo) {
        this.tipo = tipo;
    }

    public List<Linea> getLineaList() {
        return lineaList;
    }

    /**
     * Stores the given list reference as it is; no Linea's back-reference is updated.
     */
    public void setLineaList(List<Linea> lineaList) {
        this.lineaList = lineaList;
    }

    @Override
    public int hashCode() {
        return ftiId != null ? ftiId.hashCode() : 0;
    }

    /**
     * Equality needs a non-null ftiId: two loaded copies of format 2 are equal, and an unsaved
     * format equals only itself.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FormatoTicket)) {
            return false;
        }
        FormatoTicket other = (FormatoTicket) object;
        return this.ftiId != null && this.ftiId.equals(other.ftiId);
    }

    @Override
    public String toString() {
        return nombre;
    }
}
