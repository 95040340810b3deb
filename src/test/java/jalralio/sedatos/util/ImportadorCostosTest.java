/*
 * Runs ImportadorCostos directly, with a null first argument and the program's factory, on cost
 * files built by ImportarCostosTest's helpers. The stream and the traditional import must each
 * store a cost for an article and supplier under the given supplier key. A missing supplier or a
 * different header must instead raise a dialog, answered by Programa, and store nothing.
 */
package jalralio.sedatos.util;

import static jalralio.sedatos.ImportarCostosTest.ENCABEZADO;
import static jalralio.sedatos.ImportarCostosTest.articulo;
import static jalralio.sedatos.ImportarCostosTest.contar;
import static jalralio.sedatos.ImportarCostosTest.costo;
import static jalralio.sedatos.ImportarCostosTest.costos;
import static jalralio.sedatos.ImportarCostosTest.proveedor;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import org.junit.jupiter.api.Test;

import jalralio.sedatos.Programa;
import jalralio.smodulos.jpa.Articulo;
import jalralio.smodulos.jpa.Proveedor;

class ImportadorCostosTest {

    /**
     * Opening the program sets Programa.emf and starts the dialog answerer; clearing textos makes
     * the counts below see only this importer's dialogs.
     */
    static ImportadorCostos importador() throws Exception {
        Programa.abrir();
        Programa.textos.clear();
        return new ImportadorCostos(null, Programa.emf);
    }

    @Test
    void importarStreamEscribeLosCostos() throws Exception {
        Articulo a = articulo();
        Proveedor p = proveedor();
        // One row holds the article key, supplier key "S-1" and cost 7.25; costo is then given the
        // expected key and cost as text.
        importador().importarStream(costos(ENCABEZADO, new Object[]{a.getClave(), "S-1", 7.25}), p);
        costo(a, p, "S-1", "7.25");
    }

    @Test
    void importarTradicionalEscribeLosCostos() throws Exception {
        Articulo a = articulo();
        Proveedor p = proveedor();
        importador().importarTradicional(costos(ENCABEZADO, new Object[]{a.getClave(), "T-1", 8.5}), p);
        costo(a, p, "T-1", "8.5");
    }

    @Test
    void sinProveedorLoPidenYConEncabezadoEquivocadoAvisan() throws Exception {
        Articulo a = articulo();
        Proveedor p = proveedor();
        File bueno = costos(ENCABEZADO, new Object[]{a.getClave(), "X-1", 9});
        // The same data in another column order, under a header that differs from ENCABEZADO.
        File malo = costos(new String[]{"CLAVE", "COSTO", "CLAVE PROVEEDOR"}, new Object[]{a.getClave(), 9, "X-1"});
        ImportadorCostos i = importador();
        i.importarStream(bueno, null);
        i.importarTradicional(bueno, null);
        i.importarStream(malo, p);
        i.importarTradicional(malo, p);

        // Of the four calls, two have no supplier and two have the wrong header, so two dialogs of
        // each kind are expected, and contar(a) must stay 0.
        assertEquals(2, Programa.textos.stream().filter("Seleccione un proveedor para continuar."::equals).count(),
                Programa.textos.toString());
        assertEquals(2, Programa.textos.stream().filter(t -> t.contains("encabezado")).count(), Programa.textos.toString());
        assertEquals(0L, contar(a));
    }
}
