/*
 * Tests the Nadro import, which reads the fixed-width AUTOIIC.DAT in a configured folder, updates
 * the price and cost of existing articles, and adds new ones when alta is on. Each test persists
 * articles, writes the file with linea and carpeta, sets the Nadro settings on the Swing event
 * thread with configurar, and calls Programa.importar(0, 1, null). It then reads the articles back
 * and checks their prices with precios. Article keys start with a nanoTime prefix, so runs do not
 * meet earlier rows.
 */
package jalralio.sedatos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import javax.persistence.EntityManager;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import jalralio.sedatos.util.Nadro;
import jalralio.smodulos.jpa.Articulo;
import jalralio.smodulos.jpa.Categoria;
import jalralio.smodulos.jpa.Departamento;
import jalralio.smodulos.jpa.Impuesto;
import jalralio.smodulos.jpa.Unidad;

public class ImportarNadroTest {

    static final BigDecimal Z = BigDecimal.ZERO;

    /** A line of AUTOIIC.DAT: tax flag at 16, description 17-52, prices in cents at 62-71 and 71-80, clave from 87. */
    public static String linea(String clave, String desc, char iva, int venta, int compra) {
        // "%-16s" pads "F" to 16 characters, and %c puts the flag at index 16. "%-35.35s" pads or
        // cuts the description to 35 characters, followed by 10 spaces. Each "%09d" writes 9
        // zero-padded digits, then 7 spaces come before the clave. With venta 2050 and compra
        // 1234, the text holds "000002050000001234", read as 20.50 and 12.34. A value above 9
        // digits would move every later field.
        return String.format("%-16s%c%-35.35s%10s%09d%09d%7s%s", "F", iva, desc, "", venta, compra, "", clave);
    }

    public static File carpeta(String... lineas) throws Exception {
        File dir = Files.createTempDirectory("nadro").toFile();
        // Each string becomes one ISO-8859-1 line of AUTOIIC.DAT in a new temporary folder.
        Files.write(new File(dir, "AUTOIIC.DAT").toPath(), Arrays.asList(lineas), StandardCharsets.ISO_8859_1);
        return dir;
    }

    /** A persisted article with price 15 and cost 10. */
    public static Articulo articulo(String clave, Categoria cat, boolean lote, String servicioRpm) throws Exception {
        Programa.abrir();
        EntityManager em = Programa.emf.createEntityManager();
        em.getTransaction().begin();
        BigDecimal diez = BigDecimal.TEN;
        Articulo a = new Articulo(null, clave, "", "PRUEBA", false, "", 0, 0, BigDecimal.ONE, diez, diez, Z, Z, Z, Z,
                new BigDecimal("15"), Z, Z, Z, Z, Z, Z, Z, Z, "", false, Z, "", false, false, false, 0, Z, 1);
        // Category and unit are loaded through this EntityManager, so the article refers to
        // managed instances when it is persisted.
        a.setCategoria(em.find(Categoria.class, cat.getCatId()));
        a.setUnidad(em.find(Unidad.class, 1));
        // The second unit is set to the same unit as the first.
        a.setUnidad1(a.getUnidad());
        a.setLote(lote);
        a.setServicioRpm(servicioRpm);
        em.persist(a);
        em.getTransaction().commit();
        em.close();
        return a;
    }

    public static Categoria categoria(int id) throws Exception {
        Programa.abrir();
        return Programa.unico("SELECT c FROM Categoria c WHERE c.catId = ?1", Categoria.class, id);
    }

    public static Categoria categoriaRestringida() throws Exception {
        Programa.abrir();
        EntityManager em = Programa.emf.createEntityManager();
        em.getTransaction().begin();
        // The department is created with its boolean flag set to true and a unique name; the
        // category made under it is what the tests treat as restricted.
        Departamento d = new Departamento(null, "R" + System.nanoTime(), true, Z, 1);
        em.persist(d);
        Categoria c = new Categoria(null, "R" + System.nanoTime(), 1);
        c.setDepartamento(d);
        em.persist(c);
        em.getTransaction().commit();
        em.close();
        return c;
    }

    public static Articulo leer(String clave) {
        return Programa.unico("SELECT a FROM Articulo a WHERE a.clave = ?1", Articulo.class, clave);
    }

    public static Impuesto iva() {
        return Programa.unico("SELECT i FROM Impuesto i WHERE i.nombre = 'I.V.A.'", Impuesto.class);
    }

    /** Sets the panel's Nadro settings as its fields would. */
    static void configurar(String dir, Categoria cat, boolean alta, boolean actPre) throws Exception {
        // The setters run on the Swing event thread, and invokeAndWait returns only after they
        // have run, so the settings are in place before the import starts. The cost update is
        // always on; only alta and the price update vary between tests.
        Nadro n = Programa.abrir().getNadro();
        Unidad u = Programa.unico("SELECT u FROM Unidad u WHERE u.uniId = 1", Unidad.class);
        Impuesto imp = iva();
        SwingUtilities.invokeAndWait(() -> {
            n.setDirectorio(dir);
            n.setCategoria(cat);
            n.setUnidad(u);
            n.setImpuesto(imp);
            n.setAlta(alta);
            n.setActCos(true);
            n.setActPre(actPre);
        });
    }

