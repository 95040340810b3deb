/*
 * Persists Linea rows in their own transaction on a fresh EntityManager obtained from the factory
 * given to setEntityManagerFactory.
 */
package jalralio.smodulos.controller;

import jalralio.smodulos.jpa.FormatoTicket;
import jalralio.smodulos.jpa.Linea;
import java.io.Serializable;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

public class LineaController implements Serializable {

    private EntityManagerFactory emf = null;

    public void setEntityManagerFactory(EntityManagerFactory emf) {
        this.emf = emf;
    }

    public EntityManager getEntityManager() {
        return emf.createEntityManager();
    }

    public void crear(Linea linea) {
        EntityManager em = null;
        try {
            em = getEntityManager();
            em.getTransaction().begin();
            // A null formatoTicket is stored as it is. Otherwise it is swapped for a reference by
            // ftiId, so the linea points at the existing format without loading it.
            if (linea.getFormatoTicket() != null) {
                linea.setFormatoTicket(em.getReference(FormatoTicket.class, linea.getFormatoTicket().getFtiId()));
            }
            em.persist(linea);
            em.getTransaction().commit();
        } finally {
            if (em != null) {
                em.close();
            }
        }
    }
}
