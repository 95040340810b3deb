/*
 * JPA entity for the "proveedor" table. It holds a supplier's name, contact data, address parts,
 * tax identifiers, status and credit terms (limit and days). There are no setters. Outside the
 * provider, values can be supplied only through the full constructor; rows loaded by JPA are
 * filled by field access through the @Id placed on a field. Equality and hashing use only the
 * generated proId, and toString returns the name for display.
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
@Table(name = "proveedor")
public class Proveedor implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Database identity key; null until persisted unless passed to the full constructor.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "pro_id")
    private Integer proId;
    /**
     * The length attributes here and below only shape generated schema DDL; nothing in this class
     * truncates or checks string length when values are assigned.
     */
    @Column(name = "nombre", length = 150)
    private String nombre;
    @Column(name = "representante", length = 150)
    private String representante;
    @Column(name = "alias", length = 100)
    private String alias;
    @Column(name = "domicilio", length = 200)
    private String domicilio;
    @Column(name = "no_ext", length = 20)
    private String noExt;
    @Column(name = "no_int", length = 20)
    private String noInt;
    @Column(name = "localidad", length = 100)
    private String localidad;
    @Column(name = "municipio", length = 100)
    private String municipio;
    @Column(name = "estado", length = 50)
    private String estado;
    @Column(name = "pais", length = 50)
    private String pais;
    @Column(name = "cp", length = 10)
    private String cp;
    @Column(name = "colonia", length = 100)
    private String colonia;
    @Column(name = "rfc", length = 20)
    private String rfc;
    @Column(name = "curp", length = 20)
    private String curp;
    @Column(name = "telefono", length = 30)
    private String telefono;
    @Column(name = "celular", length = 30)
    private String celular;
    @Column(name = "email", length = 255)
    private String email;
    @Column(name = "comentario", length = 255)
    private String comentario;
    /**
     * Zero on instances built with the no-argument constructor.
     */
    @Column(name = "status")
    private int status;
    /**
     * May be null, since nothing assigns a default.
     */
    @Column(name = "limite_credito")
    private BigDecimal limiteCredito;
    /**
     * Zero unless given through the constructor or loaded from the row.
     */
    @Column(name = "dias_credito")
    private int diasCredito;

    public Proveedor() {
    }

    /**
     * Arguments follow field order. Most are Strings, so swapping two of them, for example
     * telefono and celular, still compiles and silently stores values in the wrong columns.
     */
    public Proveedor(Integer proId, String nombre, String representante, String alias, String domicilio,
            String noExt, String noInt, String localidad, String municipio, String estado, String pais,
            String cp, String colonia, String rfc, String curp, String telefono, String celular,
            String email, String comentario, int status, BigDecimal limiteCredito, int diasCredito) {
        // proId is taken from the caller rather than left for the identity column.
        this.proId = proId;
        this.nombre = nombre;
        this.representante = representante;
        this.alias = alias;
        this.domicilio = domicilio;
        this.noExt = noExt;
        this.noInt = noInt;
        this.localidad = localidad;
        this.municipio = municipio;
        this.estado = estado;
        this.pais = pais;
        this.cp = cp;
        this.colonia = colonia;
        this.rfc = rfc;
        this.curp = curp;
        this.telefono = telefono;
        this.celular = celular;
        this.email = email;
        this.comentario = comentario;
        this.status = status;
        this.limiteCredito = limiteCredito;
        this.diasCredito = diasCredito;
    }

    public Integer getProId() {
        return proId;
    }

    public String getNombre() {
        return nombre;
    }

    public String getRepresentante() {
        return representante;
    }

    public String getAlias() {
        return alias;
    }

    public String getDomicilio() {
        return domicilio;
    }

    public String getNoExt() {
        return noExt;
    }

    public String getNoInt() {
        return noInt;
    }

    public String getLocalidad() {
        return localidad;
    }

    public String getMunicipio() {
        return municipio;
    }

    public String getEstado() {
        return estado;
    }

    public String getPais() {
        return pais;
    }

    public String getCp() {
        return cp;
    }

    public String getColonia() {
        return colonia;
    }

    public String getRfc() {
        return rfc;
    }

    public String getCurp() {
        return curp;
    }

    public String getTelefono() {
        return telefono;
    }

    public String getCelular() {
        return celular;
    }

    public String getEmail() {
        return email;
    }

    public String getComentario() {
        return comentario;
    }

    public int getStatus() {
        return status;
    }

    public BigDecimal getLimiteCredito() {
        return limiteCredito;
    }

    public int getDiasCredito() {
        return diasCredito;
    }

    @Override
    public int hashCode() {
        // 0 while proId is null, changing after the id is assigned.
        return proId != null ? proId.hashCode() : 0;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Proveedor)) {
            return false;
        }
        Proveedor other = (Proveedor) object;
        // Requires a non-null proId; distinct unsaved suppliers are never equal.
        return this.proId != null && this.proId.equals(other.proId);
    }

    @Override
    public String toString() {
        // Returns nombre, which can be null.
        return nombre;
    }
}
