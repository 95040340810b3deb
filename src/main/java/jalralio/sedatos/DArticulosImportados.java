/*
 * Shows the result of an article import in a fixed-size modal dialog with two tabs: one table of
 * rows imported correctly, marked as new or updated with previous and new stock, and one table of
 * failed rows with the failing cell and error text. Callers hand both lists to abrir. It stores
 * them through setters that fire property changes, and Beans Binding listens for those names and
 * fills the two JTables. Each setter then installs the custom renderers and column widths and
 * updates a count label. Buttons and the Alt+V, Ctrl+P and Ctrl+E shortcuts pass preview, printing
 * and Excel export to the ReportesArticulosImportados object given at construction, but only when
 * the relevant list is non-empty; otherwise a message is shown.
 */
package jalralio.sedatos;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.swingbinding.JTableBinding;
import org.jdesktop.swingbinding.SwingBindings;

import jalralio.sedatos.util.DetalleArticuloImportado;
import jalralio.sedatos.util.EstandarValidator;
import jalralio.sedatos.util.ReportesArticulosImportados;
import jalralio.sutil.Dialogo;

/**
 * Implements ActionListener itself so the three keyboard shortcuts registered on the root pane
 * arrive at actionPerformed, where the shortcut's command string picks the action. The buttons use
 * their own anonymous listeners instead.
 */
public class DArticulosImportados extends JDialog implements ActionListener{

    /**
     * Rows shown on the first tab. The binding reads them through getListaImportadosCorrectos,
     * RendererCorrectos reads them by row index, and the preview and print handlers use them for
     * their empty check. Null until setListaImportadosCorrectos runs.
     */
    private List<DetalleArticuloImportado> listaImportadosCorrectos;
    /**
     * Must equal the property name in the "${listaImportadosCorrectos}" expression of the table
     * binding, because the binding reloads the table only when a change event carries that name.
     */
    public static String PROP_LISTACORRECTOS = "listaImportadosCorrectos";
    /**
     * Rows shown on the second tab. RendererFallidos reads them by row index, and the Excel export
     * check uses them.
     */
    private List<DetalleArticuloImportado> listaImportadosFallidos;
    /**
     * Must equal the name in the "${listaImportadosFallidos}" binding expression, for the same
     * reason as PROP_LISTACORRECTOS.
     */
    public static String PROP_LISTAFALLIDOS = "listaImportadosFallidos";    
    /**
     * Receives the preview, print and Excel export requests. The dialog only decides, from list
     * sizes, whether to call it, and passes it no data.
     */
    private final ReportesArticulosImportados reportesArtImportados;
    /**
     * Parent window, used to center the dialog and as the owner of the messages shown by the
     * button handlers.
     */
    private Frame frame;
    /**
     * One renderer instance per table, shared by all of that table's columns. Swing reuses it for
     * every cell, so each call must reset whatever the previous cell set on it.
     */
    private final RendererCorrectos renCorrectos;
    private final RendererFallidos renFallidos;

    /**
     * Builds the dialog but loads no data: the tables stay empty until abrir or the two setters
     * supply the lists.
     */
    public DArticulosImportados(Frame parent, boolean modal,
            ReportesArticulosImportados reportesArtImportados) {
        super(parent, modal);
        Dialogo.addEscapeListener(this);
        // The renderers are created here but attached to the columns only later, by the list
        // setters.
        renCorrectos=new RendererCorrectos();
        renFallidos=new RendererFallidos();
        frame=parent;
        // initComponents must run before setTabsIcons and the header font calls, because the tabs
        // and tables exist only after it.
        initComponents();
        setLocationRelativeTo(frame);
        this.reportesArtImportados = reportesArtImportados;
        setTabsIcons();
        // Headers take the table's bold Lucida Sans 12 font so that header and cells match.
        tCorrectos.getTableHeader().setFont(tCorrectos.getFont());        
        tFallidos.getTableHeader().setFont(tFallidos.getFont());
        JRootPane rp = getRootPane();
        // Each shortcut is registered with this dialog as listener and a command string, and
        // actionPerformed matches those exact strings, so changing one here means changing it
        // there too. WHEN_IN_FOCUSED_WINDOW fires them whichever component in the dialog has
        // focus.
        rp.registerKeyboardAction(this, "Vista Previa", KeyStroke.getKeyStroke(KeyEvent.VK_V, KeyEvent.ALT_DOWN_MASK),JComponent.WHEN_IN_FOCUSED_WINDOW);
        rp.registerKeyboardAction(this, "Imprimir", KeyStroke.getKeyStroke(KeyEvent.VK_P, KeyEvent.CTRL_DOWN_MASK),JComponent.WHEN_IN_FOCUSED_WINDOW);
        rp.registerKeyboardAction(this, "Exportar", KeyStroke.getKeyStroke(KeyEvent.VK_E, KeyEvent.CTRL_DOWN_MASK),JComponent.WHEN_IN_FOCUSED_WINDOW);
    }
    

