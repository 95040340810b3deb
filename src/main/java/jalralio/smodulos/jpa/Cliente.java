/*
 * Maps table "cliente": a customer's name, contact, address and tax data, a credit limit and days,
 * a price number and two flags. JPA fills an instance through the no-argument constructor, and
 * code builds one through the 24-argument constructor. The class has no setters, so a built
 * instance keeps its values unless JPA writes its fields. The key cli_id is generated by the
 * database and is the only input to equals and hashCode.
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
@Table(name = "cliente")
public class Cliente implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "cli_id")
    private Integer cliId;
    @Column(name = "nombre", length = 150)
    private String nombre;
    @Column(name = "representante", length = 150)
    private String representante;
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
    @Column(name = "status")
    private int status;
    /**
     * limiteCredito is a BigDecimal and may be null. The int and boolean columns that follow are
     * primitives, so when unset they hold 0 and false.
     */
    @Column(name = "limite_credito")
    private BigDecimal limiteCredito;
    @Column(name = "num_precio")
    private int numPrecio;
    @Column(name = "dias_credito")
    private int diasCredito;
    /**
     * The two flags are primitive booleans read through get-prefixed accessors rather than
     * is-prefixed ones.
     */
    @Column(name = "retenciones")
    private boolean retenciones;
    @Column(name = "desglosar_ieps")
    private boolean desglosarIeps;

    public Cliente() {
    }

    /**
     * Each argument is copied into the field of the same name, in declaration order. Long runs of
     * neighbouring String parameters mean that swapping two of them still compiles, so callers
     * must keep the exact order. A non-null cliId makes the instance refer to an existing row.
     */
    public Cliente(Integer cliId, String nombre, String representante, String domicilio, String noExt,
            String noInt, String localidad, String municipio, String estado, String pais, String cp,
            String colonia, String rfc, String curp, String telefono, String celular, String email,
            String comentario, int status, BigDecimal limiteCredito, int numPrecio, int diasCredito,
            boolean retenciones, boolean desglosarIeps) {
        this.cliId = cliId;
        this.nombre = nombre;
        this.representante = representante;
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
        this.numPrecio = numPrecio;
        this.diasCredito = diasCredito;
        this.retenciones = retenciones;
        this.desglosarIeps = desglosarIeps;
    }

    public Integer getCliId() {
        return cliId;
    }

    public String getNombre() {
        return nombre;
    }

    public String getRepresentante() {
        return representante;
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

    public int getNumPrecio() {
        return numPrecio;
    }

    public int getDiasCredito() {
        return diasCredito;
    }

    public boolean getRetenciones() {
        return retenciones;
    }

    public boolean getDesglosarIeps() {
        return desglosarIeps;
    }

    /**
     * Returns 0 while cliId is null, so every unsaved customer shares one hash value.
     */
    @Override
    public int hashCode() {
        return cliId != null ? cliId.hashCode() : 0;
    }

    /**
     * Compares keys only: two instances loaded with cliId 12 are equal even if their other fields
     * differ, and an unsaved instance equals only itself.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Cliente)) {
            return false;
        }
        Cliente other = (Cliente) object;
        return this.cliId != null && this.cliId.equals(other.cliId);
    }

    /**
     * Returns nombre, which may be null.
     */
    @Override
    public String toString() {
        return nombre;
    }
}
