/*
 * JPA entity for the "linea_campo" table, which places a Campo on a Linea with extra per-placement
 * data. Its key is the embedded LineaCampoPK (lin_id, cam_id). The linea and campo associations
 * map those same two columns as read-only. Which row is written is therefore decided by the key
 * alone. Equality and hashing delegate to that key.
 */
package jalralio.smodulos.jpa;

import java.io.Serializable;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Un campo colocado en una línea de un formato de ticket; la llave da la línea y el campo.
 */
@Entity
@Table(name = "linea_campo")
public class LineaCampo implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Not generated, so it must be built and set before persisting; it holds the lin_id and cam_id
     * values that actually get stored.
     */
    @EmbeddedId
    protected LineaCampoPK lineaCampoPK;
    @Column(name = "texto", length = 255)
    private String texto;
    @Column(name = "alineacion")
    private int alineacion;
    @Column(name = "x")
    private int x;
    @Column(name = "w")
    private int w;
    @Column(name = "orden")
    private int orden;
    @Column(name = "multilinea")
    private boolean multilinea;
    /**
     * insertable and updatable are false, so setLinea never changes lin_id. To point at another
     * line, replace lineaCampoPK, and keep this reference consistent with it.
     */
    @JoinColumn(name = "lin_id", referencedColumnName = "lin_id", insertable = false, updatable = false)
    @ManyToOne(optional = false)
    private Linea linea;
    /**
     * Read-only in the same way: cam_id comes from lineaCampoPK.camId, not from setCampo.
     */
    @JoinColumn(name = "cam_id", referencedColumnName = "cam_id", insertable = false, updatable = false)
    @ManyToOne(optional = false)
    private Campo campo;

    public LineaCampo() {
    }

    public LineaCampoPK getLineaCampoPK() {
        return lineaCampoPK;
    }

    public void setLineaCampoPK(LineaCampoPK lineaCampoPK) {
        this.lineaCampoPK = lineaCampoPK;
    }

    public String getTexto() {
        return texto;
    }

    public void setTexto(String texto) {
        this.texto = texto;
    }

    public int getAlineacion() {
        return alineacion;
    }

    public void setAlineacion(int alineacion) {
        this.alineacion = alineacion;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getW() {
        return w;
    }

    public void setW(int w) {
        this.w = w;
    }

    public int getOrden() {
        return orden;
    }

    public void setOrden(int orden) {
        this.orden = orden;
    }

    public boolean getMultilinea() {
        return multilinea;
    }

    public void setMultilinea(boolean multilinea) {
        this.multilinea = multilinea;
    }

    public Linea getLinea() {
        return linea;
    }

    public void setLinea(Linea linea) {
        this.linea = linea;
    }

    public Campo getCampo() {
        return campo;
    }

    public void setCampo(Campo campo) {
        this.campo = campo;
    }

    @Override
    public int hashCode() {
        // Null key hashes to 0; otherwise it follows LineaCampoPK.hashCode.
        return lineaCampoPK != null ? lineaCampoPK.hashCode() : 0;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof LineaCampo)) {
            return false;
        }
        LineaCampo other = (LineaCampo) object;
        // Two placements are equal when their keys hold the same lin_id and cam_id, even if texto
        // or the other columns differ.
        return this.lineaCampoPK != null && this.lineaCampoPK.equals(other.lineaCampoPK);
    }

    @Override
    public String toString() {
        return "jalralio.smodulos.jpa.LineaCampo[ " + lineaCampoPK + " ]";
    }
}
