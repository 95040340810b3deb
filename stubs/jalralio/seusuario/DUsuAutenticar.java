/*
 * Stand-in for the JALRALIO point of sale's jalralio.seusuario.DUsuAutenticar,
 * its sign-in and permission dialog: here every user is let through.
 */
package jalralio.seusuario;

import java.awt.Frame;
import javax.persistence.EntityManagerFactory;

public class DUsuAutenticar {

    /**
     * Pide usuario y permiso para la acción del elemento; aquí siempre lo
     * concede.
     */
    public static boolean showDialog(Frame parent, boolean modal, String menu, String submenu,
            String elemento, String accion, boolean soloAdmin, EntityManagerFactory emf) {
        return true;
    }
}
