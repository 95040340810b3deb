/*
 * Drives Estándar article imports through the panel and checks the resulting Articulo rows,
 * prices, margins, tax links and package repricing, along with the refusal cases. configurar sets
 * the panel's Estandar options on the event thread. Each test may put a function of the dialog
 * being shown into Programa.responder, and that function returns false for dialogs it leaves
 * alone. soltar resets it after every test so no answer carries over. Every instance prefixes its
 * claves with the nanoTime key k, so runs do not collide.
 */
package jalralio.sedatos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.persistence.EntityManager;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import jalralio.sedatos.util.DetalleArticuloImportado;
import jalralio.sedatos.util.Estandar;
import jalralio.sedatos.util.EstandarValidator;
import jalralio.smodulos.jpa.Articulo;
import jalralio.smodulos.jpa.Categoria;
import jalralio.smodulos.jpa.Impuesto;
import jalralio.smodulos.jpa.Paquete;
import jalralio.smodulos.jpa.Unidad;

class ImportarEstandarTest {

    final String k = "E" + System.nanoTime();

    /**
     * The header is EstandarValidator.listaEncabezado with any extra tax columns appended after
     * it.
     */
    static String[] encabezado(String... extra) {
        List<String> l = new ArrayList<>(EstandarValidator.listaEncabezado);
        l.addAll(Arrays.asList(extra));
        return l.toArray(new String[0]);
    }

    /** Un renglón Estándar: clave, clave alterna, precio de compra, precio 1 y las columnas de impuestos. */
    static Object[] fila(String clave, String alterna, Number compra, Number p1, String... impuestos) {
        // 21 values, one per column of listaEncabezado: column 2 is the description, 6 the
        // purchase price and 7 precio 1, and the rest are zeros, blanks or N. The impuestos values
        // follow as the appended tax columns.
        List<Object> l = new ArrayList<>(Arrays.asList(clave, alterna, "Desc " + clave, "N", 0, 0, compra, p1,
                0, 0, 0, 0, 0, 0, 0, 0, "", "", "", "N", "N"));
        l.addAll(Arrays.asList(impuestos));
        return l.toArray();
    }

    static void importar(String[] encabezado, Object[]... filas) throws Exception {
        Programa.importar(0, 0, ImportarImpuestosTest.archivo(encabezado, filas));
    }

    static void configurar(boolean alta, boolean actPre, boolean actCos, boolean conCategoria) throws Exception {
        Programa.abrir();
        EntityManager em = Programa.emf.createEntityManager();
        SwingUtilities.invokeAndWait(() -> {
            Estandar e = Programa.panel.getEstandar();
            e.setCategoria(conCategoria ? em.find(Categoria.class, 1) : null);
            e.setUnidad(em.find(Unidad.class, 1));
            e.setImpuesto(em.find(Impuesto.class, 1));
            e.setAlta(alta);
            e.setActPre(actPre);
            e.setActCos(actCos);
            e.setActDes(false);
            e.setActExi(false);
            e.setPreIva(false);
            e.setActualizarImpuestos(false);
        });
        em.close();
        // Dialogs start out unanswered until a test installs its own responder.
        Programa.responder = d -> false;
    }

    @AfterEach
    void soltar() {
        Programa.responder = d -> false;
    }

    /** The file with the header's cell i left out, as a spreadsheet leaves a cell whose text is deleted. */
    static File sinCelda(File f, int i) throws Exception {
        HSSFWorkbook wb = new HSSFWorkbook(new FileInputStream(f));
        // removeCell leaves no cell at index i, which differs from a cell holding an empty string.
        wb.getSheetAt(0).getRow(0).removeCell(wb.getSheetAt(0).getRow(0).getCell(i));
        try (FileOutputStream out = new FileOutputStream(f)) {
            wb.write(out);
        }
        return f;
    }

    static Articulo articulo(String clave) {
        return Programa.unico("SELECT a FROM Articulo a WHERE a.clave = ?1", Articulo.class, clave);
    }

    static void igual(String esperado, BigDecimal real) {
        // compareTo ignores scale, so 12 and a stored 12.000 count as equal.
        assertEquals(0, new BigDecimal(esperado).compareTo(real), esperado + " <> " + real);
    }

    static boolean dijo(String texto) {
        return Programa.textos.stream().anyMatch(t -> t.contains(texto));
    }

