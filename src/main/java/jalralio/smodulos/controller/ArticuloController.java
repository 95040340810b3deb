/*
 * JPA controller for Articulo. create and edit each open their own EntityManager and transaction.
 * Clave lookups all go through buscar, which builds the JPQL from the field, type and status
 * options. The update methods use a caller's EntityManager and only change managed entities,
 * leaving the transaction and commit to the caller. setEntityManagerFactory has to run before any
 * method that opens an EntityManager, because emf starts as null.
 */
package jalralio.smodulos.controller;

import jalralio.smodulos.jpa.Articulo;
import jalralio.smodulos.jpa.Categoria;
import jalralio.smodulos.jpa.Departamento;
import jalralio.smodulos.jpa.Historial;
import jalralio.smodulos.jpa.Impuesto;
import jalralio.smodulos.jpa.Unidad;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.TypedQuery;
import org.eclipse.persistence.config.HintValues;
import org.eclipse.persistence.config.QueryHints;

public class ArticuloController implements Serializable {

    /** Tipos de búsqueda: artículo que no es paquete, paquete, cualquiera de los dos. */
    private static final int ARTICULO = 1, PAQUETE = 2, ARTICULO_O_PAQUETE = 3;

    private EntityManagerFactory emf = null;

    public void setEntityManagerFactory(EntityManagerFactory emf) {
        this.emf = emf;
    }

    /**
     * Each call returns a new EntityManager, and the caller must close it.
     */
    public EntityManager getEntityManager() {
        return emf.createEntityManager();
    }

    public void create(Articulo articulo) {
        EntityManager em = null;
        try {
            em = getEntityManager();
            em.getTransaction().begin();
            Categoria categoria = articulo.getCategoria();
            if (categoria != null) {
                // Swaps the related category for a reference by id, so persist links the existing
                // row; units and taxes get the same treatment below.
                articulo.setCategoria(em.getReference(Categoria.class, categoria.getCatId()));
            }
            Unidad unidad = articulo.getUnidad();
            if (unidad != null) {
                articulo.setUnidad(em.getReference(Unidad.class, unidad.getUniId()));
            }
            Unidad unidad1 = articulo.getUnidad1();
            if (unidad1 != null) {
                articulo.setUnidad1(em.getReference(Unidad.class, unidad1.getUniId()));
            }
            List<Impuesto> attachedImpuestoList = new ArrayList<>();
            if (articulo.getImpuestoList() != null) {
                for (Impuesto impuesto : articulo.getImpuestoList()) {
                    attachedImpuestoList.add(em.getReference(Impuesto.class, impuesto.getImpId()));
                }
            }
            // Set even when the original list was null, so the persisted article always has a
            // non-null tax list.
            articulo.setImpuestoList(attachedImpuestoList);
            em.persist(articulo);
            em.getTransaction().commit();
        } finally {
            if (em != null) {
                em.close();
            }
        }
    }

    public void edit(Articulo articulo) {
        EntityManager em = null;
        try {
            em = getEntityManager();
            em.getTransaction().begin();
            // merge copies the detached article's state. The managed copy it returns is dropped,
            // so the argument stays detached.
            em.merge(articulo);
            em.getTransaction().commit();
        } finally {
            if (em != null) {
                em.close();
            }
        }
    }

    /**
     * Guarda el artículo marcado para editarse en la nube y lo anota en la bitácora.
     */
    public void editarNubeConHis(Articulo articulo) {
        EntityManager em = null;
        try {
            em = getEntityManager();
            em.getTransaction().begin();
            // Set on the caller's object before merging, so the caller also sees the flag as true.
            articulo.setEditarNube(true);
            em.merge(articulo);
            // Logged through the same EntityManager inside the open transaction, before the
            // commit.
            HistorialController.registrar("Artículo " + articulo.getClave() + " editado", em);
            em.getTransaction().commit();
        } finally {
            if (em != null) {
                em.close();
            }
        }
    }

    /** Busca por clave, activos e inactivos, según el tipo (1 artículo, 2 paquete, 3 cualquiera). */
    public Articulo buscarArticulo(String clave, int tipo) {
        // Passes 0 as the excluded id, so the a.artId <> 0 filter drops only an article whose id
        // is 0.
        return buscarArticulo(clave, 0, tipo);
    }

    /** Busca por clave artículos y paquetes; con soloActivos sólo los de status 1. */
    public Articulo buscarArticulo(String clave, boolean soloActivos) {
        List<Articulo> lista = buscar("a.clave", clave, 0, ARTICULO_O_PAQUETE, soloActivos);
        // Returns the first row of the buscar order, status descending then artId. For example,
        // with "A1" on artId 5 (status 0) and artId 9 (status 1), artId 9 is returned.
        return lista.isEmpty() ? null : lista.get(0);
    }

    /** Busca por clave sin contar el artículo artIdExcluido. */
    public Articulo buscarArticulo(String clave, int artIdExcluido, int tipo) {
        List<Articulo> lista = buscar("a.clave", clave, artIdExcluido, tipo, false);
        return lista.isEmpty() ? null : lista.get(0);
    }

    /** Dice si otro artículo (no artIdExcluido) tiene esa clave alterna. */
    public boolean existeArticuloClaveAlterna(String clave, int artIdExcluido, int tipo) {
        // Only checks whether any row matches, so duplicates don't matter.
        return !buscar("a.claveAlterna", clave, artIdExcluido, tipo, false).isEmpty();
    }

