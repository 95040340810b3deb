/*
 * Opens the shared DSeleccion picker over taxes with status exactly 1, sorted by their orden field
 * and labelled with their names.
 */
package jalralio.seimpuesto;

import java.awt.Frame;

import javax.persistence.EntityManagerFactory;

import jalralio.smodulos.jpa.Impuesto;
import jalralio.sutil.DSeleccion;

public class DSelImpuesto {

    /**
     * No instances; only the static abrir is used.
     */
    private DSelImpuesto() {
    }

    /**
     * Muestra los impuestos activos y devuelve el elegido, o null.
     */
    public static Impuesto abrir(Frame parent, boolean modal, EntityManagerFactory emf, boolean opcion) {
        // The opcion argument is not used.
        return DSeleccion.abrir(parent, modal, "Seleccionar Impuesto",
                DSeleccion.consultar(emf, "SELECT i FROM Impuesto i WHERE i.status = 1 ORDER BY i.orden", Impuesto.class), Impuesto::getNombre);
    }
}
