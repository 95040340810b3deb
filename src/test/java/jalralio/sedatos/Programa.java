/*
 * Lets tests drive the running desktop program. abrir starts it once and keeps its window and data
 * panel in static fields, so every test in the same JVM shares one program and one database. Once
 * the panel has its EntityManagerFactory, a daemon thread polls the Swing windows and answers each
 * new modal dialog. Tests set archivo or responder, then trigger a job and wait in esperar. They
 * clear textos first so it holds only that job's dialog texts. The remaining helpers find
 * components by type, button text or private field, and run single JPQL queries.
 */
package jalralio.sedatos;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import jalralio.principal.Principal;

/**
 * Test helper: starts the program once as its main class does (window, panel,
 * toolbar), and answers the modal dialogs that the jobs open: a file chooser
 * gets the file given with {@link #elegir}, a message gets its first option and
 * any other dialog goes to the responder given with {@link #responder}, or is
 * closed. Every dialog's text is kept in {@link #textos}.
 */
public final class Programa {

    /**
     * These two are set only by abrir's polling loop and stay null until a showing JFrame that
     * contains a PDatos is found.
     */
    static JFrame frame;
    static PDatos panel;
    /**
     * Taken from the panel; unico and the tests open their own EntityManagers from it.
     */
    public static EntityManagerFactory emf;
    /**
     * Synchronized because responder appends on the event thread while test threads read and clear
     * it.
     */
    public static final List<String> textos = Collections.synchronizedList(new ArrayList<>());
    /**
     * Volatile because a test thread writes it and the event thread reads it when a file chooser
     * appears.
     */
    static volatile File archivo;
    /**
     * The default answers false, so responder(JDialog) disposes every dialog it does not
     * recognise. A predicate that returns true keeps the dialog open and must close it itself.
     */
    static volatile Predicate<JDialog> responder = d -> false;

    private Programa() {
    }

    /**
     * Synchronized so two callers cannot launch the program twice; after the first call it returns
     * the cached panel at once.
     */
    public static synchronized PDatos abrir() throws Exception {
        if (panel != null) {
            return panel;
        }
        // Gives the program a new empty temporary directory as jalralio.conf before main runs.
        System.setProperty("jalralio.conf", Files.createTempDirectory("jalralio-conf").toString());
        Principal.main(new String[0]);
        // Polls every 100 ms for up to 30 s, because main can return before the window is built or
        // before the panel has its factory.
        long fin = System.currentTimeMillis() + 30000;
        while (panel == null || panel.getEntityManagerFactory() == null) {
            if (System.currentTimeMillis() > fin) {
                throw new IllegalStateException("la ventana no abrió");
            }
            Thread.sleep(100);
            // Every frame is rescanned on each pass; if several qualify, the last one in getFrames
            // order is kept.
            for (Frame f : Frame.getFrames()) {
                if (f instanceof JFrame && f.isShowing() && buscar(f, PDatos.class) != null) {
                    frame = (JFrame) f;
                    panel = buscar(f, PDatos.class);
                }
            }
        }
        emf = panel.getEntityManagerFactory();
        // A daemon thread, so the endless contestar loop does not keep the JVM alive after the
        // tests finish.
        Thread contestador = new Thread(Programa::contestar, "contestador");
        contestador.setDaemon(true);
        contestador.start();
        return panel;
    }

    /**
     * Every 100 ms this inspects all windows on the event thread. A showing JDialog goes first
     * into nuevas and is answered on a later poll. vistas stops it from being answered twice while
     * it stays up. Both lists drop a window once it hides, so a dialog that is shown again is
     * answered again.
     */
    private static void contestar() {
        List<Window> vistas = new ArrayList<>();
        List<Window> nuevas = new ArrayList<>();
        while (true) {
            try {
                Thread.sleep(100);
                // invokeAndWait keeps the scan, both lists and the answer on the event thread,
                // where Swing components must be touched.
                SwingUtilities.invokeAndWait(() -> {
                    for (Window w : Window.getWindows()) {
                        if (!(w instanceof JDialog) || !w.isShowing()) {
                            vistas.remove(w);
                            nuevas.remove(w);
                        } else if (!nuevas.contains(w)) {
                            // answered one poll later: a modal dialog shown off the EDT and hidden before
                            // its show() enters its event loop leaves that show() blocked (java.awt.Dialog)
                            nuevas.add(w);
                        } else if (!vistas.contains(w)) {
                            vistas.add(w);
                            responder((JDialog) w);
                        }
                    }
                });
            } catch (Exception ex) {
                // Any failure, including a test's predicate throwing, is printed and the loop goes
                // on, so the answering thread never ends.
                ex.printStackTrace();
            }
        }
    }

