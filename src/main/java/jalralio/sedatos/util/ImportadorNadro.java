/*
 * Reads a fixed-width text price file line by line. For each line's key, it either refreshes the
 * prices, cost and margins of a matching article or registers a new article, and records every
 * change as a detail row under one import batch. Both public methods share that logic:
 * importarTradicional loops over a BufferedReader, while importarStream pushes the same lines
 * through a sequential stream. Each run first refuses to start when the chosen default category's
 * department is restricted, then saves an ImportarArticulo batch whose id keys all of its detail
 * rows. The three controllers share the factory given to the constructor, and Calculador derives
 * taxed costs, margins and tier prices.
 */
package jalralio.sedatos.util;

import java.awt.Frame;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Stream;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.swing.JOptionPane;

import jalralio.sedatos.PDatos;
import jalralio.smodulos.ArticuloAuxiliar;
import jalralio.smodulos.HistorialAuxiliar;
import jalralio.smodulos.controller.ArticuloController;
import jalralio.smodulos.controller.ImportarArticuloController;
import jalralio.smodulos.controller.ImportarArticuloDetalleController;
import jalralio.smodulos.jpa.Articulo;
import jalralio.smodulos.jpa.ImportarArticulo;
import jalralio.smodulos.jpa.ImportarArticuloDetalle;
import jalralio.smodulos.jpa.ImportarArticuloDetallePK;
import jalralio.smodulos.jpa.Impuesto;
import jalralio.smodulos.util.Calculador;

public class ImportadorNadro {

    /**
     * Shared by every controller and passed into the Calculador margin and price calls.
     */
    EntityManagerFactory emf;
    ImportarArticuloController importarArticuloController = new ImportarArticuloController();
    ArticuloController articuloController = new ArticuloController();
    ImportarArticuloDetalleController importarArticuloDetalleController = new ImportarArticuloDetalleController();
    /**
     * Parent window for the warning dialog shown when the default category is restricted.
     */
    Frame frame;
    Calculador calc;

    /**
     * Wires the factory into all three controllers here, because neither import method sets it
     * before calling them.
     */
    public ImportadorNadro(EntityManagerFactory emf, Frame frame) {
        this.emf = emf;
        this.frame = frame;
        this.calc = new Calculador();
        setEntityManagerFactory();
    }

    private void setEntityManagerFactory() {
        importarArticuloController.setEntityManagerFactory(emf);
        importarArticuloDetalleController.setEntityManagerFactory(emf);
        articuloController.setEntityManagerFactory(emf);
    }

