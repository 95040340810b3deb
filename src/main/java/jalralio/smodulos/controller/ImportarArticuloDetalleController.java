/*
 * Finds ImportarArticuloDetalle rows by composite key on a short-lived EntityManager, and adds new
 * ones inside a transaction the caller already holds.
 */
package jalralio.smodulos.controller;

import jalralio.smodulos.jpa.ImportarArticuloDetalle;
import jalralio.smodulos.jpa.ImportarArticuloDetallePK;
import java.io.Serializable;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

public class ImportarArticuloDetalleController implements Serializable {

    private EntityManagerFactory emf = null;

    public void setEntityManagerFactory(EntityManagerFactory emf) {
        this.emf = emf;
    }

    public EntityManager getEntityManager() {
        return emf.createEntityManager();
    }

    public ImportarArticuloDetalle find(ImportarArticuloDetallePK id) {
        EntityManager em = getEntityManager();
        try {
            return em.find(ImportarArticuloDetalle.class, id);
        } finally {
            em.close();
        }
    }

    /** Agrega el detalle en la transacción abierta de em. */
    public void crear(ImportarArticuloDetalle importarArticuloDetalle, EntityManager em) {
        // There is no begin or commit here: em needs an active transaction, and the row is written
        // when the caller flushes or commits.
        em.persist(importarArticuloDetalle);
    }
}
