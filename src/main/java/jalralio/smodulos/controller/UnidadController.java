/*
 * Reads Unidad rows by primary key, opening and closing an EntityManager per call from the factory
 * set by setEntityManagerFactory.
 */
package jalralio.smodulos.controller;

import jalralio.smodulos.jpa.Unidad;
import java.io.Serializable;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

public class UnidadController implements Serializable {

    private EntityManagerFactory emf = null;

    public void setEntityManagerFactory(EntityManagerFactory emf) {
        this.emf = emf;
    }

    public EntityManager getEntityManager() {
        return emf.createEntityManager();
    }

    /**
     * Returns null if no row has that id; the result is detached after em closes.
     */
    public Unidad find(Integer id) {
        EntityManager em = getEntityManager();
        try {
            return em.find(Unidad.class, id);
        } finally {
            em.close();
        }
    }
}
