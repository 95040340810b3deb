/*
 * Reads and creates Impuesto rows and keeps a cached list of the active ones. Only
 * updateListaImpuestosActivos fills the cache, and getListaImpuestosActivos returns whatever the
 * last refresh loaded, so new or changed impuestos appear there only after another refresh.
 */
package jalralio.smodulos.controller;

import jalralio.smodulos.jpa.Impuesto;
import java.util.List;
import java.io.Serializable;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

public class ImpuestoController implements Serializable {

    private EntityManagerFactory emf = null;

    public void setEntityManagerFactory(EntityManagerFactory emf) {
        this.emf = emf;
    }

    public EntityManager getEntityManager() {
        return emf.createEntityManager();
    }

    /**
     * Null until updateListaImpuestosActivos first runs; callers that read it earlier get null.
     */
    private List<Impuesto> listaImpuestosActivos;

    public Impuesto find(Integer id) {
        EntityManager em = getEntityManager();
        try {
            return em.find(Impuesto.class, id);
        } finally {
            em.close();
        }
    }

    public void crear(Impuesto impuesto) {
        EntityManager em = null;
        try {
            em = getEntityManager();
            em.getTransaction().begin();
            em.persist(impuesto);
            em.getTransaction().commit();
        } finally {
            if (em != null) {
                em.close();
            }
        }
    }

    /** Vuelve a leer de la base los impuestos activos (status 1) en su orden. */
    public void updateListaImpuestosActivos() {
        EntityManager em = getEntityManager();
        try {
            // Sorted by orden, with impId settling ties; the entities are detached once em closes.
            listaImpuestosActivos = em.createQuery("SELECT i FROM Impuesto i WHERE i.status = 1"
                    + " ORDER BY i.orden, i.impId", Impuesto.class).getResultList();
        } finally {
            em.close();
        }
    }

    public List<Impuesto> getListaImpuestosActivos() {
        // Returns the cached list itself, not a copy.
        return listaImpuestosActivos;
    }
}
