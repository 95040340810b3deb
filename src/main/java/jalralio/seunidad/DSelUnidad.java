/*
 * Opens the shared DSeleccion picker over all units, sorted and labelled by name. The query
 * applies no status filter.
 */
package jalralio.seunidad;

import java.awt.Frame;

import javax.persistence.EntityManagerFactory;

import jalralio.smodulos.jpa.Unidad;
import jalralio.sutil.DSeleccion;

public class DSelUnidad {

    /**
     * No instances; only the static abrir is used.
     */
    private DSelUnidad() {
    }

    /**
     * Muestra las unidades y devuelve la elegida, o null.
     */
    public static Unidad abrir(Frame parent, boolean modal, EntityManagerFactory emf, boolean opcion) {
        // The opcion argument is not used.
        return DSeleccion.abrir(parent, modal, "Seleccionar Unidad",
                DSeleccion.consultar(emf, "SELECT u FROM Unidad u ORDER BY u.nombre", Unidad.class), Unidad::getNombre);
    }
}
