/*
 * Tests the "Plantilla Excel" buttons of the panel. plantilla selects a tab and subtab, clicks the
 * named button on the event thread, and gives it a new folder through Programa.archivo. encabezado
 * then reads row 0 of the .xls written there with POI. The standard template must list
 * EstandarValidator.listaEncabezado followed by one column per active tax. The cost, client and
 * supplier templates must equal byte for byte the files in the tools folder and carry the header
 * their import expects.
 */
package jalralio.sedatos;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.persistence.EntityManager;
import javax.swing.JButton;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.junit.jupiter.api.Test;

import jalralio.sedatos.util.EstandarValidator;
import jalralio.smodulos.jpa.Impuesto;

class PlantillasTest {

    /** Selects the tab, clicks its "Plantilla Excel" and answers the folder chooser with a new folder. */
    static File plantilla(int tab, int subTab, String boton) throws Exception {
        Programa.abrir();
        // Clearing the texts leaves only this click's messages for the assertions.
        Programa.textos.clear();
        File carpeta = Files.createTempDirectory("plantillas").toFile();
        Programa.archivo = carpeta;
        SwingUtilities.invokeAndWait(() -> {
            ((JTabbedPane) Programa.campo(Programa.panel, "tbTodos")).setSelectedIndex(tab);
            ((JTabbedPane) Programa.campo(Programa.panel, "tpArticulos")).setSelectedIndex(subTab);
        });
        // The click is queued without waiting, so the test thread goes on to Programa.esperar
        // while the event thread handles it.
        SwingUtilities.invokeLater(() -> ((JButton) Programa.campo(Programa.panel, boton)).doClick());
        Programa.esperar();
        // An empty invokeAndWait returns only after every event queued before it has run on the
        // event thread.
        SwingUtilities.invokeAndWait(() -> { });
        return carpeta;
    }

    static List<String> encabezado(File f) throws Exception {
        List<String> l = new ArrayList<>();
        try (FileInputStream in = new FileInputStream(f)) {
            // Row 0 of the first sheet is the header; toString gives each cell's text.
            for (Cell c : new HSSFWorkbook(in).getSheetAt(0).getRow(0)) {
                l.add(c.toString());
            }
        }
        return l;
    }

    @Test
    void laPlantillaEstandarLlevaUnaColumnaPorImpuestoActivo() throws Exception {
        String nombre = "PLT " + System.nanoTime();
        // A new active tax (status 1) is stored first, so the header must contain at least one tax
        // column.
        Impuesto imp = new Impuesto();
        imp.setNombre(nombre);
        imp.setImpuesto(BigDecimal.ONE);
        imp.setOrden(99);
        imp.setStatus(1);
        EntityManager em = Programa.abrir().getEntityManagerFactory().createEntityManager();
        em.getTransaction().begin();
        em.persist(imp);
        em.getTransaction().commit();
        em.close();

        List<String> h = encabezado(new File(plantilla(0, 0, "bArcEst"), "estandar.xls"));

        // Active taxes are counted after the template is written, so the count includes the tax
        // added above.
        long activos = Programa.unico("SELECT COUNT(i) FROM Impuesto i WHERE i.status = 1", Long.class);
        assertEquals(EstandarValidator.listaEncabezado, h.subList(0, EstandarValidator.listaEncabezado.size()));
        // Given N fixed columns and 3 active taxes, the header must have N + 3 cells.
        assertEquals(EstandarValidator.listaEncabezado.size() + activos, h.size(), h.toString());
        assertTrue(h.contains("IMPUESTO (S/N)"), h.toString());
        // The tax column is named "IMP " + the tax name + " (S/N)".
        assertTrue(h.contains("IMP " + nombre + " (S/N)"), h.toString());
        assertTrue(Programa.textos.stream().anyMatch(t -> t.startsWith("Se creo el archivo")), Programa.textos.toString());
    }

    @Test
    void costosClientesYProveedoresCopianSuPlantillaConElEncabezadoQueSuImportadorRevisa() throws Exception {
        // Each case lists the tab, the subtab, the button field, the file name, and then the
        // expected header cells.
        Object[][] casos = {
            {0, 2, "bArcCos", "costos.xls", "CLAVE", "CLAVE PROVEEDOR", "COSTO"},
            {1, 0, "bArcCli", "clientes.xls", "REPRESENTANTE", "NOMBRE", "RFC", "CURP", "DOMICILIO", "NO.EXT", "NO.INT",
                "COLONIA", "C.P.", "LOCALIDAD", "MUNICIPIO", "ESTADO", "PAIS", "TELÉFONO", "CELULAR", "EMAILS", "COMENTARIO",
                "APLICA RETENCIONES (S/N)", "DESGLOSAR IEPS (S/N)", "NÚMERO DE PRECIO", "LIMITE DE CRÉDITO", "DIAS DE CRÉDITO"},
            {2, 0, "bArcProv", "proveedores.xls", "REPRESENTANTE", "NOMBRE", "ALIAS", "RFC", "CURP", "DOMICILIO", "NO.EXT",
                "NO.INT", "COLONIA", "C.P.", "LOCALIDAD", "MUNICIPIO", "ESTADO", "PAIS", "TELEFONO", "CELULAR", "EMAIL",
                "COMENTARIO", "LIM.CREDITO", "DIASCREDITO"}};
        for (Object[] c : casos) {
            File f = new File(plantilla((Integer) c[0], (Integer) c[1], (String) c[2]), (String) c[3]);
            // The written file must equal the copy of the same name in tools, relative to the
            // working directory.
            assertArrayEquals(Files.readAllBytes(new File("tools", (String) c[3]).toPath()), Files.readAllBytes(f.toPath()), f.toString());
            // Entries from index 4 onward are the header that the case expects.
            assertEquals(Arrays.asList(c).subList(4, c.length), encabezado(f));
        }
    }
}
