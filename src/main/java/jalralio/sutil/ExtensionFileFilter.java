/*
 * Filters a file chooser by extension. Directories always pass so the user can browse, and files
 * pass when their name ends with a dot plus any listed extension, ignoring case.
 */
package jalralio.sutil;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class ExtensionFileFilter extends FileFilter {

    private final String descripcion;
    private final String[] extensiones;

    public ExtensionFileFilter(String descripcion, String[] extensiones) {
        this.descripcion = descripcion;
        this.extensiones = extensiones;
    }

    @Override
    public boolean accept(File f) {
        if (f.isDirectory()) {
            return true;
        }
        String nombre = f.getName().toLowerCase();
        for (String ext : extensiones) {
            // Extensions are given without the dot: "Foto.JPG" with "jpg" checks ".jpg" and
            // matches.
            if (nombre.endsWith("." + ext.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String getDescription() {
        return descripcion;
    }
}
