/*
 * Holds an EntityManagerFactory set through setEntityManagerFactory and hands out a new
 * EntityManager on each getEntityManager call, which the caller then owns and closes.
 */
package jalralio.smodulos.controller;

import java.io.Serializable;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

public class NubeCfgController implements Serializable {

    private EntityManagerFactory emf = null;

    public void setEntityManagerFactory(EntityManagerFactory emf) {
        this.emf = emf;
    }

    public EntityManager getEntityManager() {
        return emf.createEntityManager();
    }
}
