/*
 * Bean that holds the settings for importing Nadro files. Each setter stores the new value, then
 * fires a PropertyChangeEvent named by the matching PROP_ constant with the old and new values, so
 * registered listeners can follow every change. Listeners get events for all seven properties
 * through one registration.
 */
package jalralio.sedatos.util;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import jalralio.smodulos.jpa.Categoria;
import jalralio.smodulos.jpa.Impuesto;
import jalralio.smodulos.jpa.Unidad;

/**
 * Configuración para importar artículos desde los archivos de Nadro.
 */
public class Nadro {

    /**
     * Created with this object as the source, so every event reports this Nadro instance.
     */
    private final transient PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
    /**
     * Starts empty. Categoria, unidad and impuesto start null, and the three flags start false.
     */
    private String directorio = "";
    public static final String PROP_DIRECTORIO = "directorio";
    private Categoria categoria;
    public static final String PROP_CATEGORIA = "categoria";
    private Unidad unidad;
    public static final String PROP_UNIDAD = "unidad";
    private Impuesto impuesto;
    public static final String PROP_IMPUESTO = "impuesto";
    private boolean alta;
    public static final String PROP_ALTA = "alta";
    private boolean actCos;
    public static final String PROP_ACTCOS = "actCos";
    private boolean actPre;
    public static final String PROP_ACTPRE = "actPre";

    public String getDirectorio() {
        return directorio;
    }

    /**
     * Fires after the assignment, so a listener that reads getDirectorio sees the new value.
     * PropertyChangeSupport sends no event when the old and new values are equal and non-null.
     */
    public void setDirectorio(String directorio) {
        String oldDirectorio = this.directorio;
        this.directorio = directorio;
        propertyChangeSupport.firePropertyChange(PROP_DIRECTORIO, oldDirectorio, directorio);
    }

    public Categoria getCategoria() {
        return categoria;
    }

    public void setCategoria(Categoria categoria) {
        Categoria oldCategoria = this.categoria;
        this.categoria = categoria;
        propertyChangeSupport.firePropertyChange(PROP_CATEGORIA, oldCategoria, categoria);
    }

    public Unidad getUnidad() {
        return unidad;
    }

    public void setUnidad(Unidad unidad) {
        Unidad oldUnidad = this.unidad;
        this.unidad = unidad;
        propertyChangeSupport.firePropertyChange(PROP_UNIDAD, oldUnidad, unidad);
    }

    public Impuesto getImpuesto() {
        return impuesto;
    }

    public void setImpuesto(Impuesto impuesto) {
        Impuesto oldImpuesto = this.impuesto;
        this.impuesto = impuesto;
        propertyChangeSupport.firePropertyChange(PROP_IMPUESTO, oldImpuesto, impuesto);
    }

    public boolean isAlta() {
        return alta;
    }

    /**
     * The boolean overload fires only when the value actually changes, so setting the flag to its
     * current value is silent.
     */
    public void setAlta(boolean alta) {
        boolean oldAlta = this.alta;
        this.alta = alta;
        propertyChangeSupport.firePropertyChange(PROP_ALTA, oldAlta, alta);
    }

    public boolean isActCos() {
        return actCos;
    }

    public void setActCos(boolean actCos) {
        boolean oldActCos = this.actCos;
        this.actCos = actCos;
        propertyChangeSupport.firePropertyChange(PROP_ACTCOS, oldActCos, actCos);
    }

    public boolean isActPre() {
        return actPre;
    }

    public void setActPre(boolean actPre) {
        boolean oldActPre = this.actPre;
        this.actPre = actPre;
        propertyChangeSupport.firePropertyChange(PROP_ACTPRE, oldActPre, actPre);
    }

    /**
     * Adds a listener for all properties; there's no per-property registration here.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }
}
