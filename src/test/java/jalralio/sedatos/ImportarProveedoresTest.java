/*
 * Tests the supplier import from .xls sheets, both through Programa.importar(2, 0, file) and
 * through ImportadorProveedores.importarStream directly. The sheets are built with
 * ImportarImpuestosTest.archivo using the header below. The tests check stored values and the
 * listing of rejected rows. They also check that a supplier whose nombre already exists is not
 * added again, and that a name repeated far apart in a long sheet is added once.
 */
package jalralio.sedatos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.List;

import org.junit.jupiter.api.Test;

import jalralio.sedatos.util.ImportadorProveedores;
import jalralio.smodulos.jpa.Proveedor;

class ImportarProveedoresTest {

    /**
     * This is the column order the supplier import accepts.
     */
    static final String[] ENCABEZADO = {"REPRESENTANTE", "NOMBRE", "ALIAS", "RFC", "CURP", "DOMICILIO", "NO.EXT",
        "NO.INT", "COLONIA", "C.P.", "LOCALIDAD", "MUNICIPIO", "ESTADO", "PAIS", "TELEFONO", "CELULAR", "EMAIL",
        "COMENTARIO", "LIM.CREDITO", "DIASCREDITO"};

    /**
     * Only nombre, alias and rfc vary; the credit limit 2500 and the 15 days are numbers, so
     * archivo writes them as numeric cells.
     */
    static Object[] fila(String nombre, String alias, String rfc) {
        return new Object[]{"Rep " + nombre, nombre, alias, rfc, "", "Av. 3", "7", "", "Centro", "58000", "Morelia",
            "Morelia", "Michoacán", "México", "4430000000", "", "p@q.mx", "", 2500, 15};
    }

    static final String SELECT = "SELECT p FROM Proveedor p WHERE p.nombre = ?1";

    @Test
    void agregaLosProveedoresAbreElReporteYApartaLosInvalidosSinRepetir() throws Exception {
        String nombre = "PROV " + System.nanoTime();
        String largo = "LARGO " + System.nanoTime();
        // The second row has a 101-character alias, which the test expects to be rejected, so its
        // supplier is not stored.
        Programa.importar(2, 0, ImportarImpuestosTest.archivo(ENCABEZADO, fila(nombre, "Alias", "AAA010101AAA"),
                fila(largo, new String(new char[101]).replace('\0', 'A'), "")));

        Proveedor p = Programa.unico(SELECT, Proveedor.class, nombre);
        assertNotNull(p, Programa.textos.toString());
        assertEquals("AAA010101AAA", p.getRfc());
        assertEquals(0, p.getLimiteCredito().compareTo(new BigDecimal("2500")));
        assertEquals(15, p.getDiasCredito());
        assertNull(Programa.unico(SELECT, Proveedor.class, largo));
        // Adding a supplier leads to a text starting with "DReporte", and the rejected row leads
        // to one starting with "DErroresAnalyzer".
        assertTrue(Programa.textos.stream().anyMatch(t -> t.startsWith("DReporte")), Programa.textos.toString());
        assertTrue(Programa.textos.stream().anyMatch(t -> t.startsWith("DErroresAnalyzer")), Programa.textos.toString());

        // existeProveedor looks at the nombre only: another rfc does not make it new
        Programa.importar(2, 0, ImportarImpuestosTest.archivo(ENCABEZADO, fila(nombre, "Otro", "BBB020202BBB")));
        // The second import finds the name and adds nothing, so the count stays at 1.
        assertEquals(1L, (long) Programa.unico("SELECT COUNT(p) FROM Proveedor p WHERE p.nombre = ?1", Long.class, nombre));
        assertFalse(Programa.textos.stream().anyMatch(t -> t.startsWith("DReporte")), Programa.textos.toString());
        assertTrue(Programa.textos.stream().anyMatch(t -> t.startsWith("Todos los Proveedores")), Programa.textos.toString());
    }

    /**
     * More than 1024 rows, most of them empty, with the same supplier first in the first and in the second 1024:
     * the rows are read one after another, so it is added once, and every supplier added is listed.
     */
    @Test
    void unProveedorRepetidoSeAgregaUnaVezYSeListanTodos() throws Exception {
        String nombre = "REP " + System.nanoTime();
        // All 1040 rows start as empty arrays, which archivo turns into rows without cells.
        Object[][] filas = new Object[1040][0];
        for (int i = 0; i < 16; i++) {
            // i from 0 to 7 fills indexes 0 to 7 and i from 8 to 15 fills 1024 to 1031. The bare
            // nombre goes only to i 0 and 8, which are indexes 0 and 1024 (sheet rows 1 and 1025),
            // giving 16 rows with 15 distinct names.
            filas[i < 8 ? i : 1016 + i] = fila(i % 8 == 0 ? nombre : nombre + " " + i, "Alias", "AAA010101AAA");
        }
        Programa.abrir();
        // The importer is built with null as its first argument and the test's
        // EntityManagerFactory, and it is run without going through Programa.importar.
        ImportadorProveedores ip = new ImportadorProveedores(null, Programa.emf);
        ip.importarStream(ImportarImpuestosTest.archivo(ENCABEZADO, filas));

        assertEquals(1L, (long) Programa.unico("SELECT COUNT(p) FROM Proveedor p WHERE p.nombre = ?1", Long.class, nombre));
        // The private list is read by name; 15 means each distinct name was added once.
        assertEquals(15, ((List<?>) Programa.campo(ip, "listaProveedorAgregados")).size());
    }
}
