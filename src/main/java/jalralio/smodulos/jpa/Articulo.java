/*
 * Maps one row of the articulo table. Its columns hold codes, descripcion, inventory limits,
 * prices, flags and IEPS fields, and it links to a Categoria, to two Unidad rows, to a set of
 * Impuesto rows and to Paquete rows that point back at it. Identity rests on artId alone: equals
 * and hashCode compare only the generated key, so objects not yet persisted are equal only to
 * themselves. toString yields descripcion, so the object shows as that text wherever it is
 * printed.
 */
package jalralio.smodulos.jpa;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "articulo")
public class Articulo implements Serializable {

    /**
     * A fixed version id, so serialized copies stay readable after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The database assigns art_id on insert (IDENTITY), so the field is null on a new object until
     * its row is inserted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "art_id")
    private Integer artId;
    /**
     * The length values bound the columns only when the schema is generated from this mapping; the
     * setters do not check them.
     */
    @Column(name = "clave", length = 50)
    private String clave;
    @Column(name = "clave_alterna", length = 50)
    private String claveAlterna;
    @Column(name = "descripcion", length = 255)
    private String descripcion;
    /**
     * Primitive flags and counts such as this one start as false or 0 on a new object, while the
     * BigDecimal columns start as null.
     */
    @Column(name = "servicio")
    private boolean servicio;
    @Column(name = "ubicacion", length = 50)
    private String ubicacion;
    /**
     * invMin and invMax are plain ints; nothing in this class keeps invMin at or below invMax.
     */
    @Column(name = "inv_min")
    private int invMin;
    @Column(name = "inv_max")
    private int invMax;
    /**
     * Every decimal column from factor onward is a BigDecimal, which keeps exact decimal values
     * instead of binary floating point.
     */
    @Column(name = "factor")
    private BigDecimal factor;
    @Column(name = "precio_compra")
    private BigDecimal precioCompra;
    @Column(name = "precio_compra_prom")
    private BigDecimal precioCompraProm;
    @Column(name = "margen1")
    private BigDecimal margen1;
    @Column(name = "margen2")
    private BigDecimal margen2;
    @Column(name = "margen3")
    private BigDecimal margen3;
    @Column(name = "margen4")
    private BigDecimal margen4;
    @Column(name = "precio1")
    private BigDecimal precio1;
    @Column(name = "precio2")
    private BigDecimal precio2;
    @Column(name = "precio3")
    private BigDecimal precio3;
    @Column(name = "precio4")
    private BigDecimal precio4;
    /**
     * mayoreo1 is set only through the long constructor, while mayoreo2 to mayoreo4 also have
     * setters.
     */
    @Column(name = "mayoreo1")
    private BigDecimal mayoreo1;
    @Column(name = "mayoreo2")
    private BigDecimal mayoreo2;
    @Column(name = "mayoreo3")
    private BigDecimal mayoreo3;
    @Column(name = "mayoreo4")
    private BigDecimal mayoreo4;
    /**
     * existencia is read and replaced whole through getExistencia and setExistencia; no arithmetic
     * on it happens in this class.
     */
    @Column(name = "existencia")
    private BigDecimal existencia;
    @Column(name = "caracteristicas", length = 500)
    private String caracteristicas;
    @Column(name = "ieps_activo")
    private boolean iepsActivo;
    @Column(name = "cuota_ieps")
    private BigDecimal cuotaIeps;
    /**
     * fechaServicio is stored as text of up to 20 characters, not as a date column, so no date
     * parsing or checking happens here.
     */
    @Column(name = "fecha_servicio", length = 20)
    private String fechaServicio;
    @Column(name = "granel")
    private boolean granel;
    @Column(name = "receta")
    private boolean receta;
    @Column(name = "formula")
    private boolean formula;
    /**
     * decimalesGranel is an int kept apart from the granel flag; the class does not tie one to the
     * other.
     */
    @Column(name = "decimales_granel")
    private int decimalesGranel;
    @Column(name = "peso")
    private BigDecimal peso;
    /**
     * status is a plain int with no values defined in this class.
     */
    @Column(name = "status")
    private int status;
    @Column(name = "lote")
    private boolean lote;
    @Column(name = "servicio_rpm", length = 50)
    private String servicioRpm;
    @Column(name = "editar_nube")
    private boolean editarNube;
    /**
     * This is the owning side of the link to categoria through cat_id. With no cascade, the
     * Categoria set here must already exist when this row is persisted.
     */
    @JoinColumn(name = "cat_id", referencedColumnName = "cat_id")
    @ManyToOne
    private Categoria categoria;
    /**
     * unidad and unidad1 both reference the unidad table, through the columns uni_id and
     * uni_id_compra, so one Unidad can fill both.
     */
    @JoinColumn(name = "uni_id", referencedColumnName = "uni_id")
    @ManyToOne
    private Unidad unidad;
    @JoinColumn(name = "uni_id_compra", referencedColumnName = "uni_id")
    @ManyToOne
    private Unidad unidad1;
    /**
     * This is the owning side of the many-to-many with Impuesto: adding or removing entries in
     * impuestoList changes rows of articulo_impuesto when the entity is flushed.
     */
    @JoinTable(name = "articulo_impuesto", joinColumns = {
        @JoinColumn(name = "art_id", referencedColumnName = "art_id")}, inverseJoinColumns = {
        @JoinColumn(name = "imp_id", referencedColumnName = "imp_id")})
    @ManyToMany
    private List<Impuesto> impuestoList = new ArrayList<>();
    /**
     * Both Paquete lists are inverse sides, mapped by the articulo1 and articulo2 fields of
     * Paquete. Editing them alone writes nothing; the Paquete side has to change.
     */
    @OneToMany(mappedBy = "articulo1")
    private List<Paquete> paqueteList = new ArrayList<>();
    @OneToMany(mappedBy = "articulo2")
    private List<Paquete> paqueteList1 = new ArrayList<>();

