/*
 * Imports supplier cost files for a selected Proveedor and checks the ProveedorArticulo rows they
 * write. The static helpers create a new supplier and article, select the supplier on the panel,
 * and fetch, assert or count cost rows. The two tests cover a first import, a reimport that
 * updates, and the cases that must write nothing.
 */
package jalralio.sedatos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.math.BigDecimal;

import javax.persistence.EntityManager;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import jalralio.smodulos.jpa.Articulo;
import jalralio.smodulos.jpa.Proveedor;
import jalralio.smodulos.jpa.ProveedorArticulo;

public class ImportarCostosTest {

    public static final String[] ENCABEZADO = {"CLAVE", "CLAVE PROVEEDOR", "COSTO"};

    public static File costos(String[] encabezado, Object[]... filas) throws Exception {
        return ImportarImpuestosTest.archivo(encabezado, filas);
    }

    public static Proveedor proveedor() throws Exception {
        Programa.abrir();
        EntityManager em = Programa.emf.createEntityManager();
        em.getTransaction().begin();
        // Each call commits a new supplier in its own transaction, with a nanoTime name so runs do
        // not share it.
        Proveedor p = new Proveedor(null, "PROV " + System.nanoTime(), "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", 1, BigDecimal.ZERO, 0);
        em.persist(p);
        em.getTransaction().commit();
        em.close();
        return p;
    }

    public static Articulo articulo() throws Exception {
        return ImportarNadroTest.articulo("C" + System.nanoTime(), ImportarNadroTest.categoria(1), false, null);
    }

    public static ProveedorArticulo costo(Articulo a, Proveedor p) {
        return Programa.unico("SELECT pa FROM ProveedorArticulo pa WHERE pa.articulo.artId = ?1 AND pa.proveedor.proId = ?2",
                ProveedorArticulo.class, a.getArtId(), p.getProId());
    }

    /**
     * Asserts both the supplier's key and the cost; compareTo ignores scale, so 12.5 matches a
     * stored 12.50.
     */
    public static void costo(Articulo a, Proveedor p, String clave, String costo) {
        ProveedorArticulo pa = costo(a, p);
        assertEquals(clave, pa.getClaveProveedor());
        assertEquals(0, pa.getCosto().compareTo(new BigDecimal(costo)), pa.getCosto().toString());
    }

    public static long contar(Articulo a) {
        return Programa.unico("SELECT COUNT(pa) FROM ProveedorArticulo pa WHERE pa.articulo.artId = ?1", Long.class, a.getArtId());
    }

    static void seleccionar(Proveedor p) throws Exception {
        PDatos panel = Programa.abrir();
        // The selection is made on the event thread; passing null leaves no supplier selected,
        // which the second test uses to get the prompt.
        SwingUtilities.invokeAndWait(() -> panel.setProveedor(p));
    }

    @Test
    void escribeElCostoDelProveedorYLoActualizaAlReimportar() throws Exception {
        Articulo a = articulo();
        Proveedor p = proveedor();
        seleccionar(p);
        Programa.importar(0, 2, costos(ENCABEZADO, new Object[]{a.getClave(), "P-1", 12.5}));
        costo(a, p, "P-1", "12.5");
        assertTrue(Programa.textos.contains("Archivo importado correctamente."), Programa.textos.toString());

        // Reimporting the article with a new key and cost must update the existing row instead of
        // adding a second one, as contar checks.
        Programa.importar(0, 2, costos(ENCABEZADO, new Object[]{a.getClave(), "P-9", 14}));
        costo(a, p, "P-9", "14");
        assertEquals(1L, contar(a));
    }

    @Test
    void sinProveedorOConEncabezadoEquivocadoNoEscribe() throws Exception {
        Articulo a = articulo();
        Proveedor p = proveedor();
        // With no supplier selected, the import must stop at the prompt text.
        seleccionar(null);
        Programa.importar(0, 2, costos(ENCABEZADO, new Object[]{a.getClave(), "P-1", 12.5}));
        assertTrue(Programa.textos.contains("Seleccione un proveedor para continuar."), Programa.textos.toString());

        seleccionar(p);
        // The COSTO and CLAVE PROVEEDOR columns are swapped, so the header check must reject the
        // file and no cost row may exist for the article.
        Programa.importar(0, 2, costos(new String[]{"CLAVE", "COSTO", "CLAVE PROVEEDOR"}, new Object[]{a.getClave(), 12.5, "P-1"}));
        assertTrue(Programa.textos.toString().contains("encabezado"), Programa.textos.toString());
        assertEquals(0L, contar(a));
    }
}
