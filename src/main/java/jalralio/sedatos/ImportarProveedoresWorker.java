/*
 * Hands the chosen file to PDatos.importarProveedores from trabajo, which GlassPaneWorker.execute
 * runs in a SwingWorker background thread while its translucent wait panel covers the window.
 */
package jalralio.sedatos;

import java.io.File;

import jalralio.sutil.com.GlassPaneWorker;

/**
 * Importa proveedores mientras el panel muestra su espera.
 */
public class ImportarProveedoresWorker extends GlassPaneWorker {

    private final PDatos pDatos;
    private final File archivo;

    public ImportarProveedoresWorker(PDatos pDatos, File archivo) {
        this.pDatos = pDatos;
        this.archivo = archivo;
    }

    @Override
    protected void trabajo() throws Exception {
        pDatos.importarProveedores(archivo);
    }
}