    @Test
    void agregaLosNuevosActualizaLosExistentesYLosLista() throws Exception {
        configurar(true, true, true, true);
        // The first import creates k1 with cost 10 and price 20, so the second import finds it
        // already there.
        importar(encabezado(), fila(k + "1", "", 10, 20));
        File dir = Files.createTempDirectory("exportar").toFile();
        Map<String, Integer> lista = new TreeMap<>();
        // When DArticulosImportados opens, the lambda records each listed article's status, with
        // -1 for failures. It sets Programa.archivo to the temporary directory the export below
        // writes to. It then queues the vista previa and exportar clicks and the close;
        // invokeLater lets the responder return first.
        Programa.responder = d -> {
            if (!(d instanceof DArticulosImportados)) {
                return false;
            }
            DArticulosImportados dai = (DArticulosImportados) d;
            dai.getListaImportadosCorrectos().forEach(a -> lista.put(a.getClave(), a.getStatus()));
            dai.getListaImportadosFallidos().forEach(a -> lista.put(a.getClave(), -1));
            Programa.archivo = dir;
            SwingUtilities.invokeLater(() -> {
                ((AbstractButton) Programa.campo(d, "BVistaPrevia")).doClick();
                ((AbstractButton) Programa.campo(d, "BExportar")).doClick();
                d.dispose();
            });
            return true;
        };
        // k3's alternate key is k1, already another article's clave, so k3 must fail and appear
        // only among the failures.
        importar(encabezado(), fila(k + "1", "", 12, 25), fila(k + "2", "", 5, 8), fila(k + "3", k + "1", 1, 2));

        Articulo a1 = articulo(k + "1");
        igual("12", a1.getPrecioCompra());
        igual("25", a1.getPrecio1());
        // Margin 1 is (25 / 12 - 1) * 100 = 108.333 at three decimals.
        igual("108.333", a1.getMargen1());
        Articulo a2 = articulo(k + "2");
        assertNotNull(a2);
        igual("8", a2.getPrecio1());
        // (8 / 5 - 1) * 100 = 60.
        igual("60", a2.getMargen1());
        assertNull(articulo(k + "3"));
        Map<String, Integer> esperado = new TreeMap<>();
        esperado.put(k + "1", DetalleArticuloImportado.STATUS_EDITADO);
        esperado.put(k + "2", DetalleArticuloImportado.STATUS_NUEVO);
        esperado.put(k + "3", -1);
        assertEquals(esperado, lista);
        assertTrue(dijo("DReporte"), Programa.textos.toString());
        // The exported sheet holds only the failure: the header plus one row, with k3 and its
        // alternate key k1 in the first two columns.
        try (HSSFWorkbook wb = new HSSFWorkbook(new FileInputStream(new File(dir, "articulos.xls")))) {
            HSSFSheet hoja = wb.getSheetAt(0);
            assertEquals(1, hoja.getLastRowNum());
            assertEquals("CLAVE", hoja.getRow(0).getCell(0).getStringCellValue());
            assertEquals(k + "3", hoja.getRow(1).getCell(0).getStringCellValue());
            assertEquals(k + "1", hoja.getRow(1).getCell(1).getStringCellValue());
        }
    }

    @Test
    void lasColumnasDeImpuestosSeRelacionanYSeAsignan() throws Exception {
        configurar(true, true, true, true);
        // A second traslado tax at 8 with orden 2 gives the extra column something to map to
        // besides I.V.A.
        Impuesto ieps = new Impuesto();
        ieps.setNombre("IEPS" + k);
        ieps.setImpuesto(new BigDecimal("8"));
        ieps.setTras(true);
        ieps.setOrden(2);
        ieps.setStatus(1);
        EntityManager em = Programa.emf.createEntityManager();
        em.getTransaction().begin();
        em.persist(ieps);
        em.getTransaction().commit();
        em.close();
        Programa.responder = d -> {
            if (!(d instanceof DImpuestosImportar)) {
                return false;
            }
            Component[] cs = ((Container) Programa.campo(d, "pColumnas")).getComponents();
            // pColumnas holds a label and a combo for each tax column; the IMPUESTO (S/N) column
            // is mapped to I.V.A., and any other column to the new tax.
            for (int i = 0; i < cs.length; i += 2) {
                String nombre = ((JLabel) cs[i]).getText().equals("IMPUESTO (S/N)") ? "I.V.A." : ieps.getNombre();
                JComboBox<?> cb = (JComboBox<?>) cs[i + 1];
                for (int j = 0; j < cb.getItemCount(); j++) {
                    if (((Impuesto) cb.getItemAt(j)).getNombre().equals(nombre)) {
                        cb.setSelectedIndex(j);
                    }
                }
            }
            Programa.boton(d, "Aceptar").doClick();
            return true;
        };
        // Both tax columns hold S, so the article must end up with both taxes, read back sorted by
        // name.
        importar(encabezado("IMPUESTO (S/N)", "IMP OTRO (S/N)"), fila(k, "", 10, 20, "S", "S"));

        assertTrue(dijo("DImpuestosImportar"), Programa.textos.toString());
        EntityManager em2 = Programa.emf.createEntityManager();
        List<String> nombres = em2.createQuery("SELECT i.nombre FROM Articulo a JOIN a.impuestoList i"
                + " WHERE a.clave = ?1 ORDER BY i.nombre", String.class).setParameter(1, k).getResultList();
        em2.close();
        assertEquals(Arrays.asList("I.V.A.", ieps.getNombre()), nombres);
    }

