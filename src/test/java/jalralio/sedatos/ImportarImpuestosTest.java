/*
 * Tests the tax import from an .xls sheet run through Programa.importar(4, 0, file). A valid row
 * must be stored with its values, while a row whose name is too long is rejected and reported. A
 * header with swapped or renamed columns must stop the whole file. archivo builds the sheet with
 * Apache POI from a header and rows, and ImportarProveedoresTest uses it as well.
 */
package jalralio.sedatos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.nio.file.Files;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.Test;

import jalralio.smodulos.jpa.Impuesto;

class ImportarImpuestosTest {

    /**
     * This is the column order the import accepts; the tests clone it and alter entries to build
     * rejected headers.
     */
    static final String[] ENCABEZADO = {"NOMBRE", "IMPUESTO", "IMPRESO(S/N)", "TRASLADADO(S/N)", "LOCAL(S/N)", "APLICAR IVA(S/N)", "ORDEN"};

    /**
     * Row 0 holds the header and filas[f] becomes row f + 1. Numbers become numeric cells as
     * doubles, and anything else becomes text through String.valueOf, so a null turns into "null".
     * An empty array yields a row with no cells, and the workbook is written to a new temporary
     * file.
     */
    static File archivo(String[] encabezado, Object[]... filas) throws Exception {
        HSSFWorkbook wb = new HSSFWorkbook();
        HSSFSheet hoja = wb.createSheet();
        HSSFRow r = hoja.createRow(0);
        for (int i = 0; i < encabezado.length; i++) {
            r.createCell(i).setCellValue(encabezado[i]);
        }
        for (int f = 0; f < filas.length; f++) {
            r = hoja.createRow(f + 1);
            for (int i = 0; i < filas[f].length; i++) {
                if (filas[f][i] instanceof Number) {
                    r.createCell(i).setCellValue(((Number) filas[f][i]).doubleValue());
                } else {
                    r.createCell(i).setCellValue(String.valueOf(filas[f][i]));
                }
            }
        }
        File f = Files.createTempFile("impuestos", ".xls").toFile();
        try (FileOutputStream out = new FileOutputStream(f)) {
            wb.write(out);
        }
        return f;
    }

    @Test
    void importaLosImpuestosYMuestraLosRechazados() throws Exception {
        String nombre = "IEPS " + System.nanoTime();
        // new char[300] is filled with '\0', so the replace gives 300 'X' characters, too long to
        // be stored as a name.
        String largo = new String(new char[300]).replace('\0', 'X');
        Programa.importar(4, 0, archivo(ENCABEZADO,
                new Object[]{nombre, 8, "S", "S", "N", "S", 3},
                new Object[]{largo, 2, "N", "N", "N", "N", 4}));

        Impuesto imp = Programa.unico("SELECT i FROM Impuesto i WHERE i.nombre = ?1", Impuesto.class, nombre);
        assertNotNull(imp);
        // compareTo ignores the scale, so a stored 8.00 still equals 8.
        assertEquals(0, imp.getImpuesto().compareTo(new BigDecimal("8")));
        // The S/N columns set the traslado, impreso and aplicar IVA flags and leave local off,
        // matching "S", "S", "N", "S" in the row.
        assertTrue(imp.getTras() && imp.getImpreso() && imp.getAplicarIVA() && !imp.getLocal());
        assertEquals(3, imp.getOrden());
        // The rejected 300-character row must lead to a text starting with "DErroresAnalyzer".
        assertTrue(Programa.textos.stream().anyMatch(t -> t.startsWith("DErroresAnalyzer")), Programa.textos.toString());
    }

    @Test
    void unEncabezadoEquivocadoRechazaElArchivo() throws Exception {
        String nombre = "IMP " + System.nanoTime();
        // Cloning leaves ENCABEZADO unchanged for the other tests.
        String[] cambiado = ENCABEZADO.clone();
        cambiado[0] = "IMPUESTO";
        cambiado[1] = "NOMBRE";
        // The row values are swapped along with the header, so the only fault in the file is the
        // column order.
        Programa.importar(4, 0, archivo(cambiado, new Object[]{5, nombre, "S", "S", "N", "N", 1}));

        assertNull(Programa.unico("SELECT i FROM Impuesto i WHERE i.nombre = ?1", Impuesto.class, nombre));
        assertTrue(Programa.textos.stream().anyMatch(t -> t.contains("encabezado")), Programa.textos.toString());

        String[] sinOrden = ENCABEZADO.clone();
        // Only the last column name differs here, so each header column is checked, including the
        // last.
        sinOrden[6] = "PRIORIDAD";
        Programa.importar(4, 0, archivo(sinOrden, new Object[]{nombre, 5, "S", "S", "N", "N", 1}));

        assertNull(Programa.unico("SELECT i FROM Impuesto i WHERE i.nombre = ?1", Impuesto.class, nombre));
        assertTrue(Programa.textos.stream().anyMatch(t -> t.contains("encabezado")), Programa.textos.toString());
    }
}
