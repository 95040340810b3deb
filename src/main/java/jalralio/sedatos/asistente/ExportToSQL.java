/*
 * Builds a Swing dialog that collects a FormatoTicket ID, starting IDs for campo, linea and
 * LineaCampo, and an output path, and that also offers six bound properties. The constructor calls
 * initComponents, which creates every widget, lays them out with GroupLayout and packs the window,
 * so the widget fields stay null until the constructor returns. Each setter stores its value and
 * then fires a PropertyChangeEvent named by the matching PROP_ constant, so other code can observe
 * numeroCampos, numeroLineas, numeroLineasCampo, idCampo, idLineas and idLineasCampo. Closing the
 * window disposes it.
 */
package jalralio.sedatos.asistente;

/**
 * Extends JDialog so the window can be modal over the parent Frame passed to the constructor.
 */
public class ExportToSQL extends javax.swing.JDialog {

    /**
     * Creates new form ExportToSQL
     */
    public ExportToSQL(java.awt.Frame parent, boolean modal) {
        // super must run first; with modal true, setVisible(true) blocks the caller and input to
        // other windows until the dialog closes.
        super(parent, modal);
        // Builds and packs the widgets; until this returns, every widget field is null.
        initComponents();
    }

    /**
     * Kept as a String, so no number format is checked; it starts as null.
     */
    private String numeroCampos;
    /**
     * Property name passed to firePropertyChange; a listener registered with
     * addPropertyChangeListener(PROP_NUMEROCAMPOS, l) only receives events whose name equals this
     * string.
     */
    public static final String PROP_NUMEROCAMPOS = "numeroCampos";

    /**
     * Get the value of numeroCampos
     *
     * @return the value of numeroCampos
     */
    public String getNumeroCampos() {
        return numeroCampos;
    }

    /**
     * Set the value of numeroCampos
     *
     * @param numeroCampos new value of numeroCampos
     */
    public void setNumeroCampos(String numeroCampos) {
        // The old value is read before the assignment so the event can report both values.
        String oldNumeroCampos = this.numeroCampos;
        this.numeroCampos = numeroCampos;
        // Component.firePropertyChange skips the event when no listener is registered or when both
        // values are non-null and equal, so setting "5" twice notifies listeners once.
        firePropertyChange(PROP_NUMEROCAMPOS, oldNumeroCampos, numeroCampos);
    }

    /**
     * Follows the same pattern as numeroCampos: a String value, null by default, with events named
     * by PROP_NUMEROLINEAS.
     */
    private String numeroLineas;
    public static final String PROP_NUMEROLINEAS = "numeroLineas";

    /**
     * Get the value of numeroLineas
     *
     * @return the value of numeroLineas
     */
    public String getNumeroLineas() {
        return numeroLineas;
    }

    /**
     * Set the value of numeroLineas
     *
     * @param numeroLineas new value of numeroLineas
     */
    public void setNumeroLineas(String numeroLineas) {
        String oldNumeroLineas = this.numeroLineas;
        this.numeroLineas = numeroLineas;
        firePropertyChange(PROP_NUMEROLINEAS, oldNumeroLineas, numeroLineas);
    }

    private String numeroLineasCampo;
    public static final String PROP_NUMEROLINEASCAMPO = "numeroLineasCampo";

    /**
     * Get the value of numeroLineasCampo
     *
     * @return the value of numeroLineasCampo
     */
    public String getNumeroLineasCampo() {
        return numeroLineasCampo;
    }

    /**
     * Set the value of numeroLineasCampo
     *
     * @param numeroLineasCampo new value of numeroLineasCampo
     */
    public void setNumeroLineasCampo(String numeroLineasCampo) {
        String oldNumeroLineasCampo = this.numeroLineasCampo;
        this.numeroLineasCampo = numeroLineasCampo;
        firePropertyChange(PROP_NUMEROLINEASCAMPO, oldNumeroLineasCampo, numeroLineasCampo);
    }

    /**
     * Declared as int, so it defaults to 0 and can never hold null, unlike the String properties.
     */
    private int idCampo;
    public static final String PROP_IDCAMPO = "idCampo";

    /**
     * Get the value of idCampo
     *
     * @return the value of idCampo
     */
    public int getIdCampo() {
        return idCampo;
    }

    /**
     * Set the value of idCampo
     *
     * @param idCampo new value of idCampo
     */
    public void setIdCampo(int idCampo) {
        int oldIdCampo = this.idCampo;
        this.idCampo = idCampo;
        // The int overload of firePropertyChange returns early when the old and new values are
        // equal, so setIdCampo(0) on a fresh dialog fires nothing; other values reach listeners
        // boxed as Integer.
        firePropertyChange(PROP_IDCAMPO, oldIdCampo, idCampo);
    }

