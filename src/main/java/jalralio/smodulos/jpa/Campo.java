/*
 * Maps one row of table "campo" to an object holding a field's name, class, field, format,
 * operation and an integer type. Each column has the length given in its annotation. The key
 * cam_id has no generation strategy, so the caller sets it, through the one-argument constructor
 * or setCamId, before the entity is persisted. equals and hashCode use that key alone, and
 * toString returns the name.
 */
package jalralio.smodulos.jpa;

import java.io.Serializable;
import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Un campo que los formatos de ticket imprimen; su id lo da el archivo de formatos.
 */
@Entity
@Table(name = "campo")
public class Campo implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "cam_id")
    private Integer camId;
    @Column(name = "nombre", length = 100)
    private String nombre;
    @Column(name = "clase", length = 100)
    private String clase;
    @Column(name = "campo", length = 100)
    private String campo;
    @Column(name = "formato", length = 50)
    private String formato;
    @Column(name = "operacion", length = 100)
    private String operacion;
    /**
     * tipo is a primitive int, so an instance whose type was never set stores 0, not null.
     */
    @Column(name = "tipo")
    private int tipo;

    public Campo() {
    }

    public Campo(Integer camId) {
        this.camId = camId;
    }

    public Integer getCamId() {
        return camId;
    }

    public void setCamId(Integer camId) {
        this.camId = camId;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getClase() {
        return clase;
    }

    public void setClase(String clase) {
        this.clase = clase;
    }

    public String getCampo() {
        return campo;
    }

    public void setCampo(String campo) {
        this.campo = campo;
    }

    public String getFormato() {
        return formato;
    }

    public void setFormato(String formato) {
        this.formato = formato;
    }

    public String getOperacion() {
        return operacion;
    }

    public void setOperacion(String operacion) {
        this.operacion = operacion;
    }

    public int getTipo() {
        return tipo;
    }

    public void setTipo(int tipo) {
        this.tipo = tipo;
    }

    /**
     * An instance without a key hashes to 0, so unsaved instances can sit in a hash set but all
     * land in the same bucket.
     */
    @Override
    public int hashCode() {
        return camId != null ? camId.hashCode() : 0;
    }

    /**
     * Equality rests only on camId: new Campo(5) equals a second new Campo(5), while new Campo()
     * equals nothing but itself because its key is null.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Campo)) {
            return false;
        }
        Campo other = (Campo) object;
        return this.camId != null && this.camId.equals(other.camId);
    }

    /**
     * Returns nombre unchanged, so an unnamed field prints as null.
     */
    @Override
    public String toString() {
        return nombre;
    }
}