    public static void precios(Articulo a, String precio1, String precioCompra) {
        assertEquals(0, a.getPrecio1().compareTo(new BigDecimal(precio1)), a.getClave() + " precio1 " + a.getPrecio1());
        assertEquals(0, a.getPrecioCompra().compareTo(new BigDecimal(precioCompra)), a.getClave() + " costo " + a.getPrecioCompra());
    }

    @Test
    void actualizaPrecioYCostoYAgregaLosNuevos() throws Exception {
        String n = "N" + System.nanoTime();
        articulo(n + "A", categoria(1), false, null);
        // A line too short for the fixed positions and a line with an empty clave come first; the
        // test expects the import to go on past them to the two valid lines.
        File dir = carpeta("linea corta", linea("", "SIN CLAVE", '1', 100, 100).trim(),
                linea(n + "A", "EXISTENTE", '1', 2050, 1234), linea(n + "B", "ASPIRINA 500MG", '2', 3000, 1800));
        configurar(dir.getPath(), categoria(1), true, true);
        Programa.importar(0, 1, null);

        Articulo a = leer(n + "A");
        // Cents are divided by 100: 2050 gives 20.50 and 1234 gives 12.34.
        precios(a, "20.50", "12.34");
        // The average cost is set to the new cost as well.
        assertEquals(0, a.getPrecioCompraProm().compareTo(new BigDecimal("12.34")));
        assertTrue(a.getEditarNube());
        Articulo b = leer(n + "B");
        assertNotNull(b, Programa.textos.toString());
        // The new article B gets 3000 and 1800 cents as 30 and 18, the configured category 1, and
        // the I.V.A. tax.
        precios(b, "30", "18");
        assertEquals("ASPIRINA 500MG", b.getDescripcion().trim());
        assertEquals(1, b.getCategoria().getCatId());
        assertEquals(iva().getImpId(), Programa.unico("SELECT i FROM Articulo a JOIN a.impuestoList i WHERE a.clave = ?1",
                Impuesto.class, n + "B").getImpId());
    }

    @Test
    void soloCambiaLoMarcadoYRespetaLotesServiciosYRestringidos() throws Exception {
        String n = "N" + System.nanoTime();
        articulo(n + "A", categoria(1), false, null);
        articulo(n + "L", categoria(1), true, null);
        articulo(n + "S", categoria(1), false, "RPM1");
        articulo(n + "R", categoriaRestringida(), false, null);
        File dir = carpeta(linea(n + "A", "A", '1', 2050, 1234), linea(n + "L", "L", '1', 2050, 1234),
                linea(n + "S", "S", '1', 2050, 1234), linea(n + "R", "R", '1', 2050, 1234),
                linea(n + "N", "NUEVO", '1', 2050, 1234));
        // With the price update off, A keeps its price of 15 but takes the new cost. Articles with
        // a lot, with servicioRpm, or in a restricted category keep both 15 and 10, and N is not
        // added because alta is off.
        configurar(dir.getPath(), null, false, false); // sin alta no hace falta la categoría
        Programa.importar(0, 1, null);

        precios(leer(n + "A"), "15", "12.34");
        for (String s : new String[]{"L", "S", "R"}) {
            precios(leer(n + s), "15", "10");
        }
        assertNull(leer(n + "N"));
    }

    @Test
    void sinCarpetaSinArchivoSinConfiguracionOCategoriaRestringidaNoImporta() throws Exception {
        String n = "N" + System.nanoTime();
        articulo(n, categoria(1), false, null);
        File dir = carpeta(linea(n, "A", '1', 2050, 1234));

        // An empty folder setting must be refused before any file is read.
        configurar("", categoria(1), false, true);
        Programa.importar(0, 1, null);
        assertTrue(Programa.textos.toString().contains("Debes seleccionar el directorio"), Programa.textos.toString());

        File vacia = Files.createTempDirectory("nadro").toFile();
        configurar(vacia.getPath(), categoria(1), false, true);
        Programa.importar(0, 1, null);
        // The message names the full path of the missing AUTOIIC.DAT.
        assertTrue(Programa.textos.toString().contains("No existe el archivo: " + new File(vacia, "AUTOIIC.DAT")),
                Programa.textos.toString());

        // Alta without a category is refused.
        configurar(dir.getPath(), null, true, true);
        Programa.importar(0, 1, null);
        assertTrue(Programa.textos.toString().contains("Para poder darlos de alta"), Programa.textos.toString());

        configurar(dir.getPath(), categoriaRestringida(), false, true);
        Programa.importar(0, 1, null);
        assertTrue(Programa.textos.toString().contains("restringido"), Programa.textos.toString());
        // After all four refused runs, the article still has its original price of 15 and cost of
        // 10.
        precios(leer(n), "15", "10");
    }
}
