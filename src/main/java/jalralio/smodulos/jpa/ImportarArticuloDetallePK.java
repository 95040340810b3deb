/*
 * Embeddable composite key made of two required int columns, ima_id and art_id. It is hashed and
 * compared by value, so separately built keys with the same pair match in JPA lookups and hash
 * collections.
 */
package jalralio.smodulos.jpa;

import java.io.Serializable;
import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ImportarArticuloDetallePK implements Serializable {

    /**
     * Both parts are primitive ints, so a key built with the no-argument constructor holds 0 and 0
     * rather than nulls.
     */
    @Basic(optional = false)
    @Column(name = "ima_id")
    private int imaId;
    @Basic(optional = false)
    @Column(name = "art_id")
    private int artId;

    public ImportarArticuloDetallePK() {
    }

    public ImportarArticuloDetallePK(int imaId, int artId) {
        this.imaId = imaId;
        this.artId = artId;
    }

    public int getImaId() {
        return imaId;
    }

    public int getArtId() {
        return artId;
    }

    /**
     * Combines both ids as 31 * imaId + artId; for example (2, 7) gives 69, and (0, 69) gives the
     * same hash, which equals then tells apart.
     */
    @Override
    public int hashCode() {
        return 31 * imaId + artId;
    }

    /**
     * instanceof already rejects null, so no separate null check is needed; keys are equal only
     * when both ids match.
     */
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof ImportarArticuloDetallePK)) {
            return false;
        }
        ImportarArticuloDetallePK other = (ImportarArticuloDetallePK) object;
        return this.imaId == other.imaId && this.artId == other.artId;
    }

    @Override
    public String toString() {
        return "jalralio.smodulos.jpa.ImportarArticuloDetallePK[ imaId=" + imaId + ", artId=" + artId + " ]";
    }
}
