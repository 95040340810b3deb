/*
 * Checks that pressing Guardar stores the Nadro and Estandar import settings so that a newly built
 * PDatos reads them back. The test puts chosen settings into the shared open panel and clicks the
 * button. It then waits for the confirmation text and restores the panel's earlier settings. Last,
 * it builds a second PDatos on the same EntityManagerFactory and compares each value.
 */
package jalralio.sedatos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.atomic.AtomicReference;

import javax.persistence.EntityManager;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import jalralio.sedatos.util.Estandar;
import jalralio.sedatos.util.Nadro;
import jalralio.smodulos.jpa.Categoria;
import jalralio.smodulos.jpa.Impuesto;
import jalralio.smodulos.jpa.Unidad;

class GuardarTest {

    @Test
    void guardarConservaLaConfiguracionParaUnPanelNuevo() throws Exception {
        PDatos panel = Programa.abrir();
        Categoria cat = SelectoresTest.categoria(false);
        EntityManager em = Programa.emf.createEntityManager();
        Unidad uni = em.find(Unidad.class, 1);
        Impuesto iva = em.find(Impuesto.class, 1);
        em.close();
        String dir = java.nio.file.Files.createTempDirectory("nadro").toString();

        Nadro n = new Nadro();
        n.setDirectorio(dir);
        n.setCategoria(cat);
        n.setUnidad(uni);
        n.setImpuesto(iva);
        n.setAlta(true);
        n.setActPre(true);
        Estandar e = new Estandar();
        e.setCategoria(cat);
        e.setUnidad(uni);
        e.setImpuesto(iva);
        e.setAlta(true);
        e.setActCos(true);
        e.setActPre(true);
        e.setActualizarImpuestos(true);
        e.setActExi(true);
        e.setActGranel(true);
        // The panel's current settings are kept so the finally block can restore them whatever the
        // assertions do, leaving the shared panel as the other tests expect.
        Nadro nadroAntes = panel.getNadro();
        Estandar estandarAntes = panel.getEstandar();
        try {
            SwingUtilities.invokeAndWait(() -> {
                panel.setNadro(n);
                panel.setEstandar(e);
            });
            // Clearing the recorded texts first means the assertion sees only messages from this
            // save.
            Programa.textos.clear();
            // The click is queued with invokeLater, so this thread goes straight on to
            // Programa.esperar instead of waiting inside the event thread.
            SwingUtilities.invokeLater(() -> Programa.boton(Programa.frame, "Guardar").doClick());
            Programa.esperar();
            assertTrue(Programa.textos.contains("La configuración para importar datos ha sido guardada"), Programa.textos.toString());
        } finally {
            SwingUtilities.invokeAndWait(() -> {
                panel.setNadro(nadroAntes);
                panel.setEstandar(estandarAntes);
            });
        }

        AtomicReference<PDatos> nuevo = new AtomicReference<>();
        // The new panel is built on the event thread, and the AtomicReference carries it out of
        // the lambda.
        SwingUtilities.invokeAndWait(() -> {
            nuevo.set(new PDatos());
            nuevo.get().setEntityManagerFactory(Programa.emf);
        });
        Nadro n2 = nuevo.get().getNadro();
        assertEquals(dir, n2.getDirectorio());
        assertEquals(cat.getCatId(), n2.getCategoria().getCatId());
        assertEquals(1, n2.getUnidad().getUniId().intValue());
        assertEquals(1, n2.getImpuesto().getImpId().intValue());
        // setActCos was never called on n, so it must come back false; this shows the stored
        // values are the ones given rather than all true.
        assertTrue(n2.isAlta() && n2.isActPre() && !n2.isActCos());
        Estandar e2 = nuevo.get().getEstandar();
        assertEquals(cat.getCatId(), e2.getCategoria().getCatId());
        assertEquals(1, e2.getUnidad().getUniId().intValue());
        assertEquals(1, e2.getImpuesto().getImpId().intValue());
        assertTrue(e2.isAlta() && e2.isActCos() && e2.isActPre() && e2.isActualizarImpuestos() && e2.isActExi() && e2.isActGranel());
        // None of these flags was set on e, so each must be false after reloading.
        assertTrue(!e2.isActDes() && !e2.isPreIva() && !e2.isActCatDep() && !e2.isActReceta() && !e2.isActPeso());
    }
}
