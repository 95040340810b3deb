/*
 * Stores and checks Campo rows through an EntityManagerFactory supplied by
 * setEntityManagerFactory, which has to run first because getEntityManager dereferences it. Each
 * operation opens a fresh EntityManager and closes it in finally, so nothing stays managed between
 * calls.
 */
package jalralio.smodulos.controller;

import jalralio.smodulos.jpa.Campo;
import java.io.Serializable;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

public class CampoController implements Serializable {

    private EntityManagerFactory emf = null;

    public void setEntityManagerFactory(EntityManagerFactory emf) {
        this.emf = emf;
    }

    public EntityManager getEntityManager() {
        return emf.createEntityManager();
    }

    public void crear(Campo campo) {
        EntityManager em = null;
        try {
            em = getEntityManager();
            em.getTransaction().begin();
            em.persist(campo);
            em.getTransaction().commit();
        } finally {
            if (em != null) {
                em.close();
            }
        }
    }

    /**
     * True when find locates a row with that primary key; a missing row makes find return null,
     * which gives false.
     */
    public boolean existe(Integer camId) {
        EntityManager em = getEntityManager();
        try {
            return em.find(Campo.class, camId) != null;
        } finally {
            em.close();
        }
    }
}
