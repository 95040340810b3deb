/*
 * Loads, creates and searches Categoria rows, each call on its own short-lived EntityManager from
 * the factory given to setEntityManagerFactory. Creation links the categoria to its Departamento
 * by id before persisting, and the name search is limited to one departamento.
 */
package jalralio.smodulos.controller;

import jalralio.smodulos.jpa.Categoria;
import jalralio.smodulos.jpa.Departamento;
import java.util.List;
import java.io.Serializable;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

public class CategoriaController implements Serializable {

    private EntityManagerFactory emf = null;

    public void setEntityManagerFactory(EntityManagerFactory emf) {
        this.emf = emf;
    }

    public EntityManager getEntityManager() {
        return emf.createEntityManager();
    }

    public Categoria find(Integer id) {
        EntityManager em = getEntityManager();
        try {
            return em.find(Categoria.class, id);
        } finally {
            em.close();
        }
    }

    public void create(Categoria categoria) {
        EntityManager em = null;
        try {
            em = getEntityManager();
            em.getTransaction().begin();
            // Swaps the caller's Departamento object for a reference taken by its depId, so the
            // persisted row points at the existing departamento without loading it or persisting a
            // detached copy.
            if (categoria.getDepartamento() != null) {
                categoria.setDepartamento(em.getReference(Departamento.class, categoria.getDepartamento().getDepId()));
            }
            em.persist(categoria);
            em.getTransaction().commit();
        } finally {
            if (em != null) {
                em.close();
            }
        }
    }

    /** La categoría con ese nombre dentro del departamento, o null. */
    public Categoria buscarCategoria(String nombre, Integer depId) {
        EntityManager em = getEntityManager();
        try {
            // Several rows may share a name. Ordering by status descending and then by catId picks
            // one: for example, rows with status 0/catId 3 and status 1/catId 7 give catId 7.
            List<Categoria> lista = em.createQuery("SELECT c FROM Categoria c WHERE c.nombre = :nombre"
                    + " AND c.departamento.depId = :depId ORDER BY c.status DESC, c.catId", Categoria.class)
                    .setParameter("nombre", nombre).setParameter("depId", depId).getResultList();
            return lista.isEmpty() ? null : lista.get(0);
        } finally {
            em.close();
        }
    }
}