    private int idLineas;
    public static final String PROP_IDLINEAS = "idLineas";

    /**
     * Get the value of idLineas
     *
     * @return the value of idLineas
     */
    public int getIdLineas() {
        return idLineas;
    }

    /**
     * Set the value of idLineas
     *
     * @param idLineas new value of idLineas
     */
    public void setIdLineas(int idLineas) {
        int oldIdLineas = this.idLineas;
        this.idLineas = idLineas;
        firePropertyChange(PROP_IDLINEAS, oldIdLineas, idLineas);
    }

    /**
     * Typed as String while idCampo and idLineas are int, so callers pass text here.
     */
    private String idLineasCampo;
    public static final String PROP_IDLINEASCAMPO = "idLineasCampo";

    /**
     * Get the value of idLineasCampo
     *
     * @return the value of idLineasCampo
     */
    public String getIdLineasCampo() {
        return idLineasCampo;
    }

    /**
     * Set the value of idLineasCampo
     *
     * @param idLineasCampo new value of idLineasCampo
     */
    public void setIdLineasCampo(String idLineasCampo) {
        String oldIdLineasCampo = this.idLineasCampo;
        this.idLineasCampo = idLineasCampo;
        firePropertyChange(PROP_IDLINEASCAMPO, oldIdLineasCampo, idLineasCampo);
    }

