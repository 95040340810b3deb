/*
 * Tests ArticuloController's lookups against a factory from Principal.crearEntityManagerFactory,
 * without opening the window. Each test persists its own articles under keys built from K, and a
 * package is an article linked to components through Paquete rows. The assertions cover the type
 * argument: 1 finds plain articles, 2 finds packages and 3 finds both. They also cover the
 * excluded id, the boolean argument that hides the status -1 article, and alternate keys. Finally,
 * a restricted department must make restringirArticulo and restringirInventario true, unlike the
 * department of category 1.
 */
package jalralio.smodulos.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jalralio.principal.Principal;
import jalralio.smodulos.jpa.Articulo;
import jalralio.smodulos.jpa.Categoria;
import jalralio.smodulos.jpa.Departamento;
import jalralio.smodulos.jpa.Paquete;
import jalralio.smodulos.jpa.Unidad;

class ArticuloControllerTest {

    /**
     * Opened before the first test and closed after the last; shared by the controller and the
     * articulo helper.
     */
    static EntityManagerFactory emf;
    static final ArticuloController ac = new ArticuloController();
    /**
     * One nanoTime prefix per run; the tests append letters such as A, P or E to make their keys.
     */
    static final String K = "ACT" + System.nanoTime();

    @BeforeAll
    static void abrir() {
        emf = Principal.crearEntityManagerFactory();
        ac.setEntityManagerFactory(emf);
    }

    @AfterAll
    static void cerrar() {
        emf.close();
    }

    /** Persiste un artículo y, si se dan componentes, lo hace paquete de ellos. */
    static Articulo articulo(String clave, String alterna, int status, Categoria cat, Articulo... componentes) {
        EntityManager em = emf.createEntityManager();
        try {
            em.getTransaction().begin();
            BigDecimal z = BigDecimal.ZERO;
            Articulo a = new Articulo(null, clave, alterna, "Artículo " + clave, false, "", 0, 0, BigDecimal.ONE,
                    z, z, z, z, z, z, z, z, z, z, z, z, z, z, z, "", false, z, "", false, false, false, 0, z, status);
            a.setCategoria(cat != null ? em.merge(cat) : em.find(Categoria.class, 1));
            a.setUnidad(em.find(Unidad.class, 1));
            a.setUnidad1(a.getUnidad());
            em.persist(a);
            for (Articulo c : componentes) {
                Paquete p = new Paquete(null, BigDecimal.ONE);
                p.setArticulo1(em.find(Articulo.class, c.getArtId()));
                p.setArticulo2(a);
                em.persist(p);
            }
            em.getTransaction().commit();
            return a;
        } finally {
            em.close();
        }
    }

    @Test
    void elTipoDistingueArticuloDePaquete() {
        Articulo art = articulo(K + "A", null, 1, null);
        Articulo paq = articulo(K + "P", null, 1, null, art);
        // The plain article A is found with types 1 and 3 and not with type 2; package P is the
        // reverse for types 1 and 2.
        assertEquals(art.getArtId(), ac.buscarArticulo(K + "A", 1).getArtId());
        assertNull(ac.buscarArticulo(K + "A", 2));
        assertEquals(art.getArtId(), ac.buscarArticulo(K + "A", 3).getArtId());
        assertNull(ac.buscarArticulo(K + "P", 1));
        assertEquals(paq.getArtId(), ac.buscarArticulo(K + "P", 2).getArtId());
        // With 0 as the id to exclude and type 3, the package is still found.
        assertEquals(paq.getArtId(), ac.buscarArticulo(K + "P", 0, 3).getArtId());
        assertNull(ac.buscarArticulo(K + "X", 3));
    }

    @Test
    void laBusquedaExcluyeElArticuloDadoYEncuentraInactivos() {
        // E is stored with status -1 and alternate key K+"ALT", and is the component of package Q.
        Articulo art = articulo(K + "E", K + "ALT", -1, null);
        Articulo paq = articulo(K + "Q", K + "QALT", 1, null, art);
        assertEquals(art.getArtId(), ac.buscarArticulo(K + "E", 3).getArtId());
        // false still finds the status -1 article; true returns null for it.
        assertEquals(art.getArtId(), ac.buscarArticulo(K + "E", false).getArtId());
        assertNull(ac.buscarArticulo(K + "E", true));
        // Excluding E's own id hides it; excluding Q's id still finds E.
        assertNull(ac.buscarArticulo(K + "E", art.getArtId(), 3));
        assertEquals(art.getArtId(), ac.buscarArticulo(K + "E", paq.getArtId(), 3).getArtId());

        // ALT belongs to plain E, so it is found with types 3 and 1 but not with type 2 or when E
        // is excluded. QALT is found with type 2 because Q is a package, and E's main key does not
        // count as an alternate key.
        assertTrue(ac.existeArticuloClaveAlterna(K + "ALT", 0, 3));
        assertTrue(ac.existeArticuloClaveAlterna(K + "ALT", paq.getArtId(), 1));
        assertFalse(ac.existeArticuloClaveAlterna(K + "ALT", art.getArtId(), 3));
        assertFalse(ac.existeArticuloClaveAlterna(K + "ALT", 0, 2));
        assertTrue(ac.existeArticuloClaveAlterna(K + "QALT", 0, 2));
        assertFalse(ac.existeArticuloClaveAlterna(K + "E", 0, 3));
    }

    @Test
    void unDepartamentoRestringidoRestringeArticuloEInventario() {
        EntityManager em = emf.createEntityManager();
        em.getTransaction().begin();
        // Department and category are named "R" plus K without its first three characters; the
        // true argument marks the department restricted.
        Departamento dep = new Departamento(null, "R" + K.substring(3), true, BigDecimal.ZERO, 1);
        em.persist(dep);
        Categoria cat = new Categoria(null, "R" + K.substring(3), 1);
        cat.setDepartamento(dep);
        em.persist(cat);
        em.getTransaction().commit();
        em.close();
        articulo(K + "R", null, 1, cat);

        // The department is read back through the controller's lookup rather than taken from the
        // in-memory dep.
        Departamento leido = ac.buscarArticulo(K + "R", 3).getCategoria().getDepartamento();
        assertTrue(ac.restringirArticulo(leido));
        assertTrue(ac.restringirInventario(leido));
        articulo(K + "G", null, 1, null);
        // This article uses category 1, whose department is expected not to be restricted.
        Departamento general = ac.buscarArticulo(K + "G", 3).getCategoria().getDepartamento();
        assertFalse(ac.restringirArticulo(general));
        assertFalse(ac.restringirInventario(general));
    }
}