    /**
     * Puts renCorrectos on all five columns of the first table and sets their widths. Indexes 0 to
     * 4 follow the order of the column bindings in initComponents: Status, Clave, Descripción,
     * Exist. Ant., Exist. Nueva. Runs on every setListaImportadosCorrectos call.
     */
    private void setCorrectosRender(){
        
        tCorrectos.getColumnModel().getColumn(0).setCellRenderer(renCorrectos);
        tCorrectos.getColumnModel().getColumn(0).setResizable(false);
        // Equal width, min and max pin the column, so Status is always 50 pixels wide. Raising the
        // minimum to 50 also lifts the preferred width of 24 set in initComponents.
        tCorrectos.getColumnModel().getColumn(0).setWidth(50);
        tCorrectos.getColumnModel().getColumn(0).setMaxWidth(50);
        tCorrectos.getColumnModel().getColumn(0).setMinWidth(50);
        
        tCorrectos.getColumnModel().getColumn(1).setCellRenderer(renCorrectos);
        // Clave can be dragged between 150 and 250 pixels and starts at 200.
        tCorrectos.getColumnModel().getColumn(1).setResizable(true);
        tCorrectos.getColumnModel().getColumn(1).setWidth(200);
        tCorrectos.getColumnModel().getColumn(1).setMinWidth(150);
        tCorrectos.getColumnModel().getColumn(1).setMaxWidth(250);
        
        // Descripción gets the renderer but no width limits, so it takes whatever width the pinned
        // and bounded columns leave.
        tCorrectos.getColumnModel().getColumn(2).setCellRenderer(renCorrectos);        
        
        tCorrectos.getColumnModel().getColumn(3).setCellRenderer(renCorrectos);
        // Both stock columns, index 3 and 4, are pinned at 100 pixels.
        tCorrectos.getColumnModel().getColumn(3).setResizable(false);
        tCorrectos.getColumnModel().getColumn(3).setWidth(100);        
        tCorrectos.getColumnModel().getColumn(3).setMaxWidth(100);
        tCorrectos.getColumnModel().getColumn(3).setMinWidth(100);
        
        tCorrectos.getColumnModel().getColumn(4).setCellRenderer(renCorrectos);
        tCorrectos.getColumnModel().getColumn(4).setResizable(false);
        tCorrectos.getColumnModel().getColumn(4).setWidth(100);        
        tCorrectos.getColumnModel().getColumn(4).setMaxWidth(100);
        tCorrectos.getColumnModel().getColumn(4).setMinWidth(100);
        
    }
    
    /**
     * Same idea for the failed table: Clave fixed at 150, Descripción 150 to 250, Celda Error
     * fixed at 150, Error 150 to 250. The order follows the column bindings in initComponents.
     */
    private void setFallidosRender(){
        
        tFallidos.getColumnModel().getColumn(0).setCellRenderer(renFallidos);
        tFallidos.getColumnModel().getColumn(0).setResizable(false);
        tFallidos.getColumnModel().getColumn(0).setWidth(150);
        tFallidos.getColumnModel().getColumn(0).setMaxWidth(150);
        tFallidos.getColumnModel().getColumn(0).setMinWidth(150);
        
        tFallidos.getColumnModel().getColumn(1).setCellRenderer(renFallidos);
        tFallidos.getColumnModel().getColumn(1).setResizable(true);
        tFallidos.getColumnModel().getColumn(1).setWidth(200);
        tFallidos.getColumnModel().getColumn(1).setMinWidth(150);
        tFallidos.getColumnModel().getColumn(1).setMaxWidth(250);        
        
        tFallidos.getColumnModel().getColumn(2).setCellRenderer(renFallidos);
        tFallidos.getColumnModel().getColumn(2).setResizable(false);
        tFallidos.getColumnModel().getColumn(2).setWidth(150);
        tFallidos.getColumnModel().getColumn(2).setMinWidth(150);
        tFallidos.getColumnModel().getColumn(2).setMaxWidth(150);
        
        tFallidos.getColumnModel().getColumn(3).setCellRenderer(renFallidos);
        tFallidos.getColumnModel().getColumn(3).setResizable(true);       
        tFallidos.getColumnModel().getColumn(3).setWidth(200);        
        tFallidos.getColumnModel().getColumn(3).setMinWidth(150);
        tFallidos.getColumnModel().getColumn(3).setMaxWidth(250);
        
    }
    
