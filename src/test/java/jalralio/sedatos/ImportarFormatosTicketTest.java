/*
 * Tests the ticket-format import from XML, run through Programa.importar(3, 0, file), by reading
 * the stored rows back with JPQL. Each test writes an XML document to a temporary file, imports
 * it, and checks the format, its lines, its line fields and its fields against the attribute
 * values in the XML. Format names come from System.nanoTime and field ids from camId, so runs
 * against the same database do not collide. Programa.textos gathers the messages the import shows;
 * it serves as the assertion message and is searched for the success or failure text.
 */
package jalralio.sedatos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import jalralio.smodulos.jpa.Campo;
import jalralio.smodulos.jpa.FormatoTicket;
import jalralio.smodulos.jpa.LineaCampo;

class ImportarFormatosTicketTest {

    /**
     * The text is written as UTF-8 without any check, so the error test can also pass content that
     * is not XML.
     */
    static File xml(String texto) throws Exception {
        File f = Files.createTempFile("formatosTicket", ".xml").toFile();
        Files.write(f.toPath(), texto.getBytes(StandardCharsets.UTF_8));
        return f;
    }

    /** A format with two lines: the first with two fields, the second with one. */
    static File formato(String nombre, int id, String nombreCampo) throws Exception {
        // nombre and nombreCampo are put into attributes unescaped, so they must not hold quotes,
        // '<' or '&'. The first and third lineaCampo share camId id and the second uses id + 1,
        // giving three line fields but two distinct fields: for id 100005, the fields are 100005
        // (twice) and 100006.
        return xml("<formatosTicket><formatoTicket nombre=\"" + nombre + "\" columnas=\"32\" reemplazarMoneda=\"1\" tipo=\"2\">"
                + "<linea parte=\"1\" orden=\"1\">"
                + "<lineaCampo texto=\"Folio: \" alineacion=\"0\" x=\"0\" w=\"16\" orden=\"1\" multilinea=\"0\">"
                + "<campo camId=\"" + id + "\" nombre=\"" + nombreCampo + "\" clase=\"Venta\" campo=\"folio\" formato=\"\" operacion=\"\" tipo=\"1\"/></lineaCampo>"
                + "<lineaCampo texto=\"Fecha: \" alineacion=\"2\" x=\"16\" w=\"16\" orden=\"2\" multilinea=\"1\">"
                + "<campo camId=\"" + (id + 1) + "\" nombre=\"Fecha\" clase=\"Venta\" campo=\"fecha\" formato=\"dd/MM/yyyy\" operacion=\"suma\" tipo=\"2\"/></lineaCampo>"
                + "</linea><linea parte=\"3\" orden=\"2\">"
                + "<lineaCampo texto=\"Total: \" alineacion=\"2\" x=\"0\" w=\"32\" orden=\"1\" multilinea=\"0\">"
                + "<campo camId=\"" + id + "\" nombre=\"" + nombreCampo + "\" clase=\"Venta\" campo=\"folio\" formato=\"\" operacion=\"\" tipo=\"1\"/></lineaCampo>"
                + "</linea></formatoTicket></formatosTicket>");
    }

    /**
     * Microseconds modulo 1e9 plus 100000 gives at most 1000099999, below Integer.MAX_VALUE, so
     * the cast does not overflow and id + 1 still fits.
     */
    static int camId() {
        return 100000 + (int) (System.nanoTime() / 1000 % 1000000000);
    }

    /**
     * JPQL COUNT yields a Long, so the result type is fixed to Long.class.
     */
    static long contar(String jpql, Object... p) {
        return Programa.unico(jpql, Long.class, p);
    }

