package jalralio.sedatos;

import java.io.File;

import jalralio.sutil.com.GlassPaneWorker;

/**
 * Importa artículos del archivo Estándar mientras el panel muestra su espera.
 */
public class ImportarEstandarWorker extends GlassPaneWorker {

    /**
     * Both fields are set once in the constructor and read later by trabajo on the background
     * thread.
     */
    private final PDatos pDatos;
    private final File archivo;

    public ImportarEstandarWorker(PDatos pDatos, File archivo) {
        this.pDatos = pDatos;
        this.archivo = archivo;
    }

    /**
     * Runs on the SwingWorker thread, so the window stays responsive; any exception surfaces in
     * done() as an error dialog.
     */
    @Override
    protected void trabajo() throws Exception {
        pDatos.importarEstandar(archivo);
    }
}
