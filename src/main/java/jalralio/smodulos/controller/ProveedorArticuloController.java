/*
 * Keeps one clave and costo per articulo and proveedor pair, working inside a transaction owned by
 * the caller's EntityManager.
 */
package jalralio.smodulos.controller;

import jalralio.smodulos.jpa.Articulo;
import jalralio.smodulos.jpa.Proveedor;
import jalralio.smodulos.jpa.ProveedorArticulo;
import java.math.BigDecimal;
import java.util.List;
import java.io.Serializable;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

public class ProveedorArticuloController implements Serializable {

    private EntityManagerFactory emf = null;

    public void setEntityManagerFactory(EntityManagerFactory emf) {
        this.emf = emf;
    }

    public EntityManager getEntityManager() {
        return emf.createEntityManager();
    }

    /**
     * Guarda la clave y el costo con que el proveedor surte el artículo: actualiza
     * el renglón si ya existe, si no lo agrega. Trabaja en la transacción abierta de em.
     */
    public void guardarProveedorArticulo(Integer artId, String claveProveedor, BigDecimal costo,
            Integer proId, EntityManager em) {
        // Locking on em stops two threads that share this EntityManager from both seeing no row
        // and each persisting one; other EntityManagers are not covered.
        synchronized (em) {
            List<ProveedorArticulo> lista = em.createQuery("SELECT pa FROM ProveedorArticulo pa"
                    + " WHERE pa.articulo.artId = :artId AND pa.proveedor.proId = :proId", ProveedorArticulo.class)
                    .setParameter("artId", artId).setParameter("proId", proId).getResultList();
            ProveedorArticulo pa;
            // When no row exists yet, a new one links the articulo and proveedor through
            // references by id, without loading either.
            if (lista.isEmpty()) {
                pa = new ProveedorArticulo();
                pa.setArticulo(em.getReference(Articulo.class, artId));
                pa.setProveedor(em.getReference(Proveedor.class, proId));
                em.persist(pa);
            } else {
                // If several rows match, only the first one returned is updated.
                pa = lista.get(0);
            }
            // pa is managed in both branches, so these changes reach the database at the caller's
            // flush or commit without a merge.
            pa.setClaveProveedor(claveProveedor);
            pa.setCosto(costo);
        }
    }
}
