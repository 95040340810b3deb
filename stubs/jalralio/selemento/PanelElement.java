/*
 * Stand-in for the JALRALIO point of sale's jalralio.selemento.PanelElement,
 * the base of the panels that its main window loads. Only what PDatos uses.
 */
package jalralio.selemento;

import java.awt.Frame;
import java.awt.Window;
import javax.persistence.EntityManagerFactory;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public abstract class PanelElement extends JPanel {

    private EntityManagerFactory entityManagerFactory;

    /**
     * La ventana principal en la que está el panel.
     */
    public Frame getMainFrame() {
        Window w = SwingUtilities.getWindowAncestor(this);
        return w instanceof Frame ? (Frame) w : null;
    }

    public EntityManagerFactory getEntityManagerFactory() {
        return entityManagerFactory;
    }

    /**
     * El programa entrega aquí la fábrica al panel.
     */
    public void setEntityManagerFactory(EntityManagerFactory emf) {
        this.entityManagerFactory = emf;
        initEntityManagerFactory(emf);
    }

    public void initEntityManagerFactory(EntityManagerFactory emf) {
    }

    public String getNombreMenu() {
        return "Herramientas";
    }

    public String getNombreSubmenu() {
        return "Importar datos";
    }

    public String getNombreElemento() {
        return getClass().getSimpleName();
    }
}
