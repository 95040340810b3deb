/*
 * Creates Cliente rows and checks for duplicates, each call on its own EntityManager from the
 * factory set through setEntityManagerFactory.
 */
package jalralio.smodulos.controller;

import jalralio.smodulos.jpa.Cliente;
import java.io.Serializable;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

public class ClienteController implements Serializable {

    private EntityManagerFactory emf = null;

    public void setEntityManagerFactory(EntityManagerFactory emf) {
        this.emf = emf;
    }

    public EntityManager getEntityManager() {
        return emf.createEntityManager();
    }

    /**
     * Persists and commits in a transaction of its own; no duplicate check happens here, so
     * callers that want one call existeCliente first.
     */
    public void create(Cliente cliente) {
        EntityManager em = null;
        try {
            em = getEntityManager();
            em.getTransaction().begin();
            em.persist(cliente);
            em.getTransaction().commit();
        } finally {
            if (em != null) {
                em.close();
            }
        }
    }

    /** Dice si ya hay un cliente con el mismo nombre, domicilio y RFC. */
    public boolean existeCliente(String nombre, String domicilio, String rfc) {
        EntityManager em = getEntityManager();
        try {
            // All three fields must be equal at once: a client with the same nombre and rfc but
            // another domicilio counts zero and yields false.
            return em.createQuery("SELECT COUNT(c) FROM Cliente c WHERE c.nombre = :nombre"
                    + " AND c.domicilio = :domicilio AND c.rfc = :rfc", Long.class)
                    .setParameter("nombre", nombre).setParameter("domicilio", domicilio)
                    .setParameter("rfc", rfc).getSingleResult() > 0;
        } finally {
            em.close();
        }
    }
}