    @Test
    void agregaLosFormatosConSusLineasYCampos() throws Exception {
        String nombre = "Ticket " + System.nanoTime();
        int id = camId();
        Programa.importar(3, 0, formato(nombre, id, "Folio"));

        FormatoTicket ft = Programa.unico("SELECT f FROM FormatoTicket f WHERE f.nombre = ?1", FormatoTicket.class, nombre);
        // Passing Programa.textos as the message shows what the import reported when the format is
        // missing.
        assertNotNull(ft, Programa.textos.toString());
        assertEquals(32, ft.getColumnas());
        assertEquals(2, ft.getTipo());
        assertTrue(ft.getReemplazarMoneda());
        // The format must own both lines, and exactly one of them must keep parte 3 and orden 2
        // from the XML.
        assertEquals(2, contar("SELECT COUNT(l) FROM Linea l WHERE l.formatoTicket.ftiId = ?1", ft.getFtiId()));
        assertEquals(1, contar("SELECT COUNT(l) FROM Linea l WHERE l.formatoTicket.ftiId = ?1 AND l.parte = 3 AND l.orden = 2", ft.getFtiId()));
        assertEquals(3, contar("SELECT COUNT(lc) FROM LineaCampo lc WHERE lc.linea.formatoTicket.ftiId = ?1", ft.getFtiId()));

        // Only the second lineaCampo uses camId id + 1, so this query matches a single row.
        LineaCampo lc = Programa.unico("SELECT lc FROM LineaCampo lc WHERE lc.campo.camId = ?1", LineaCampo.class, id + 1);
        assertEquals("Fecha: ", lc.getTexto());
        assertEquals(2, lc.getAlineacion());
        assertEquals(16, lc.getX());
        assertEquals(2, lc.getOrden());
        assertTrue(lc.getMultilinea());
        // The field belongs to the first linea of the XML, whose parte is 1.
        assertEquals(1, lc.getLinea().getParte());
        Campo c = lc.getCampo();
        assertEquals("fecha", c.getCampo());
        assertEquals("dd/MM/yyyy", c.getFormato());
        assertEquals("suma", c.getOperacion());
        assertEquals(2, c.getTipo());
        assertTrue(Programa.textos.stream().anyMatch(t -> t.contains("exportados con éxito")), Programa.textos.toString());
    }

    /** isNombreUsado: a second import of a used name is added as "nombre[1]"; a camId that exists is reused as it is. */
    @Test
    void unNombreUsadoSeCopiaYUnCampoExistenteSeReusa() throws Exception {
        String nombre = "Ticket " + System.nanoTime();
        int id = camId();
        // The same name and camId are imported twice, but the second time the field is named
        // "Otro".
        Programa.importar(3, 0, formato(nombre, id, "Folio"));
        Programa.importar(3, 0, formato(nombre, id, "Otro"));

        // The plain name still matches one format only; the second import went in under the name
        // with "[1]" appended.
        assertEquals(1, contar("SELECT COUNT(f) FROM FormatoTicket f WHERE f.nombre = ?1", nombre));
        FormatoTicket copia = Programa.unico("SELECT f FROM FormatoTicket f WHERE f.nombre = ?1", FormatoTicket.class, nombre + "[1]");
        assertNotNull(copia, Programa.textos.toString());
        assertEquals(3, contar("SELECT COUNT(lc) FROM LineaCampo lc WHERE lc.linea.formatoTicket.ftiId = ?1", copia.getFtiId()));
        // Each import adds two line fields that point to camId id, so 2 × 2 = 4 rows share a
        // single Campo instead of creating a second one.
        assertEquals(4, contar("SELECT COUNT(lc) FROM LineaCampo lc WHERE lc.campo.camId = ?1", id));
        // The reused field keeps the name from the first import; the "Otro" of the second import
        // is not written over it.
        assertEquals("Folio", Programa.unico("SELECT c FROM Campo c WHERE c.camId = ?1", Campo.class, id).getNombre());
    }

    @Test
    void unArchivoQueNoEsDeFormatosMuestraElError() throws Exception {
        String nombre = "Ticket " + System.nanoTime();
        // Four invalid files: text that is not XML, a wrong root element, a non-numeric columnas
        // value, and a document type declaration with an entity.
        for (File f : new File[]{
            xml("esto no es XML"),
            xml("<formatos><formatoTicket nombre=\"" + nombre + "\" columnas=\"32\" reemplazarMoneda=\"0\" tipo=\"1\"/></formatos>"),
            xml("<formatosTicket><formatoTicket nombre=\"" + nombre + "\" columnas=\"muchas\" reemplazarMoneda=\"0\" tipo=\"1\"/></formatosTicket>"),
            // a document type declaration is refused, so no entity of it is read
            xml("<!DOCTYPE formatosTicket [<!ENTITY n \"" + nombre + "\">]><formatosTicket>"
                + "<formatoTicket nombre=\"&n;\" columnas=\"32\" reemplazarMoneda=\"0\" tipo=\"1\"/></formatosTicket>")}) {
            Programa.importar(3, 0, f);
            assertTrue(Programa.textos.stream().anyMatch(t -> t.startsWith("Los Formatos NO fueron exportados")), Programa.textos.toString());
        }
        // No format named nombre was stored by any of the four files, including the last one,
        // whose entity would expand to that name.
        assertNull(Programa.unico("SELECT f FROM FormatoTicket f WHERE f.nombre = ?1", FormatoTicket.class, nombre));
    }
}
