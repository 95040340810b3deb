/*
 * Shows a package article's components with their quantities and purchase prices, the new cost
 * that PaqueteCompra computed, and four editable tax-included prices. The caller runs abrir(pc,
 * decimales), which fills the table, turns the stored tax-free prices into tax-included text, and
 * shows the dialog. When the dialog is modal, abrir only returns after the dialog closes. A
 * document listener on each price field refreshes its margin label through PaqueteCompra.margen on
 * every edit. Aplicar checks all four prices, writes the tax-free prices and the margins back into
 * the same PaqueteCompra, marks the result as applied and disposes the dialog.
 */
package jalralio.searticulo;

import java.math.BigDecimal;
import java.math.RoundingMode;
import javax.persistence.EntityManagerFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.DefaultTableModel;
import jalralio.smodulos.PaqueteCompra;
import jalralio.smodulos.jpa.Articulo;
import jalralio.smodulos.jpa.Paquete;
import jalralio.smodulos.util.Calculador;

/**
 * Muestra un paquete cuyos componentes cambiaron de precio de compra y permite fijar sus
 * cuatro precios (con impuestos); sus márgenes se recalculan sobre el nuevo costo.
 */
public class DDetPaquete extends JDialog {

    /**
     * Shared by abrir, which converts to tax-included prices for display, and sinImpuestos, which
     * converts back.
     */
    private final Calculador calc = new Calculador();
    /**
     * Stays null until abrir assigns it, and actualizarMargen checks for that before computing a
     * margin.
     */
    private PaqueteCompra paqueteCompra;
    /**
     * Scale for the cost label and the price fields; sinImpuestos works with one more digit.
     */
    private int decimales;
    /**
     * Reset to false by abrir and set to true only after a successful Aplicar, so closing the
     * window any other way makes abrir return false.
     */
    private boolean aplicado;

    /**
     * @param opcion argumento de los llamadores; no se usa aquí.
     * @param emf no se usa aquí.
     */
    public DDetPaquete(java.awt.Frame parent, boolean modal, boolean opcion, EntityManagerFactory emf) {
        super(parent, modal);
        initComponents();
        setLocationRelativeTo(parent);
        // The header takes the cell font that initComponents set on the table (Lucida Sans 12), so
        // headers and rows match.
        tComponentes.getTableHeader().setFont(tComponentes.getFont());
    }