    /**
     * Processes every line of f in file order. nadro supplies the flags that allow updating the
     * sale price, updating the cost and registering new articles, plus the default category, unit
     * and tax for new articles. dec is the scale for new articles' prices, and derived tier prices
     * use dec + 1. Failures on one article are logged and the loop continues; an IOException ends
     * the read but keeps rows already committed.
     */
    public void importarTradicional(File f, final Nadro nadro, int dec) {

        // A null default category skips this check, so only a category that is set and restricted
        // blocks the run, and the method returns before any batch is created.
        if (nadro.getCategoria() != null && articuloController.restringirArticulo(nadro.getCategoria().getDepartamento())) {
            JOptionPane.showMessageDialog(frame, "Esta categoria pertenece a un departamento marcado como restringido \npor lo tanto no puedes seleccionarla como categoria por defecto.", "ALTO", JOptionPane.WARNING_MESSAGE);
            return;
        }

        FileReader fr = null;
        BufferedReader entrada = null;
        try {
            fr = new FileReader(f);
            entrada = new BufferedReader(fr);
            String linea;
            String clave;
            int i = 0;
            Articulo art;
            BigDecimal preVen;
            BigDecimal preCom;
            // The batch is saved before the loop because every detail key built below reads its
            // getImaId().
            ImportarArticulo importarArticulo = new ImportarArticulo(null, HistorialAuxiliar.historialController.getSystemDate());

            //Guardamos
            importarArticuloController.crear(importarArticulo);

            while ((linea = entrada.readLine()) != null) {

                // Lines under 40 characters are ignored; a line of exactly 40 passes this check.
                if (linea.length() < 40) {
                    continue;
                }

                //Obtenemos la clave
                clave = linea.length() > 87 ? linea.substring(87) : "";
                if (clave.equals("")) {
                    continue;
                }
                art = articuloController.buscarArticulo(clave, 3);

                // Existing articles are only updated. Services, articles handled by lot and
                // articles in a restricted department are left untouched, and their continue also
                // skips the REG log line at the end of the loop.
                if (art != null) {
                    if(art.getServicioRpm() != null){
                        //Estamos protegiendo a los servicios
                        continue;
                    }
                    if (art.getLote()) {
                        System.out.println("=================\n");
                        System.out.println("Articulo por Lote.");
                        System.out.println("=================\n");
                        continue;
                    }

                    if (articuloController.restringirArticulo(art.getCategoria().getDepartamento())) {
                        continue;
                    }

                    // Local copies of the stored values; only these change, so art still holds the
                    // previous prices when the detail row is built.
                    Integer id;
                    BigDecimal pc, p1, p2, p3, p4, m1, m2, m3, m4, fac;
                    List<Impuesto> lImp;
                    boolean update;
                    id = art.getArtId();
                    pc = art.getPrecioCompra();
                    p1 = art.getPrecio1();
                    p2 = art.getPrecio2();
                    p3 = art.getPrecio3();
                    p4 = art.getPrecio4();
                    m1 = art.getMargen1();
                    m2 = art.getMargen2();
                    m3 = art.getMargen3();
                    m4 = art.getMargen4();
                    fac = art.getFactor();
                    lImp = art.getImpuestoList();
                    
                    //Los precios de la linea vienen en centavos
                    preVen = (new BigDecimal(linea.substring(62, 71))).divide(new BigDecimal("100"), 2, RoundingMode.HALF_UP);
                    preCom = (new BigDecimal(linea.substring(71, 80))).divide(new BigDecimal("100"), 2, RoundingMode.HALF_UP);
                    update = false;

                    // compareTo ignores scale, so 10.5 and 10.50 count as equal and trigger no
                    // update.
                    if (nadro.isActPre() && p1.compareTo(preVen) != 0) {
                        System.out.println("PRECIOS ANTERIORES: VENTA: " + p1);
                        p1 = preVen;
                        update = true;
                    }
                    if (nadro.isActCos() && pc.compareTo(preCom) != 0) {
                        System.out.println("PRECIOS ANTERIORES: COMPRA: " + pc);
                        pc = preCom;
                        update = true;
                    }

                    // Nothing is written unless at least one enabled field actually changed.
                    if (update) {
                        System.out.println("CLA: " + clave + " PRECOM: " + preCom + " PREVEN: " + preVen);
                        System.out.println("UPDATE");
                        // With a nonzero cost, the first margin is recomputed from the sale price,
                        // always passed through calcularPrecioConImpuestos, against the cost,
                        // which is taxed only when gravaImpuesto reports a tax. A zero cost
                        // instead clears all four margins and leaves the prices as they are.
                        if (pc.compareTo(BigDecimal.ZERO) != 0) {
                            BigDecimal preComCalc;
                            if (calc.gravaImpuesto(lImp)) {
                                preComCalc = calc.calcularPrecioConImpuestos(pc, lImp, false, BigDecimal.ZERO, 2);
                            } else {
                                preComCalc = pc;
                            }
                            
                            m1 = calc.calcularMargen(calc.calcularPrecioConImpuestos(p1, lImp, false, BigDecimal.ZERO, 2), preComCalc, fac, 3, emf);
                            // Tiers 2 to 4 are repriced from the untaxed cost and their stored
                            // margins only when sale-price updates are enabled; a tier whose
                            // margin is zero keeps its stored price.
                            if (nadro.isActPre()) {
                                if (m2.compareTo(BigDecimal.ZERO) != 0) {
                                    p2 = calc.calcularPrecio(pc, fac, m2, emf, dec + 1);
                                }
                                if (m3.compareTo(BigDecimal.ZERO) != 0) {
                                    p3 = calc.calcularPrecio(pc, fac, m3, emf, dec + 1);
                                }
                                if (m4.compareTo(BigDecimal.ZERO) != 0) {
                                    p4 = calc.calcularPrecio(pc, fac, m4, emf, dec + 1);
                                }
                            }
                        } else {
                            m1 = BigDecimal.ZERO;
                            m2 = BigDecimal.ZERO;
                            m3 = BigDecimal.ZERO;
                            m4 = BigDecimal.ZERO;
                        }

                        // All writes for one article share this transaction, so the price update,
                        // cloud flag and detail row commit or fail together. On an exception, the
                        // finally block rolls back whatever is still active, closes the manager,
                        // and the loop moves on.
                        EntityManager em = articuloController.getEntityManager();
                        try {
                            em.getTransaction().begin();
                            articuloController.updatePrecioCompraProm(id, pc, em);
                            articuloController.updatePreciosMargenes(id, m1, m2, m3, m4, p1, p2, p3, p4, pc, em);
                            articuloController.marcarEditarEnNube(id.longValue(), em); //Se marca editar en nube
                            //Creamos el detalle
                            ImportarArticuloDetallePK pk = new ImportarArticuloDetallePK(importarArticulo.getImaId(), id);
                            // The current stock fills both stock fields, old prices come from art
                            // and new ones from the locals; false here contrasts with the true
                            // passed for newly registered articles.
                            ImportarArticuloDetalle detalle = new ImportarArticuloDetalle(pk, art.getExistencia(), art.getExistencia(), art.getPrecio1(), art.getPrecio2(), art.getPrecio3(), art.getPrecio4(), p1, p2, p3, p4, false);
                            // The key is batch id plus article id, so when a key repeats in the
                            // file only its first change gets a detail row, though the prices are
                            // written again each time.
                            if (importarArticuloDetalleController.find(pk) == null) {
                                importarArticuloDetalleController.crear(detalle, em);
                            }
                            em.getTransaction().commit();
                        } catch (Exception ex) {
                            Logger.getLogger(PDatos.class.getName()).log(Level.SEVERE, null, ex);
                        } finally {
                            if (em.getTransaction().isActive()) {
                                em.getTransaction().rollback();
                            }
                            em.close();
                        }
                    }

                } else if (nadro.isAlta() && articuloController.buscarArticulo(clave, false) == null) {
                    // Checks the department of the default category the new article would receive.
                    if (articuloController.restringirArticulo(nadro.getCategoria().getDepartamento())) {
                        continue;
                    }

                    //El articulo no existe, procedemos a registrarlo
                    preVen = (new BigDecimal(linea.substring(62, 71))).divide(new BigDecimal("100"), 2, RoundingMode.HALF_UP).setScale(dec, RoundingMode.HALF_UP);
                    preCom = (new BigDecimal(linea.substring(71, 80))).divide(new BigDecimal("100"), 2, RoundingMode.HALF_UP).setScale(dec, RoundingMode.HALF_UP);
                    System.out.println("LINEA PRECIO: " + linea.substring(62, 71));
                    String cla, des;
                    boolean imp;
                    cla = clave;
                    // A "2" in column 16 makes the line taxed, which attaches nadro's tax below;
                    // columns 17-52 are the description, taken with any padding.
                    imp = linea.substring(16, 17).equals("2");
                    des = linea.substring(17, 52);

                    System.out.println("CLA: " + cla + " DES: " + des + " PRECOM: " + preCom + " PREVEN: " + preVen);
                    Articulo a;
                    ArticuloAuxiliar aa;
                    System.out.println("ALTA");

                    // Built from the line's key, description, cost and sale price with zeros or
                    // empty strings in the remaining slots; category, unit, taxes and the first
                    // margin are set afterwards.
                    a = new Articulo(null, cla, "", des, false, "", 0, 0, BigDecimal.ONE, preCom, preCom, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, preVen,
                            BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO,
                            BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO,
                            "", false, BigDecimal.ZERO, "", false, false, false, 0, BigDecimal.ZERO, 1);

                    a.setCategoria(nadro.getCategoria());
                    a.setUnidad(nadro.getUnidad());
                    a.setUnidad1(nadro.getUnidad());

                    List<Impuesto> lImp = new ArrayList<>();
                    if (imp) {
                        lImp.add(nadro.getImpuesto());
                    }
                    a.setImpuestoList(lImp);
                    aa = new ArticuloAuxiliar(a, 1, dec);
                    BigDecimal preComCalc;
                    // The cost is taxed here at dec + 1 places, while the update path uses 2.
                    if (calc.gravaImpuesto(a.getImpuestoList())) {
                        preComCalc = calc.calcularPrecioConImpuestos(a.getPrecioCompra(), a.getImpuestoList(), false, BigDecimal.ZERO, dec + 1);
                    } else {
                        preComCalc = a.getPrecioCompra();
                    }
                    
                    // The margin compares the first price reported by the ArticuloAuxiliar wrapper
                    // with that cost, at scale 3.
                    a.setMargen1(calc.calcularMargen(aa.getPrecio1(), preComCalc, a.getFactor(), 3, emf));
                    try {
                        // create persists the article in its own call before the detail
                        // transaction opens, so a failure in the detail step leaves the new
                        // article saved without a detail row.
                        articuloController.create(a);
                        ImportarArticuloDetallePK pk = new ImportarArticuloDetallePK(importarArticulo.getImaId(), a.getArtId());
                        // All previous stock and price fields are zero because the article did not
                        // exist before.
                        ImportarArticuloDetalle detalle = new ImportarArticuloDetalle(pk, 
                                BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO,
                                BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO,
                                a.getPrecio1(), a.getPrecio2(), a.getPrecio3(),
                                a.getPrecio4(), true);
                        EntityManager em = articuloController.getEntityManager();
                        em.getTransaction().begin();
                        importarArticuloDetalleController.crear(detalle, em);
                        em.detach(detalle);
                        em.detach(a);
                        em.getTransaction().commit();
                        // Clearing and closing after commit leaves nothing from this line managed
                        // when the next line starts.
                        em.clear();
                        em.close();
                    } catch (Exception ex) {
                        Logger.getLogger(PDatos.class.getName()).log(Level.SEVERE, null, ex);

                    }
                }
                // Numbers only lines that reach the end of the body; lines skipped by continue are
                // not counted.
                System.out.println("REG: " + i++ + " CLAVE: " + clave);

            }
        } catch (IOException ex) {
            Logger.getLogger(PDatos.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            try {
                // Both readers are closed here even after an IOException, releasing the file.
                if (fr != null) {
                    fr.close();
                }
                if (entrada != null) {
                    entrada.close();
                }
            } catch (IOException ex) {
                Logger.getLogger(PDatos.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

    /**
     * Runs the same per-line processing as importarTradicional, fed through a stream. The
     * FileReader is opened outside the try, so a missing file reaches the caller as
     * FileNotFoundException instead of being logged.
     */
    public void importarStream(File f, final Nadro nadro, int dec) throws FileNotFoundException {

        // As in the loop version, an unset default category passes this check.
        if (nadro.getCategoria() != null && articuloController.restringirArticulo(nadro.getCategoria().getDepartamento())) {
            JOptionPane.showMessageDialog(frame, "Esta categoria pertenece a un departamento marcado como restringido \npor lo tanto no puedes seleccionarla como categoria por defecto.", "ALTO", JOptionPane.WARNING_MESSAGE);
            return;
        }

        FileReader fr = null;
        BufferedReader entrada = null;

        fr = new FileReader(f);
        entrada = new BufferedReader(fr);
        try {
        // Declared final so the lambda below can read its id.
        final ImportarArticulo importarArticulo = new ImportarArticulo(null, HistorialAuxiliar.historialController.getSystemDate());

        //Guardamos
        importarArticuloController.crear(importarArticulo);
        System.out.println("-----------------------------------------");
        System.out.println("INICIO DE STREAM CELLS");
        System.out.println("-----------------------------------------");
        ParallelStreamer<String> streamer = new ParallelStreamer<>();

        // sequential() makes the stream handle one line at a time on the calling thread, whatever
        // ParallelStreamer returns.
        Stream<String> stream = streamer.getSpliteratorStream(entrada.lines().spliterator()).sequential();
        // Only lines longer than 40 characters pass, whereas the loop version also keeps lines of
        // exactly 40.
        stream.filter(l -> l.length() > 40)
                .forEach(linea -> {
                    String clave;
                    Articulo art;
                    BigDecimal p1;
                    BigDecimal pc;
                    BigDecimal preVen;
                    BigDecimal preCom;
                    //Obtenemos la clave
                    clave = linea.length() > 87 ? linea.substring(87) : "";
                    if (clave.equals("")) {
                        // return ends only this line's lambda call, acting like continue.
                        return;
                    }
                    art = articuloController.buscarArticulo(clave, 3);

                    //Los servicios, los articulos por lote y los restringidos no se actualizan
                    if (art != null && art.getServicioRpm() == null && !art.getLote()
                            && !articuloController.restringirArticulo(art.getCategoria().getDepartamento())) {
                        
                        Integer id;
                        BigDecimal m1, m2, m3, m4, fac;
                        List<Impuesto> lImp;
                        boolean update;

                        id = art.getArtId();
                        pc = art.getPrecioCompra();
                        p1 = art.getPrecio1();
                        // Declared inside the lambda because they are reassigned, and variables
                        // captured from outside must be effectively final.
                        BigDecimal p2 = art.getPrecio2();
                        BigDecimal p3 = art.getPrecio3();
                        BigDecimal p4 = art.getPrecio4();
                        m1 = art.getMargen1();
                        m2 = art.getMargen2();
                        m3 = art.getMargen3();
                        m4 = art.getMargen4();
                        fac = art.getFactor();
                        lImp = art.getImpuestoList();
                        //Los precios de la linea vienen en centavos
                        preVen = (new BigDecimal(linea.substring(62, 71))).divide(new BigDecimal("100"), 2, RoundingMode.HALF_UP);
                        preCom = (new BigDecimal(linea.substring(71, 80))).divide(new BigDecimal("100"), 2, RoundingMode.HALF_UP);

                        update = false;
                        if (nadro.isActPre() && p1.compareTo(preVen) != 0) {
                            System.out.println("PRECIOS ANTERIORES: VENTA: " + p1);
                            p1 = preVen;
                            update = true;
                        }
                        if (nadro.isActCos() && pc.compareTo(preCom) != 0) {
                            System.out.println("PRECIOS ANTERIORES: COMPRA: " + pc);
                            pc = preCom;
                            update = true;
                        }

                        if (update) {
                            System.out.println("CLA: " + clave + " PRECOM: " + preCom + " PREVEN: " + preVen);
                            System.out.println("UPDATE");
                            // Same pricing as the loop version: the cost is taxed when taxes
                            // apply, the first margin comes from the taxed sale price, tiers 2-4
                            // are repriced from stored nonzero margins only when sale prices are
                            // updated, and all margins are zeroed for a zero cost.
                            if (pc.compareTo(BigDecimal.ZERO) != 0) {
                                BigDecimal preComCalc;
                                if (calc.gravaImpuesto(lImp)) {
                                    preComCalc = calc.calcularPrecioConImpuestos(pc, lImp, false, BigDecimal.ZERO, 2);
                                } else {
                                    preComCalc = pc;
                                }
                                
                                m1 = calc.calcularMargen(calc.calcularPrecioConImpuestos(p1, lImp, false, BigDecimal.ZERO, 2), preComCalc, fac, 3, emf);
                                if (nadro.isActPre()) {
                                    if (m2.compareTo(BigDecimal.ZERO) != 0) {
                                        p2 = calc.calcularPrecio(pc, fac, m2, emf, dec + 1);
                                    }
                                    if (m3.compareTo(BigDecimal.ZERO) != 0) {
                                        p3 = calc.calcularPrecio(pc, fac, m3, emf, dec + 1);
                                    }
                                    if (m4.compareTo(BigDecimal.ZERO) != 0) {
                                        p4 = calc.calcularPrecio(pc, fac, m4, emf, dec + 1);
                                    }
                                }
                            } else {
                                m1 = BigDecimal.ZERO;
                                m2 = BigDecimal.ZERO;
                                m3 = BigDecimal.ZERO;
                                m4 = BigDecimal.ZERO;
                            }

                            // One transaction per article; a failure is logged, rolled back in
                            // finally, and the stream continues with the next line.
                            EntityManager em = articuloController.getEntityManager();
                            try {
                                em.getTransaction().begin();
                                articuloController.updatePrecioCompraProm(id, pc, em);
                                articuloController.updatePreciosMargenes(id, m1, m2, m3, m4, p1, p2, p3, p4, pc, em);
                                articuloController.marcarEditarEnNube(id.longValue(), em); //Se marca editar en nube
                                //Creamos el detalle
                                ImportarArticuloDetallePK pk = new ImportarArticuloDetallePK(importarArticulo.getImaId(), id);
                                ImportarArticuloDetalle detalle = new ImportarArticuloDetalle(pk, art.getExistencia(), art.getExistencia(), art.getPrecio1(), art.getPrecio2(), art.getPrecio3(), art.getPrecio4(), p1, p2, p3, p4, false);
                                // Keyed on batch and article, so a repeated key gets a single
                                // detail row.
                                if (importarArticuloDetalleController.find(pk) == null) {
                                    importarArticuloDetalleController.crear(detalle, em);
                                }
                                em.getTransaction().commit();
                            } catch (Exception ex) {
                                Logger.getLogger(PDatos.class.getName()).log(Level.SEVERE, null, ex);
                            } finally {
                                if (em.getTransaction().isActive()) {
                                    em.getTransaction().rollback();
                                }
                                em.close();
                            }
                        }

                    } else if (nadro.isAlta() && articuloController.buscarArticulo(clave, false) == null
                            && !articuloController.restringirArticulo(nadro.getCategoria().getDepartamento())) {
                        
                        //El articulo no existe, procedemos a registrarlo
                        preVen = (new BigDecimal(linea.substring(62, 71))).divide(new BigDecimal("100"), 2, RoundingMode.HALF_UP).setScale(dec, RoundingMode.HALF_UP);
                        preCom = (new BigDecimal(linea.substring(71, 80))).divide(new BigDecimal("100"), 2, RoundingMode.HALF_UP).setScale(dec, RoundingMode.HALF_UP);
                        System.out.println("LINEA PRECIO: " + linea.substring(62, 71));
                        String cla, des;
                        boolean imp;
                        cla = clave;
                        // Same tax marker and description columns as the loop version.
                        imp = linea.substring(16, 17).equals("2");
                        des = linea.substring(17, 52);

                        System.out.println("CLA: " + cla + " DES: " + des + " PRECOM: " + preCom + " PREVEN: " + preVen);
                        Articulo a;
                        ArticuloAuxiliar aa;
                        System.out.println("ALTA");
                        a = new Articulo(null, cla, "", des, false, "", 0, 0, BigDecimal.ONE, preCom, preCom, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, preVen,
                                BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO,
                                BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO,
                                "", false, BigDecimal.ZERO, "", false, false, false, 0, BigDecimal.ZERO, 1);

                        a.setCategoria(nadro.getCategoria());
                        a.setUnidad(nadro.getUnidad());
                        a.setUnidad1(nadro.getUnidad());

                        List<Impuesto> lImp = new ArrayList<>();
                        if (imp) {
                            lImp.add(nadro.getImpuesto());
                        }
                        a.setImpuestoList(lImp);
                        aa = new ArticuloAuxiliar(a, 1, dec);
                        BigDecimal preComCalc;
                        if (calc.gravaImpuesto(a.getImpuestoList())) {
                            // Taxed at dec + 1 places before it feeds the first margin.
                            preComCalc = calc.calcularPrecioConImpuestos(a.getPrecioCompra(), a.getImpuestoList(), false, BigDecimal.ZERO, dec + 1);
                        } else {
                            preComCalc = a.getPrecioCompra();
                        }
                        
                        a.setMargen1(calc.calcularMargen(aa.getPrecio1(), preComCalc, a.getFactor(), 3, emf));
                        try {
                            // Persisted before the detail transaction begins, as in the loop
                            // version.
                            articuloController.create(a);
                            ImportarArticuloDetallePK pk = new ImportarArticuloDetallePK(importarArticulo.getImaId(), a.getArtId());
                            ImportarArticuloDetalle detalle = new ImportarArticuloDetalle(pk, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO,
                                    BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO,
                                    a.getPrecio1(), a.getPrecio2(), a.getPrecio3(), a.getPrecio4(), true);

                            EntityManager em = articuloController.getEntityManager();
                            em.getTransaction().begin();
                            importarArticuloDetalleController.crear(detalle, em);
                            em.detach(detalle);
                            em.detach(a);
                            em.getTransaction().commit();
                            em.clear();
                            em.close();
                        } catch (Exception ex) {
                            Logger.getLogger(PDatos.class.getName()).log(Level.SEVERE, null, ex);

                        }
                    }
                });

        } finally {
            try {
                // Both readers were opened before the try, so neither is null when closed here.
                fr.close();
                entrada.close();
            } catch (IOException ex) {
                Logger.getLogger(PDatos.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }
}
