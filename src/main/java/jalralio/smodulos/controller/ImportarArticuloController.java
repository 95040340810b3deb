/*
 * Persists ImportarArticulo records through an EntityManagerFactory that setEntityManagerFactory
 * must supply before any other call, since getEntityManager dereferences emf. Each write opens its
 * own EntityManager and transaction. crearConHis also writes a bitácora row with
 * HistorialController.registrar on the same EntityManager, so the import and its log row commit or
 * roll back together.
 */
package jalralio.smodulos.controller;

import jalralio.smodulos.jpa.Historial;
import jalralio.smodulos.jpa.ImportarArticulo;
import java.io.Serializable;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

public class ImportarArticuloController implements Serializable {

    private EntityManagerFactory emf = null;

    public void setEntityManagerFactory(EntityManagerFactory emf) {
        this.emf = emf;
    }

    public EntityManager getEntityManager() {
        return emf.createEntityManager();
    }

    public void crear(ImportarArticulo importarArticulo) {
        EntityManager em = null;
        try {
            em = getEntityManager();
            em.getTransaction().begin();
            em.persist(importarArticulo);
            em.getTransaction().commit();
        } finally {
            if (em != null) {
                // If persist, flush, registrar or commit threw, the transaction is still active
                // here, so it is rolled back before the EntityManager is closed.
                if (em.getTransaction().isActive()) {
                    em.getTransaction().rollback();
                }
                em.close();
            }
        }
    }

    /** Guarda la importación y su renglón de la bitácora en una transacción; regresa el renglón. */
    public Historial crearConHis(ImportarArticulo importarArticulo) {
        EntityManager em = null;
        try {
            em = getEntityManager();
            em.getTransaction().begin();
            em.persist(importarArticulo);
            // Flushing sends the insert to the database before the log text is built, so an id
            // assigned on insert can be read by getImaId.
            em.flush();
            Historial his = HistorialController.registrar("Importación de artículos "
                    + importarArticulo.getImaId(), em);
            em.getTransaction().commit();
            return his;
        } finally {
            if (em != null) {
                if (em.getTransaction().isActive()) {
                    em.getTransaction().rollback();
                }
                em.close();
            }
        }
    }
}
