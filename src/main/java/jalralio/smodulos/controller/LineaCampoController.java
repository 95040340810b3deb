/*
 * Persists LineaCampo rows, each in its own transaction on a fresh EntityManager from the factory
 * set through setEntityManagerFactory.
 */
package jalralio.smodulos.controller;

import jalralio.smodulos.jpa.Campo;
import jalralio.smodulos.jpa.Linea;
import jalralio.smodulos.jpa.LineaCampo;
import java.io.Serializable;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

public class LineaCampoController implements Serializable {

    private EntityManagerFactory emf = null;

    public void setEntityManagerFactory(EntityManagerFactory emf) {
        this.emf = emf;
    }

    public EntityManager getEntityManager() {
        return emf.createEntityManager();
    }

    public void crear(LineaCampo lineaCampo) {
        EntityManager em = null;
        try {
            em = getEntityManager();
            em.getTransaction().begin();
            // The Linea and Campo relations are rebuilt from the ids in the composite key, so both
            // associations match the key; lineaCampoPK must be set beforehand or this line throws.
            lineaCampo.setLinea(em.getReference(Linea.class, lineaCampo.getLineaCampoPK().getLinId()));
            lineaCampo.setCampo(em.getReference(Campo.class, lineaCampo.getLineaCampoPK().getCamId()));
            em.persist(lineaCampo);
            em.getTransaction().commit();
        } finally {
            if (em != null) {
                em.close();
            }
        }
    }
}
