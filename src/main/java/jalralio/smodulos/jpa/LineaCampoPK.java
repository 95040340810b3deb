/*
 * Embeddable composite key of the "linea_campo" table, pairing lin_id and cam_id. Both equality
 * and the hash are computed from the two int values, so two separately built keys with the same
 * pair are interchangeable.
 */
package jalralio.smodulos.jpa;

import java.io.Serializable;
import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class LineaCampoPK implements Serializable {

    @Basic(optional = false)
    @Column(name = "lin_id")
    private int linId;
    @Basic(optional = false)
    @Column(name = "cam_id")
    private int camId;

    public LineaCampoPK() {
    }

    /**
     * Only way to set the values outside the provider, since there are no setters.
     */
    public LineaCampoPK(int linId, int camId) {
        this.linId = linId;
        this.camId = camId;
    }

    public int getLinId() {
        return linId;
    }

    public int getCamId() {
        return camId;
    }

    @Override
    public int hashCode() {
        // For example, linId 2 and camId 5 give 31*2+5 = 67; (0, 67) gives the same hash but
        // equals still tells them apart.
        return 31 * linId + camId;
    }

    @Override
    public boolean equals(Object object) {
        // instanceof also rejects null, returning false.
        if (!(object instanceof LineaCampoPK)) {
            return false;
        }
        LineaCampoPK other = (LineaCampoPK) object;
        return this.linId == other.linId && this.camId == other.camId;
    }

    @Override
    public String toString() {
        return "jalralio.smodulos.jpa.LineaCampoPK[ linId=" + linId + ", camId=" + camId + " ]";
    }
}
