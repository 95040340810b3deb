/*
 * Collects text blocks in memory and writes them to one file in UTF-8, one list element per line;
 * finFormato appends the marker that ArchivoFTReader uses to split blocks.
 */
package jalralio.sedatos.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ArchivoFT {

    private final List<String> listaTexto;
    /**
     * The trailing newline plus the separator that Files.write adds leaves an empty line after
     * each marker.
     */
    public final static String FIN_FORMATO = "formato.fin\n";
    private final File archivo;

    public ArchivoFT(File archivo) {
        this.archivo = archivo;
        this.listaTexto = new ArrayList<>();
    }

    public void add(String texto) {
        listaTexto.add(texto);
    }

    public void finFormato() {
        listaTexto.add(FIN_FORMATO);
    }

    public File guardar() throws IOException {
        Path path = Paths.get(archivo.getAbsolutePath());
        try {
            // Files.write creates or truncates the file and ends each element with the platform
            // line separator; on failure the exception is logged and then rethrown.
            Files.write(path, listaTexto, Charset.forName("UTF-8"));
        } catch (IOException ex) {
            Logger.getLogger(ArchivoFT.class.getName()).log(Level.SEVERE, null, ex);
            throw ex;
        }
        return archivo;
    }
}