    /**
     * Builds the layout; it also creates the four price fields and margin labels in the arrays
     * declared at the bottom.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        pFondo = new javax.swing.JPanel();
        pTitle = new javax.swing.JPanel();
        lTitle = new javax.swing.JLabel();
        lPaquete = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tComponentes = new javax.swing.JTable();
        lCosto = new javax.swing.JLabel();
        pPrecios = new javax.swing.JPanel();
        bAplicar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Paquete");

        pFondo.setBackground(new java.awt.Color(255, 255, 255));

        pTitle.setBorder(javax.swing.BorderFactory.createMatteBorder(1, 0, 1, 0, new java.awt.Color(204, 204, 204)));
        pTitle.setOpaque(false);

        lTitle.setFont(new java.awt.Font("Lucida Sans", 1, 14)); // NOI18N
        lTitle.setText("Cambió el costo del paquete: establece sus precios");
        pTitle.add(lTitle);

        lPaquete.setFont(new java.awt.Font("Lucida Sans", 1, 12)); // NOI18N

        tComponentes.setFont(new java.awt.Font("Lucida Sans", 0, 12)); // NOI18N
        tComponentes.setRowHeight(25);
        // Cells can't be edited because the rows only show data; the four columns follow the order
        // of the row array that abrir builds.
        tComponentes.setModel(new DefaultTableModel(
            new Object [][] {},
            new String [] {"Clave", "Descripción", "Cantidad", "Precio Compra"}) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        jScrollPane1.setViewportView(tComponentes);

        lCosto.setFont(new java.awt.Font("Lucida Sans", 1, 12)); // NOI18N

        pPrecios.setOpaque(false);
        // Four rows of three cells, one row per price: caption, field, then margin label, added in
        // that order below.
        pPrecios.setLayout(new java.awt.GridLayout(4, 3, 5, 5));
        for (int i = 0; i < 4; i++) {
            // The listener captures this final copy of the index because the loop variable changes
            // on every pass.
            final int n = i;
            tfPrecios[i] = new JTextField();
            tfPrecios[i].setName("tfPrecio" + (i + 1));
            lMargenes[i] = new JLabel();
            // All three events call actualizarMargen, so the margin follows typing and also the
            // setText calls in abrir.
            tfPrecios[i].getDocument().addDocumentListener(new DocumentListener() {
                public void insertUpdate(DocumentEvent e) {
                    actualizarMargen(n);
                }

                public void removeUpdate(DocumentEvent e) {
                    actualizarMargen(n);
                }

                public void changedUpdate(DocumentEvent e) {
                    actualizarMargen(n);
                }
            });
            pPrecios.add(new JLabel("Precio " + (i + 1) + " (con impuestos):"));
            pPrecios.add(tfPrecios[i]);
            pPrecios.add(lMargenes[i]);
        }

        bAplicar.setText("Aplicar");
        bAplicar.setName("bAplicar"); // NOI18N
        bAplicar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bAplicarActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout pFondoLayout = new javax.swing.GroupLayout(pFondo);
        pFondo.setLayout(pFondoLayout);
        pFondoLayout.setHorizontalGroup(
            pFondoLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pFondoLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pFondoLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(pTitle, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(lPaquete)
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 600, Short.MAX_VALUE)
                    .addComponent(lCosto)
                    .addComponent(pPrecios, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(bAplicar, javax.swing.GroupLayout.Alignment.TRAILING))
                .addContainerGap())
        );
        pFondoLayout.setVerticalGroup(
            pFondoLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pFondoLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(pTitle, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lPaquete)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lCosto)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(pPrecios, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(bAplicar)
                .addContainerGap())
        );

        getContentPane().add(pFondo);

        // pack sizes the dialog to the preferred sizes, including the 600×150 default for the
        // table's scroll pane.
        pack();
    }// </editor-fold>

    /**
     * All four fields are parsed before anything is written, so one bad value leaves the
     * PaqueteCompra unchanged. For example, if field 2 holds "abc", the dialog warns "Precio 2 no
     * válido." and returns before any setter runs, so field 1's value is not applied either.
     */
    private void bAplicarActionPerformed(java.awt.event.ActionEvent evt) {
        BigDecimal[] precios = new BigDecimal[4];
        for (int i = 0; i < 4; i++) {
            precios[i] = leerPrecio(i);
            if (precios[i] == null) {
                JOptionPane.showMessageDialog(this, "Precio " + (i + 1) + " no válido.", "Mensaje", JOptionPane.WARNING_MESSAGE);
                return;
            }
        }
        // The pre fields get tax-free values, while the margins are computed from the tax-included
        // values as entered, which is what margen expects.
        PaqueteCompra pc = paqueteCompra;
        pc.setPre1(sinImpuestos(precios[0]));
        pc.setPre2(sinImpuestos(precios[1]));
        pc.setPre3(sinImpuestos(precios[2]));
        pc.setPre4(sinImpuestos(precios[3]));
        pc.setMar1(pc.margen(precios[0]));
        pc.setMar2(pc.margen(precios[1]));
        pc.setMar3(pc.margen(precios[2]));
        pc.setMar4(pc.margen(precios[3]));
        // Set before dispose so that abrir, which resumes when the dialog closes, returns true.
        aplicado = true;
        dispose();
    }

