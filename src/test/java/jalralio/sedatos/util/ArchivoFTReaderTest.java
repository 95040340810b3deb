/*
 * Writes ticket formats through ArchivoFT as key=value lines and reads them back with
 * ArchivoFTReader. The resulting FormatoTicketWrapper objects must carry each campo's format,
 * operation and type. Line-fields must refer to the same CampoWrapper and line objects that sit in
 * the format's lists. reemplazarLineaId must change only a matching line id, and a line's key, not
 * words in its value, decides which property it sets.
 */
package jalralio.sedatos.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class ArchivoFTReaderTest {

    /** Writes one format per name with ArchivoFT: one line (lin_id 7) with one line-field and its field. */
    static File archivo(String... nombres) throws Exception {
        ArchivoFT a = new ArchivoFT(Files.createTempFile("formatos", ".txt").toFile());
        for (String n : nombres) {
            for (String s : new String[]{"formatoTicket.fti_id=3", "formatoTicket.nombre=" + n, "formatoTicket.columnas=40",
                "formatoTicket.reemplazarMoneda=1", "formatoTicket.tipo=2",
                "linea.lin_id=7", "linea.parte=1", "linea.orden=1", "linea.fti_id=3",
                "lineaCampo.lin_id=7", "lineaCampo.texto=Total: ", "lineaCampo.alineacion=2", "lineaCampo.x=4",
                "lineaCampo.w=20", "lineaCampo.orden=1", "lineaCampo.multilinea=0",
                "campo.cam_id=9", "campo.nombre=Total", "campo.clase=Venta", "campo.campo=total",
                "campo.formato=#,##0.00", "campo.operacion=suma", "campo.tipo=3"}) {
                a.add(s);
            }
            a.finFormato();
        }
        return a.guardar();
    }

    /**
     * Reads a private field declared on the object's own class.
     */
    static Object valor(Object o, String campo) throws Exception {
        Field f = o.getClass().getDeclaredField(campo);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    void leeCadaCampoConFormatoOperacionYTipoUnidoASuLineaCampo() throws Exception {
        List<FormatoTicketWrapper> formatos = new ArchivoFTReader().leerArchivo(archivo("Uno", "Dos"));

        // Index 1 holding "Dos" shows the formats come back in the order they were written.
        assertEquals(2, formatos.size());
        FormatoTicketWrapper ft = formatos.get(1);
        assertEquals("Dos", ft.getNombre());
        assertEquals(40, ft.getColumnas());
        assertEquals(1, ft.getListaLineas().size());
        assertEquals(1, ft.getListaLineasCampo().size());
        assertEquals(1, ft.getListaCampo().size());
        CampoWrapper c = ft.getListaCampo().get(0);
        assertEquals("total", valor(c, "campo"));
        assertEquals("#,##0.00", valor(c, "formato"));
        assertEquals("suma", valor(c, "operacion"));
        // The expected value is an Integer 3, so the stored tipo must box to Integer.
        assertEquals(3, valor(c, "tipo"));
        LineaCampoWrapper lc = ft.getListaLineasCampo().get(0);
        // assertSame: the line-field points at the very CampoWrapper in listaCampo, so an edit to
        // one is seen through the other.
        assertSame(c, valor(lc, "campo"));
        assertEquals(4, valor(lc, "x"));
        assertEquals(20, valor(lc, "w"));
        assertSame(ft.getListaLineas().get(0), lc.getLinea());
    }

    @Test
    void reemplazarLineaIdRenumeraLaLinea() throws Exception {
        FormatoTicketWrapper ft = new ArchivoFTReader().leerArchivo(archivo("Uno")).get(0);

        // Id 8 matches no line, so lin_id stays 7. Then 7 becomes 50, and the line-field reads 50
        // through the shared line object.
        ft.reemplazarLineaId(8, 50);
        assertEquals(7, ft.getListaLineas().get(0).getLin_id());
        ft.reemplazarLineaId(7, 50);
        assertEquals(50, ft.getListaLineas().get(0).getLin_id());
        assertEquals(50, ft.getListaLineasCampo().get(0).getLinea().getLin_id());
    }

    /** A line is told by its key: a value that holds another key's word stays with its own key. */
    @Test
    void unValorConLaPalabraDeOtraClaveQuedaEnSuClave() throws Exception {
        // Parsed from a list, with no file. "Precio por linea" contains "linea", and the value
        // "nombre" equals another key's word, yet each stays with its own key.
        CampoWrapper c = new ArchivoFTReader().convertListaToFormatoTicket(Arrays.asList("lineaCampo.lin_id=7",
                "campo.cam_id=9", "campo.nombre=Precio por linea", "campo.campo=nombre", "campo.tipo=3")).getListaCampo().get(0);

        assertEquals("Precio por linea", valor(c, "nombre"));
        assertEquals("nombre", valor(c, "campo"));
    }
}
