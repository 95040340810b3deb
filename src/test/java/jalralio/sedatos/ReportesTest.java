/*
 * Fills the three import reports with one in-memory row each and inspects the printed result.
 * abrir installs a responder that takes the JasperPrint out of the dialog's JRViewer and passes it
 * to the test thread through IMPRESOS, then lets Programa dispose the dialog. revisar compares the
 * report name and searches the flattened text of the first page. A nanoTime suffix makes each
 * row's values easy to find on the page.
 */
package jalralio.sedatos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import jalralio.sedatos.util.ArticuloImportado;
import jalralio.smodulos.jpa.Cliente;
import jalralio.smodulos.jpa.Proveedor;
import jalralio.sreporteslib.DReporte;
import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintFrame;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.swing.JRViewer;
import net.sf.jasperreports.swing.JRViewerController;

class ReportesTest {

    /**
     * Filled on the event thread and drained by poll on the test thread; with capacity 3, add
     * throws if a fourth print piles up before the earlier ones are taken.
     */
    static final BlockingQueue<JasperPrint> IMPRESOS = new ArrayBlockingQueue<>(3);

    /** Opens the report on the event thread and takes the JasperPrint from the DReporte that shows it. */
    static JasperPrint abrir(Runnable lanzar) throws Exception {
        Programa.abrir();
        // It returns false in every case, so each dialog, report or not, is disposed after being
        // checked.
        Programa.responder = d -> {
            JRViewer visor = Programa.buscar(d, JRViewer.class);
            if (d instanceof DReporte && visor != null) {
                try {
                    // The print is reached through JRViewer's private viewerContext field.
                    Field f = JRViewer.class.getDeclaredField("viewerContext");
                    f.setAccessible(true);
                    IMPRESOS.add(((JRViewerController) f.get(visor)).getJasperPrint());
                } catch (ReflectiveOperationException ex) {
                    throw new IllegalStateException(ex);
                }
            }
            return false;
        };
        try {
            SwingUtilities.invokeLater(lanzar);
            // Waits up to 60 s. A null here means no report dialog appeared, and the assertion
            // below then shows the dialog texts.
            JasperPrint p = IMPRESOS.poll(60, TimeUnit.SECONDS);
            // Lets the report dialog close before the next report is launched, so two reports
            // never overlap.
            Programa.esperar();
            assertNotNull(p, Programa.textos.toString());
            return p;
        } finally {
            // Restores the default even on failure, so later dialogs are no longer searched for
            // viewers.
            Programa.responder = d -> false;
        }
    }

    /**
     * Appends every text element's full text followed by '|', descending into frames in order. For
     * example, "A" and then a frame holding "B" give "A|B|". Images and other elements add
     * nothing.
     */
    static String texto(Iterable<JRPrintElement> elementos) {
        StringBuilder sb = new StringBuilder();
        for (JRPrintElement e : elementos) {
            if (e instanceof JRPrintText) {
                sb.append(((JRPrintText) e).getFullText()).append('|');
            } else if (e instanceof JRPrintFrame) {
                sb.append(texto(((JRPrintFrame) e).getElements()));
            }
        }
        return sb.toString();
    }

    /**
     * Only page 0 is searched, and values match as substrings, not as whole cells.
     */
    static void revisar(JasperPrint p, String reporte, String... valores) {
        assertEquals(reporte, p.getName());
        String pagina = texto(p.getPages().get(0).getElements());
        for (String v : valores) {
            assertTrue(pagina.contains(v), v + " no está en " + pagina);
        }
    }

    @Test
    void cadaReporteSeLlenaConLasFilasDadas() throws Exception {
        PDatos panel = Programa.abrir();
        String n = String.valueOf(System.nanoTime());
        BigDecimal uno = BigDecimal.ONE;
        ArticuloImportado art = new ArticuloImportado("ART" + n, "", "Desc " + n, uno, uno, uno, uno, uno, uno, uno, uno,
                uno, uno, BigDecimal.ZERO, ArticuloImportado.ACCION_NUEVO);
        Cliente cli = new Cliente(null, "Cli " + n, "RepC", "Calle", "", "", "", "Mun " + n, "", "", "", "", "RFCC",
                "", "", "", "", "", 1, BigDecimal.ZERO, 1, 0, false, false);
        Proveedor prov = new Proveedor(null, "Prov " + n, "RepP", "Alias " + n, "", "", "", "", "", "", "", "", "",
                "RFCP", "", "", "", "", "", 1, BigDecimal.ZERO, 0);

        revisar(abrir(() -> panel.lanzarReporte(Collections.singletonList(art))), "RepImportados",
                "ART" + n, "Desc " + n, ArticuloImportado.ACCION_NUEVO);
        revisar(abrir(() -> panel.lanzarReporteClientes(Collections.singletonList(cli))), "RepCliImportados",
                "Cli " + n, "RepC", "RFCC", "Mun " + n);
        revisar(abrir(() -> panel.lanzarReporteProveedores(Collections.singletonList(prov))), "RepProvImportados",
                "Prov " + n, "RepP", "Alias " + n, "RFCP");
    }
}
