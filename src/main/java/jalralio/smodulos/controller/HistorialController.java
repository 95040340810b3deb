/*
 * Writes log rows and reads the database server clock. registrar only persists into the caller's
 * open transaction, so the row is saved when that caller commits; both paths date entries by the
 * server clock through fechaServidor.
 */
package jalralio.smodulos.controller;

import jalralio.smodulos.jpa.Historial;
import java.io.Serializable;
import java.sql.Timestamp;
import java.time.LocalDateTime;
import java.util.Date;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.FlushModeType;

public class HistorialController implements Serializable {

    private EntityManagerFactory emf = null;

    public void setEntityManagerFactory(EntityManagerFactory emf) {
        this.emf = emf;
    }

    public EntityManager getEntityManager() {
        return emf.createEntityManager();
    }

    /**
     * Fecha y hora actuales del servidor de base de datos.
     */
    public Date getSystemDate() {
        EntityManager em = getEntityManager();
        try {
            return fechaServidor(em);
        } finally {
            em.close();
        }
    }

    /**
     * Escribe un renglón de la bitácora dentro de la transacción abierta de em.
     */
    public static Historial registrar(String descripcion, EntityManager em) {
        // Cuts long text to 500 characters; for example, a 620-character description keeps its
        // first 500.
        if (descripcion.length() > 500) {
            descripcion = descripcion.substring(0, 500);
        }
        Historial his = new Historial(null, fechaServidor(em), descripcion);
        em.persist(his);
        return his;
    }

    private static Date fechaServidor(EntityManager em) {
        // COMMIT flush mode keeps this query from forcing a flush of the caller's pending changes
        // before it runs.
        Object fecha = em.createNativeQuery("SELECT NOW()")
                .setFlushMode(FlushModeType.COMMIT).getSingleResult();
        // The driver may hand back a LocalDateTime or a java.util.Date subclass; both become a
        // plain Date.
        if (fecha instanceof LocalDateTime) {
            return new Date(Timestamp.valueOf((LocalDateTime) fecha).getTime());
        }
        return new Date(((Date) fecha).getTime());
    }
}
