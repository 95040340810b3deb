/*
 * Maps table "importar_articulo_detalle", keyed by an embedded pair of import id and article id,
 * so that each article appears at most once per import. Each row holds the stock and four prices
 * as they were before the import, the same values after it, and the flag nuevo. There are no
 * setters, so every value arrives through the constructor or JPA. equals and hashCode delegate to
 * the embedded key, which compares by value.
 */
package jalralio.smodulos.jpa;

import java.io.Serializable;
import java.math.BigDecimal;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Un artículo de una importación: existencia y precios antes y después.
 */
@Entity
@Table(name = "importar_articulo_detalle")
public class ImportarArticuloDetalle implements Serializable {

    private static final long serialVersionUID = 1L;
    @EmbeddedId
    protected ImportarArticuloDetallePK importarArticuloDetallePK;
    /**
     * Each _ant column pairs with the plain column of the same name; for example, existenciaAnt 10
     * and existencia 25 give a difference of 15 units for this article.
     */
    @Column(name = "existencia_ant")
    private BigDecimal existenciaAnt;
    @Column(name = "existencia")
    private BigDecimal existencia;
    @Column(name = "precio1_ant")
    private BigDecimal precio1Ant;
    @Column(name = "precio2_ant")
    private BigDecimal precio2Ant;
    @Column(name = "precio3_ant")
    private BigDecimal precio3Ant;
    @Column(name = "precio4_ant")
    private BigDecimal precio4Ant;
    /**
     * precio1 through precio4 match precio1Ant through precio4Ant by number, and each may be null
     * because they are BigDecimal.
     */
    @Column(name = "precio1")
    private BigDecimal precio1;
    @Column(name = "precio2")
    private BigDecimal precio2;
    @Column(name = "precio3")
    private BigDecimal precio3;
    @Column(name = "precio4")
    private BigDecimal precio4;
    /**
     * nuevo is a primitive boolean, so it defaults to false when unset.
     */
    @Column(name = "nuevo")
    private boolean nuevo;

    public ImportarArticuloDetalle() {
    }

    /**
     * Arguments follow the field order: the key, the stock before and after, the four previous
     * prices, the four new prices, then nuevo. Ten BigDecimal parameters sit next to each other,
     * so mixing up their order still compiles.
     */
    public ImportarArticuloDetalle(ImportarArticuloDetallePK importarArticuloDetallePK,
            BigDecimal existenciaAnt, BigDecimal existencia,
            BigDecimal precio1Ant, BigDecimal precio2Ant, BigDecimal precio3Ant, BigDecimal precio4Ant,
            BigDecimal precio1, BigDecimal precio2, BigDecimal precio3, BigDecimal precio4, boolean nuevo) {
        this.importarArticuloDetallePK = importarArticuloDetallePK;
        this.existenciaAnt = existenciaAnt;
        this.existencia = existencia;
        this.precio1Ant = precio1Ant;
        this.precio2Ant = precio2Ant;
        this.precio3Ant = precio3Ant;
        this.precio4Ant = precio4Ant;
        this.precio1 = precio1;
        this.precio2 = precio2;
        this.precio3 = precio3;
        this.precio4 = precio4;
        this.nuevo = nuevo;
    }

    public ImportarArticuloDetallePK getImportarArticuloDetallePK() {
        return importarArticuloDetallePK;
    }

    public BigDecimal getExistenciaAnt() {
        return existenciaAnt;
    }

    public BigDecimal getExistencia() {
        return existencia;
    }

    public BigDecimal getPrecio1Ant() {
        return precio1Ant;
    }

    public BigDecimal getPrecio2Ant() {
        return precio2Ant;
    }

    public BigDecimal getPrecio3Ant() {
        return precio3Ant;
    }

    public BigDecimal getPrecio4Ant() {
        return precio4Ant;
    }

    public BigDecimal getPrecio1() {
        return precio1;
    }

    public BigDecimal getPrecio2() {
        return precio2;
    }

    public BigDecimal getPrecio3() {
        return precio3;
    }

    public BigDecimal getPrecio4() {
        return precio4;
    }

    public boolean getNuevo() {
        return nuevo;
    }

    /**
     * Delegates to the key's hashCode; a detail without a key hashes to 0.
     */
    @Override
    public int hashCode() {
        return importarArticuloDetallePK != null ? importarArticuloDetallePK.hashCode() : 0;
    }

    /**
     * Because the key compares by value, two details built separately for import 2 and article 7
     * are equal; a detail with a null key equals only itself.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ImportarArticuloDetalle)) {
            return false;
        }
        ImportarArticuloDetalle other = (ImportarArticuloDetalle) object;
        return this.importarArticuloDetallePK != null
                && this.importarArticuloDetallePK.equals(other.importarArticuloDetallePK);
    }

    /**
     * Embeds the key's own toString, so both ids appear in the output.
     */
    @Override
    public String toString() {
        return "jalralio.smodulos.jpa.ImportarArticuloDetalle[ " + importarArticuloDetallePK + " ]";
    }
}
