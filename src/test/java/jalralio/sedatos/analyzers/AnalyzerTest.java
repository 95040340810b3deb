/*
 * Checks the static persistence checks of ArticuloAnalyzer and ClienteAnalyzer on unsaved
 * entities. Valid objects pass. A value longer than its column is reported with the field name and
 * the maximum length.
 */
package jalralio.sedatos.analyzers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

import jalralio.smodulos.jpa.Articulo;
import jalralio.smodulos.jpa.Cliente;

class AnalyzerTest {

    /**
     * Sets only clave and descripción on a new article.
     */
    static Articulo articulo(String clave) {
        Articulo a = new Articulo();
        a.setClave(clave);
        a.setDescripcion("Artículo " + clave);
        return a;
    }

    static Cliente cliente(String nombre, String rfc) {
        return new Cliente(null, nombre, "Rep", "Calle 1", "1", "", "Loc", "Mun", "Edo", "México", "12345", "Centro",
                rfc, "", "555", "", "a@b.mx", "", 1, BigDecimal.ZERO, 1, 0, false, false);
    }

    /** Issue 9, slip 1: each analyzer checks its own class, whichever was made last. */
    @Test
    void cadaAnalizadorRevisaSuPropiaClaseEnLaMismaSesion() throws Exception {
        // Article, then client, then article again: the third result must still be valid and its
        // message is shown if not.
        assertTrue(ArticuloAnalyzer.isPersistable(articulo("A1")).isValid());
        assertTrue(ClienteAnalyzer.isPersistable(cliente("Juan", "XAXX010101000")).isValid());
        AnalyzerResult otraVez = ArticuloAnalyzer.isPersistable(articulo("A2"));
        assertTrue(otraVez.isValid(), otraVez.getPrettyMessage());
    }

    @Test
    void unCampoDemasiadoLargoSeReportaConSuNombreYSuLongitud() throws Exception {
        // 51 NUL characters replaced by 'C' give a 51-character clave, one over the 50 expected.
        AnalyzerResult art = ArticuloAnalyzer.isPersistable(articulo(new String(new char[51]).replace('\0', 'C')));
        assertFalse(art.isValid());
        assertEquals("clave", art.getFieldError());
        assertEquals(50, art.getMaxLength());
        assertTrue(art.getPrettyMessage().contains("(50)") && art.getPrettyMessage().contains("clave"));

        // This RFC has 22 characters, over the 20 expected for rfc.
        AnalyzerResult cli = ClienteAnalyzer.isPersistable(cliente("Ana", "RFC-DEMASIADO-LARGO-21"));
        assertFalse(cli.isValid());
        assertEquals("rfc", cli.getFieldError());
        assertEquals(20, cli.getMaxLength());
    }
}
