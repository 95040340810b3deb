package jalralio.sedatos.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jalralio.principal.Principal;

class ImportadoresTradicionalTest {

    static EntityManagerFactory emf;

    @BeforeAll
    static void abrir() {
        emf = Principal.crearEntityManagerFactory();
    }

    @AfterAll
    static void cerrar() {
        emf.close();
    }

    /** The template the panel hands out (tools/), with one row filled in. */
    static File archivo(String plantilla, String nombre) throws Exception {
        HSSFWorkbook wb = new HSSFWorkbook(new FileInputStream("tools/" + plantilla));
        HSSFRow r = wb.getSheetAt(0).createRow(1);
        for (int i = 0; i < wb.getSheetAt(0).getRow(0).getLastCellNum(); i++) {
            r.createCell(i).setCellValue(i == 0 ? "Rep" : i == 1 ? nombre : "1");
        }
        File f = Files.createTempFile("tradicional", ".xls").toFile();
        try (FileOutputStream out = new FileOutputStream(f)) {
            wb.write(out);
        }
        return f;
    }

    /** Runs the import off the test thread and closes the modal dialogs it opens; returns their class names. */
    static List<String> correr(Callable<Object> importar) throws Exception {
        FutureTask<Object> tarea = new FutureTask<>(importar);
        new Thread(tarea).start();
        Set<Window> vistas = new HashSet<>();
        List<String> dialogos = new ArrayList<>();
        long fin = System.currentTimeMillis() + 60000;
        while (!tarea.isDone() && System.currentTimeMillis() < fin) {
            Thread.sleep(200);
            SwingUtilities.invokeAndWait(() -> {
                for (Window w : Window.getWindows()) {
                    if (w instanceof JDialog && w.isShowing() && !vistas.add(w)) { // closed when seen twice
                        dialogos.add(w.getClass().getSimpleName());
                        w.dispose();
                    }
                }
            });
        }
        tarea.get();
        return dialogos;
    }

    static long cuantos(String entidad, String nombre) {
        EntityManager em = emf.createEntityManager();
        try {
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
            new ImportadorClientes(null, emf).importarTradicional(f);
            return null;
        });
        assertEquals(1, cuantos("Cliente", nombre));
        assertTrue(dialogos.contains("DReporte"), dialogos.toString());
    }

    @Test
    void importadorProveedoresTradicionalAgregaLosProveedores() throws Exception {
        String nombre = "PROV T " + System.nanoTime();
        File f = archivo("proveedores.xls", nombre);
        List<String> dialogos = correr(() -> {
            new ImportadorProveedores(null, emf).importarTradicional(f);
            return null;
        });
        assertEquals(1, cuantos("Proveedor", nombre));
        assertTrue(dialogos.contains("DReporte"), dialogos.toString());
    }
}
