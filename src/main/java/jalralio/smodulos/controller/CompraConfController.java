/*
 * Reads CompraConf rows by primary key, using a fresh EntityManager per call from the factory
 * given to setEntityManagerFactory.
 */
package jalralio.smodulos.controller;

import jalralio.smodulos.jpa.CompraConf;
import java.io.Serializable;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

public class CompraConfController implements Serializable {

    private EntityManagerFactory emf = null;

    public void setEntityManagerFactory(EntityManagerFactory emf) {
        this.emf = emf;
    }

    public EntityManager getEntityManager() {
        return emf.createEntityManager();
    }

    /**
     * Returns null when no row has that id; the returned entity is detached once em closes.
     */
    public CompraConf find(Integer id) {
        EntityManager em = getEntityManager();
        try {
            return em.find(CompraConf.class, id);
        } finally {
            em.close();
        }
    }
}