    /**
     * JPA needs this no-argument constructor to build instances when it loads rows.
     */
    public Articulo() {
    }

    /**
     * Fills the column fields up to status. lote, servicioRpm and editarNube stay false, null and
     * false, and the relations stay unset, until their setters run.
     */
    public Articulo(Integer artId, String clave, String claveAlterna, String descripcion, boolean servicio,
            String ubicacion, int invMin, int invMax, BigDecimal factor, BigDecimal precioCompra,
            BigDecimal precioCompraProm, BigDecimal margen1, BigDecimal margen2, BigDecimal margen3,
            BigDecimal margen4, BigDecimal precio1, BigDecimal precio2, BigDecimal precio3, BigDecimal precio4,
            BigDecimal mayoreo1, BigDecimal mayoreo2, BigDecimal mayoreo3, BigDecimal mayoreo4,
            BigDecimal existencia, String caracteristicas, boolean iepsActivo, BigDecimal cuotaIeps,
            String fechaServicio, boolean granel, boolean receta, boolean formula, int decimalesGranel,
            BigDecimal peso, int status) {
        this.artId = artId;
        this.clave = clave;
        this.claveAlterna = claveAlterna;
        this.descripcion = descripcion;
        this.servicio = servicio;
        this.ubicacion = ubicacion;
        this.invMin = invMin;
        this.invMax = invMax;
        this.factor = factor;
        this.precioCompra = precioCompra;
        this.precioCompraProm = precioCompraProm;
        this.margen1 = margen1;
        this.margen2 = margen2;
        this.margen3 = margen3;
        this.margen4 = margen4;
        this.precio1 = precio1;
        this.precio2 = precio2;
        this.precio3 = precio3;
        this.precio4 = precio4;
        this.mayoreo1 = mayoreo1;
        this.mayoreo2 = mayoreo2;
        this.mayoreo3 = mayoreo3;
        this.mayoreo4 = mayoreo4;
        this.existencia = existencia;
        this.caracteristicas = caracteristicas;
        this.iepsActivo = iepsActivo;
        this.cuotaIeps = cuotaIeps;
        this.fechaServicio = fechaServicio;
        this.granel = granel;
        this.receta = receta;
        this.formula = formula;
        this.decimalesGranel = decimalesGranel;
        this.peso = peso;
        this.status = status;
    }

    public Integer getArtId() {
        return artId;
    }

    public void setArtId(Integer artId) {
        this.artId = artId;
    }

    public String getClave() {
        return clave;
    }

    public void setClave(String clave) {
        this.clave = clave;
    }

    public String getClaveAlterna() {
        return claveAlterna;
    }