    private List<Articulo> buscar(String campo, String clave, int artIdExcluido, int tipo, boolean soloActivos) {
        // The column name is joined into the query text, and the clave and id are bound as
        // parameters. Tipo 1 or 2 adds a package condition; any other value, such as 3, adds none.
        String jpql = "SELECT a FROM Articulo a WHERE " + campo + " = :clave AND a.artId <> :artId"
                + (tipo == ARTICULO ? " AND a.paqueteList1 IS EMPTY" : "")
                + (tipo == PAQUETE ? " AND a.paqueteList1 IS NOT EMPTY" : "")
                + (soloActivos ? " AND a.status = 1" : "")
                + " ORDER BY a.status DESC, a.artId";
        EntityManager em = getEntityManager();
        try {
            TypedQuery<Articulo> q = em.createQuery(jpql, Articulo.class);
            q.setParameter("clave", clave);
            q.setParameter("artId", artIdExcluido);
            // The EclipseLink REFRESH hint makes the returned entities take their state from the
            // database rather than from cached objects.
            q.setHint(QueryHints.REFRESH, HintValues.TRUE);
            return q.getResultList();
        } finally {
            // Closed once the list is read, so the returned articles are detached.
            em.close();
        }
    }

    /** Los artículos de un departamento restringido no se modifican por importación. */
    public boolean restringirArticulo(Departamento departamento) {
        // Null means not restricted; the same test is repeated in restringirInventario.
        return departamento != null && departamento.getRestringido();
    }

    /** La existencia de los artículos de un departamento restringido no se modifica. */
    public boolean restringirInventario(Departamento departamento) {
        return departamento != null && departamento.getRestringido();
    }

    /** Los impuestos del artículo leídos de la base, en una lista que se puede modificar. */
    public List<Impuesto> obtenerImpuestos(Integer artId) {
        EntityManager em = getEntityManager();
        try {
            // Copied into a new ArrayList so callers can add or remove entries; sorted by each
            // tax's orden.
            return new ArrayList<>(em.createQuery(
                    "SELECT i FROM Articulo a JOIN a.impuestoList i WHERE a.artId = :artId ORDER BY i.orden",
                    Impuesto.class).setParameter("artId", artId).getResultList());
        } finally {
            em.close();
        }
    }

    /**
     * em.find returns a managed entity, so the change is saved when the caller's transaction
     * commits. The article must exist, because find gives null for a missing id.
     */
    public void updatePrecioCompraProm(Integer artId, BigDecimal precioCompraProm, EntityManager em) {
        em.find(Articulo.class, artId).setPrecioCompraProm(precioCompraProm);
    }

    public void updatePreciosMargenes(Integer artId, BigDecimal m1, BigDecimal m2, BigDecimal m3, BigDecimal m4,
            BigDecimal p1, BigDecimal p2, BigDecimal p3, BigDecimal p4, BigDecimal precioCompra, EntityManager em) {
        // Nothing is flushed or committed here; the caller's EntityManager and transaction decide
        // when the ten values are written.
        Articulo a = em.find(Articulo.class, artId);
        a.setMargen1(m1);
        a.setMargen2(m2);
        a.setMargen3(m3);
        a.setMargen4(m4);
        a.setPrecio1(p1);
        a.setPrecio2(p2);
        a.setPrecio3(p3);
        a.setPrecio4(p4);
        a.setPrecioCompra(precioCompra);
    }

    /**
     * Como la otra forma, y además escribe la descripción (si no está vacía) y la
     * existencia, y anota el cambio en la bitácora junto al historial dado.
     */
    public void updatePreciosMargenes(Integer artId, String descripcion, BigDecimal existencia, Historial historial,
            BigDecimal m1, BigDecimal m2, BigDecimal m3, BigDecimal m4,
            BigDecimal p1, BigDecimal p2, BigDecimal p3, BigDecimal p4, BigDecimal precioCompra, EntityManager em) {
        updatePreciosMargenes(artId, m1, m2, m3, m4, p1, p2, p3, p4, precioCompra, em);
        // In the same EntityManager, find returns the instance the first form has just changed.
        Articulo a = em.find(Articulo.class, artId);
        StringBuilder sb = new StringBuilder("Artículo ").append(a.getClave())
                .append(": precios, márgenes y costo actualizados");
        // Replaced only when non-empty and different; the log records both the old and the new
        // text.
        if (descripcion != null && !descripcion.isEmpty() && !descripcion.equals(a.getDescripcion())) {
            sb.append("; descripción '").append(a.getDescripcion()).append("' a '").append(descripcion).append("'");
            a.setDescripcion(descripcion);
        }
        // compareTo treats 5 and 5.00 as equal, so no change is logged; a null current existence
        // always counts as a change.
        if (existencia != null && (a.getExistencia() == null || existencia.compareTo(a.getExistencia()) != 0)) {
            sb.append("; existencia ").append(a.getExistencia()).append(" a ").append(existencia);
            a.setExistencia(existencia);
        }
        if (historial != null) {
            sb.append(" (").append(historial.getDescripcion()).append(", historial ").append(historial.getHisId()).append(")");
        }
        // Written through the caller's EntityManager, so the log entry shares the caller's
        // transaction.
        HistorialController.registrar(sb.toString(), em);
    }

    public void marcarEditarEnNube(long artId, EntityManager em) {
        // find takes an Integer key here, so the long id is narrowed to int.
        em.find(Articulo.class, (int) artId).setEditarNube(true);
    }
}
