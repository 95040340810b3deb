/*
 * Opens the shared DSeleccion picker over categories whose status isn't -1, sorted by name. Each
 * entry is labelled with its department's name.
 */
package jalralio.secategoria;

import java.awt.Frame;

import javax.persistence.EntityManagerFactory;

import jalralio.smodulos.jpa.Categoria;
import jalralio.sutil.DSeleccion;

public class DSelCategoria {

    /**
     * There are no instances; only the static abrir is used.
     */
    private DSelCategoria() {
    }

    /**
     * Muestra las categorías activas con su departamento y devuelve la elegida, o null.
     */
    public static Categoria abrir(Frame parent, boolean modal, EntityManagerFactory emf, boolean opcion) {
        // JOIN FETCH loads each department in the same query, so the label function can read it.
        // The opcion argument is not used.
        return DSeleccion.abrir(parent, modal, "Seleccionar Categoría",
                DSeleccion.consultar(emf, "SELECT c FROM Categoria c JOIN FETCH c.departamento WHERE c.status <> -1 ORDER BY c.nombre", Categoria.class),
                c -> c.getNombre() + " (" + c.getDepartamento().getNombre() + ")");
    }
}