    /**
     * Replaces the plain tab titles with labels that carry an icon left of the text, with a
     * 5-pixel gap. Indexes 0 and 1 are the correct and failed tabs, in the order addTab was
     * called.
     */
    private void setTabsIcons() {
        JLabel labelCorrectos = new JLabel("Importación Correcta");
        labelCorrectos.setFont(new java.awt.Font("Lucida Sans", 1, 12)); // NOI18N
        // The leading slash makes getResource look up the image from the classpath root, not from
        // this class's package.
        Icon iconoCorrectos = new ImageIcon(getClass().getResource("/jalralio/sedatos/resources/select16.png"));
        labelCorrectos.setIcon(iconoCorrectos);
        labelCorrectos.setIconTextGap(5);
        labelCorrectos.setHorizontalTextPosition(SwingConstants.RIGHT);
        pTabbedPane.setTabComponentAt(0, labelCorrectos);
        JLabel labelFallidos = new JLabel("Importación Fallida");
        labelFallidos.setFont(new java.awt.Font("Lucida Sans", 1, 12)); // NOI18N
        Icon iconoFallidos = new ImageIcon(getClass().getResource("/jalralio/sedatos/resources/urgente16.png"));
        labelFallidos.setIcon(iconoFallidos);
        labelFallidos.setIconTextGap(5);
        labelFallidos.setHorizontalTextPosition(SwingConstants.RIGHT);
        pTabbedPane.setTabComponentAt(1, labelFallidos);
    }    

    public List<DetalleArticuloImportado> getListaImportadosCorrectos() {
        return listaImportadosCorrectos;
    }

    /**
     * Swaps in the new list and fires the property change that makes the binding reload the first
     * table. It then shows the count and reinstalls renderers and widths. An empty list shows 0. A
     * null list throws NullPointerException at the size call, after the event has already fired.
     */
    public void setListaImportadosCorrectos(List<DetalleArticuloImportado> listaImportadosCorrectos) {        
        List<DetalleArticuloImportado> old = this.listaImportadosCorrectos;
        this.listaImportadosCorrectos = listaImportadosCorrectos;
        // Component.firePropertyChange sends nothing when old and new are both non-null and equal
        // by equals, so in that case the table is not reloaded.
        firePropertyChange(PROP_LISTACORRECTOS, old, listaImportadosCorrectos);        
        // For example, a list of 12 rows shows "12" beside the Artículos Importados caption.
        lArtsImportados.setText(listaImportadosCorrectos.size()+"");
        // Reapplied on every call rather than once in the constructor.
        setCorrectosRender();
    }

    public List<DetalleArticuloImportado> getListaImportadosFallidos() {
        return listaImportadosFallidos;
    }

    /**
     * Mirror of setListaImportadosCorrectos for the second tab, its binding and the LFallidos
     * count.
     */
    public void setListaImportadosFallidos(List<DetalleArticuloImportado> listaImportadosFallidos) {
        List<DetalleArticuloImportado> old = this.listaImportadosFallidos;
        this.listaImportadosFallidos = listaImportadosFallidos;
        firePropertyChange(PROP_LISTAFALLIDOS, old, listaImportadosFallidos);        
        LFallidos.setText(this.listaImportadosFallidos.size()+"");
        setFallidosRender();
    }
    
    /**
     * Entry point for callers. Both lists go through their setters so bindings, counts and
     * renderers update, and only then is the dialog shown. Because initComponents sets
     * DOCUMENT_MODAL, setVisible(true) blocks until the dialog is closed. Both lists must be
     * non-null, or the size printed to standard output throws before anything is set.
     */
    public void abrir(List<DetalleArticuloImportado> listaCorrectos, List<DetalleArticuloImportado> listaFallidos){
        System.out.println("Lista Correctos: "+listaCorrectos.size());
        setListaImportadosCorrectos(listaCorrectos);
        System.out.println("Lista Fallidos: "+listaFallidos.size());
        setListaImportadosFallidos(listaFallidos);        
        setVisible(true);
    }

