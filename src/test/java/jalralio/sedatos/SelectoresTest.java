/*
 * Exercises the category picker opened from the panel's Estándar category field. Two categories
 * are persisted, one under a plain department and one under a restricted department. elegir
 * double-clicks the field, and its responder records the picker's rows and either picks one or
 * leaves the dialog to be closed. The test expects the picked category to be stored and shown, and
 * a rejection mentioning "restringido" to leave the earlier choice. Closing the picker must change
 * nothing, and the category held before the test is put back at the end.
 */
package jalralio.sedatos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import jalralio.smodulos.jpa.Categoria;
import jalralio.smodulos.jpa.Departamento;

class SelectoresTest {

    /** Named to sort after the seeded GENERAL, so a picker that kept its first row on close would show. */
    static Categoria categoria(boolean restringido) {
        // The department is persisted before its category in one transaction; the returned
        // category keeps its generated id after the EntityManager closes.
        Departamento dep = new Departamento(null, "DEP " + System.nanoTime(), restringido, BigDecimal.ZERO, 1);
        Categoria cat = new Categoria(null, "ZZ SEL " + System.nanoTime(), 1);
        cat.setDepartamento(dep);
        EntityManager em = Programa.emf.createEntityManager();
        em.getTransaction().begin();
        em.persist(dep);
        em.persist(cat);
        em.getTransaction().commit();
        em.close();
        return cat;
    }

    /** Double-clicks the Estándar category field; the picker's rows are kept and the row with that text is chosen (null: closed). */
    static List<String> elegir(String texto) throws Exception {
        List<String> filas = new ArrayList<>();
        Programa.textos.clear();
        // Runs on the event thread; every row is recorded before a row is picked, so callers see
        // the full list even when the picker is only closed.
        Programa.responder = d -> {
            JList<?> lista = Programa.buscar(d, JList.class);
            ListModel<?> m = lista.getModel();
            for (int i = 0; i < m.getSize(); i++) {
                filas.add(String.valueOf(m.getElementAt(i)));
            }
            // With null the predicate returns false, so Programa disposes the picker without a
            // choice.
            if (texto == null) {
                return false;
            }
            lista.setSelectedIndex(filas.indexOf(texto));
            Programa.boton(d, "Aceptar").doClick();
            // Returning true tells Programa not to dispose the dialog, leaving that to the Aceptar
            // click.
            return true;
        };
        try {
            JTextField tf = (JTextField) Programa.campo(Programa.panel, "tfCatE");
            // Posts a synthetic MOUSE_CLICKED event with clickCount 2 at (2,2) to the field on the
            // event thread.
            SwingUtilities.invokeLater(() -> tf.dispatchEvent(
                    new MouseEvent(tf, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 2, 2, 2, false)));
            Programa.esperar();
        } finally {
            Programa.responder = d -> false;
        }
        return filas;
    }

    @Test
    void laCategoriaElegidaQuedaYUnaRestringidaSeRechaza() throws Exception {
        PDatos panel = Programa.abrir();
        Categoria antes = panel.getEstandar().getCategoria();
        Categoria libre = categoria(false);
        Categoria restringida = categoria(true);
        // Rows read "category (department)", which is the text the picker lists.
        String textoLibre = libre.getNombre() + " (" + libre.getDepartamento().getNombre() + ")";
        String textoRestringida = restringida.getNombre() + " (" + restringida.getDepartamento().getNombre() + ")";
        try {
            List<String> filas = elegir(textoLibre);
            assertTrue(filas.contains(textoLibre) && filas.contains(textoRestringida), filas.toString());
            assertEquals(libre.getCatId(), panel.getEstandar().getCategoria().getCatId());
            assertEquals(libre.getNombre(), ((JTextField) Programa.campo(panel, "tfCatE")).getText());

            elegir(textoRestringida);
            assertTrue(Programa.textos.stream().anyMatch(t -> t.contains("restringido")), Programa.textos.toString());
            assertEquals(libre.getCatId(), panel.getEstandar().getCategoria().getCatId());

            elegir(null);
            assertEquals(libre.getCatId(), panel.getEstandar().getCategoria().getCatId());
        } finally {
            // Runs on the event thread even when an assertion fails, so later tests see the
            // category held before.
            SwingUtilities.invokeAndWait(() -> panel.getEstandar().setCategoria(antes));
        }
    }
}
