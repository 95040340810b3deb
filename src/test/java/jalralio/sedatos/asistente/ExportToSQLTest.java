/*
 * Shows the ExportToSQL dialog with no owner and expects exactly two of its buttons, at any depth,
 * to carry an icon wider than zero.
 */
package jalralio.sedatos.asistente;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class ExportToSQLTest {

    /**
     * Buttons with no icon, or whose icon width is zero or negative, are not counted.
     */
    static int botonesConIcono(Container c) {
        int n = 0;
        for (Component h : c.getComponents()) {
            if (h instanceof JButton && ((JButton) h).getIcon() != null && ((JButton) h).getIcon().getIconWidth() > 0) {
                n++;
            }
            if (h instanceof Container) {
                n += botonesConIcono((Container) h);
            }
        }
        return n;
    }

    @Test
    void abreConSusIconos() throws Exception {
        // Showing, counting and dispose all happen in one event-thread task; dispose in finally
        // closes the dialog even when an assertion fails.
        SwingUtilities.invokeAndWait(() -> {
            ExportToSQL d = new ExportToSQL(null, false);
            d.setVisible(true);
            try {
                assertTrue(d.isShowing());
                assertEquals(2, botonesConIcono(d.getContentPane()));
            } finally {
                d.dispose();
            }
        });
    }
}