    /**
     * Muestra el paquete y espera a que se cierre.
     *
     * @return true si se aplicaron los precios; false si se cerró de otro modo.
     */
    public boolean abrir(PaqueteCompra pc, int decimales) {
        this.paqueteCompra = pc;
        this.decimales = decimales;
        // Resetting here lets the same dialog be opened again without carrying over an earlier
        // Aplicar.
        aplicado = false;
        Articulo a = pc.getArticuloAuxiliar().getArticulo();
        lPaquete.setText(a.getClave() + " - " + a.getDescripcion());
        DefaultTableModel modelo = (DefaultTableModel) tComponentes.getModel();
        // Removes rows left from an earlier call before the current package's components are
        // added.
        modelo.setRowCount(0);
        // A package with no component list gets an empty table, and no exception is thrown.
        if (a.getPaqueteList1() != null) {
            for (Paquete p : a.getPaqueteList1()) {
                modelo.addRow(new Object[]{p.getArticulo1().getClave(), p.getArticulo1().getDescripcion(),
                    p.getCantidad(), p.getArticulo1().getPrecioCompra()});
            }
        }
        // PaqueteCompra stores the cost with decimales+1 digits; it is shown rounded half-up to
        // decimales, so 24.255 with decimales 2 shows as 24.26.
        lCosto.setText("Nuevo costo (sin impuestos): " + pc.getPrecioComSin().setScale(decimales, RoundingMode.HALF_UP));
        // The stored prices are tax-free. Each one is converted with the article's tax list and
        // IEPS settings for editing. toPlainString keeps exponent notation out of the field, and
        // each setText fires actualizarMargen.
        BigDecimal[] precios = {pc.getPre1(), pc.getPre2(), pc.getPre3(), pc.getPre4()};
        for (int i = 0; i < 4; i++) {
            tfPrecios[i].setText(calc.calcularPrecioConImpuestos(precios[i], a.getImpuestoList(),
                    a.getIepsActivo(), a.getCuotaIeps(), decimales).toPlainString());
        }
        // Blocks here while a modal dialog is open; Aplicar or closing the window ends it.
        setVisible(true);
        return aplicado;
    }

    /**
     * Returns null for text that BigDecimal can't parse after trimming, including a blank field,
     * and for negative values. Zero is accepted.
     */
    private BigDecimal leerPrecio(int i) {
        try {
            BigDecimal p = new BigDecimal(tfPrecios[i].getText().trim());
            return p.signum() < 0 ? null : p;
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    /**
     * Shows "Margen: -" before abrir or for invalid text. Otherwise it shows the margin from
     * margen, which is 0 for a price of 0.
     */
    private void actualizarMargen(int i) {
        BigDecimal p = paqueteCompra == null ? null : leerPrecio(i);
        lMargenes[i].setText(p == null ? "Margen: -" : "Margen: " + paqueteCompra.margen(p) + " %");
    }

    /**
     * A zero price returns ZERO without calling Calculador, so unused price levels stay exactly
     * zero.
     */
    private BigDecimal sinImpuestos(BigDecimal precio) {
        if (precio.signum() == 0) {
            return BigDecimal.ZERO;
        }
        // Uses decimales+1, the same extra digit PaqueteCompra uses for the cost, so prices keep
        // one more digit than is shown.
        Articulo a = paqueteCompra.getArticuloAuxiliar().getArticulo();
        return calc.calcularPrecioSinImpuestos(precio, a.getImpuestoList(),
                a.getIepsActivo(), a.getCuotaIeps(), decimales + 1);
    }

    // Variables declaration - do not modify
    private javax.swing.JButton bAplicar;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lCosto;
    private javax.swing.JLabel lPaquete;
    private javax.swing.JLabel lTitle;
    private javax.swing.JPanel pFondo;
    private javax.swing.JPanel pPrecios;
    private javax.swing.JPanel pTitle;
    private javax.swing.JTable tComponentes;
    /**
     * Field initializers run before the constructor body, so these arrays exist when
     * initComponents fills them.
     */
    private final JTextField[] tfPrecios = new JTextField[4];
    private final JLabel[] lMargenes = new JLabel[4];
    // End of variables declaration
}
