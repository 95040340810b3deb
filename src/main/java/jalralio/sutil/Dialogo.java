/*
 * Binds Escape on a dialog's root pane to hide and dispose it; the class only holds this static
 * helper and cannot be instantiated.
 */
package jalralio.sutil;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;

public class Dialogo {

    private Dialogo() {
    }

    /**
     * La tecla Escape cierra el diálogo.
     */
    public static void addEscapeListener(final JDialog dialogo) {
        JRootPane rp = dialogo.getRootPane();
        // WHEN_IN_FOCUSED_WINDOW makes Escape work whichever component inside the dialog has
        // focus.
        rp.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "cerrarDialogo");
        rp.getActionMap().put("cerrarDialogo", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                dialogo.setVisible(false);
                dialogo.dispose();
            }
        });
    }
}
