/*
 * Reads VentaConf rows by primary key with a fresh EntityManager per call from the factory given
 * to setEntityManagerFactory.
 */
package jalralio.smodulos.controller;

import jalralio.smodulos.jpa.VentaConf;
import java.io.Serializable;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

public class VentaConfController implements Serializable {

    private EntityManagerFactory emf = null;

    public void setEntityManagerFactory(EntityManagerFactory emf) {
        this.emf = emf;
    }

    public EntityManager getEntityManager() {
        return emf.createEntityManager();
    }

    /**
     * Gives null when no row has that id; the entity returned is detached once em closes.
     */
    public VentaConf find(Integer id) {
        EntityManager em = getEntityManager();
        try {
            return em.find(VentaConf.class, id);
        } finally {
            em.close();
        }
    }
}