    /**
     * Generated builder that creates the widgets, styles them and then lays them out; every widget
     * must be assigned before the GroupLayout calls reference it.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        PExporter = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        tfIdCampo = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        tfIdLinea = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        tfIdFormato = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        tfRutaExportar = new javax.swing.JTextField();
        bRuta = new javax.swing.JButton();
        jPanel1 = new javax.swing.JPanel();
        bExportar = new javax.swing.JButton();
        bCancelar = new javax.swing.JButton();
        lFormatoTo = new javax.swing.JLabel();
        lCampoTo = new javax.swing.JLabel();
        lLineaTo = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        tfIdLineaCampo = new javax.swing.JTextField();
        lLineaCampoTo = new javax.swing.JLabel();

        // Closing the window disposes it instead of only hiding it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        // White background for the form panel; the button bar below uses grey with a border.
        PExporter.setBackground(new java.awt.Color(255, 255, 255));

        // Style 1 is Font.BOLD; if Lucida Sans is not installed, Java substitutes a default
        // family.
        jLabel1.setFont(new java.awt.Font("Lucida Sans", 1, 12)); // NOI18N
        jLabel1.setText("Inicio ID de Campo:");

        tfIdCampo.setFont(new java.awt.Font("Lucida Sans", 1, 12)); // NOI18N

        jLabel2.setFont(new java.awt.Font("Lucida Sans", 1, 12)); // NOI18N
        jLabel2.setText("Inicio ID de Linea:");

        tfIdLinea.setFont(new java.awt.Font("Lucida Sans", 1, 12)); // NOI18N

        jLabel3.setFont(new java.awt.Font("Lucida Sans", 1, 12)); // NOI18N
        jLabel3.setText("ID FormatoTicket: ");

        tfIdFormato.setFont(new java.awt.Font("Lucida Sans", 1, 12)); // NOI18N

        jLabel4.setFont(new java.awt.Font("Lucida Sans", 1, 12)); // NOI18N
        jLabel4.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel4.setText("Ruta Salida");
        jLabel4.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);

        tfRutaExportar.setFont(new java.awt.Font("Lucida Sans", 1, 12)); // NOI18N

        bRuta.setFont(new java.awt.Font("Lucida Sans", 1, 12)); // NOI18N
        bRuta.setText("...");

        jPanel1.setBackground(new java.awt.Color(204, 204, 204));
        // A matte border one pixel thick at the top and bottom only separates the button bar from
        // the form.
        jPanel1.setBorder(javax.swing.BorderFactory.createMatteBorder(1, 0, 1, 0, new java.awt.Color(153, 153, 153)));

        bExportar.setFont(new java.awt.Font("Lucida Sans", 1, 12)); // NOI18N
        // getResource returns null when the image is not on the classpath, and the ImageIcon
        // constructor then throws, so both icons must be packaged under this resource path.
        bExportar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/jalralio/sedatos/resources/importar16.png"))); // NOI18N
        // Alt+E triggers Exportar in most look and feels; Cancelar uses C.
        bExportar.setMnemonic('E');
        bExportar.setText("Exportar");
        // jPanel1 keeps JPanel's default FlowLayout, so the two buttons sit centred in one row, in
        // the order they are added.
        jPanel1.add(bExportar);

        bCancelar.setFont(new java.awt.Font("Lucida Sans", 1, 12)); // NOI18N
        bCancelar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/jalralio/sedatos/resources/cancel16.png"))); // NOI18N
        bCancelar.setMnemonic('C');
        bCancelar.setText("Cancelar");
        jPanel1.add(bCancelar);

        lFormatoTo.setFont(new java.awt.Font("Lucida Sans", 1, 12)); // NOI18N
        // Each ...To label starts with the text "0 to 0" and sits to the right of its ID field.
        lFormatoTo.setText("0 to 0");

        lCampoTo.setFont(new java.awt.Font("Lucida Sans", 1, 12)); // NOI18N
        lCampoTo.setText("0 to 0");

        lLineaTo.setFont(new java.awt.Font("Lucida Sans", 1, 12)); // NOI18N
        lLineaTo.setText("0 to 0");

        jLabel8.setFont(new java.awt.Font("Lucida Sans", 1, 12)); // NOI18N
        jLabel8.setText("ID de LineaCampo:");

        tfIdLineaCampo.setFont(new java.awt.Font("Lucida Sans", 1, 12)); // NOI18N

        lLineaCampoTo.setFont(new java.awt.Font("Lucida Sans", 1, 12)); // NOI18N
        lLineaCampoTo.setText("0 to 0");

        // The inner layout has four rows, each with a label, a 130-pixel ID field and a range
        // label, followed by the heading, the path row and the button bar.
        javax.swing.GroupLayout PExporterLayout = new javax.swing.GroupLayout(PExporter);
        PExporter.setLayout(PExporterLayout);
        // Horizontally the ID fields are fixed at 130 pixels while the range labels and the path
        // field absorb extra width; the heading and the button bar span the full width.
        PExporterLayout.setHorizontalGroup(
            PExporterLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(PExporterLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(PExporterLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(PExporterLayout.createSequentialGroup()
                        .addComponent(tfRutaExportar)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(bRuta))
                    .addGroup(PExporterLayout.createSequentialGroup()
                        .addComponent(jLabel2)
                        .addGap(18, 18, 18)
                        .addComponent(tfIdLinea, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(5, 5, 5)
                        .addComponent(lLineaTo, javax.swing.GroupLayout.DEFAULT_SIZE, 79, Short.MAX_VALUE))
                    .addGroup(PExporterLayout.createSequentialGroup()
                        .addComponent(jLabel3)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(tfIdFormato, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(lFormatoTo, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(PExporterLayout.createSequentialGroup()
                        .addComponent(jLabel1)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(tfIdCampo, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(lCampoTo, javax.swing.GroupLayout.DEFAULT_SIZE, 79, Short.MAX_VALUE))
                    .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jLabel4, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(PExporterLayout.createSequentialGroup()
                        .addComponent(jLabel8)
                        .addGap(11, 11, 11)
                        .addComponent(tfIdLineaCampo, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(lLineaCampoTo, javax.swing.GroupLayout.DEFAULT_SIZE, 73, Short.MAX_VALUE)
                        .addGap(6, 6, 6)))
                .addContainerGap())
        );
        // Vertically the rows run FormatoTicket, campo, linea, LineaCampo, then heading, path and
        // buttons, and the widgets in each row align on the text baseline.
        PExporterLayout.setVerticalGroup(
            PExporterLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(PExporterLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(PExporterLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel3)
                    .addComponent(tfIdFormato, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lFormatoTo))
                .addGap(5, 5, 5)
                .addGroup(PExporterLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(tfIdCampo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lCampoTo))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(PExporterLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(tfIdLinea, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lLineaTo))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(PExporterLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel8)
                    .addComponent(tfIdLineaCampo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lLineaCampoTo))
                .addGap(8, 8, 8)
                .addComponent(jLabel4)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(PExporterLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(tfRutaExportar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(bRuta))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        // The content pane holds only PExporter, stretched in both directions.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(PExporter, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(PExporter, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // pack sizes the dialog to the preferred sizes computed from both layouts, so it must come
        // after they are set.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPanel PExporter;
    private javax.swing.JButton bCancelar;
    private javax.swing.JButton bExportar;
    private javax.swing.JButton bRuta;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JLabel lCampoTo;
    private javax.swing.JLabel lFormatoTo;
    private javax.swing.JLabel lLineaCampoTo;
    private javax.swing.JLabel lLineaTo;
    /**
     * The four ID fields accept any text; their widths are fixed by the horizontal group above.
     */
    private javax.swing.JTextField tfIdCampo;
    private javax.swing.JTextField tfIdFormato;
    private javax.swing.JTextField tfIdLinea;
    private javax.swing.JTextField tfIdLineaCampo;
    private javax.swing.JTextField tfRutaExportar;
    // End of variables declaration//GEN-END:variables
}
