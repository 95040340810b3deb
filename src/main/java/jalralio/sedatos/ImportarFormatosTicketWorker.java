/*
 * Hands the chosen file to PDatos.importarFormatosTicket from trabajo, which
 * GlassPaneWorker.execute runs in a SwingWorker background thread while its translucent wait panel
 * covers the window.
 */
package jalralio.sedatos;

import java.io.File;

import jalralio.sutil.com.GlassPaneWorker;

/**
 * Importa formatos de ticket mientras el panel muestra su espera.
 */
public class ImportarFormatosTicketWorker extends GlassPaneWorker {

    private final PDatos pDatos;
    private final File archivo;

    public ImportarFormatosTicketWorker(PDatos pDatos, File archivo) {
        this.pDatos = pDatos;
        this.archivo = archivo;
    }

    @Override
    protected void trabajo() throws Exception {
        pDatos.importarFormatosTicket(archivo);
    }
}