    /**
     * Builds the component tree: a white background panel holds a tabbed pane with one tab per
     * list. Each tab has a table in a scroll pane, a count strip and a button strip. The two
     * JTableBindings read this dialog's list properties, and everything is bound before pack.
     */
    private void initComponents() {

        bindingGroup = new BindingGroup();

        pFondo = new JPanel();
        pTabbedPane = new JTabbedPane();
        pCorrectos = new JPanel();
        SPCorrectos = new JScrollPane();
        tCorrectos = new JTable();
        pInfo = new JPanel();
        LNuevos = new JLabel();
        lActualizados = new JLabel();
        lArts = new JLabel();
        lArtsImportados = new JLabel();
        pBotones = new JPanel();
        BVistaPrevia = new JButton();
        BImprimir = new JButton();
        pFallidos = new JPanel();
        spFallidos = new JScrollPane();
        tFallidos = new JTable();
        pBotonesFallidos = new JPanel();
        BExportar = new JButton();
        pInfoFallidos = new JPanel();
        jLabel4 = new JLabel();
        LFallidos = new JLabel();

        // Closing disposes the dialog, which also lets the blocking setVisible call in abrir
        // return.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        setTitle("Reporte Artículos de Importación");
        // Equal minimum and maximum of 700 by 500, together with setResizable(false), keep the
        // dialog at one size.
        setMaximumSize(new Dimension(700, 500));
        setMinimumSize(new Dimension(700, 500));
        // Overrides the modal flag given to the constructor: the dialog always blocks input to the
        // other windows of its document, whatever that flag was.
        setModalityType(Dialog.ModalityType.DOCUMENT_MODAL);
        setResizable(false);

        pFondo.setBackground(new Color(255, 255, 255));
        pFondo.setMaximumSize(new Dimension(700, 500));
        pFondo.setMinimumSize(new Dimension(700, 500));
        pFondo.setPreferredSize(new Dimension(700, 500));

        pTabbedPane.setFont(new Font("Lucida Sans", 1, 12)); // NOI18N

        pCorrectos.setBackground(new Color(255, 255, 255));
        pCorrectos.setFont(new Font("Lucida Sans", 1, 12)); // NOI18N
        pCorrectos.setPreferredSize(new Dimension(710, 488));

        tCorrectos.setFont(new Font("Lucida Sans", 1, 12)); // NOI18N
        tCorrectos.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        ELProperty eLProperty = ELProperty.create("${listaImportadosCorrectos}");
        // Binds the table's rows to listaImportadosCorrectos. Each list element becomes one row,
        // and each column binding reads one property of that element by its EL name.
        JTableBinding jTableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, eLProperty, tCorrectos);
        // Status is bound as Integer, but RendererCorrectos replaces the number with an icon.
        JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${status}"));
        columnBinding.setColumnName("Status");
        columnBinding.setColumnClass(Integer.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${clave}"));
        columnBinding.setColumnName("Clave");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${descripcion}"));
        columnBinding.setColumnName("Descripción");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        // BigDecimal columns are right-aligned by RendererCorrectos, which checks the value's
        // type.
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${existAnt}"));
        columnBinding.setColumnName("Exist. Ant.");
        columnBinding.setColumnClass(BigDecimal.class);
        columnBinding.setEditable(false);
        // The EL names must match getters on DetalleArticuloImportado; "exitNueva" is used as
        // written.
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${exitNueva}"));
        columnBinding.setColumnName("Exist. Nueva.");
        columnBinding.setColumnClass(BigDecimal.class);
        columnBinding.setEditable(false);
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();
        SPCorrectos.setViewportView(tCorrectos);
        // The column model is filled by the bind call above, so this guard passes only once
        // columns exist. These sizes are later tightened by setCorrectosRender.
        if (tCorrectos.getColumnModel().getColumnCount() > 0) {
            tCorrectos.getColumnModel().getColumn(0).setResizable(false);
            tCorrectos.getColumnModel().getColumn(0).setPreferredWidth(24);
            tCorrectos.getColumnModel().getColumn(1).setMinWidth(100);
            tCorrectos.getColumnModel().getColumn(1).setPreferredWidth(100);
            tCorrectos.getColumnModel().getColumn(3).setResizable(false);
            tCorrectos.getColumnModel().getColumn(4).setResizable(false);
        }

        // A grey line on top only separates the count strip from the table above it.
        pInfo.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, new Color(204, 204, 204)));
        pInfo.setOpaque(false);

        LNuevos.setFont(new Font("Lucida Sans", 1, 12)); // NOI18N
        LNuevos.setIcon(new ImageIcon(getClass().getResource("/jalralio/sedatos/resources/new16.png")));
        LNuevos.setText("Nuevo Artículo");

        lActualizados.setFont(new Font("Lucida Sans", 1, 12)); // NOI18N
        lActualizados.setIcon(new ImageIcon(getClass().getResource("/jalralio/sedatos/resources/update16.png")));
        lActualizados.setText("Artículo Actualizado");

        lArts.setFont(new Font("Lucida Sans", 1, 12)); // NOI18N
        lArts.setForeground(new Color(0, 0, 255));
        lArts.setHorizontalAlignment(SwingConstants.RIGHT);
        lArts.setText("Artículos Importados");

        lArtsImportados.setFont(new Font("Lucida Sans", 1, 14)); // NOI18N
        lArtsImportados.setForeground(new Color(0, 0, 255));
        lArtsImportados.setHorizontalAlignment(SwingConstants.RIGHT);
        lArtsImportados.setText("0");

        // The two legend labels sit on the left. The RELATED gap can grow without limit, which
        // pushes the 72-pixel count and its caption to the right edge with a 15-pixel margin.
        GroupLayout pInfoLayout = new GroupLayout(pInfo);
        pInfo.setLayout(pInfoLayout);
        pInfoLayout.setHorizontalGroup(
            pInfoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pInfoLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(LNuevos)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(lActualizados)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(lArtsImportados, GroupLayout.PREFERRED_SIZE, 72, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(lArts)
                .addGap(15))
        );
        pInfoLayout.setVerticalGroup(
            pInfoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pInfoLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pInfoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(LNuevos)
                    .addComponent(lActualizados)
                    .addComponent(lArts)
                    .addComponent(lArtsImportados, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE))
                .addGap(9))
        );

        // Grey lines above and below frame the button strip.
        pBotones.setBorder(BorderFactory.createMatteBorder(1, 0, 1, 0, new Color(204, 204, 204)));
        pBotones.setOpaque(false);

        BVistaPrevia.setFont(new Font("Lucida Sans", 1, 12)); // NOI18N
        BVistaPrevia.setIcon(new ImageIcon(getClass().getResource("/jalralio/sedatos/resources/preview16.png")));
        BVistaPrevia.setText("Vista Previa (Alt+V)");
        // Button clicks go through dedicated handlers rather than actionPerformed, so they skip
        // its selected-tab check.
        BVistaPrevia.addActionListener(new java.awt.event.ActionListener() {
            @Override
			public void actionPerformed(ActionEvent evt) {
                BVistaPreviaActionPerformed(evt);
            }
        });
        pBotones.add(BVistaPrevia);

        BImprimir.setFont(new Font("Lucida Sans", 1, 12)); // NOI18N
        BImprimir.setIcon(new ImageIcon(getClass().getResource("/jalralio/sedatos/resources/print16.png")));
        BImprimir.setText("Imprimir (Ctrl+P)");
        BImprimir.setActionCommand("Imprimir");
        BImprimir.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent evt) {
                BImprimirActionPerformed(evt);
            }
        });
        pBotones.add(BImprimir);

        GroupLayout pCorrectosLayout = new GroupLayout(pCorrectos);
        pCorrectos.setLayout(pCorrectosLayout);
        // The table's scroll pane, the count strip and the button strip share one column, and all
        // three stretch to the tab's width.
        pCorrectosLayout.setHorizontalGroup(
            pCorrectosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pCorrectosLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pCorrectosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(SPCorrectos, GroupLayout.DEFAULT_SIZE, 676, Short.MAX_VALUE)
                    .addComponent(pInfo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(pBotones, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        // In the first tab the scroll pane is fixed at 403 pixels high, with the count strip and
        // buttons stacked below it.
        pCorrectosLayout.setVerticalGroup(
            pCorrectosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, pCorrectosLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(SPCorrectos, GroupLayout.PREFERRED_SIZE, 403, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(pInfo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(1)
                .addComponent(pBotones, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        pTabbedPane.addTab("Importación Correcta", pCorrectos);

        pFallidos.setBackground(new Color(255, 255, 255));

        tFallidos.setFont(new Font("Lucida Sans", 1, 12)); // NOI18N
        tFallidos.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Same binding pattern for the failed rows, with four columns, none of them editable.
        eLProperty = ELProperty.create("${listaImportadosFallidos}");
        jTableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, eLProperty, tFallidos);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${clave}"));
        columnBinding.setColumnName("Clave");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${descripcion}"));
        columnBinding.setColumnName("Descripción");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        // Celda Error is bound as an Integer. RendererFallidos shows it as text through
        // EstandarValidator.getNombreByCell.
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${celdaError}"));
        columnBinding.setColumnName("Celda Error");
        columnBinding.setColumnClass(Integer.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${error}"));
        columnBinding.setColumnName("Error");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();
        spFallidos.setViewportView(tFallidos);

        pBotonesFallidos.setBorder(BorderFactory.createMatteBorder(1, 0, 1, 0, new Color(204, 204, 204)));
        pBotonesFallidos.setOpaque(false);

        BExportar.setFont(new Font("Lucida Sans", 1, 12)); // NOI18N
        BExportar.setIcon(new ImageIcon(getClass().getResource("/jalralio/sedatos/resources/excel16.png")));
        BExportar.setText("Exportar a Excel (Ctrl+E )");
        BExportar.setActionCommand("Exportar");
        BExportar.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent evt) {
                BExportarActionPerformed(evt);
            }
        });
        pBotonesFallidos.add(BExportar);

        pInfoFallidos.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, new Color(204, 204, 204)));
        pInfoFallidos.setOpaque(false);

        jLabel4.setFont(new Font("Lucida Sans", 1, 12)); // NOI18N
        jLabel4.setForeground(new Color(0, 0, 255));
        jLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel4.setText("Artículos Fallidos");

        // LFallidos has no text until setListaImportadosFallidos writes the count, whereas
        // lArtsImportados starts at 0.
        LFallidos.setFont(new Font("Lucida Sans", 1, 14)); // NOI18N
        LFallidos.setForeground(new Color(0, 0, 255));
        LFallidos.setHorizontalAlignment(SwingConstants.RIGHT);

        GroupLayout pInfoFallidosLayout = new GroupLayout(pInfoFallidos);
        pInfoFallidos.setLayout(pInfoFallidosLayout);
        // An unbounded leading gap right-aligns the 72-pixel count and its caption.
        pInfoFallidosLayout.setHorizontalGroup(
            pInfoFallidosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, pInfoFallidosLayout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(LFallidos, GroupLayout.PREFERRED_SIZE, 72, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jLabel4)
                .addContainerGap())
        );
        pInfoFallidosLayout.setVerticalGroup(
            pInfoFallidosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pInfoFallidosLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pInfoFallidosLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel4)
                    .addComponent(LFallidos))
                .addContainerGap(9, Short.MAX_VALUE))
        );

        GroupLayout pFallidosLayout = new GroupLayout(pFallidos);
        pFallidos.setLayout(pFallidosLayout);
        pFallidosLayout.setHorizontalGroup(
            pFallidosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, pFallidosLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pFallidosLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(spFallidos)
                    .addComponent(pBotonesFallidos, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 676, Short.MAX_VALUE)
                    .addComponent(pInfoFallidos, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        // Unlike the first tab, the failed table's scroll pane has no fixed height and takes the
        // space left above the info and button strips.
        pFallidosLayout.setVerticalGroup(
            pFallidosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, pFallidosLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(spFallidos)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(pInfoFallidos, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(pBotonesFallidos, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        pTabbedPane.addTab("Importación Fallida", pFallidos);

        GroupLayout pFondoLayout = new GroupLayout(pFondo);
        pFondo.setLayout(pFondoLayout);
        // The tabbed pane fills the background panel, with container margins on both sides.
        pFondoLayout.setHorizontalGroup(
            pFondoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, pFondoLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(pTabbedPane, GroupLayout.DEFAULT_SIZE, 688, Short.MAX_VALUE)
                .addContainerGap())
        );
        pFondoLayout.setVerticalGroup(
            pFondoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(pTabbedPane)
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(pFondo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(pFondo, GroupLayout.DEFAULT_SIZE, 523, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        bindingGroup.bind();

        // pack sizes the window from the layouts, within the 700 by 500 limits set above.
        pack();
    }

    /**
     * Preview runs only when the first tab has rows; otherwise a message owned by the parent frame
     * is shown. listaImportadosCorrectos must already be set, or size throws.
     */
    private void BVistaPreviaActionPerformed(ActionEvent evt) {
        if(listaImportadosCorrectos.size()>0){
            reportesArtImportados.lanzarReporte();
        }else{
            JOptionPane.showMessageDialog(frame, "No hay Artículos que mostrar.");
        }
    }

    /**
     * Same empty check before printing.
     */
    private void BImprimirActionPerformed(ActionEvent evt) {
        if(listaImportadosCorrectos.size()>0){
            reportesArtImportados.imprimirReporte();
        }else{
            JOptionPane.showMessageDialog(frame, "No hay Artículos que imprimir.");
        }
    }

    /**
     * Excel export works on the failed rows, so the check is on listaImportadosFallidos.
     */
    private void BExportarActionPerformed(ActionEvent evt) {
        if(listaImportadosFallidos.size()>0){
            reportesArtImportados.exportarAExcel();
        }else{
            JOptionPane.showMessageDialog(frame, "No hay Artículos que exportar.");
        }
    }
    
    /**
     * Handles the three root-pane shortcuts. Each one acts only while its tab is selected: Alt+V
     * and Ctrl+P on tab 0, Ctrl+E on tab 1. Pressed on the other tab, they only request focus.
     * Unlike the button handlers, the empty-list messages here are owned by this dialog.
     */
    @Override
	public void actionPerformed(ActionEvent e) {
        // The command is the string passed to registerKeyboardAction in the constructor.
        String cmd = e.getActionCommand();
        if (cmd.equals("Vista Previa")) {
            if (pTabbedPane.getSelectedIndex() == 0) {
                if (listaImportadosCorrectos.size() > 0) {
                    reportesArtImportados.lanzarReporte();
                } else {
                    JOptionPane.showMessageDialog(this, "No hay Artículos que mostrar.");
                }
            }
            // Focus is requested for the dialog and then for the first tab's panel, whether or not
            // a report ran.
            requestFocusInWindow();
            pCorrectos.requestFocus();
        } else if (cmd.equals("Imprimir")) {
            if (pTabbedPane.getSelectedIndex() == 0) {
                if (listaImportadosCorrectos.size() > 0) {
                    reportesArtImportados.imprimirReporte();
                } else {
                    JOptionPane.showMessageDialog(this, "No hay Artículos que imprimir.");
                }
            }
            requestFocusInWindow();
            pCorrectos.requestFocus();
        } else if (cmd.equals("Exportar")) {
            if (pTabbedPane.getSelectedIndex() == 1) {
                if (listaImportadosFallidos.size() > 0) {
                    reportesArtImportados.exportarAExcel();
                } else {
                    JOptionPane.showMessageDialog(this, "No hay Artículos que exportar.");
                }
            }
            requestFocusInWindow();
            // The Excel shortcut sends focus to the failed tab's panel instead.
            pFallidos.requestFocus();
        }
    }    

    // Variables declaration - do not modify
    private JButton BExportar;
    private JButton BImprimir;
    private JButton BVistaPrevia;
    /**
     * Shows the failed-row count written by setListaImportadosFallidos.
     */
    private JLabel LFallidos;
    private JLabel LNuevos;
    private JScrollPane SPCorrectos;
    private JLabel jLabel4;
    private JLabel lActualizados;
    private JLabel lArts;
    /**
     * Shows the correct-row count written by setListaImportadosCorrectos.
     */
    private JLabel lArtsImportados;
    private JPanel pBotones;
    private JPanel pBotonesFallidos;
    private JPanel pCorrectos;
    private JPanel pFallidos;
    private JPanel pFondo;
    private JPanel pInfo;
    private JPanel pInfoFallidos;
    private JTabbedPane pTabbedPane;
    private JScrollPane spFallidos;
    private JTable tCorrectos;
    private JTable tFallidos;
    /**
     * Holds both table bindings and is bound once, at the end of initComponents.
     */
    private BindingGroup bindingGroup;
    // End of variables declaration
    
    final class RendererFallidos extends DefaultTableCellRenderer{
        /**
         * Background for selected cells; it replaces the stripe colour.
         */
        private final Color cBgr = new Color(159, 190, 232);
        
        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            // super sets text, font and default colours from the value. The lines below then
            // adjust that same reused label.
            Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            // Fetches the element by the row index the table passes, so each table row must sit at
            // the same index as its element in the bound list.
            DetalleArticuloImportado ac = listaImportadosFallidos.get(row);
            ((JLabel)c).setHorizontalAlignment(SwingConstants.LEFT);
            // Text is black in every cell, selected ones included, against the light blue
            // selection background.
            this.setForeground(Color.BLACK);
            // Columns are recognised by header text, so these strings must stay equal to the names
            // given in the column bindings. The Error column shows its full message as a tooltip,
            // because the column is at most 250 pixels wide and long texts are cut off.
            if(table.getColumnModel().getColumn(column).getHeaderValue().equals("Error")){
                ((JLabel)c).setToolTipText(ac.getError());
            }else{
                if(table.getColumnModel().getColumn(column).getHeaderValue().equals("Celda Error")){
                    // Replaces the bound integer with the text EstandarValidator.getNombreByCell
                    // returns for it. Tooltips are cleared outside the Error column because the
                    // shared label may still hold the previous cell's tooltip.
                    this.setText(EstandarValidator.getNombreByCell(ac.getCeldaError()));
                    ((JLabel)c).setToolTipText(null);
                }else{
                    ((JLabel)c).setToolTipText(null);
                }
            }
            Color alternate;
            alternate = UIManager.getColor("Table.alternateRowColor");                    
            // Even rows (0, 2, 4 and so on) take the look and feel's Table.alternateRowColor, and
            // odd rows are white. For example, row 3 is white unless it is selected.
            if(row%2 == 0){
                c.setBackground(alternate);
            }else{
                c.setBackground(Color.WHITE);
            }
            // Selection is checked last, so it wins over the stripe.
            if(isSelected){
                c.setBackground(cBgr);
            }
            return c;
        }

    }

    final class RendererCorrectos extends DefaultTableCellRenderer{
        private final Color cBgr = new Color(159, 190, 232);
        
        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            // Row element fetched by the table's row index, as in RendererFallidos.
            DetalleArticuloImportado ac = listaImportadosCorrectos.get(row);
            // Exist. Ant. and Exist. Nueva. hold BigDecimal values and are right-aligned; every
            // other cell starts left-aligned.
            if(value instanceof BigDecimal){
                ((JLabel)c).setHorizontalAlignment(SwingConstants.RIGHT);
            }else{
                ((JLabel)c).setHorizontalAlignment(SwingConstants.LEFT);
            }
            this.setForeground(Color.BLACK);
            if(ac!=null){
                // Status cells show only an icon: STATUS_NUEVO gets the new-article icon and any
                // other status the update icon, matching the legend labels under the table.
                if (table.getColumnModel().getColumn(column).getHeaderValue().equals("Status")) {                    
                    if(ac.getStatus()==DetalleArticuloImportado.STATUS_NUEVO){
                        //Nuevo Articulo...
                        this.setText("");
                        this.setIcon(new ImageIcon(getClass().getResource("/jalralio/sedatos/resources/new16.png")));
                    }else{
                        //Articulo Actualizado...
                        this.setText("");
                        this.setIcon(new ImageIcon(getClass().getResource("/jalralio/sedatos/resources/update16.png")));
                    }
                    // Centering here overrides the LEFT alignment set above for the Integer status
                    // value.
                    this.setHorizontalAlignment(SwingConstants.CENTER);
                }else{
                    // Clears the icon that a previous Status cell left on this shared renderer;
                    // without it, every later cell would show that icon next to its text.
                    this.setIcon(null);
                }
            }
            Color alternate;
            alternate = UIManager.getColor("Table.alternateRowColor");
            // Same striping and selection colours as the failed table.
            if(row%2 == 0){
                c.setBackground(alternate);
            }else{
                c.setBackground(Color.WHITE);
            }
            if(isSelected){
                c.setBackground(cBgr);
            }
            return c;
        }

    }
}
