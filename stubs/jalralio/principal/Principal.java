/*
 * Stand-in for the JALRALIO point of sale's main program, doing its part for
 * this panel and no more: it opens the persistence unit against the database
 * that the system properties jalralio.db.url, jalralio.db.user and
 * jalralio.db.password name, makes a window holding PDatos, hands the panel
 * the factory and offers the panel's actions importar and guardar.
 */
package jalralio.principal;

import jalralio.sedatos.PDatos;
import jalralio.smodulos.HistorialAuxiliar;
import java.awt.BorderLayout;
import java.util.HashMap;
import java.util.Map;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.swing.ActionMap;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JToolBar;
import org.jdesktop.application.Application;

public class Principal extends Application {

    private static EntityManagerFactory emf;

    public static EntityManagerFactory crearEntityManagerFactory() {
        Map<String, String> props = new HashMap<>();
        props.put("javax.persistence.jdbc.url", System.getProperty("jalralio.db.url", "jdbc:mariadb://localhost:3306/jalralio"));
        props.put("javax.persistence.jdbc.user", System.getProperty("jalralio.db.user", "jalralio"));
        props.put("javax.persistence.jdbc.password", System.getProperty("jalralio.db.password", "jalralio"));
        return Persistence.createEntityManagerFactory("jalralioPU", props);
    }

    @Override
    protected void startup() {
        PDatos panel = new PDatos();
        ActionMap acciones = getContext().getActionMap(PDatos.class, panel);
        JToolBar barra = new JToolBar();
        barra.setFloatable(false);
        barra.add(new JButton(acciones.get("importar")));
        barra.add(new JButton(acciones.get("guardar")));

        JFrame frame = new JFrame("JALRALIO - Importar datos");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.getContentPane().add(barra, BorderLayout.NORTH);
        frame.getContentPane().add(panel, BorderLayout.CENTER);
        frame.pack();
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);

        panel.setEntityManagerFactory(emf);
    }

    public static void main(String[] args) {
        emf = crearEntityManagerFactory();
        HistorialAuxiliar.historialController.setEntityManagerFactory(emf);
        launch(Principal.class, args);
    }
}
