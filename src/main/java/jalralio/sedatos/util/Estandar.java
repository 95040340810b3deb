/*
 * Bean holding three entity references (category, tax and unit) plus a set of boolean switches,
 * with change notification for every property. Each setter stores the new value and then announces
 * the old and new values through one shared PropertyChangeSupport, under the matching PROP_
 * constant. Listeners added with addPropertyChangeListener therefore see each change as it is
 * made. Because PropertyChangeSupport fires nothing when the old and new values are equal and
 * non-null, setting a boolean to its current value notifies no one.
 */
package jalralio.sedatos.util;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import jalralio.smodulos.jpa.Categoria;
import jalralio.smodulos.jpa.Impuesto;
import jalralio.smodulos.jpa.Unidad;

public class Estandar 
{
   /**
    * Passing this makes every event report this object as its source. transient keeps the listener
    * registry out of any serialized form of the object.
    */
   private final transient PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
   private Categoria categoria;
   /**
    * Each PROP_ string is the property name carried by the events. Listeners that filter by name
    * compare against these, so renaming a constant changes what they receive.
    */
   public static final String PROP_CATEGORIA = "categoria";
   private Impuesto impuesto;
   public static final String PROP_IMPUESTO = "impuesto";
   private Unidad unidad;
   public static final String PROP_UNIDAD = "unidad";
   private boolean alta;
   public static final String PROP_ALTA = "alta";
   private boolean actCos;
   public static final String PROP_ACTCOS = "actCos";
   private boolean actPre;
   public static final String PROP_ACTPRE = "actPre";
   private boolean actDes;
   public static final String PROP_ACTDES = "actDes";
   private boolean preIva;
   public static final String PROP_PREIVA = "preIva";
   private boolean actExi;
   public static final String PROP_ACTEXI = "actExi";
   /**
    * These four flags start explicitly false, the same value the other booleans get by default, so
    * a fresh instance reports every switch off.
    */
   private boolean actualizarImpuestos = false;
   public static final String PROP_ACTUALIZARIMPUESTOS = "actualizarImpuestos";
   private boolean actCatDep = false;
   public static final String PROP_ACTCATDEP = "actCatDep";
   private boolean actReceta = false;
   public static final String PROP_ACTRECETA = "actReceta";
   private boolean actGranel = false;
   public static final String PROP_ACTGRANEL = "actGranel";
    private boolean actPeso = false;
    public static final String PROP_ACTPESO = "actPeso";

   public boolean isActReceta() {
       return actReceta;
   }

   public void setActReceta(boolean actReceta) {
      // The old value is read before the assignment so the event can carry both values. Swapping
      // these two lines would report identical values, and the event would be suppressed.
      boolean oldActReceta = this.actReceta;
      this.actReceta = actReceta;
      propertyChangeSupport.firePropertyChange(PROP_ACTRECETA, oldActReceta, actReceta);
   }

   public boolean isActGranel() {
       return actGranel;
   }

   public void setActGranel(boolean actGranel) {
      boolean oldGranel = this.actGranel;
      this.actGranel = actGranel;
      propertyChangeSupport.firePropertyChange(PROP_ACTGRANEL, oldGranel, actGranel);
   }

    public boolean isActPeso() {
        return actPeso;
    }

    public void setActPeso(boolean actPeso) {
        boolean oldActPeso = this.actPeso;
        this.actPeso = actPeso;
        propertyChangeSupport.firePropertyChange(PROP_ACTPESO, oldActPeso, actPeso);
    }

   public boolean isActCatDep() {
       return actCatDep;
   }

   public void setActCatDep(boolean actCatDep) {
      boolean oldActCatDep = this.actCatDep;
      this.actCatDep = actCatDep;
      propertyChangeSupport.firePropertyChange(PROP_ACTCATDEP, oldActCatDep, actCatDep);
   }

    public boolean isActExi() {
        return actExi;
    }

    public void setActExi(boolean actExi) {
        boolean oldActExi = this.actExi;
        this.actExi = actExi;
        propertyChangeSupport.firePropertyChange(PROP_ACTEXI, oldActExi, actExi);
    }

    public boolean isPreIva() {
        return preIva;
    }

    public void setPreIva(boolean preIva) {
        boolean oldPreIva = this.preIva;
        this.preIva = preIva;
        propertyChangeSupport.firePropertyChange(PROP_PREIVA, oldPreIva, preIva);
    }

    public boolean isActDes() {
        return actDes;
    }

    public void setActDes(boolean actDes) {
        boolean oldActDes = this.actDes;
        this.actDes = actDes;
        propertyChangeSupport.firePropertyChange(PROP_ACTDES, oldActDes, actDes);
    }

    public boolean isActPre() {
        return actPre;
    }

    public void setActPre(boolean actPre) {
        boolean oldActPre = this.actPre;
        this.actPre = actPre;
        propertyChangeSupport.firePropertyChange(PROP_ACTPRE, oldActPre, actPre);
    }

    public boolean isActCos() {
        return actCos;
    }

    public void setActCos(boolean actCos) {
        boolean oldActCos = this.actCos;
        this.actCos = actCos;
        propertyChangeSupport.firePropertyChange(PROP_ACTCOS, oldActCos, actCos);
    }

    public boolean isAlta() {
        return alta;
    }

    public void setAlta(boolean alta) {
        boolean oldAlta = this.alta;
        this.alta = alta;
        propertyChangeSupport.firePropertyChange(PROP_ALTA, oldAlta, alta);
    }

    public Unidad getUnidad() {
        return unidad;
    }

    public void setUnidad(Unidad unidad) {
        // For object properties, only a non-null old value that equals the new one suppresses the
        // event. Clearing a set unit to null notifies listeners, and null to null still fires.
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

    public Categoria getCategoria() {
        return categoria;
    }

    public void setCategoria(Categoria categoria) {
        Categoria oldCategoria = this.categoria;
        this.categoria = categoria;
        propertyChangeSupport.firePropertyChange(PROP_CATEGORIA, oldCategoria, categoria);
    }

    public boolean isActualizarImpuestos() {
        return actualizarImpuestos;
    }

    public void setActualizarImpuestos(boolean actualizarImpuestos) 
    {
            boolean oldActualizarImpuesto = this.actualizarImpuestos;
            this.actualizarImpuestos = actualizarImpuestos;
            propertyChangeSupport.firePropertyChange(PROP_ACTUALIZARIMPUESTOS, oldActualizarImpuesto, actualizarImpuestos);
    }
    
    /**
     * Listeners receive only changes made after they are added, so code that must show the current
     * state has to read the getters first.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) 
    {
                propertyChangeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) 
    {
                // Removing a listener that was never added is ignored by PropertyChangeSupport.
                propertyChangeSupport.removePropertyChangeListener(listener);
    }
}
