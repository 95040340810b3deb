/*
 * Dialog that shows one JasperReports viewer filling its center and opens at four fifths of the
 * screen size, centered on its parent.
 */
package jalralio.sreporteslib;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;

import javax.swing.JDialog;

import net.sf.jasperreports.swing.JRViewer;

import jalralio.sutil.Dialogo;

public class DReporte extends JDialog {

    private JRViewer visor;

    public DReporte(Frame parent, boolean modal) {
        super(parent, modal);
        setTitle("Reporte");
        // Closing only hides the dialog, so the same instance can be shown again.
        setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
        getContentPane().setLayout(new BorderLayout());
        Dialogo.addEscapeListener(this);
    }

    public void setVisor(JRViewer visor) {
        // Removes the previous viewer first, so the center slot never holds two.
        if (this.visor != null) {
            getContentPane().remove(this.visor);
        }
        this.visor = visor;
        getContentPane().add(visor, BorderLayout.CENTER);
    }

    public void abrir() {
        Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
        // On a 1920x1080 screen this gives 1536x864, using integer division.
        setSize(d.width * 4 / 5, d.height * 4 / 5);
        setLocationRelativeTo(getParent());
        // When the dialog is modal, this call blocks until it is hidden.
        setVisible(true);
    }
}
