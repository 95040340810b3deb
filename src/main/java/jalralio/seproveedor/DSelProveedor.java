/*
 * Opens the shared DSeleccion picker over suppliers whose status isn't -1, sorted and labelled by
 * name.
 */
package jalralio.seproveedor;

import java.awt.Frame;

import javax.persistence.EntityManagerFactory;

import jalralio.smodulos.jpa.Proveedor;
import jalralio.sutil.DSeleccion;

public class DSelProveedor {

    /**
     * No instances; only the static abrir is used.
     */
    private DSelProveedor() {
    }

    /**
     * Muestra los proveedores activos y devuelve el elegido, o null.
     */
    public static Proveedor abrir(Frame parent, boolean modal, EntityManagerFactory emf, boolean opcion) {
        // The opcion argument is not used.
        return DSeleccion.abrir(parent, modal, "Seleccionar Proveedor",
                DSeleccion.consultar(emf, "SELECT p FROM Proveedor p WHERE p.status <> -1 ORDER BY p.nombre", Proveedor.class), Proveedor::getNombre);
    }
}
