/*
 * Runs PDatos.importarClientes on the chosen file as the GlassPaneWorker job, so the import
 * happens in a SwingWorker background thread while execute's wait panel covers the window.
 */
package jalralio.sedatos;

import java.io.File;

import jalralio.sutil.com.GlassPaneWorker;

/**
 * Importa clientes mientras el panel muestra su espera.
 */
public class ImportarClientesWorker extends GlassPaneWorker {

    private final PDatos pDatos;
    private final File archivo;

    public ImportarClientesWorker(PDatos pDatos, File archivo) {
        this.pDatos = pDatos;
        this.archivo = archivo;
    }

    @Override
    protected void trabajo() throws Exception {
        pDatos.importarClientes(archivo);
    }
}