    @Test
    void elCambioDeCostoDeUnComponenteReprecioElPaquete() throws Exception {
        // Only the cost update is on, with alta and price update off.
        configurar(false, false, true, true);
        EntityManager em = Programa.emf.createEntityManager();
        em.getTransaction().begin();
        Articulo c = nuevo(em, k + "C", "10", "15");
        Articulo p = nuevo(em, k + "P", "20", "30");
        p.getImpuestoList().add(em.find(Impuesto.class, 1));
        // The 2 given to Paquete matches the costs below: the component's new cost 15 times 2 is
        // the 30 the package must take.
        Paquete paq = new Paquete(null, new BigDecimal("2"));
        paq.setArticulo1(c);
        paq.setArticulo2(p);
        c.getPaqueteList().add(paq);
        p.getPaqueteList1().add(paq);
        em.persist(paq);
        em.getTransaction().commit();
        em.close();
        Programa.responder = d -> {
            if (!d.getClass().getSimpleName().equals("DDetPaquete")) {
                return false;
            }
            // These values go into tfPrecio1 to tfPrecio4; charAt(8) is the digit after
            // "tfPrecio", so '1' maps to index 0.
            String[] precios = {"46.40", "40.60", "0", "0"};
            for (JTextField tf : Programa.todos(d, JTextField.class)) {
                if (tf.getName() != null && tf.getName().startsWith("tfPrecio")) {
                    tf.setText(precios[tf.getName().charAt(8) - '1']);
                }
            }
            Programa.boton(d, "Aplicar").doClick();
            return true;
        };
        // The component's cost goes from 10 to 15, so the package built on it must be repriced
        // through DDetPaquete.
        importar(encabezado(), fila(k + "C", "", 15, 15));

        assertTrue(Programa.textos.stream().anyMatch(t -> t.startsWith("DDetPaquete") && t.contains(k + "P")
                && t.contains("30.00")), Programa.textos.toString());
        Articulo a = articulo(k + "P");
        igual("30", a.getPrecioCompra());
        // Since p carries tax 1, the entered 46.40 and 40.60 are stored as 40 and 35, each the
        // entry divided by 1.16. Margins are (40 / 30 - 1) * 100 = 33.333 and (35 / 30 - 1) * 100
        // = 16.667.
        igual("40", a.getPrecio1());
        igual("35", a.getPrecio2());
        igual("0", a.getPrecio3());
        igual("33.333", a.getMargen1());
        igual("16.667", a.getMargen2());
        igual("0", a.getMargen4());
    }

    /** With "dar de alta" off no category is asked for: the existing articles still take their new prices. */
    @Test
    void sinAltaNiCategoriaSeActualizanLosExistentes() throws Exception {
        configurar(false, true, true, false);
        EntityManager em = Programa.emf.createEntityManager();
        em.getTransaction().begin();
        nuevo(em, k, "10", "15");
        em.getTransaction().commit();
        em.close();
        // With alta off and no category, k already exists, so the import must still update its
        // cost and price.
        importar(encabezado(), fila(k, "", 12, 25));

        igual("12", articulo(k).getPrecioCompra());
        igual("25", articulo(k).getPrecio1());
    }

    private static Articulo nuevo(EntityManager em, String clave, String costo, String precio) {
        BigDecimal z = BigDecimal.ZERO, pc = new BigDecimal(costo), p = new BigDecimal(precio);
        Articulo a = new Articulo(null, clave, null, "Desc " + clave, false, "", 0, 0, BigDecimal.ONE, pc, pc,
                z, z, z, z, p, p, z, z, z, z, z, z, z, "", false, z, "", false, false, false, 0, z, 1);
        a.setCategoria(em.find(Categoria.class, 1));
        a.setUnidad(em.find(Unidad.class, 1));
        a.setUnidad1(a.getUnidad());
        em.persist(a);
        return a;
    }

    @Test
    void rechazaEncabezadoEquivocadoArchivoVacioYAltaSinCategoria() throws Exception {
        configurar(true, true, true, true);
        String[] cambiado = encabezado();
        // Swapping CLAVE and DESCRIPCION keeps every column but breaks their order.
        cambiado[0] = "DESCRIPCION";
        cambiado[2] = "CLAVE";
        importar(cambiado, fila(k + "H", "", 1, 2));
        assertTrue(dijo("encabezado no coinciden"), Programa.textos.toString());
        // so is a header that lacks its last two columns, or one with a cell left empty
        importar(Arrays.copyOf(encabezado(), 19), fila(k + "H", "", 1, 2));
        assertTrue(dijo("encabezado no coinciden"), Programa.textos.toString());
        // The header row loses its cell 4.
        Programa.importar(0, 0, sinCelda(ImportarImpuestosTest.archivo(encabezado(), fila(k + "H", "", 1, 2)), 4));
        assertTrue(dijo("encabezado no coinciden"), Programa.textos.toString());
        assertNull(articulo(k + "H"));

        // A header with no rows.
        importar(encabezado());
        assertTrue(dijo("archivo vacío"), Programa.textos.toString());

        // Alta on but no category: the import must refuse and add nothing.
        configurar(true, true, true, false);
        importar(encabezado(), fila(k + "S", "", 1, 2));
        assertTrue(dijo("Está activada la opción dar de alta"), Programa.textos.toString());
        assertNull(articulo(k + "S"));
    }
}
