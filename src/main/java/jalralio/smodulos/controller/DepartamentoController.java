/*
 * Creates Departamento rows and searches them by name, opening and closing an EntityManager per
 * call from the factory set by setEntityManagerFactory.
 */
package jalralio.smodulos.controller;

import jalralio.smodulos.jpa.Departamento;
import java.util.List;
import java.io.Serializable;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

public class DepartamentoController implements Serializable {

    private EntityManagerFactory emf = null;

    public void setEntityManagerFactory(EntityManagerFactory emf) {
        this.emf = emf;
    }

    public EntityManager getEntityManager() {
        return emf.createEntityManager();
    }

    /**
     * Persists and commits in its own transaction; no name check is made here.
     */
    public void create(Departamento departamento) {
        EntityManager em = null;
        try {
            em = getEntityManager();
            em.getTransaction().begin();
            em.persist(departamento);
            em.getTransaction().commit();
        } finally {
            if (em != null) {
                em.close();
            }
        }
    }

    /** El departamento con ese nombre que no sea idExcluido, o null. */
    public Departamento buscarDepartamento(String nombre, int idExcluido) {
        EntityManager em = getEntityManager();
        try {
            // The depId <> :id filter leaves out one row, so a caller can check a name against
            // every other departamento. Ordering by status descending and then by depId chooses
            // among several matches: for example, status 1/depId 9 beats status 0/depId 2.
            List<Departamento> lista = em.createQuery("SELECT d FROM Departamento d WHERE d.nombre = :nombre"
                    + " AND d.depId <> :id ORDER BY d.status DESC, d.depId", Departamento.class)
                    .setParameter("nombre", nombre).setParameter("id", idExcluido).getResultList();
            return lista.isEmpty() ? null : lista.get(0);
        } finally {
            em.close();
        }
    }
}
