/*
 * Runs the traditional client and supplier imports on copies of the spreadsheet templates in
 * tools/, each with one data row added. Each run must store exactly one record with the row's
 * unique name. A DReporte dialog must also appear among the texts Programa logged.
 */
package jalralio.sedatos.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Callable;

import javax.persistence.EntityManager;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.Test;

import jalralio.sedatos.Programa;

class ImportadoresTradicionalTest {

    /** The template the panel hands out (tools/), with one row filled in. */
    static File archivo(String plantilla, String nombre) throws Exception {
        // Row 1 goes under header row 0 with one cell per header column. getLastCellNum is one
        // past the last index, so every column is filled: column 0 gets "Rep", column 1 the name,
        // and the rest "1".
        HSSFWorkbook wb = new HSSFWorkbook(new FileInputStream("tools/" + plantilla));
        HSSFRow r = wb.getSheetAt(0).createRow(1);
        for (int i = 0; i < wb.getSheetAt(0).getRow(0).getLastCellNum(); i++) {
            r.createCell(i).setCellValue(i == 0 ? "Rep" : i == 1 ? nombre : "1");
        }
        // Saved to a new temporary .xls, so the template itself is left unchanged.
        File f = Files.createTempFile("tradicional", ".xls").toFile();
        try (FileOutputStream out = new FileOutputStream(f)) {
            wb.write(out);
        }
        return f;
    }

    /** Runs the import while the program's helper answers its dialogs; returns their texts. */
    static List<String> correr(Callable<Object> importar) throws Exception {
        // textos is cleared before the import; the returned list is the shared live list, not a
        // copy.
        Programa.abrir();
        Programa.textos.clear();
        importar.call();
        return Programa.textos;
    }

    static long cuantos(String entidad, String nombre) {
        EntityManager em = Programa.emf.createEntityManager();
        try {
            // The entity name is pasted into the JPQL and the name is bound as :n; the count is of
            // rows whose nombre equals it exactly.
            return em.createQuery("SELECT COUNT(x) FROM " + entidad + " x WHERE x.nombre = :n", Long.class)
                    .setParameter("n", nombre).getSingleResult();
        } finally {
            em.close();
        }
    }

    @Test
    void importadorClientesTradicionalAgregaLosClientes() throws Exception {
        String nombre = "CLI T " + System.nanoTime();
        File f = archivo("clientes.xls", nombre);
        List<String> dialogos = correr(() -> {
            new ImportadorClientes(null, Programa.emf).importarTradicional(f);
            return null;
        });
        assertEquals(1, cuantos("Cliente", nombre));
        // Programa logs unrecognised dialogs as "ClassName: labels", so a line starting with
        // "DReporte" means that dialog was shown.
        assertTrue(dialogos.stream().anyMatch(t -> t.startsWith("DReporte")), dialogos.toString());
    }

    @Test
    void importadorProveedoresTradicionalAgregaLosProveedores() throws Exception {
        String nombre = "PROV T " + System.nanoTime();
        File f = archivo("proveedores.xls", nombre);
        List<String> dialogos = correr(() -> {
            new ImportadorProveedores(null, Programa.emf).importarTradicional(f);
            return null;
        });
        assertEquals(1, cuantos("Proveedor", nombre));
        assertTrue(dialogos.stream().anyMatch(t -> t.startsWith("DReporte")), dialogos.toString());
    }
}
