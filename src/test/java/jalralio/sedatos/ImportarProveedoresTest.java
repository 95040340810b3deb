package jalralio.sedatos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

import jalralio.smodulos.jpa.Proveedor;

class ImportarProveedoresTest {

    static final String[] ENCABEZADO = {"REPRESENTANTE", "NOMBRE", "ALIAS", "RFC", "CURP", "DOMICILIO", "NO.EXT",
        "NO.INT", "COLONIA", "C.P.", "LOCALIDAD", "MUNICIPIO", "ESTADO", "PAIS", "TELEFONO", "CELULAR", "EMAIL",
        "COMENTARIO", "LIM.CREDITO", "DIASCREDITO"};

    static Object[] fila(String nombre, String alias, String rfc) {
        return new Object[]{"Rep " + nombre, nombre, alias, rfc, "", "Av. 3", "7", "", "Centro", "58000", "Morelia",
            "Morelia", "Michoacán", "México", "4430000000", "", "p@q.mx", "", 2500, 15};
    }

    static final String SELECT = "SELECT p FROM Proveedor p WHERE p.nombre = ?1";

    @Test
    void agregaLosProveedoresAbreElReporteYApartaLosInvalidosSinRepetir() throws Exception {
        String nombre = "PROV " + System.nanoTime();
        String largo = "LARGO " + System.nanoTime();
        Programa.importar(2, 0, ImportarImpuestosTest.archivo(ENCABEZADO, fila(nombre, "Alias", "AAA010101AAA"),
                fila(largo, new String(new char[101]).replace('\0', 'A'), "")));

        Proveedor p = Programa.unico(SELECT, Proveedor.class, nombre);
        assertNotNull(p, Programa.textos.toString());
        assertEquals("AAA010101AAA", p.getRfc());
        assertEquals(0, p.getLimiteCredito().compareTo(new BigDecimal("2500")));
        assertEquals(15, p.getDiasCredito());
        assertNull(Programa.unico(SELECT, Proveedor.class, largo));
        assertTrue(Programa.textos.stream().anyMatch(t -> t.startsWith("DReporte")), Programa.textos.toString());
        assertTrue(Programa.textos.stream().anyMatch(t -> t.startsWith("DErroresAnalyzer")), Programa.textos.toString());

        // existeProveedor looks at the nombre only: another rfc does not make it new
        Programa.importar(2, 0, ImportarImpuestosTest.archivo(ENCABEZADO, fila(nombre, "Otro", "BBB020202BBB")));
        assertEquals(1L, (long) Programa.unico("SELECT COUNT(p) FROM Proveedor p WHERE p.nombre = ?1", Long.class, nombre));
        assertFalse(Programa.textos.stream().anyMatch(t -> t.startsWith("DReporte")), Programa.textos.toString());
        assertTrue(Programa.textos.stream().anyMatch(t -> t.startsWith("Todos los Proveedores")), Programa.textos.toString());
    }
}
