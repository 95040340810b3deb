/*
 * Subclasses supply trabajo, and execute runs it in a SwingWorker. When the frame is a
 * RootPaneContainer, execute first swaps in a translucent glass pane showing a centered message
 * and a wait cursor. done runs on the event thread once trabajo ends: it puts the earlier glass
 * pane back, then reports any failure in a log entry and an error dialog.
 */
package jalralio.sutil.com;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.RootPaneContainer;
import javax.swing.SwingConstants;
import javax.swing.SwingWorker;

/**
 * Ejecuta un trabajo fuera del hilo de eventos mientras cubre la ventana con
 * un panel translúcido que muestra un mensaje.
 */
public abstract class GlassPaneWorker {

    /**
     * El trabajo, que se ejecuta fuera del hilo de eventos.
     */
    protected abstract void trabajo() throws Exception;

    public void execute(final Color color, Frame frame, String mensaje, Object extra) {
        // A frame that is not a RootPaneContainer gets no cover, but the work still runs and its
        // errors are still reported.
        final RootPaneContainer ventana = frame instanceof RootPaneContainer ? (RootPaneContainer) frame : null;
        // The current glass pane is kept so done can restore it afterwards.
        final Component anterior = ventana != null ? ventana.getGlassPane() : null;
        if (ventana != null) {
            JPanel glass = new JPanel(new BorderLayout()) {
                @Override
                protected void paintComponent(Graphics g) {
                    // The color fill is painted before the children, so the label is drawn on top
                    // of it; setOpaque(false) below lets a translucent color show the window
                    // beneath.
                    g.setColor(color);
                    g.fillRect(0, 0, getWidth(), getHeight());
                    super.paintComponent(g);
                }
            };
            glass.setOpaque(false);
            JLabel lMensaje = new JLabel(mensaje, SwingConstants.CENTER);
            lMensaje.setFont(new Font("Lucida Sans", Font.BOLD, 18));
            glass.add(lMensaje, BorderLayout.CENTER);
            // An empty mouse listener makes the glass pane take mouse events, so clicks do not
            // reach the components underneath while the work runs.
            glass.addMouseListener(new MouseAdapter() {
            });
            glass.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            ventana.setGlassPane(glass);
            glass.setVisible(true);
        }
        new SwingWorker<Object, Void>() {
            @Override
            protected Object doInBackground() throws Exception {
                trabajo();
                return null;
            }

            @Override
            protected void done() {
                // Runs after trabajo ends, whether it returned or threw.
                if (ventana != null) {
                    ventana.getGlassPane().setVisible(false);
                    ventana.setGlassPane(anterior);
                }
                // get rethrows an exception from trabajo wrapped in ExecutionException; getCause
                // supplies the original for the dialog text.
                try {
                    get();
                } catch (InterruptedException | ExecutionException ex) {
                    Logger.getLogger(GlassPaneWorker.class.getName()).log(Level.SEVERE, null, ex);
                    JOptionPane.showMessageDialog(frame, "Ocurrió un error.\n" + ex.getCause(), "Error", JOptionPane.ERROR_MESSAGE);
                }
            }
        }.execute();
    }
}
