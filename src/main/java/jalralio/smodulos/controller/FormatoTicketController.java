/*
 * Creates FormatoTicket rows and tells whether a name is taken, with each call opening and closing
 * its own EntityManager from the factory set by setEntityManagerFactory.
 */
package jalralio.smodulos.controller;

import jalralio.smodulos.jpa.FormatoTicket;
import java.io.Serializable;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

public class FormatoTicketController implements Serializable {

    private EntityManagerFactory emf = null;

    public void setEntityManagerFactory(EntityManagerFactory emf) {
        this.emf = emf;
    }

    public EntityManager getEntityManager() {
        return emf.createEntityManager();
    }

    /**
     * Persists in a transaction of its own; nothing here stops a repeated nombre, so isNombreUsado
     * is the check to run first.
     */
    public void crear(FormatoTicket formatoTicket) {
        EntityManager em = null;
        try {
            em = getEntityManager();
            em.getTransaction().begin();
            em.persist(formatoTicket);
            em.getTransaction().commit();
        } finally {
            if (em != null) {
                em.close();
            }
        }
    }

    /** Dice si ya hay un formato de ticket con ese nombre. */
    public boolean isNombreUsado(String nombre) {
        EntityManager em = getEntityManager();
        try {
            // COUNT comes back as a Long, so any count above zero, such as 1 or 2, means the name
            // is in use.
            return em.createQuery("SELECT COUNT(f) FROM FormatoTicket f WHERE f.nombre = :nombre", Long.class)
                    .setParameter("nombre", nombre).getSingleResult() > 0;
        } finally {
            em.close();
        }
    }
}
