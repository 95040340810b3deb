package jalralio.sedatos;

import java.io.File;
import java.util.List;

import javax.swing.SwingUtilities;

import jalralio.sedatos.analyzers.AnalyzerDescriptor;
import jalralio.sedatos.analyzers.DErroresAnalyzer;
import jalralio.sutil.com.GlassPaneWorker;

/**
 * Importa impuestos mientras el panel muestra su espera y después muestra
 * los impuestos rechazados, como se hace con los clientes.
 */
public class ImportarImpuestosWorker extends GlassPaneWorker {

    private final PDatos pDatos;
    private final File archivo;

    public ImportarImpuestosWorker(PDatos pDatos, File archivo) {
        this.pDatos = pDatos;
        this.archivo = archivo;
    }

    @Override
    protected void trabajo() throws Exception {
        // Cleared first so a list left by an earlier import is never shown again for this file.
        pDatos.listaDescriptorsImpuestos = null;
        pDatos.importarImpuestos(archivo);
        final List<AnalyzerDescriptor> lista = pDatos.listaDescriptorsImpuestos;
        // Nothing is shown when the import left no list or an empty one.
        if (lista != null && !lista.isEmpty()) {
            // The dialog is built on the event thread, and trabajo waits for that code to return,
            // so the pane stays up meanwhile.
            SwingUtilities.invokeAndWait(() -> new DErroresAnalyzer(pDatos.getMainFrame(), true).abrir(lista));
        }
    }
}
