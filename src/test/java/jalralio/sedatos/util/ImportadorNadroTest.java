/*
 * Runs ImportadorNadro's traditional and stream imports on the same kind of AUTOIIC.DAT file,
 * built with ImportarNadroTest's helpers. Adding new articles and updating costs and prices are
 * all switched on. Each run must update an article that already exists and add a new one, with the
 * prices expected for both.
 */
package jalralio.sedatos.util;

import static jalralio.sedatos.ImportarNadroTest.articulo;
import static jalralio.sedatos.ImportarNadroTest.carpeta;
import static jalralio.sedatos.ImportarNadroTest.categoria;
import static jalralio.sedatos.ImportarNadroTest.leer;
import static jalralio.sedatos.ImportarNadroTest.linea;
import static jalralio.sedatos.ImportarNadroTest.precios;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.io.File;

import org.junit.jupiter.api.Test;

import jalralio.sedatos.ImportarNadroTest;
import jalralio.sedatos.Programa;
import jalralio.smodulos.jpa.Articulo;
import jalralio.smodulos.jpa.Unidad;

class ImportadorNadroTest {

    /**
     * Lets each test pass its import variant as a lambda; both variants receive the same final
     * argument, 2.
     */
    interface Importacion {
        void correr(ImportadorNadro i, File f, Nadro n) throws Exception;
    }

    /** Runs the import on a file updating one article and adding another. */
    static void probar(Importacion importacion) throws Exception {
        Programa.abrir();
        String n = "IN" + System.nanoTime();
        articulo(n + "A", categoria(1), false, null);
        // Three lines: one with an empty key (trimmed), the existing article …A with 2050 and
        // 1234, and the new …B with 3000 and 1800. The file is AUTOIIC.DAT inside the folder
        // carpeta returns.
        File f = new File(carpeta(linea("", "SIN CLAVE", '1', 100, 100).trim(),
                linea(n + "A", "EXISTENTE", '1', 2050, 1234), linea(n + "B", "NUEVO", '2', 3000, 1800)), "AUTOIIC.DAT");
        Nadro nadro = new Nadro();
        nadro.setCategoria(categoria(1));
        nadro.setUnidad(Programa.unico("SELECT u FROM Unidad u WHERE u.uniId = 1", Unidad.class));
        nadro.setImpuesto(ImportarNadroTest.iva());
        nadro.setAlta(true);
        nadro.setActCos(true);
        nadro.setActPre(true);
        importacion.correr(new ImportadorNadro(Programa.emf, null), f, nadro);

        // The expected values are the file's numbers divided by 100: 2050 gives 20.50, 1234 gives
        // 12.34, 3000 gives 30 and 1800 gives 18.
        precios(leer(n + "A"), "20.50", "12.34");
        Articulo b = leer(n + "B");
        assertNotNull(b);
        precios(b, "30", "18");
    }

    @Test
    void importarTradicionalActualizaYAgrega() throws Exception {
        probar((i, f, n) -> i.importarTradicional(f, n, 2));
    }

    @Test
    void importarStreamActualizaYAgrega() throws Exception {
        probar((i, f, n) -> i.importarStream(f, n, 2));
    }
}
