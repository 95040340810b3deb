/*
 * Creates Proveedor rows and checks whether a name is already taken, each call on its own
 * EntityManager from the factory set by setEntityManagerFactory.
 */
package jalralio.smodulos.controller;

import jalralio.smodulos.jpa.Proveedor;
import java.io.Serializable;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

public class ProveedorController implements Serializable {

    private EntityManagerFactory emf = null;

    public void setEntityManagerFactory(EntityManagerFactory emf) {
        this.emf = emf;
    }

    public EntityManager getEntityManager() {
        return emf.createEntityManager();
    }

    /**
     * Persists and commits in its own transaction; duplicate names are not rejected here, since
     * existeProveedor makes that check.
     */
    public void create(Proveedor proveedor) {
        EntityManager em = null;
        try {
            em = getEntityManager();
            em.getTransaction().begin();
            em.persist(proveedor);
            em.getTransaction().commit();
        } finally {
            if (em != null) {
                em.close();
            }
        }
    }

    /** Dice si ya hay un proveedor con ese nombre. */
    public boolean existeProveedor(String nombre) {
        EntityManager em = getEntityManager();
        try {
            // Matches nombre exactly; any count above zero, for example 1, gives true.
            return em.createQuery("SELECT COUNT(p) FROM Proveedor p WHERE p.nombre = :nombre", Long.class)
                    .setParameter("nombre", nombre).getSingleResult() > 0;
        } finally {
            em.close();
        }
    }
}