    public void setClaveAlterna(String claveAlterna) {
        this.claveAlterna = claveAlterna;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    /**
     * Boolean properties are read through get methods such as this one rather than is methods, so
     * callers use getServicio, getGranel and the like.
     */
    public boolean getServicio() {
        return servicio;
    }

    public String getUbicacion() {
        return ubicacion;
    }

    public int getInvMin() {
        return invMin;
    }

    public int getInvMax() {
        return invMax;
    }

    public BigDecimal getFactor() {
        return factor;
    }

    public BigDecimal getPrecioCompra() {
        return precioCompra;
    }

    public void setPrecioCompra(BigDecimal precioCompra) {
        this.precioCompra = precioCompra;
    }

    public BigDecimal getPrecioCompraProm() {
        return precioCompraProm;
    }

    public void setPrecioCompraProm(BigDecimal precioCompraProm) {
        this.precioCompraProm = precioCompraProm;
    }

    public BigDecimal getMargen1() {
        return margen1;
    }

    public void setMargen1(BigDecimal margen1) {
        this.margen1 = margen1;
    }

    public BigDecimal getMargen2() {
        return margen2;
    }

    public void setMargen2(BigDecimal margen2) {
        this.margen2 = margen2;
    }

    public BigDecimal getMargen3() {
        return margen3;
    }

    public void setMargen3(BigDecimal margen3) {
        this.margen3 = margen3;
    }

    public BigDecimal getMargen4() {
        return margen4;
    }

    public void setMargen4(BigDecimal margen4) {
        this.margen4 = margen4;
    }

    public BigDecimal getPrecio1() {
        return precio1;
    }

    public void setPrecio1(BigDecimal precio1) {
        this.precio1 = precio1;
    }

    public BigDecimal getPrecio2() {
        return precio2;
    }

    public void setPrecio2(BigDecimal precio2) {
        this.precio2 = precio2;
    }

    public BigDecimal getPrecio3() {
        return precio3;
    }

    public void setPrecio3(BigDecimal precio3) {
        this.precio3 = precio3;
    }

    public BigDecimal getPrecio4() {
        return precio4;
    }

    public void setPrecio4(BigDecimal precio4) {
        this.precio4 = precio4;
    }

    public BigDecimal getMayoreo1() {
        return mayoreo1;
    }

    public BigDecimal getMayoreo2() {
        return mayoreo2;
    }

    public void setMayoreo2(BigDecimal mayoreo2) {
        this.mayoreo2 = mayoreo2;
    }

    public BigDecimal getMayoreo3() {
        return mayoreo3;
    }

    public void setMayoreo3(BigDecimal mayoreo3) {
        this.mayoreo3 = mayoreo3;
    }

    public BigDecimal getMayoreo4() {
        return mayoreo4;
    }

    public void setMayoreo4(BigDecimal mayoreo4) {
        this.mayoreo4 = mayoreo4;
    }

    public BigDecimal getExistencia() {
        return existencia;
    }

    public void setExistencia(BigDecimal existencia) {
        this.existencia = existencia;
    }

    public String getCaracteristicas() {
        return caracteristicas;
    }

    public boolean getIepsActivo() {
        return iepsActivo;
    }

    public BigDecimal getCuotaIeps() {
        return cuotaIeps;
    }

    public String getFechaServicio() {
        return fechaServicio;
    }

    public boolean getGranel() {
        return granel;
    }

    public void setGranel(boolean granel) {
        this.granel = granel;
    }

    public boolean getReceta() {
        return receta;
    }

    public void setReceta(boolean receta) {
        this.receta = receta;
    }

    public boolean getFormula() {
        return formula;
    }

    public int getDecimalesGranel() {
        return decimalesGranel;
    }

    public BigDecimal getPeso() {
        return peso;
    }

    public void setPeso(BigDecimal peso) {
        this.peso = peso;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean getLote() {
        return lote;
    }

    public void setLote(boolean lote) {
        this.lote = lote;
    }

    public String getServicioRpm() {
        return servicioRpm;
    }

    public void setServicioRpm(String servicioRpm) {
        this.servicioRpm = servicioRpm;
    }

    public boolean getEditarNube() {
        return editarNube;
    }

    public void setEditarNube(boolean editarNube) {
        this.editarNube = editarNube;
    }

    /**
     * A many-to-one loads eagerly by JPA default, so the categoria is already filled in on an
     * articulo read before its EntityManager closed.
     */
    public Categoria getCategoria() {
        return categoria;
    }

    public void setCategoria(Categoria categoria) {
        this.categoria = categoria;
    }

    public Unidad getUnidad() {
        return unidad;
    }

    public void setUnidad(Unidad unidad) {
        this.unidad = unidad;
    }

    public Unidad getUnidad1() {
        return unidad1;
    }

    public void setUnidad1(Unidad unidad1) {
        this.unidad1 = unidad1;
    }

    /**
     * Returns the live list, not a copy: adding to it changes what is written to articulo_impuesto
     * when a managed articulo is flushed.
     */
    public List<Impuesto> getImpuestoList() {
        return impuestoList;
    }

    /**
     * Replaces the whole list; passing null leaves getImpuestoList returning null.
     */
    public void setImpuestoList(List<Impuesto> impuestoList) {
        this.impuestoList = impuestoList;
    }

    public List<Paquete> getPaqueteList() {
        return paqueteList;
    }

    public void setPaqueteList(List<Paquete> paqueteList) {
        this.paqueteList = paqueteList;
    }

    public List<Paquete> getPaqueteList1() {
        return paqueteList1;
    }

    public void setPaqueteList1(List<Paquete> paqueteList1) {
        this.paqueteList1 = paqueteList1;
    }

    /**
     * Built from artId only, which matches equals. Every article without an id hashes to 0, while,
     * for example, artId 42 hashes to 42.
     */
    @Override
    public int hashCode() {
        return artId != null ? artId.hashCode() : 0;
    }

    /**
     * Two objects are equal when both are Articulo with the same non-null artId, for example two
     * loaded copies of artId 7. An object with a null artId equals only itself, even against
     * another unsaved one, and instanceof also accepts subclasses.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Articulo)) {
            return false;
        }
        Articulo other = (Articulo) object;
        return this.artId != null && this.artId.equals(other.artId);
    }

    @Override
    public String toString() {
        // Returns null when descripcion is null.
        return descripcion;
    }
}
