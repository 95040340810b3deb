/*
 * Stand-in for the JALRALIO point of sale's jalralio.selemento.Propiedades,
 * the program's settings store. The import settings are kept in the file
 * importar.properties of the folder named by the system property
 * jalralio.conf (by default ~/.jalralio).
 */
package jalralio.selemento;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class Propiedades {

    private static final String ARCHIVO_IMPORTAR = "importar.properties";

    private static File getArchivoImportar() {
        String carpeta = System.getProperty("jalralio.conf",
                System.getProperty("user.home") + File.separator + ".jalralio");
        return new File(carpeta, ARCHIVO_IMPORTAR);
    }

    /**
     * Lee la configuración guardada para importar sobre los valores por
     * defecto.
     */
    public static Properties getImportProperties(Properties defaults) throws IOException {
        Properties p = new Properties(defaults);
        File f = getArchivoImportar();
        if (f.exists()) {
            try (InputStream in = new FileInputStream(f)) {
                p.load(in);
            }
        }
        return p;
    }

    public static void saveImportProperties(Properties p) throws IOException {
        File f = getArchivoImportar();
        File carpeta = f.getAbsoluteFile().getParentFile();
        if (!carpeta.isDirectory() && !carpeta.mkdirs()) {
            throw new IOException("No se pudo crear la carpeta " + carpeta);
        }
        try (OutputStream out = new FileOutputStream(f)) {
            p.store(out, "JALRALIO - Importar datos");
        }
    }
}
