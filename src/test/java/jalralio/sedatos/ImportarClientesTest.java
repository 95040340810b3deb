/*
 * Imports client spreadsheets, both through the panel and directly through ImportadorClientes, and
 * checks the stored Cliente rows. Files come from ImportarImpuestosTest.archivo, built from
 * ENCABEZADO and from rows made by fila. Names carry System.nanoTime, so each run counts only its
 * own clients.
 */
package jalralio.sedatos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;

import org.junit.jupiter.api.Test;

import jalralio.sedatos.util.ImportadorClientes;
import jalralio.smodulos.jpa.Cliente;

class ImportarClientesTest {

    static final String[] ENCABEZADO = {"REPRESENTANTE", "NOMBRE", "RFC", "CURP", "DOMICILIO", "NO.EXT", "NO.INT",
        "COLONIA", "C.P.", "LOCALIDAD", "MUNICIPIO", "ESTADO", "PAIS", "TELÉFONO", "CELULAR", "EMAILS", "COMENTARIO",
        "APLICA RETENCIONES (S/N)", "DESGLOSAR IEPS (S/N)", "NÚMERO DE PRECIO", "LIMITE DE CRÉDITO", "DIAS DE CRÉDITO"};

    static Object[] fila(String nombre, String telefono) {
        // The last three values are the price number, credit limit and credit days, read back
        // below as 2 and 1500; the S and N flags come back as retenciones true and desglosar IEPS
        // false.
        return new Object[]{"Rep " + nombre, nombre, "XAXX010101000", "", "Calle 5", "10", "", "Centro", "58000",
            "Morelia", "Morelia", "Michoacán", "México", telefono, "", "a@b.mx", "", "S", "N", 2, 1500, 30};
    }

    static long cuantos(String nombre) {
        return Programa.unico("SELECT COUNT(c) FROM Cliente c WHERE c.nombre = ?1", Long.class, nombre);
    }

    @Test
    void agregaLosClientesAbreElReporteYApartaLosInvalidosSinRepetir() throws Exception {
        String nombre = "CLI " + System.nanoTime();
        String largo = "LARGO " + System.nanoTime();
        // The second row's phone is 31 nines, made by replacing the NUL chars of a 31-char blank
        // array; that client must not be stored and must show up in DErroresAnalyzer.
        File f = ImportarImpuestosTest.archivo(ENCABEZADO, fila(nombre, "4431234567"),
                fila(largo, new String(new char[31]).replace('\0', '9')));
        Programa.importar(1, 0, f);

        Cliente c = Programa.unico("SELECT c FROM Cliente c WHERE c.nombre = ?1", Cliente.class, nombre);
        assertNotNull(c, Programa.textos.toString());
        assertEquals("XAXX010101000", c.getRfc());
        assertEquals(2, c.getNumPrecio());
        assertEquals(0, c.getLimiteCredito().compareTo(new BigDecimal("1500")));
        assertTrue(c.getRetenciones() && !c.getDesglosarIeps());
        assertNull(Programa.unico("SELECT c FROM Cliente c WHERE c.nombre = ?1", Cliente.class, largo));
        assertTrue(Programa.textos.stream().anyMatch(t -> t.startsWith("DReporte")), Programa.textos.toString());
        assertTrue(Programa.textos.stream().anyMatch(t -> t.startsWith("DErroresAnalyzer")), Programa.textos.toString());

        // same nombre, domicilio and rfc: existeCliente keeps it from being added again
        Programa.importar(1, 0, f);
        assertEquals(1, cuantos(nombre));
        assertFalse(Programa.textos.stream().anyMatch(t -> t.startsWith("DReporte")), Programa.textos.toString());
        assertTrue(Programa.textos.stream().anyMatch(t -> t.startsWith("Todos los clientes")), Programa.textos.toString());
    }

    /**
     * More than 1024 rows, most of them empty, with the same client first in the first and in the second 1024:
     * the rows are read one after another, so it is added once, and every client added is listed.
     */
    @Test
    void unClienteRepetidoSeAgregaUnaVezYSeListanTodos() throws Exception {
        String nombre = "REP " + System.nanoTime();
        // 1040 rows in all; zero-length arrays stand for empty rows, and only indexes 0 to 7 and
        // 1024 to 1031 get clients.
        Object[][] filas = new Object[1040][0];
        for (int i = 0; i < 16; i++) {
            // i % 8 == 0 puts the plain name at indexes 0 and 1024. The other 14 rows get numbered
            // names, so 16 rows hold 15 distinct clients, and that is the size expected for the
            // added list.
            filas[i < 8 ? i : 1016 + i] = fila(i % 8 == 0 ? nombre : nombre + " " + i, "4431234567");
        }
        Programa.abrir();
        // The importer is called directly, with null as its first argument, so only the stored
        // rows and its own list are checked.
        ImportadorClientes ic = new ImportadorClientes(null, Programa.emf);
        ic.importarStream(ImportarImpuestosTest.archivo(ENCABEZADO, filas));

        assertEquals(1, cuantos(nombre));
        // Programa.campo reads the importer's private list of the clients it added.
        assertEquals(15, ((List<?>) Programa.campo(ic, "listaClientesAgregados")).size());
    }
}