    /**
     * A JFileChooser anywhere inside the dialog takes precedence over a JOptionPane. Only dialogs
     * with neither reach the test's predicate. Each branch first logs a line to textos.
     */
    private static void responder(JDialog d) {
        JFileChooser fc = buscar(d, JFileChooser.class);
        JOptionPane op = buscar(d, JOptionPane.class);
        if (fc != null) {
            textos.add("archivo: " + d.getTitle());
            fc.setSelectedFile(archivo);
            fc.approveSelection();
        } else if (op != null) {
            textos.add(String.valueOf(op.getMessage()));
            // Custom options get the first option; otherwise the value is 0, which equals both
            // YES_OPTION and OK_OPTION.
            op.setValue(op.getOptions() != null ? op.getOptions()[0] : 0);
        } else {
            // For example, a DReporte with labels "A" and "B" is logged as "DReporte: A B ".
            StringBuilder sb = new StringBuilder(d.getClass().getSimpleName()).append(": ");
            for (JLabel l : todos(d, JLabel.class)) {
                sb.append(l.getText()).append(' ');
            }
            textos.add(sb.toString());
            if (!responder.test(d)) {
                d.dispose();
            }
        }
    }

    /**
     * Selects the panel's tab (and the Artículos sub-tab), clicks the
     * toolbar's "Importar" with the given file and waits for the job to end.
     */
    static void importar(int tab, int subTab, File f) throws Exception {
        abrir();
        // Cleared before the job starts, so the caller sees only this import's dialogs.
        textos.clear();
        archivo = f;
        // The tab change finishes on the event thread before the click is queued, so the button
        // acts on the chosen tab.
        SwingUtilities.invokeAndWait(() -> {
            ((JTabbedPane) campo(panel, "tbTodos")).setSelectedIndex(tab);
            ((JTabbedPane) campo(panel, "tpArticulos")).setSelectedIndex(subTab);
        });
        // Queued with invokeLater so this thread does not wait on whatever the click opens and
        // goes straight to esperar.
        SwingUtilities.invokeLater(() -> boton(frame, "Importar").doClick());
        esperar();
    }

    /**
     * Waits until the glass pane of the job is gone and no dialog is showing.
     */
    static void esperar() throws Exception {
        // Gives up after two minutes, with the dialog texts seen so far in the message.
        long fin = System.currentTimeMillis() + 120000;
        int quietas = 0;
        // Requires five quiet polls in a row, about one second, because one dialog can close just
        // before the next opens. Any busy poll resets the count to 0.
        while (quietas < 5) {
            if (System.currentTimeMillis() > fin) {
                throw new IllegalStateException("el trabajo no terminó: " + textos);
            }
            Thread.sleep(200);
            boolean ocupado = frame.getGlassPane().isVisible();
            for (Window w : Window.getWindows()) {
                ocupado |= w instanceof JDialog && w.isShowing();
            }
            quietas = ocupado ? 0 : quietas + 1;
        }
    }

    /**
     * getDeclaredField looks only at the object's own class, not its superclasses. A missing name
     * becomes an IllegalStateException.
     */
    static Object campo(Object o, String nombre) {
        try {
            Field f = o.getClass().getDeclaredField(nombre);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /**
     * Returns the first button, in depth-first component order, whose text equals texto exactly;
     * otherwise it throws.
     */
    static AbstractButton boton(Container c, String texto) {
        for (AbstractButton b : todos(c, AbstractButton.class)) {
            if (texto.equals(b.getText())) {
                return b;
            }
        }
        throw new IllegalStateException("no hay botón " + texto);
    }

    static <T> T buscar(Container c, Class<T> clase) {
        List<T> l = todos(c, clase);
        return l.isEmpty() ? null : l.get(0);
    }

    /**
     * Depth-first: each child is added, then its descendants right after it. For example, a panel
     * holding a label yields the panel before the label.
     */
    static <T> List<T> todos(Container c, Class<T> clase) {
        List<T> l = new ArrayList<>();
        for (Component h : c.getComponents()) {
            if (clase.isInstance(h)) {
                l.add(clase.cast(h));
            }
            if (h instanceof Container) {
                l.addAll(todos((Container) h, clase));
            }
        }
        return l;
    }

    /**
     * Binds parametros to ?1, ?2, … in order and returns the first row, or null if there is none.
     * The EntityManager is closed before returning, so the result is detached.
     */
    public static <T> T unico(String jpql, Class<T> clase, Object... parametros) {
        EntityManager em = emf.createEntityManager();
        try {
            javax.persistence.TypedQuery<T> q = em.createQuery(jpql, clase);
            for (int i = 0; i < parametros.length; i++) {
                q.setParameter(i + 1, parametros[i]);
            }
            List<T> l = q.getResultList();
            return l.isEmpty() ? null : l.get(0);
        } finally {
            em.close();
        }
    }
}
