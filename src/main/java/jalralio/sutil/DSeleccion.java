/*
 * Shows rows in a dialog, each labelled by the text function, and returns the one the user picks.
 * abrir builds and shows the dialog, then reads seleccion, which only aceptar sets before
 * disposing. Escape, bound through Dialogo, and the close button dispose without setting it. List
 * index i always maps back to filas.get(i). consultar loads rows by JPQL for abrir.
 */
package jalralio.sutil;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.function.Function;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;

/**
 * Lista de selección que comparten los diálogos DSel*: doble clic, Enter o
 * Aceptar eligen; Escape o cerrar devuelven null.
 */
public class DSeleccion<T> extends JDialog {

    private final List<T> filas;
    private final JList<String> lista;
    private T seleccion;

    private DSeleccion(Frame parent, boolean modal, String titulo, List<T> filas, Function<T, String> texto) {
        super(parent, titulo, modal);
        this.filas = filas;
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        Dialogo.addEscapeListener(this);
        // Labels follow list order, so label i belongs to filas.get(i).
        String[] textos = new String[filas.size()];
        for (int i = 0; i < textos.length; i++) {
            textos[i] = texto.apply(filas.get(i));
        }
        lista = new JList<>(textos);
        lista.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        lista.setVisibleRowCount(15);
        // With no rows nothing is selected, so accepting does nothing and only Escape or close end
        // the dialog.
        if (textos.length > 0) {
            lista.setSelectedIndex(0);
        }
        AbstractAction aceptar = new AbstractAction("Aceptar") {
            @Override
            public void actionPerformed(ActionEvent e) {
                aceptar();
            }
        };
        lista.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "aceptar");
        lista.getActionMap().put("aceptar", aceptar);
        lista.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // A single click only moves the selection.
                if (e.getClickCount() == 2) {
                    aceptar();
                }
            }
        });
        JButton bAceptar = new JButton(aceptar);
        JPanel pBotones = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        pBotones.add(bAceptar);
        getContentPane().add(new JScrollPane(lista), BorderLayout.CENTER);
        getContentPane().add(pBotones, BorderLayout.SOUTH);
        getRootPane().setDefaultButton(bAceptar);
        pack();
        // Width is at least 400: a packed width of 250 becomes 400, while 520 stays.
        setSize(Math.max(getWidth(), 400), getHeight());
        setLocationRelativeTo(parent);
    }

    private void aceptar() {
        // Index -1 means no selection, and the dialog stays open.
        int i = lista.getSelectedIndex();
        if (i >= 0) {
            seleccion = filas.get(i);
            dispose();
        }
    }

    /**
     * Muestra las filas y devuelve la elegida, o null.
     */
    public static <T> T abrir(Frame parent, boolean modal, String titulo, List<T> filas, Function<T, String> texto) {
        DSeleccion<T> d = new DSeleccion<>(parent, modal, titulo, filas, texto);
        // Only a modal dialog blocks here until disposal, so seleccion is read after the user
        // acts; a non-modal one returns at once.
        d.setVisible(true);
        return d.seleccion;
    }

    /**
     * Lee las filas de una consulta JPQL.
     */
    public static <T> List<T> consultar(EntityManagerFactory emf, String jpql, Class<T> clase) {
        // The manager is closed in finally, whether the query returns or throws.
        EntityManager em = emf.createEntityManager();
        try {
            return em.createQuery(jpql, clase).getResultList();
        } finally {
            em.close();
        }
    }
}
