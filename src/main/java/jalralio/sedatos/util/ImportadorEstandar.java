/*
 * Imports article rows from the first sheet of an .xls workbook. Each row either updates an
 * article found by its key or creates a new one, and ends up as a success or a failure entry.
 * importarConStreams checks the sheet, may open a tax dialog, then streams the data rows once,
 * writing through the controllers and collecting results in four list fields. lanzarReporte,
 * imprimirReporte and exportarAExcel read those lists afterwards, so they always reflect the most
 * recent import. Packages whose component cost changed are queued in lPaqCom and priced through a
 * dialog after the row pass, in one shared transaction. Static lists in EstandarValidator and
 * DImpuestosImportar are read throughout the run.
 */
package jalralio.sedatos.util;

import java.awt.Frame;
import java.awt.HeadlessException;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.swing.JRViewer;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFPalette;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;

import jalralio.searticulo.DDetPaquete;
import jalralio.sedatos.DArticulosImportados;
import jalralio.sedatos.DImpuestosImportar;
import jalralio.sedatos.PDatos;
import jalralio.sedatos.analyzers.AnalyzerResult;
import jalralio.sedatos.analyzers.ArticuloAnalyzer;
import jalralio.smodulos.ArticuloAuxiliar;
import jalralio.smodulos.HistorialAuxiliar;
import jalralio.smodulos.PaqueteCompra;
import jalralio.smodulos.controller.ArticuloController;
import jalralio.smodulos.controller.CategoriaController;
import jalralio.smodulos.controller.CompraConfController;
import jalralio.smodulos.controller.DepartamentoController;
import jalralio.smodulos.controller.ImportarArticuloController;
import jalralio.smodulos.controller.ImportarArticuloDetalleController;
import jalralio.smodulos.controller.ImpuestoController;
import jalralio.smodulos.jpa.Articulo;
import jalralio.smodulos.jpa.Categoria;
import jalralio.smodulos.jpa.CompraConf;
import jalralio.smodulos.jpa.Departamento;
import jalralio.smodulos.jpa.Historial;
import jalralio.smodulos.jpa.ImportarArticulo;
import jalralio.smodulos.jpa.ImportarArticuloDetalle;
import jalralio.smodulos.jpa.ImportarArticuloDetallePK;
import jalralio.smodulos.jpa.Impuesto;
import jalralio.smodulos.jpa.Paquete;
import jalralio.smodulos.util.Calculador;
import jalralio.sreporteslib.DReporte;
import jalralio.sreporteslib.JRPrinterAWTS;

/**
 * Runs one spreadsheet import and then serves the report, print and Excel-export actions of
 * ReportesArticulosImportados from that import's result lists. An instance keeps state between
 * calls: the lists, the lazily built dialogs and the cells counter.
 */
public class ImportadorEstandar implements ReportesArticulosImportados {

    /**
     * Parent window for every JOptionPane, DReporte, DDetPaquete and DArticulosImportados opened
     * by this class.
     */
    Frame frame;
    /**
     * Given to every controller field by setEntityManagerFactory, to the ImpuestoController built
     * during an import, and to Calculador.calcularMargen and DDetPaquete.
     */
    EntityManagerFactory emf;
    ImportarArticuloDetalleController importarArticuloDetalleController = new ImportarArticuloDetalleController();
    DepartamentoController departamentoController = new DepartamentoController();
    CategoriaController categoriaController = new CategoriaController();
    ArticuloController articuloController = new ArticuloController();
    CompraConfController compraConfController = new CompraConfController();
    ImportarArticuloController importarArticuloController = new ImportarArticuloController();
    /**
     * Built the first time a queued package needs pricing, then reused by later imports on the
     * same instance.
     */
    DDetPaquete dDetPaq;
    Calculador calc;
    /**
     * Packages queued for repricing during the row pass, at most one PaqueteCompra per package
     * article. It is reset at the start of every import that passes validation and drained after
     * the stream ends.
     */
    List<PaqueteCompra> lPaqCom;
    /**
     * Report dialog shared by lanzarReporte and imprimirReporte; each of them creates it lazily on
     * first use.
     */
    DReporte dRep;
    boolean first;
    /**
     * Report beans for successfully updated or created articles. Only this list feeds the Jasper
     * report, and its size decides whether the results dialog opens.
     */
    List<ArticuloImportado> listArticulosImportados = new ArrayList<>();
    /**
     * Per-row results for successes (EDITADO or NUEVO). existeEnLista scans it to catch key
     * clashes between rows of the same import.
     */
    List<DetalleArticuloImportado> listArticulosCorrectos = new ArrayList<>();
    /**
     * Per-row results for failures, filled through addErrorArticulo together with
     * listArticuloExcel, so the two lists stay aligned entry for entry.
     */
    List<DetalleArticuloImportado> listArticulosFallidos = new ArrayList<>();
    /**
     * Copies of the failing rows' cell values, written back out by crearContenidoExcel so a
     * corrected sheet can be re-imported.
     */
    List<ArticuloExcel> listArticuloExcel = new ArrayList<>();
    DImpuestosImportar dImpImportar;
    /**
     * Column counter kept as a field because the lambdas in crearEncabezadoExcel and
     * crearContenidoExcel cannot reassign a local variable. Each of those methods resets it before
     * use.
     */
    private int cells = 0;
    
    /**
     * Error texts stored on a DetalleArticuloImportado when a row is rejected. The three key-clash
     * messages pair with celda error 1 when the alternate key is at fault and 0 when the main key
     * is.
     */
    public static final String CLAVEALT_IGUAL_CLAVEALT = "Ya hay un artículo/paquete con la misma clave alterna";
    public static final String CLAVEALT_IGUAL_CLAVE = "La clave alterna es igual a la clave de un artículo/paquete";
    public static final String CLAVE_IGUAL_CLAVEALT = "Hay un artículo/paquete que contiene ésta clave como clave alterna";
    /**
     * Used when the found article is lot-managed and the import asks to update stock. The row is
     * rejected before any price or stock write.
     */
    public static final String LOTE_ACT_EXISTENCIAS = "Este Artículo esta marcado para su manejo con lotes,";
    public static final String ERROR_ACTUALIZAR = "No se pudo actualizar el artículo";

    /**
     * Stores the window and factory, then wires the factory into the controllers. An import needs
     * this setup, because every database call goes through those controllers.
     */
    public ImportadorEstandar(Frame padre, EntityManagerFactory emf) {
        frame = padre;
        this.emf = emf;
        calc = new Calculador();
        setEntityManagerFactory();
    }

    /**
     * Declared final because the constructor calls it, so a subclass cannot change what the
     * constructor runs. Calling it again after changing emf would rewire the six controller
     * fields, but not the ImpuestoController made per import.
     */
    public final void setEntityManagerFactory() {
        importarArticuloDetalleController.setEntityManagerFactory(emf);
        importarArticuloController.setEntityManagerFactory(emf);
        departamentoController.setEntityManagerFactory(emf);
        categoriaController.setEntityManagerFactory(emf);
        articuloController.setEntityManagerFactory(emf);
        compraConfController.setEntityManagerFactory(emf);
    }

    /**
     * The printed number is the list size before the add, so it is zero-based: the first item logs
     * as "Item #0".
     */
    public void addArticuloImportadoToList(ArticuloImportado ai) {
        System.out.println("Item #" + listArticulosImportados.size());
        listArticulosImportados.add(ai);
    }

    /**
     * Same zero-based logging as the other add methods. Callers on the failure path remove the
     * entry again if a later step of the same row throws.
     */
    public void addArticuloImportadoCorrectoToList(DetalleArticuloImportado ai) {
        System.out.println("Item Correcto #" + listArticulosCorrectos.size());
        listArticulosCorrectos.add(ai);
    }

    /**
     * Adds only the detail, without a matching ArticuloExcel. In contrast, addErrorArticulo adds
     * to both failure lists at once.
     */
    public void addArticuloImportadoErroneoToList(DetalleArticuloImportado ai) {
        System.out.println("Item Erroneo #" + listArticulosFallidos.size());
        listArticulosFallidos.add(ai);
    }
    
    /**
     * Appends directly to the export list. The next importarConStreams call replaces that list
     * with a new one.
     */
    public void addArticuloExcelToList(ArticuloExcel excelRow){
        System.out.println("Item Excel #" + listArticuloExcel.size());
        listArticuloExcel.add(excelRow);
    }

    /**
     * dec is the price decimals. Parsed values are stored at scale dec+1 with HALF_UP, so with
     * dec=2 a cell "12.3456" becomes 12.346. Checks run in order (row count, header, non-empty)
     * and any failure returns before anything is written. Only IOException is caught here; other
     * exceptions thrown outside the per-row try blocks reach the caller.
     */
    public void importarConStreams(File f, Estandar estandar, int dec) throws Exception {
        // New lists, not cleared ones, so the reports and the export never mix rows from an
        // earlier import run on this instance.
        listArticulosImportados = new ArrayList<>();
        listArticuloExcel = new ArrayList<>();
        listArticulosCorrectos = new ArrayList<>();
        listArticulosFallidos = new ArrayList<>();
        int ok = -1;
        long ini2 = System.currentTimeMillis();
        try {
            
            // HSSF reads only the legacy binary .xls format, and only the first sheet is
            // processed.
            HSSFWorkbook wb = new HSSFWorkbook(new FileInputStream(f));
            HSSFSheet sheet = wb.getSheetAt(0);
            // getLastRowNum is zero-based, so it equals the number of data rows below the header
            // when there are no gaps.
            if(!EstandarValidator.validarNumeroFilas(sheet.getLastRowNum())){
                System.err.println("MAXIMO NÚMERO DE FILAS SUPERADO: " + sheet.getLastRowNum());
                JOptionPane.showMessageDialog(frame, ErrorExcel.mensajeError(EstandarValidator.MAX_NUMBER_OF_ROWS + "", ErrorExcel.MAX_NUMBER_ROWS),
                        "Alto", JOptionPane.WARNING_MESSAGE);
                return;
            }
            HSSFRow r = sheet.getRow(0);
            if(!EstandarValidator.validarEncabezado(r)){
                System.err.println("INCONGRUENCIA DE CABECERAS.");
                JOptionPane.showMessageDialog(frame, 
                        ErrorExcel.mensajeError("Estándar", ErrorExcel.HEADER_INCONGRUENCY), 
                        "Importación Fallida", JOptionPane.WARNING_MESSAGE);
                return;
            }
            // A value of 0 means the sheet holds at most the header row. This is checked after the
            // header so a wrong layout is reported first.
            if(sheet.getLastRowNum() == 0){
                System.err.println("EMPTY FILE");
                JOptionPane.showMessageDialog(frame, ErrorExcel.mensajeError("Estándar", ErrorExcel.EMPTY_FILE),
                        "Documento Vacío", JOptionPane.WARNING_MESSAGE);
                return;
            }
            // Removing the header row means the spliterator below yields only data rows. The
            // in-memory workbook changes, but the file on disk does not.
            sheet.removeRow(sheet.getRow(0));
            // A non-empty validator tax list means the sheet has tax columns. Its first entry is
            // bound to the standard tax before the dialog opens. Any dialog result other than OK
            // ends the import before the history record is created or any row is read.
            if(EstandarValidator.listaImpuestos.size() > 0){
                ImpuestoController ic = new ImpuestoController();
                ic.setEntityManagerFactory(emf);
                EstandarValidator.listaImpuestos.get(0).setImpuesto(estandar.getImpuesto());
                if ((ok = DImpuestosImportar.showDialog(frame, true, emf, ic)) != DImpuestosImportar.OK) {
                    System.out.println("CANCEL: " + ok);
                    return;
                }
                System.out.println("OK: " + ok);
                System.out.println("Numero de Impuestos: " + EstandarValidator.listaImpuestos.size());
                
            }
            // Reset before the row pass, because agregarArticuloToPaqueteCompra appends to it
            // while rows are processed.
            lPaqCom = new ArrayList<>();
            // A sequential stream (false) is required. The row body mutates shared lists and
            // fields, and existeEnLista depends on earlier rows already being recorded.
            Stream<Row> streamRows = StreamSupport.stream(sheet.spliterator(), false);
                    System.out.println("-----------------------------------------");
                    System.out.println("INICIO DE STREAM CELLS v2.0 a Divisible");
                    System.out.println("-----------------------------------------");
            // One import header per run, stamped with the system date and saved with a history
            // record. Every detail written below is keyed by this header's id plus the article id.
            ImportarArticulo importarArticulo = new ImportarArticulo(null, HistorialAuxiliar.historialController.getSystemDate());
            Historial his = importarArticuloController.crearConHis(importarArticulo);
            // Rows rejected by RowFilter.claveAndDescNotNull are skipped silently and appear in
            // neither result list.
            streamRows
                .filter((Row ro) -> RowFilter.claveAndDescNotNull(ro))
                .forEach((Row row) -> {
                    // Three per-row objects: detalle is the success/failure entry, artImp is the
                    // printed report bean, and artExcel mirrors the row's cells for the error
                    // export.
                    DetalleArticuloImportado detalle = new DetalleArticuloImportado();
                    Departamento existeDep = null;
                    Categoria existeCat = null;
                    ArticuloImportado artImp = new ArticuloImportado();
                    ArticuloExcel artExcel = new ArticuloExcel();
                    String cla = "";//Object o manda una cadena vacía o la parsea
                    // Every field below follows the same pattern. The column index is found by
                    // header name, non-string cells are switched to string type so toString
                    // returns text, and any exception is logged while the field keeps its default.
                    // Here the default is the empty string.
                    int cell = EstandarValidator.getCellByNombre(Header.CLAVE);
                    try {
                        if (row.getCell(cell) != null) {
                            if (row.getCell(cell).getCellType() != Cell.CELL_TYPE_STRING) {
                                row.getCell(cell).setCellType(Cell.CELL_TYPE_STRING);
                            }
                            cla = row.getCell(cell).toString().trim();
                            detalle.setClave(cla);
                            artExcel.setClave(cla);
                        }
                    } catch (Exception ex) {
                        Logger.getLogger(PDatos.class.getName()).log(Level.SEVERE, null, ex);
                    }
                    String claveAlt = "";
                    cell = EstandarValidator.getCellByNombre(Header.CLAVE_ALTERNA);
                    try {
                        if (row.getCell(cell) != null) {
                            if (row.getCell(cell).getCellType() != Cell.CELL_TYPE_STRING) {
                                row.getCell(cell).setCellType(Cell.CELL_TYPE_STRING);
                            }
                            claveAlt = row.getCell(cell).toString().trim();
                            artExcel.setClaveAlterna(claveAlt);
                        }
                    } catch (Exception ex) {
                        Logger.getLogger(PDatos.class.getName()).log(Level.SEVERE, null, ex);
                    }
                    String des = "";
                    cell = EstandarValidator.getCellByNombre(Header.DESCRIPCION);
                    try {
                        if (row.getCell(cell) != null) {
                            if (row.getCell(cell).getCellType() != Cell.CELL_TYPE_STRING) {
                                row.getCell(cell).setCellType(Cell.CELL_TYPE_STRING);
                            }
                            des = row.getCell(cell).toString().trim();
                            detalle.setDescripcion(des);
                            artExcel.setDescripcion(des);
                        }
                    } catch (Exception ex) {
                        Logger.getLogger(PDatos.class.getName()).log(Level.SEVERE, null, ex);
                    }
                    // Text flags default to "N". Later code treats only "S" (any case) as yes.
                    String ser = "N";
                    cell = EstandarValidator.getCellByNombre(Header.SERVICIO);
                    try {
                        if (row.getCell(cell) != null) {
                            if (row.getCell(cell).getCellType() != Cell.CELL_TYPE_STRING) {
                                row.getCell(cell).setCellType(Cell.CELL_TYPE_STRING);
                            }
                            ser = row.getCell(cell).toString().trim();
                            artExcel.setServicio(ser);
                        }
                    } catch (Exception ex) {
                        Logger.getLogger(PDatos.class.getName()).log(Level.SEVERE, null, ex);
                    }
                    // Numeric fields stay zero when their cell is missing or cannot be parsed.
                    int imin = 0, imax = 0;
                    BigDecimal preCom = BigDecimal.ZERO;
                    BigDecimal pre1 = BigDecimal.ZERO,
                            pre2 = BigDecimal.ZERO,
                            pre3 = BigDecimal.ZERO,
                            pre4 = BigDecimal.ZERO;
                    BigDecimal may2 = BigDecimal.ZERO,
                            may3 = BigDecimal.ZERO,
                            may4 = BigDecimal.ZERO;
                    BigDecimal exis = BigDecimal.ZERO;
                    String car = "";
                    BigDecimal peso = BigDecimal.ZERO;
                    cell = EstandarValidator.getCellByNombre(Header.PESO);
                    try {
                        if (row.getCell(cell) != null) {
                            if (row.getCell(cell).getCellType() != Cell.CELL_TYPE_STRING) {
                                row.getCell(cell).setCellType(Cell.CELL_TYPE_STRING);
                            }
                            // Every character other than a digit or a dot is removed, so "2.5 kg"
                            // parses as 2.5. Text with two dots makes parseDouble throw, which
                            // leaves peso at zero. Only a positive result replaces the zero.
                            String pesotmp = row.getCell(cell).getRichStringCellValue().toString().replaceAll("[^0-9.]", "");
                            if (Double.parseDouble(pesotmp.isEmpty() ? "0" : pesotmp) > 0) {
                                peso = BigDecimal.valueOf(Double.parseDouble(pesotmp.isEmpty() ? "0" : pesotmp)).setScale(dec + 1, RoundingMode.HALF_UP);
                            }
                            artExcel.setPeso(peso);
                        }
                    } catch (Exception ex) {
                        Logger.getLogger(PDatos.class.getName()).log(Level.SEVERE, null, ex);
                    }
                    cell = EstandarValidator.getCellByNombre(Header.CARACTERISTICAS);
                    try {
                        if (row.getCell(cell) != null) {
                            if (row.getCell(cell).getCellType() != Cell.CELL_TYPE_STRING) {
                                row.getCell(cell).setCellType(Cell.CELL_TYPE_STRING);
                            }
                            car = row.getCell(cell).toString();
                            artExcel.setCaracteristicas(car);
                        }
                    } catch (Exception ex) {
                        Logger.getLogger(PDatos.class.getName()).log(Level.SEVERE, null, ex);
                    }
                    String iva = "N";
                    cell = EstandarValidator.getCellByNombre(Header.IMPUESTO);
                    try {
                        if (row.getCell(cell) != null) {
                            if (row.getCell(cell).getCellType() != Cell.CELL_TYPE_STRING) {
                                row.getCell(cell).setCellType(Cell.CELL_TYPE_STRING);
                            }
                            iva = row.getCell(cell).toString().trim();
                        }
                    } catch (Exception ex) {
                        Logger.getLogger(PDatos.class.getName()).log(Level.SEVERE, null, ex);
                    }
                    cell = EstandarValidator.getCellByNombre(Header.INV_MIN);
                    try {
                        if (row.getCell(cell) != null) {
                            if (row.getCell(cell).getCellType() != Cell.CELL_TYPE_STRING) {
                                row.getCell(cell).setCellType(Cell.CELL_TYPE_STRING);
                            }
                            // Only digits are kept, so " 12 pzas" becomes 12. An empty result is
                            // parsed as 0 instead of throwing.
                            String iminTmp = row.getCell(cell).toString().replaceAll("[^0-9]", "");
                            imin = Integer.parseInt(iminTmp.isEmpty() ? "0" : iminTmp);
                            artExcel.setInvMin(imin);
                        }
                    } catch (Exception ex) {
                        Logger.getLogger(PDatos.class.getName()).log(Level.SEVERE, null, ex);
                    }
                    cell = EstandarValidator.getCellByNombre(Header.INV_MAX);
                    try {
                        if (row.getCell(cell) != null) {
                            if (row.getCell(cell).getCellType() != Cell.CELL_TYPE_STRING) {
                                row.getCell(cell).setCellType(Cell.CELL_TYPE_STRING);
                            }
                            String imaxTmp = row.getCell(cell).toString().replaceAll("[^0-9]", "");
                            imax = Integer.parseInt(imaxTmp.isEmpty() ? "0" : imaxTmp);
                            artExcel.setInvMax(imax);
                        }
                    } catch (Exception ex) {
                        Logger.getLogger(PDatos.class.getName()).log(Level.SEVERE, null, ex);
                    }
                    cell = EstandarValidator.getCellByNombre(Header.PRECIO_COMPRA);
                    try {
                        if (row.getCell(cell) != null) {
                            if (row.getCell(cell).getCellType() != Cell.CELL_TYPE_STRING) {
                                row.getCell(cell).setCellType(Cell.CELL_TYPE_STRING);
                            }
                            // The cell was forced to string type just above, so its rich text
                            // always holds the value. It is stripped and scaled like peso, but
                            // zero is kept as well.
                            String pretmp = row.getCell(cell).getRichStringCellValue().toString().replaceAll("[^0-9.]", "");
                            preCom = BigDecimal.valueOf(Double.parseDouble(pretmp.isEmpty() ? "0" : pretmp)).setScale(dec + 1, RoundingMode.HALF_UP);
                            artExcel.setPrecioCompra(preCom);
                        }
                    } catch (Exception ex) {
                        Logger.getLogger(PDatos.class.getName()).log(Level.SEVERE, null, ex);
                    }
                    cell = EstandarValidator.getCellByNombre(Header.PRECIO_1);
                    try {
                        if (row.getCell(cell) != null) {
                            // Numeric and formula cells are read with getNumericCellValue (for a
                            // formula, the cached result). Any other type is parsed from its text
                            // after stripping. Example: dec=2 and numeric 9.9999 gives 10.000.
                            if (row.getCell(cell).getCellType() == Cell.CELL_TYPE_NUMERIC || row.getCell(cell).getCellType() == Cell.CELL_TYPE_FORMULA) {
                                pre1 = BigDecimal.valueOf(row.getCell(cell).getNumericCellValue()).setScale(dec + 1, RoundingMode.HALF_UP);
                            } else {
                                String pre1tmp = row.getCell(cell).toString().replaceAll("[^0-9.]", "");
                                pre1 = BigDecimal.valueOf(Double.parseDouble(pre1tmp.isEmpty() ? "0" : pre1tmp)).setScale(dec + 1, RoundingMode.HALF_UP);
                            }
                            artExcel.setPrecio1(pre1);
                        }
                    } catch (Exception ex) {
                        Logger.getLogger(PDatos.class.getName()).log(Level.SEVERE, null, ex);
                    }
                    cell = EstandarValidator.getCellByNombre(Header.PRECIO_2);
                    try {
                        if (row.getCell(cell) != null) {
                            // Same two paths as precio 1 with the test inverted: the text path is
                            // used for cell types that are neither numeric nor formula.
                            if (row.getCell(cell).getCellType() != Cell.CELL_TYPE_NUMERIC
                            && row.getCell(cell).getCellType() != Cell.CELL_TYPE_FORMULA) {
                                String pre2tmp = row.getCell(cell).getRichStringCellValue().toString().replaceAll("[^0-9.]", "");
                                pre2 = BigDecimal.valueOf(Double.parseDouble(pre2tmp.isEmpty() ? "0" : pre2tmp)).setScale(dec + 1, RoundingMode.HALF_UP);
                            } else {
                                pre2 = BigDecimal.valueOf(row.getCell(cell).getNumericCellValue()).setScale(dec + 1, RoundingMode.HALF_UP);
                            }
                            artExcel.setPrecio2(pre2);
                        }
                    } catch (Exception ex) {
                        Logger.getLogger(PDatos.class.getName()).log(Level.SEVERE, null, ex);
                    }
                    cell = EstandarValidator.getCellByNombre(Header.MAYOREO_2);
                    try {
                        if (row.getCell(cell) != null) {
                            if (row.getCell(cell).getCellType() != Cell.CELL_TYPE_NUMERIC
                            && row.getCell(cell).getCellType() != Cell.CELL_TYPE_FORMULA) {
                                String may2tmp = row.getCell(cell).getRichStringCellValue().toString().replaceAll("[^0-9.]", "");
                                may2 = BigDecimal.valueOf(Double.parseDouble(may2tmp.isEmpty() ? "0" : may2tmp)).setScale(dec + 1, RoundingMode.HALF_UP);
                            } else {
                                may2 = BigDecimal.valueOf(row.getCell(cell).getNumericCellValue()).setScale(dec + 1, RoundingMode.HALF_UP);
                            }
                            artExcel.setMayoreo2(may2);
                        }
                    } catch (Exception ex) {
                        Logger.getLogger(PDatos.class.getName()).log(Level.SEVERE, null, ex);
                    }
                    cell = EstandarValidator.getCellByNombre(Header.PRECIO_3);
                    try {
                        if (row.getCell(cell) != null) {
                            if (row.getCell(cell).getCellType() != Cell.CELL_TYPE_NUMERIC
                            && row.getCell(cell).getCellType() != Cell.CELL_TYPE_FORMULA) {
                                String pre3tmp = row.getCell(cell).getRichStringCellValue().toString().replaceAll("[^0-9.]", "");
                                pre3 = BigDecimal.valueOf(Double.parseDouble(pre3tmp.isEmpty() ? "0" : pre3tmp)).setScale(dec + 1, RoundingMode.HALF_UP);
                            } else {
                                pre3 = BigDecimal.valueOf(row.getCell(cell).getNumericCellValue()).setScale(dec + 1, RoundingMode.HALF_UP);
                            }
                            artExcel.setPrecio3(pre3);
                        }
                    } catch (Exception ex) {
                        Logger.getLogger(PDatos.class.getName()).log(Level.SEVERE, null, ex);
                    }
                    cell = EstandarValidator.getCellByNombre(Header.MAYOREO_3);
                    try {
                        if (row.getCell(cell) != null) {
                            if (row.getCell(cell).getCellType() != Cell.CELL_TYPE_NUMERIC
                            && row.getCell(cell).getCellType() != Cell.CELL_TYPE_FORMULA) {
                                String may3tmp = row.getCell(cell).getRichStringCellValue().toString().replaceAll("[^0-9.]", "");
                                may3 = BigDecimal.valueOf(Double.parseDouble(may3tmp.isEmpty() ? "0" : may3tmp)).setScale(dec + 1, RoundingMode.HALF_UP);
                            } else {
                                may3 = BigDecimal.valueOf(row.getCell(cell).getNumericCellValue()).setScale(dec + 1, RoundingMode.HALF_UP);
                            }
                            artExcel.setMayoreo3(may3);
                        }
                    } catch (Exception ex) {
                        Logger.getLogger(PDatos.class.getName()).log(Level.SEVERE, null, ex);
                    }
                    cell = EstandarValidator.getCellByNombre(Header.PRECIO_4);
                    try {
                        if (row.getCell(cell) != null) {
                            if (row.getCell(cell).getCellType() != Cell.CELL_TYPE_NUMERIC
                            && row.getCell(cell).getCellType() != Cell.CELL_TYPE_FORMULA) {
                                String pre4tmp = row.getCell(cell).getRichStringCellValue().toString().replaceAll("[^0-9.]", "");
                                pre4 = BigDecimal.valueOf(Double.parseDouble(pre4tmp.isEmpty() ? "0" : pre4tmp)).setScale(dec + 1, RoundingMode.HALF_UP);
                            } else {
                                pre4 = BigDecimal.valueOf(row.getCell(cell).getNumericCellValue()).setScale(dec + 1, RoundingMode.HALF_UP);
                            }
                            artExcel.setPrecio4(pre4);
                        }
                    } catch (Exception ex) {
                        Logger.getLogger(PDatos.class.getName()).log(Level.SEVERE, null, ex);
                    }
                    cell = EstandarValidator.getCellByNombre(Header.MAYOREO_4);
                    try {
                        if (row.getCell(cell) != null) {
                            if (row.getCell(cell).getCellType() != Cell.CELL_TYPE_NUMERIC
                            && row.getCell(cell).getCellType() != Cell.CELL_TYPE_FORMULA) {
                                String may4tmp = row.getCell(cell).getRichStringCellValue().toString().replaceAll("[^0-9.]", "");
                                may4 = BigDecimal.valueOf(Double.parseDouble(may4tmp.isEmpty() ? "0" : may4tmp)).setScale(dec + 1, RoundingMode.HALF_UP);
                            } else {
                                may4 = BigDecimal.valueOf(row.getCell(cell).getNumericCellValue()).setScale(dec + 1, RoundingMode.HALF_UP);
                            }
                            artExcel.setMayoreo4(may4);
                        }
                    } catch (Exception ex) {
                        Logger.getLogger(PDatos.class.getName()).log(Level.SEVERE, null, ex);
                    }
                    cell = EstandarValidator.getCellByNombre(Header.EXISTENCIA);
                    try {
                        if (row.getCell(cell) != null) {
                            if (row.getCell(cell).getCellType() != Cell.CELL_TYPE_NUMERIC
                            && row.getCell(cell).getCellType() != Cell.CELL_TYPE_FORMULA) {
                                String existmp = row.getCell(cell).getRichStringCellValue().toString().replaceAll("[^0-9.]", "");
                                exis = BigDecimal.valueOf(Double.parseDouble(existmp.isEmpty() ? "0" : existmp)).setScale(dec + 1, RoundingMode.HALF_UP);
                            } else {
                                // The numeric path fixes scale 3, while the text path uses dec+1.
                                // With dec=2 both give three decimals; with dec=4 a numeric cell
                                // gives 3 and a text cell gives 5.
                                exis = BigDecimal.valueOf(row.getCell(cell).getNumericCellValue()).setScale(3, RoundingMode.HALF_UP);
                            }
                            artExcel.setExistencia(exis);
                        }
                    } catch (Exception ex) {
                        Logger.getLogger(PDatos.class.getName()).log(Level.SEVERE, null, ex);
                    }
                    try {
                        // A lookup happens only when both cells exist and at least one is
                        // non-blank. A missing department is created. A department that
                        // restringirArticulo flags gets no category; otherwise the category is
                        // looked up inside that department and created if absent. These creations
                        // are not undone if the row fails later.
                        if (row.getCell(EstandarValidator.getCellByNombre(Header.DEPARTAMENTO)) != null && row.getCell(EstandarValidator.getCellByNombre(Header.CATEGORIA)) != null) {
                            if (row.getCell(EstandarValidator.getCellByNombre(Header.DEPARTAMENTO)).getCellType() != Cell.CELL_TYPE_STRING
                            || row.getCell(EstandarValidator.getCellByNombre(Header.CATEGORIA)).getCellType() != Cell.CELL_TYPE_STRING) {
                                row.getCell(EstandarValidator.getCellByNombre(Header.DEPARTAMENTO)).setCellType(Cell.CELL_TYPE_STRING);
                                row.getCell(EstandarValidator.getCellByNombre(Header.CATEGORIA)).setCellType(Cell.CELL_TYPE_STRING);
                            }
                            String departamento = row.getCell(EstandarValidator.getCellByNombre(Header.DEPARTAMENTO)).toString().trim();
                            artExcel.setDepartamento(departamento);
                            String categoria = row.getCell(EstandarValidator.getCellByNombre(Header.CATEGORIA)).toString().trim();
                            artExcel.setCategoria(categoria);
                            if (!departamento.isEmpty() || !categoria.isEmpty()) {
                                existeDep = departamentoController.buscarDepartamento(departamento, 0);
                                if (existeDep == null) {
                                    existeDep = new Departamento(null, departamento, false, BigDecimal.ZERO, 1);
                                    departamentoController.create(existeDep);
                                }
                                //ES RESTRINGIDO
                                if (articuloController.restringirArticulo(existeDep)) {
                                    existeCat = null;
                                } else {
                                    existeCat = categoriaController.buscarCategoria(categoria, existeDep.getDepId());
                                    if (existeCat == null) {
                                        existeCat = new Categoria(null, categoria, 1);
                                        existeCat.setDepartamento(existeDep);
                                        categoriaController.create(existeCat);
                                    }
                                }
                            }
                        }
                    } catch (Exception ex) {
                        Logger.getLogger(PDatos.class.getName()).log(Level.SEVERE, null, ex);
                    }
                    String receta = "N";
                    cell = EstandarValidator.getCellByNombre(Header.RECETA);
                    try {
                        if (row.getCell(cell) != null) {
                            if (row.getCell(cell).getCellType() != Cell.CELL_TYPE_STRING) {
                                row.getCell(cell).setCellType(Cell.CELL_TYPE_STRING);
                            }
                            receta = row.getCell(cell).toString().trim();
                            artExcel.setReceta(receta);
                        }
                    } catch (Exception ex) {
                        Logger.getLogger(PDatos.class.getName()).log(Level.SEVERE, null, ex);
                    }                    
                    String granel = "N";
                    cell = EstandarValidator.getCellByNombre(Header.GRANEL);
                    try {
                        if (row.getCell(cell) != null) {
                            if (row.getCell(cell).getCellType() != Cell.CELL_TYPE_STRING) {
                                row.getCell(cell).setCellType(Cell.CELL_TYPE_STRING);
                            }
                            granel = row.getCell(cell).toString().trim();
                            artExcel.setGranel(granel);
                        }
                    } catch (Exception ex) {
                        Logger.getLogger(PDatos.class.getName()).log(Level.SEVERE, null, ex);
                    }
                    // Found articles go to the update branch below. Rows with no match may go to
                    // the creation branch further down.
                    Articulo art = articuloController.buscarArticulo(cla, 0, 3);
                    if(art != null)
                        System.out.println("Articulo ENCONTRADO!!! | " + art.getClave() + " / " + art.getDescripcion());
                    else
                        System.out.println("Articulo NO ENCONTRADO!!!");
                    // Updates need an article whose department passes both restriction checks and
                    // whose getPaqueteList1 is empty. If this fails and the creation test below
                    // also fails, the row adds nothing to any result list.
                    if (art != null && (!articuloController.restringirArticulo(art.getCategoria().getDepartamento()) && !articuloController.restringirInventario(art.getCategoria().getDepartamento())) && art.getPaqueteList1().isEmpty()) {
                        // Declared outside the try so the finally block can roll back and close it
                        // on every exit, including the early returns inside this branch.
                        EntityManager em1 = null;
                        try {
                            // Wholesale values are set before any of the edit calls below, so
                            // whichever edit runs first carries them along.
                            art.setMayoreo2(may2);
                            art.setMayoreo3(may3);
                            art.setMayoreo4(may4);
                            //CASO ESPECIAL EDITAR DEPARTAMENTO Y CATEGORIA
                            boolean update = false;
                            // Moves the article only when the row's category differs by id and
                            // isActCatDep is set. Each enabled option below calls editarNubeConHis
                            // separately, so one row can trigger several edits.
                            if (existeCat != null && !existeCat.getCatId().equals(art.getCategoria().getCatId()) && estandar.isActCatDep()) {
                                art.setCategoria(existeCat);
                                //Asegurar guardar cambios
                                articuloController.editarNubeConHis(art);
                                update = true;
                            }
                            //CASO ESPECIAL ACTUALIZAR RECETA
                            if(estandar.isActReceta()){
                                art.setReceta(receta.equalsIgnoreCase("S"));
                                articuloController.editarNubeConHis(art);
                                update = true;
                            }
                            //CASO ESPECIAL ACTUALIZAR GRANEL
                            if(estandar.isActGranel()){
                                art.setGranel(granel.equalsIgnoreCase("S"));
                                articuloController.editarNubeConHis(art);
                                update = true;
                            }
                            //CASO ESPECIAL ACTUALIZAR PESO
                            if (estandar.isActPeso()) {
                                art.setPeso(peso);
                                articuloController.editarNubeConHis(art);
                                update = true;
                            }
                            // The report shows the description that will be used and the previous
                            // prices with taxes at dec decimals, next to the new spreadsheet
                            // prices.
                            artImp.setClave(art.getClave());
                            artImp.setDescripcion(estandar.isActDes() ? des : art.getDescripcion());
                            artImp.setPre1Ant(calc.calcularPrecioConImpuestos(
                                    art.getPrecio1(),
                                    art.getImpuestoList(),
                                    false, BigDecimal.ZERO, dec).setScale(dec, RoundingMode.HALF_UP));
                            artImp.setPre1(pre1);
                            artImp.setPre2Ant(calc.calcularPrecioConImpuestos(
                                    art.getPrecio2(),
                                    art.getImpuestoList(),
                                    false, BigDecimal.ZERO, dec).setScale(dec, RoundingMode.HALF_UP));
                            artImp.setPre2(pre2);
                            artImp.setPre3Ant(calc.calcularPrecioConImpuestos(
                                    art.getPrecio3(),
                                    art.getImpuestoList(),
                                    false, BigDecimal.ZERO, dec).setScale(dec, RoundingMode.HALF_UP));
                            artImp.setPre3(pre3);
                            artImp.setPre4Ant(calc.calcularPrecioConImpuestos(
                                    art.getPrecio4(),
                                    art.getImpuestoList(),
                                    false, BigDecimal.ZERO, dec).setScale(dec, RoundingMode.HALF_UP));
                            artImp.setPre4(pre4);
                            artImp.setExistencia(exis);
                            detalle.setExitNueva(exis);
                            artImp.setExistenciaAnt(art.getExistencia());
                            detalle.setExistAnt(art.getExistencia());
                            //APLICAR RESTRICCION DE INVENTARIO
                            if (articuloController.restringirInventario(existeDep == null && estandar.getCategoria() != null ? estandar.getCategoria().getDepartamento() : existeDep)) {
                                System.out.println("Inventario Restringido");
                                artImp.setExistencia(art.getExistencia());
                                detalle.setExitNueva(art.getExistencia());
                            } else {
                                artImp.setExistencia(estandar.isActExi() ? exis : artImp.getExistenciaAnt());
                                detalle.setExitNueva(estandar.isActExi() ? exis : artImp.getExistenciaAnt());
                            }
                            //ACTIVAR SI ES QUE LO ENCUENTRA
                            if (art.getStatus() == -1 && estandar.isAlta()) {
                                art.setStatus(1);
                                articuloController.edit(art);
                            }
                            // This returns before the transaction opens, so only edits already
                            // made above remain.
                            if (art.getLote() && estandar.isActExi()) {
                                detalle.setError(LOTE_ACT_EXISTENCIAS);
                                detalle.setCeldaError(0);
                                artExcel.setCeldaError(0);
                                addErrorArticulo(detalle, artExcel);
                                return;
                            }
                            // Snapshot of current cost, prices, margins and factor. These
                            // variables are what updatePreciosMargenes writes, so a field that no
                            // branch changes keeps its stored value.
                            Integer id = art.getArtId();
                            BigDecimal pc1 = art.getPrecioCompra();
                            BigDecimal p1 = art.getPrecio1(),
                                    p2 = art.getPrecio2(),
                                    p3 = art.getPrecio3(),
                                    p4 = art.getPrecio4();
                            BigDecimal m1 = art.getMargen1(),
                                    m2 = art.getMargen2(),
                                    m3 = art.getMargen3(),
                                    m4 = art.getMargen4();
                            BigDecimal fac = art.getFactor();
                            List<Impuesto> lImp = articuloController.obtenerImpuestos(id);
                            List<Impuesto> impuestoListNew = new ArrayList<>();
                            // em1 carries the price, cost and detail writes for this row. The edit
                            // calls above and inside the tax block go through the controller
                            // without em1.
                            em1 = articuloController.getEntityManager();
                            em1.getTransaction().begin();
                            // Tax handling has two modes. With no tax columns configured in the
                            // dialog, the single IVA column adds the standard tax ("S", placed
                            // first) or removes it ("N"). Both modes require isActPre and a
                            // department not flagged by restringirArticulo.
                            if (estandar.isActualizarImpuestos()) {
                                if (DImpuestosImportar.listaImpuestosEstandar.size()
                                        <= 0 && estandar.isActPre() && //Asegurarse que se actualizaran los precios.
                                        !articuloController.restringirArticulo(art.getCategoria().getDepartamento())) {
                                    artExcel.addImpuesto(iva);
                                    if (iva.equalsIgnoreCase("S") && !lImp.contains(estandar.getImpuesto())) {
                                        impuestoListNew.add(estandar.getImpuesto());
                                        for (Impuesto i : lImp) {
                                            impuestoListNew.add(i);
                                        }
                                        art.setImpuestoList(impuestoListNew);
                                        articuloController.edit(art);
                                        lImp = articuloController.obtenerImpuestos(id);
                                    } else if (iva.equalsIgnoreCase("N") && lImp.contains(estandar.getImpuesto())) {
                                        lImp.remove(estandar.getImpuesto());
                                        for (Impuesto i : lImp) {
                                            impuestoListNew.add(i);
                                        }
                                        art.setImpuestoList(impuestoListNew);
                                        articuloController.edit(art);
                                        lImp = articuloController.obtenerImpuestos(id);
                                    }
                                } else {
                                    System.out.println("Varios Impuestos #" + DImpuestosImportar.listaImpuestosEstandar.size());
                                }
                                // Multi-column mode starts from the stored taxes, removes every
                                // configured tax, and adds back only those marked "S". Example:
                                // stored A and B, configured B and C, row B="N" and C="S" gives
                                // [C, A].
                                if (DImpuestosImportar.listaImpuestosEstandar.size() > 0 && estandar.isActPre() && //Asegurarse que se actualizaran los precios.
                                        !articuloController.restringirArticulo(art.getCategoria().getDepartamento())) {
                                    List<Impuesto> listaAux = articuloController.obtenerImpuestos(id);
                                    for (ImpuestoEstandar imp : DImpuestosImportar.listaImpuestosEstandar) {
                                        listaAux.remove(imp.getImpuesto());
                                        String i = "N";
                                        cell = EstandarValidator.getCellByNombre(imp.nombreExcel);
                                        try {
                                            if (row.getCell(cell) != null) {
                                                if (row.getCell(cell).getCellType() != Cell.CELL_TYPE_STRING) {
                                                    row.getCell(cell).setCellType(Cell.CELL_TYPE_STRING);
                                                }
                                                i = row.getCell(cell).toString().trim();
                                                artExcel.addImpuesto(imp.getNombreExcel());
                                            }
                                        } catch (Exception ex) {
                                            Logger.getLogger(PDatos.class.getName()).log(Level.SEVERE, null, ex);
                                        }
                                        if (i.equalsIgnoreCase("S")) {
                                            impuestoListNew.add(imp.getImpuesto());
                                        }
                                    }
                                    impuestoListNew.addAll(listaAux);
                                } else {
                                    System.out.println("Lista Impuestos en Blanco");
                                }
                                // These three clash checks also run when the tax lists are empty,
                                // but only when isActualizarImpuestos is set. A return here exits
                                // the lambda, and the finally block rolls back em1's open
                                // transaction.
                                if (!claveAlt.equals("") && articuloController.existeArticuloClaveAlterna(claveAlt, art.getArtId() == null ? 
                                        0 : art.getArtId(), 3)) {//Articulo o Paquete
                                    detalle.setError(CLAVEALT_IGUAL_CLAVEALT);
                                    detalle.setCeldaError(1);
                                    artExcel.setCeldaError(1);
                                    addErrorArticulo(detalle, artExcel);
                                    return;
                                }
                                if (!claveAlt.equals("") && articuloController.buscarArticulo(claveAlt, art.getArtId() == null ? 
                                        0 : art.getArtId(), 3) != null) {//Articulo o Paquete
                                    detalle.setError(CLAVEALT_IGUAL_CLAVE);
                                    detalle.setCeldaError(1);
                                    artExcel.setCeldaError(1);
                                    addErrorArticulo(detalle, artExcel);
                                    return;
                                }
                                if (articuloController.existeArticuloClaveAlterna(art.getClave(), art.getArtId() == null ? 
                                        0 : art.getArtId(), 3)) {//Articulo o Paquete
                                    detalle.setError(CLAVE_IGUAL_CLAVEALT);
                                    detalle.setCeldaError(0);
                                    artExcel.setCeldaError(0);
                                    addErrorArticulo(detalle, artExcel);
                                    return;
                                }
                                // Taxes are saved and then reread, so the tax removal and margin
                                // calculations below use the stored set.
                                art.setImpuestoList(impuestoListNew);
                                articuloController.edit(art);
                                lImp = articuloController.obtenerImpuestos(id);
                            } else {
                                System.out.println("No se Actualizan Impuestos");
                            }
                            // When the spreadsheet prices include tax, tax is removed using the
                            // article's tax list. Sale prices keep dec+1 decimals, while the cost
                            // is fixed at 2.
                            if (estandar.isPreIva()) {
                                pre1 = calc.calcularPrecioSinImpuestos(pre1, lImp, false, BigDecimal.ZERO, (dec + 1));
                                pre2 = calc.calcularPrecioSinImpuestos(pre2, lImp, false, BigDecimal.ZERO, (dec + 1));
                                pre3 = calc.calcularPrecioSinImpuestos(pre3, lImp, false, BigDecimal.ZERO, (dec + 1));
                                pre4 = calc.calcularPrecioSinImpuestos(pre4, lImp, false, BigDecimal.ZERO, (dec + 1));
                                preCom = calc.calcularPrecioSinImpuestos(preCom, lImp, false, BigDecimal.ZERO, 2);
                            }
                            // compareTo ignores scale, so 10.0 and 10.000 count as equal and do
                            // not trigger an update.
                            if (estandar.isActPre() && //Asegurarse que si la caso actualizara precios
                                    !articuloController.restringirArticulo(art.getCategoria().getDepartamento())) {
                                if (p1.compareTo(pre1) != 0) {
                                    p1 = pre1;
                                    update = true;
                                }
                                if (p2.compareTo(pre2) != 0) {
                                    p2 = pre2;
                                    update = true;
                                }
                                if (p3.compareTo(pre3) != 0) {
                                    p3 = pre3;
                                    update = true;
                                }
                                if (p4.compareTo(pre4) != 0) {
                                    p4 = pre4;
                                    update = true;
                                }
                            }
                            //CASO ACTUALIZAR DESCRICPION CON PERMITIR DESCRIPCION
                            if ((estandar.isActDes() || estandar.isActExi()) && !articuloController.restringirArticulo(art.getCategoria().getDepartamento())) {
                                update = true;
                            }
                            //CASO ACTUALIZAR COSTO
                            if (estandar.isActCos() && pc1.compareTo(preCom) != 0 && 
                                    !articuloController.restringirArticulo(art.getCategoria().getDepartamento())) {
                                pc1 = preCom;
                                System.out.println("PC: " + pc1);
                                update = true;
                            }
                            //ES UPDATE O NO
                            if (update) {
                                System.out.println("Update: " + art.getDescripcion());
                                detalle.setStatus(DetalleArticuloImportado.STATUS_EDITADO);
                                // A zero cost sets all four margins to zero. Otherwise margins are
                                // recomputed only when prices or cost are being updated, and a
                                // zero price gets margin zero. Margins use tax-inclusive prices at
                                // dec+1 against preComCalc, at scale 3.
                                if (pc1.compareTo(BigDecimal.ZERO) != 0) {
                                    BigDecimal preComCalc = BigDecimal.ZERO;
                                    if (calc.gravaImpuesto(lImp)) {
                                        preComCalc = calc.calcularPrecioConImpuestos(
                                                pc1,
                                                lImp,
                                                false, BigDecimal.ZERO, 3);
                                    } else {
                                        preComCalc = preCom;
                                    }
                                    if ((estandar.isActPre() || estandar.isActCos()) && !articuloController.restringirArticulo(art.getCategoria().getDepartamento())) {
                                        if (p1.compareTo(BigDecimal.ZERO) != 0) {
                                            m1 = calc.calcularMargen(
                                                    calc.calcularPrecioConImpuestos(
                                                            p1, lImp,
                                                            false, BigDecimal.ZERO, dec + 1),
                                                    preComCalc, fac, 3, emf);
                                        } else {
                                            m1 = BigDecimal.ZERO;
                                        }
                                        if (p2.compareTo(BigDecimal.ZERO) != 0) {
                                            m2 = calc.calcularMargen(
                                                    calc.calcularPrecioConImpuestos(
                                                            p2, lImp,
                                                            false, BigDecimal.ZERO, dec + 1),
                                                    preComCalc, fac, 3, emf);
                                        } else {
                                            m2 = BigDecimal.ZERO;
                                        }
                                        if (p3.compareTo(BigDecimal.ZERO) != 0) {
                                            m3 = calc.calcularMargen(
                                                    calc.calcularPrecioConImpuestos(
                                                            p3, lImp,
                                                            false, BigDecimal.ZERO, dec + 1),
                                                    preComCalc, fac, 3, emf);
                                        } else {
                                            m3 = BigDecimal.ZERO;
                                        }
                                        if (p4.compareTo(BigDecimal.ZERO) != 0) {
                                            m4 = calc.calcularMargen(
                                                    calc.calcularPrecioConImpuestos(
                                                            p4, lImp,
                                                            false, BigDecimal.ZERO, dec + 1),
                                                    preComCalc, fac, 3, emf);
                                        } else {
                                            m4 = BigDecimal.ZERO;
                                        }
                                    }
                                } else {
                                    m1 = BigDecimal.ZERO;
                                    m2 = BigDecimal.ZERO;
                                    m3 = BigDecimal.ZERO;
                                    m4 = BigDecimal.ZERO;
                                }
                                try {
                                    //Si no se habilita la actualización de la desc se pone como vacía
                                    if (!estandar.isActDes()) {
                                        des = "";
                                    }
                                    //Si no se habilita la actualización de la exis se mantiene la actual
                                    if (!estandar.isActExi() || art.getLote()) {
                                        exis = art.getExistencia();
                                    }
                                    //APLICAR RESTRICCION DE ARTICULO
                                    if (articuloController.restringirArticulo(art.getCategoria().getDepartamento())) {
                                        System.out.println("Artículo Restringido.");
                                        des = "";
                                    }
                                    //APLICAR RESTRICCION DE INVENTARIO
                                    if (articuloController.restringirInventario(art.getCategoria().getDepartamento())) {
                                        System.out.println("Inventario Restringido.");
                                        exis = art.getExistencia();
                                    }
                                    // The detail key is import id plus article id, so a key
                                    // repeated in the sheet finds an existing detail and skips the
                                    // writes. The transaction still commits, and the package check
                                    // below still runs.
                                    ImportarArticuloDetallePK pk = new ImportarArticuloDetallePK(importarArticulo.getImaId(), art.getArtId());
                                    if (importarArticuloDetalleController.find(pk) == null) {//Asegurarse que el detalle no exista.
                                        System.out.println("To Update");
                                        // Price, cost and cloud mark all go through em1, so they
                                        // commit or roll back together with the detail record.
                                        articuloController.updatePreciosMargenes(
                                                id, des, exis,
                                                his, m1, m2, m3, m4, p1, p2, p3, p4, pc1, em1);
                                        articuloController.updatePrecioCompraProm(id, pc1, em1);
                                        articuloController.marcarEditarEnNube(id.longValue(), em1);
                                        // The detail stores previous stock and prices next to the
                                        // new stock and tax-inclusive prices, including the
                                        // article's IEPS settings. The final flag is false here
                                        // and true in the creation branch.
                                        ImportarArticuloDetalle articuloDetalle = new ImportarArticuloDetalle(
                                                pk,
                                                artImp.getExistenciaAnt(),
                                                estandar.isActExi() ? exis : artImp.getExistencia(),
                                                artImp.getPre1Ant(),
                                                artImp.getPre2Ant(),
                                                artImp.getPre3Ant(),
                                                artImp.getPre4Ant(),
                                                calc.calcularPrecioConImpuestos(p1, lImp, art.getIepsActivo(), art.getCuotaIeps(), dec),
                                                calc.calcularPrecioConImpuestos(p2, lImp, art.getIepsActivo(), art.getCuotaIeps(), dec),
                                                calc.calcularPrecioConImpuestos(p3, lImp, art.getIepsActivo(), art.getCuotaIeps(), dec),
                                                calc.calcularPrecioConImpuestos(p4, lImp, art.getIepsActivo(), art.getCuotaIeps(), dec),
                                                false
                                        );
                                        importarArticuloDetalleController.crear(articuloDetalle, em1);
                                        artImp.setExistencia(estandar.isActExi()
                                                && !articuloController.restringirInventario(art.getCategoria().getDepartamento()) ? exis : artImp.getExistenciaAnt());
                                        detalle.setExitNueva(estandar.isActExi()
                                                && !articuloController.restringirInventario(art.getCategoria().getDepartamento()) ? exis : artImp.getExistenciaAnt());
                                        if (estandar.isActPeso()) {
                                            artImp.setPeso(peso);
                                        }
                                        artImp.setPre1(articuloDetalle.getPrecio1());
                                        artImp.setPre2(articuloDetalle.getPrecio2());
                                        artImp.setPre3(articuloDetalle.getPrecio3());
                                        artImp.setPre4(articuloDetalle.getPrecio4());
                                        artImp.setAccion("ACT");
                                        addArticuloImportadoToList(artImp);
                                        addArticuloImportadoCorrectoToList(detalle);
                                        // Stops em1 from tracking the detail entity before the
                                        // commit below.
                                        em1.detach(articuloDetalle);
                                    }
                                    // The cost is read before the commit and compared with the
                                    // spreadsheet cost. When they differ, the reloaded article is
                                    // passed on so every package containing it is queued for
                                    // repricing.
                                    BigDecimal precioAnt = articuloController.buscarArticulo(cla, 1).getPrecioCompra();
                                    em1.getTransaction().commit();
                                    if (precioAnt.compareTo(preCom) != 0) {
                                        agregarArticuloToPaqueteCompra(articuloController.buscarArticulo(cla, 1));
                                    }
                                } catch (Exception ex1) {
                                    Logger.getLogger(PDatos.class.getName()).log(Level.SEVERE, null, ex1);
                                    listArticulosImportados.remove(artImp);
                                    listArticulosCorrectos.remove(detalle);
                                    detalle.setError(ERROR_ACTUALIZAR);
                                    detalle.setCeldaError(0);
                                    artExcel.setCeldaError(0);
                                    addErrorArticulo(detalle, artExcel);
                                }
                            }
                        } catch (Exception ex) {
                            Logger.getLogger(PDatos.class.getName()).log(Level.SEVERE, null, ex);
                            detalle.setError(ERROR_ACTUALIZAR);
                            detalle.setCeldaError(0);
                            artExcel.setCeldaError(0);
                            addErrorArticulo(detalle, artExcel);
                        } finally {
                            cerrarEntityManager(em1);
                        }
                    } else if (estandar.isAlta() && articuloController.buscarArticulo(cla, false) == null && !des.equals("")) {
                        if (des.length() > 255) {
                            des = des.substring(0, 255);
                        }
                        List<Impuesto> lImp = new ArrayList<>();
                        System.out.println("Tamaño Impuetos: " + DImpuestosImportar.listaImpuestosEstandar.size());
                        // Each configured tax column adds its tax only when the cell says "S". A
                        // missing cell counts as "N".
                        if (DImpuestosImportar.listaImpuestosEstandar.size() > 0) {
                            for (ImpuestoEstandar imp : DImpuestosImportar.listaImpuestosEstandar) {
                                String i = "N";
                                cell = EstandarValidator.getCellByNombre(imp.nombreExcel);
                                try {
                                    if (row.getCell(cell) != null) {
                                        if (row.getCell(cell).getCellType() != Cell.CELL_TYPE_STRING) {
                                            row.getCell(cell).setCellType(Cell.CELL_TYPE_STRING);
                                        }
                                        i = row.getCell(cell).toString().trim();
                                        artExcel.addImpuesto(i);
                                    }
                                } catch (Exception ex) {
                                    Logger.getLogger(PDatos.class.getName()).log(Level.SEVERE, null, ex);
                                }
                                if (i.equalsIgnoreCase("S")) {
                                    System.out.println(imp.getImpuesto().getNombre() + " S ");
                                    lImp.add(imp.getImpuesto());
                                } else {
                                    System.out.println(imp.getImpuesto().getNombre() + " N ");
                                }
                            }
                        }
                        // Without configured columns, the IVA column alone decides whether the
                        // standard tax applies.
                        if (DImpuestosImportar.listaImpuestosEstandar.size() <= 0 && iva.equalsIgnoreCase("S")) {
                            artExcel.addImpuesto(iva);
                            lImp.add(estandar.getImpuesto());
                        }
                        System.out.println("Clave ALT: " + claveAlt);
                        // The same three key-clash checks as the update path. When art is null, 0
                        // is passed as the id to exclude.
                        if (!claveAlt.equals("") && articuloController.existeArticuloClaveAlterna(claveAlt, 
                                art == null ? 0 : art.getArtId(), 3)) {//Articulo o Paquete
                            System.out.println(CLAVEALT_IGUAL_CLAVEALT);
                            detalle.setError(CLAVEALT_IGUAL_CLAVEALT);
                            detalle.setCeldaError(1);
                            artExcel.setCeldaError(1);
                            addErrorArticulo(detalle, artExcel);
                            return;
                        }
                        if (!claveAlt.equals("") && articuloController.buscarArticulo(claveAlt, 0, 3) != null) {//Articulo o Paquete
                            System.out.println(CLAVEALT_IGUAL_CLAVE);
                            detalle.setError(CLAVEALT_IGUAL_CLAVE);
                            detalle.setCeldaError(1);
                            artExcel.setCeldaError(1);
                            addErrorArticulo(detalle, artExcel);
                            return;
                        }
                        if (articuloController.existeArticuloClaveAlterna(cla, art == null ? 0 : art.getArtId(), 3)) {//Articulo o Paquete
                            System.out.println(CLAVE_IGUAL_CLAVEALT);
                            detalle.setError(CLAVE_IGUAL_CLAVEALT);
                            detalle.setCeldaError(0);
                            artExcel.setCeldaError(0);
                            addErrorArticulo(detalle, artExcel);
                            return;
                        }
                        // Removes tax from the spreadsheet prices. Unlike the update path, the
                        // cost here also keeps dec+1 decimals.
                        if (estandar.isPreIva()) {
                            pre1 = calc.calcularPrecioSinImpuestos(pre1, lImp, false, BigDecimal.ZERO, dec + 1);
                            pre2 = calc.calcularPrecioSinImpuestos(pre2, lImp, false, BigDecimal.ZERO, dec + 1);
                            pre3 = calc.calcularPrecioSinImpuestos(pre3, lImp, false, BigDecimal.ZERO, dec + 1);
                            pre4 = calc.calcularPrecioSinImpuestos(pre4, lImp, false, BigDecimal.ZERO, dec + 1);
                            preCom = calc.calcularPrecioSinImpuestos(preCom, lImp, false, BigDecimal.ZERO, dec + 1);
                        }
                        System.out.println("imin: " + imin);
                        System.out.println("imax: " + imax);
                        // preCom is passed twice. Stock and weight come from the row, and receta
                        // is the only flag taken from the sheet.
                        Articulo a = new Articulo(
                                null, cla, claveAlt, des,
                                ser.equalsIgnoreCase("S"), "",
                                imin, imax, BigDecimal.ONE,
                                preCom, preCom,
                                BigDecimal.ZERO,
                                BigDecimal.ZERO,
                                BigDecimal.ZERO,
                                BigDecimal.ZERO,
                                pre1, pre2, pre3, pre4, BigDecimal.ZERO, 
                                may2, may3, may4, 
                                exis,
                                car, false, BigDecimal.ZERO,
                                "",//fecha de servicio
                                false,//es granel
                                receta.equalsIgnoreCase("S"),//es receta
                                false, //no es formula
                                0, //decimales de graneo vacío pues no es granel
                                peso, //peso
                                1
                        );
                        
                        // Uses the row's category if there is one, otherwise the standard
                        // category, unless that category's department is flagged restringido, in
                        // which case none is set.
                        if (existeCat != null || !estandar.getCategoria().getDepartamento().getRestringido()) {
                            a.setCategoria(existeCat != null ? existeCat : estandar.getCategoria());
                        }
                        a.setUnidad(estandar.getUnidad());
                        a.setUnidad1(estandar.getUnidad());
                        a.setImpuestoList(lImp);
                        // Margins below read their prices from aa, while preComCalc is the cost
                        // with taxes when calc.gravaImpuesto is true. Margins are set only when
                        // that cost is positive and the price is non-zero.
                        ArticuloAuxiliar aa = new ArticuloAuxiliar(a, 1, dec); 
                        BigDecimal preComCalc = BigDecimal.ZERO;
                        if (calc.gravaImpuesto(a.getImpuestoList())) {
                            preComCalc = calc.calcularPrecioConImpuestos(
                                    a.getPrecioCompra(),
                                    a.getImpuestoList(),
                                    false, BigDecimal.ZERO, dec);
                        } else {
                            preComCalc = a.getPrecioCompra();
                        }
                        if (preComCalc.compareTo(BigDecimal.ZERO) > 0) {
                            if (aa.getPrecio1().compareTo(BigDecimal.ZERO) != 0) {
                                a.setMargen1(calc.calcularMargen(aa.getPrecio1(),
                                        preComCalc, a.getFactor(), 3, emf));
                            }
                            if (aa.getPrecio2().compareTo(BigDecimal.ZERO) != 0) {
                                a.setMargen2(calc.calcularMargen(aa.getPrecio2(),
                                        preComCalc, a.getFactor(), 3, emf));
                            }
                            if (aa.getPrecio3().compareTo(BigDecimal.ZERO) != 0) {
                                a.setMargen3(calc.calcularMargen(aa.getPrecio3(),
                                        preComCalc, a.getFactor(), 3, emf));
                            }
                            if (aa.getPrecio4().compareTo(BigDecimal.ZERO) != 0) {
                                a.setMargen4(calc.calcularMargen(aa.getPrecio4(),
                                        preComCalc, a.getFactor(), 3, emf));
                            }
                        }
                        // An empty key skips persisting entirely and records no result for the
                        // row.
                        if (!a.getClave().isEmpty()) {
                            EntityManager em1 = null;
                            try {
                                artImp.setClave(a.getClave());
                                artImp.setClaveAlt(a.getClaveAlterna());
                                artImp.setDescripcion(a.getDescripcion());
                                artImp.setPre1(calc.calcularPrecioConImpuestos(pre1, lImp, false, BigDecimal.ZERO, dec));
                                artImp.setPre1Ant(BigDecimal.ZERO);
                                artImp.setPre2Ant(BigDecimal.ZERO);
                                artImp.setPre2(calc.calcularPrecioConImpuestos(pre2, lImp, false, BigDecimal.ZERO, dec));
                                artImp.setPre3Ant(BigDecimal.ZERO);
                                artImp.setPre3(calc.calcularPrecioConImpuestos(pre3, lImp, false, BigDecimal.ZERO, dec));
                                artImp.setPre4Ant(BigDecimal.ZERO);
                                artImp.setPre4(calc.calcularPrecioConImpuestos(pre4, lImp, false, BigDecimal.ZERO, dec));
                                artImp.setExistenciaAnt(BigDecimal.ZERO);
                                artImp.setExistencia(exis);
                                artImp.setAccion("NUEV");
                                System.out.println("CLAVE ART= " + a.getClave());
                                // A row fails if ArticuloAnalyzer rejects the article or an
                                // earlier success in this import clashes by key. Either way, the
                                // analyzer's message is used as the error text.
                                AnalyzerResult result = ArticuloAnalyzer.isPersistable(a);
                                if(!result.isValid() || existeEnLista(a.getClave(), a.getClaveAlterna())){
                                    detalle.setError(result.getPrettyMessage());
                                    detalle.setCeldaError(0);
                                    artExcel.setCeldaError(0);
                                    addErrorArticulo(detalle, artExcel);
                                    return;
                                }
                                // The article is created before the detail because the detail key
                                // needs the id generated here. The create runs outside em1, so a
                                // later failure leaves the article saved while the row is reported
                                // as "Duplicado/Paquete".
                                articuloController.create(a);
                                detalle.setStatus(DetalleArticuloImportado.STATUS_NUEVO);
                                detalle.setExitNueva(exis);
                                ImportarArticuloDetallePK pk = new ImportarArticuloDetallePK(importarArticulo.getImaId(), a.getArtId());
                                ImportarArticuloDetalle articuloDetalle = new ImportarArticuloDetalle(
                                        pk,
                                        artImp.getExistenciaAnt(),
                                        artImp.getExistencia(),
                                        artImp.getPre1Ant(),
                                        artImp.getPre2Ant(),
                                        artImp.getPre3Ant(),
                                        artImp.getPre4Ant(),
                                        artImp.getPre1(),
                                        artImp.getPre2(),
                                        artImp.getPre3(),
                                        artImp.getPre4(), true);
                                em1 = articuloController.getEntityManager();
                                em1.getTransaction().begin();
                                importarArticuloDetalleController.crear(articuloDetalle, em1);
                                addArticuloImportadoToList(artImp);
                                em1.getTransaction().commit();
                                // The explicit close makes the later cerrarEntityManager a no-op,
                                // because it checks isOpen first.
                                em1.close();
                                addArticuloImportadoCorrectoToList(detalle);
                            } catch (Exception ex) {
                                Logger.getLogger(PDatos.class.getName()).log(Level.SEVERE, null, ex);
                                detalle.setError("Duplicado/Paquete");
                                detalle.setCeldaError(0);
                                artExcel.setCeldaError(0);
                                addErrorArticulo(detalle, artExcel);
                                return;
                            } finally {
                                cerrarEntityManager(em1);
                            }
                        }
                    }
                });
            // Queued packages are priced after all rows, in a single transaction. Row writes are
            // already committed and are not affected by a rollback here.
            EntityManager em = articuloController.getEntityManager();
            em.getTransaction().begin();
            try {
                System.out.println("TAMAÑO LPAQCOM: " + lPaqCom.size());
                if(!lPaqCom.isEmpty()){
                    if (dDetPaq == null) {
                        dDetPaq = new DDetPaquete(frame, true, false, emf);
                    }
                    // The dialog reopens until abrir returns true, so every queued package must be
                    // priced before the import can finish.
                    for (PaqueteCompra pc : lPaqCom) {
                        boolean aplicado;
                        do {
                            aplicado = dDetPaq.abrir(pc, compraConfController.find(1).getDecimales());
                            if (!aplicado) {
                                JOptionPane.showMessageDialog(frame, 
                                        "Debes establecer los precios de los paquetes que cambiaron de precio", 
                                        "Mensaje", JOptionPane.INFORMATION_MESSAGE);
                            }
                        } while (!aplicado);
                    }
                    // Each package's cost, cloud mark, prices and margins are written on the
                    // shared em. Any exception rolls back all package updates together.
                    lPaqCom.stream()
                            .forEach(paqCom -> {
                            Articulo a = paqCom.getArticuloAuxiliar().getArticulo();
                            articuloController.updatePrecioCompraProm(a.getArtId(), paqCom.getPrecioComSin(), em);
                            articuloController.marcarEditarEnNube(a.getArtId().longValue(), em);
                            articuloController.updatePreciosMargenes(a.getArtId(), 
                                    paqCom.getMar1(), paqCom.getMar2(), paqCom.getMar3(), paqCom.getMar4(), 
                                    paqCom.getPre1(), paqCom.getPre2(), paqCom.getPre3(), paqCom.getPre4(), 
                                    paqCom.getPrecioComSin(), em);
                        });
                }
                em.getTransaction().commit();
            } catch (Exception e) {
                em.getTransaction().rollback();
                Logger.getLogger(PDatos.class.getName()).log(Level.SEVERE, null, e);
            } finally {
                cerrarEntityManager(em);
            }
            long fin2 = System.currentTimeMillis();
            System.out.println("Lista Articulos Importados: " + listArticulosImportados.size());
            // Only successes reach listArticulosImportados. A run where every row failed therefore
            // shows the "no changes" message, and the results dialog is not opened.
            if (listArticulosImportados.size() > 0) {
                System.out.println("********************************Tiempo de Ejecución Stream de " + listArticulosImportados.size() + " Arts : " + FormatTime.getWastedTime(fin2 - ini2));
                DArticulosImportados dim = new DArticulosImportados(frame, true, this);
                dim.abrir(listArticulosCorrectos, listArticulosFallidos);
            } else {
                JOptionPane.showMessageDialog(frame, "No se realizaron modificaciones en tu inventario.", "CORRECTO", JOptionPane.INFORMATION_MESSAGE);
            }
                    System.out.println("-----------------------------------------");
                    System.out.println("FIN DE STREAM CELLS");
                    System.out.println("-----------------------------------------");
        } catch (IOException ex) {
            Logger.getLogger(ImportadorEstandar.class.getName()).log(Level.SEVERE, null, ex);
        } finally{
            // This runs on every exit, including the early returns. It unbinds the tax set on each
            // validator entry so the next import starts without one.
            EstandarValidator.listaImpuestos.stream()
                    .forEach(imp -> imp.setImpuesto(null));
        }
    }

    /**
     * Traced case by case, the predicate is true only when an earlier success has a non-null
     * getClaveAlt equal to clave. Whenever getClaveAlt is null the result is false, so an earlier
     * ("A", null) against a new ("A", "B") gives false.
     */
    public boolean existeEnLista(String clave, String claveAlt){
        System.out.println("Clave: " + clave + ", Clave Alt: " + claveAlt);
        return listArticulosCorrectos.stream()
                .filter(a -> (!a.getClave().equals(clave) && a.getClaveAlt() == null) ? 
                ((!a.getClave().equals(claveAlt) && a.getClaveAlt() == null) ? 
                false : claveAlt.equals(a.getClaveAlt())) : 
                clave.equals(a.getClaveAlt()))
                .findFirst()
                .isPresent();
    }
    
    /**
     * Within this class this is the path by which failures reach listArticuloExcel, so the
     * exported workbook lists failed rows in the order they failed.
     */
    private void addErrorArticulo(DetalleArticuloImportado detalle, ArticuloExcel excel){
        listArticuloExcel.add(excel);
        listArticulosFallidos.add(detalle);
    }

    /**
     * Null-safe. It rolls back only a still-active transaction, so work already committed is
     * untouched, and then closes the manager.
     */
    private void cerrarEntityManager(EntityManager em) {
        if (em != null && em.isOpen()) {
            if (em.getTransaction().isActive()) {
                em.getTransaction().rollback();
            }
            em.close();
        }
    }
    
    /**
     * Queues each package that contains the article (getArticulo2), matched by equals so a package
     * is queued once even when several of its components changed. Decimals come from CompraConf id
     * 1. An article with no packages adds nothing.
     */
    private void agregarArticuloToPaqueteCompra(Articulo a) {
        if (a.getPaqueteList() != null && !a.getPaqueteList().isEmpty()) {
            CompraConf comConf = compraConfController.find(1);
            for (Paquete paq : a.getPaqueteList()) {
                Articulo ar = paq.getArticulo2();
                PaqueteCompra paqCom = lPaqCom.stream()
                        .filter((PaqueteCompra pc) -> pc.getArticuloAuxiliar().getArticulo().equals(ar))
                        .findFirst().orElse(null);
                if (paqCom == null) {
                    paqCom = new PaqueteCompra(new ArticuloAuxiliar(ar, 1, comConf.getDecimales()), comConf.getDecimales());
                    lPaqCom.add(paqCom);
                    System.out.println("Paquete Agregado");
                }
            }
        }
    }

    /**
     * Fills the compiled classpath report from listArticulosImportados with no parameters. The
     * viewer opens only when the result has at least one page, and try-with-resources closes the
     * report stream.
     */
    @Override
    public void lanzarReporte() {
        try (InputStream reporte = getClass().getResourceAsStream("/jalralio/sedatos/rep/RepImportados.jasper")) {
            if (dRep == null) {
                dRep = new DReporte(frame, true);
            }
            JRBeanCollectionDataSource ds = new JRBeanCollectionDataSource(listArticulosImportados);
            JasperPrint jasperPrint = JasperFillManager.fillReport(reporte, new HashMap<String, Object>(), ds);
            dRep.setVisor(new JRViewer(jasperPrint));
            if (jasperPrint.getPages().size() > 0) {
                dRep.abrir();
            }
        } catch (JRException | IOException ex) {
            Logger.getLogger(PDatos.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Nothing happens if the print dialog is cancelled. Otherwise the report is filled as in
     * lanzarReporte and sent to the chosen service with the selected copy count.
     */
    @Override
    public void imprimirReporte() {
        PrinterJob job = PrinterJob.getPrinterJob();
        if (job.printDialog()) {
            try (InputStream reporte = getClass().getResourceAsStream("/jalralio/sedatos/rep/RepImportados.jasper")) {
                if (dRep == null) {
                    dRep = new DReporte(frame, true);
                }
                JRBeanCollectionDataSource ds = new JRBeanCollectionDataSource(listArticulosImportados);
                JasperPrint jasperPrint = JasperFillManager.fillReport(reporte, new HashMap<String, Object>(), ds);
                if (job.getPrintService() != null) {
                    JRPrinterAWTS.imprimirReporte(jasperPrint, job.getPrintService(), job.getCopies());
                } else {
                    JOptionPane.showMessageDialog(frame, "Servicio de Impresión no Disponible");
                }
            } catch (JRException | IOException ex) {
                Logger.getLogger(PDatos.class.getName()).log(Level.SEVERE, null, ex);
            } catch (PrinterException ex) {
                Logger.getLogger(ImportadorEstandar.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }
    
    /**
     * Freezes the first row and writes the header names from EstandarValidator.listaEncabezado in
     * order, in bold. cells is reset first because a previous export leaves it at a non-zero
     * value.
     */
    private void crearEncabezadoExcel(HSSFSheet sheet){
        sheet.createFreezePane( 0, 1 );
        HSSFRow columna = sheet.createRow(0);
        HSSFCellStyle encabezadoStyle = sheet.getWorkbook().createCellStyle();
        HSSFFont fuente = sheet.getWorkbook().createFont();
        fuente.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
        encabezadoStyle.setFont(fuente);
        cells = 0;
        EstandarValidator.listaEncabezado.stream()
                .forEach(header -> {
                    HSSFCell clave = columna.createCell(cells++);
                    clave.setCellType(Cell.CELL_TYPE_STRING);
                    clave.setCellValue(header);
                    clave.setCellStyle(encabezadoStyle);
                });
    }
    
    /**
     * Each entry is appended one row below the last, so the first lands at row 1 under the header.
     * Columns 0 to 20 are fixed positions and must match the header order; the key or
     * alternate-key cell gets a red border according to celdaError.
     */
    private void crearContenidoExcel(HSSFSheet sheet){
        listArticuloExcel.stream()
                .forEach(excel -> {
                    HSSFPalette palette = sheet.getWorkbook().getCustomPalette();
                    palette.findSimilarColor(255, 0, 0);
                    CellStyle errorStyle = sheet.getWorkbook().createCellStyle();
                    errorStyle.setBorderRight(CellStyle.BORDER_THIN);
                    errorStyle.setRightBorderColor(IndexedColors.RED.getIndex());
                    errorStyle.setBorderBottom(CellStyle.BORDER_THIN);
                    errorStyle.setBottomBorderColor(IndexedColors.RED.getIndex());
                    errorStyle.setBorderLeft(CellStyle.BORDER_THIN);
                    errorStyle.setLeftBorderColor(IndexedColors.RED.getIndex());
                    errorStyle.setBorderTop(CellStyle.BORDER_THIN);
                    errorStyle.setTopBorderColor(IndexedColors.RED.getIndex());
                    errorStyle.setWrapText(true);
                    // getLastRowNum grows as each row is created, so entries are written in list
                    // order with no gaps.
                    HSSFRow columna = sheet.createRow(sheet.getLastRowNum()+1);
                    HSSFCell clave = columna.createCell(0);
                    clave.setCellType(Cell.CELL_TYPE_STRING);
                    clave.setCellValue(excel.getClave());
                    if(excel.getCeldaError() == 0)
                        clave.setCellStyle(errorStyle);
                    HSSFCell claveAlt = columna.createCell(1);
                    claveAlt.setCellType(Cell.CELL_TYPE_STRING);
                    claveAlt.setCellValue(excel.getClaveAlterna());
                    if(excel.getCeldaError() == 1)
                        claveAlt.setCellStyle(errorStyle);
                    HSSFCell desc = columna.createCell(2);
                    desc.setCellType(Cell.CELL_TYPE_STRING);
                    desc.setCellValue(excel.getDescripcion());
                    HSSFCell serv = columna.createCell(3);
                    serv.setCellType(Cell.CELL_TYPE_STRING);
                    serv.setCellValue(excel.getServicio());
                    HSSFCell invMin = columna.createCell(4);
                    invMin.setCellType(Cell.CELL_TYPE_STRING);
                    invMin.setCellValue(excel.getInvMin());
                    HSSFCell invMax = columna.createCell(5);
                    invMax.setCellType(Cell.CELL_TYPE_STRING);
                    invMax.setCellValue(excel.getInvMax());
                    HSSFCell precioCompra = columna.createCell(6);
                    precioCompra.setCellType(Cell.CELL_TYPE_STRING);
                    precioCompra.setCellValue(excel.getPrecioCompra() + "");
                    HSSFCell precio1 = columna.createCell(7);
                    precio1.setCellType(Cell.CELL_TYPE_STRING);
                    precio1.setCellValue(excel.getPrecio1() + "");
                    HSSFCell precio2 = columna.createCell(8);
                    precio2.setCellType(Cell.CELL_TYPE_STRING);
                    precio2.setCellValue(excel.getPrecio2() + "");
                    HSSFCell may2 = columna.createCell(9);
                    may2.setCellType(Cell.CELL_TYPE_STRING);
                    may2.setCellValue(excel.getMayoreo2() + "");
                    HSSFCell precio3 = columna.createCell(10);
                    precio3.setCellType(Cell.CELL_TYPE_STRING);
                    precio3.setCellValue(excel.getPrecio3() + "");
                    HSSFCell may3 = columna.createCell(11);
                    may3.setCellType(Cell.CELL_TYPE_STRING);
                    may3.setCellValue(excel.getMayoreo3() + "");
                    HSSFCell precio4 = columna.createCell(12);
                    precio4.setCellType(Cell.CELL_TYPE_STRING);
                    precio4.setCellValue(excel.getPrecio4() + "");
                    HSSFCell may4 = columna.createCell(13);
                    may4.setCellType(Cell.CELL_TYPE_STRING);
                    may4.setCellValue(excel.getMayoreo4() + "");
                    HSSFCell existencia = columna.createCell(14);
                    existencia.setCellType(Cell.CELL_TYPE_STRING);
                    existencia.setCellValue(excel.getExistencia() + "");
                    HSSFCell peso = columna.createCell(15);
                    peso.setCellType(Cell.CELL_TYPE_STRING);
                    peso.setCellValue(excel.getPeso() + "");
                    HSSFCell caracteristicas = columna.createCell(16);
                    caracteristicas.setCellType(Cell.CELL_TYPE_STRING);
                    caracteristicas.setCellValue(excel.getCaracteristicas());
                    HSSFCell departamento = columna.createCell(17);
                    departamento.setCellType(Cell.CELL_TYPE_STRING);
                    departamento.setCellValue(excel.getDepartamento());
                    HSSFCell categoria = columna.createCell(18);
                    categoria.setCellType(Cell.CELL_TYPE_STRING);
                    categoria.setCellValue(excel.getCategoria());
                    HSSFCell receta = columna.createCell(19);
                    receta.setCellType(Cell.CELL_TYPE_STRING);
                    receta.setCellValue(excel.getReceta());
                    HSSFCell granel = columna.createCell(20);
                    granel.setCellType(Cell.CELL_TYPE_STRING);
                    granel.setCellValue(excel.getGranel());
                    // Reset per row so each row's tax values start at column 21, right after
                    // granel.
                    cells = 21;
                    excel.getImpuestos().stream()
                            .forEach(imp -> {
                                HSSFCell impuestos = columna.createCell(cells++);
                                impuestos.setCellType(Cell.CELL_TYPE_STRING);
                                impuestos.setCellValue(imp);
                            });
                    });
    }

    /**
     * Builds the whole workbook in memory before asking for a folder. Only directories can be
     * chosen, and the output is always articulos.xls there, which replaces any existing file with
     * that name. A cancelled chooser discards the workbook.
     */
    @Override
    public void exportarAExcel() {
        // Create a workbook object
        HSSFWorkbook workbook = new HSSFWorkbook();
     
        // Create a blank sheet
        HSSFSheet sheet = workbook.createSheet();
        
        crearEncabezadoExcel(sheet);
        crearContenidoExcel(sheet);
        JFileChooser jfc = new JFileChooser();
        jfc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY); //SOLO DIRECTORIOS
        if (jfc.showOpenDialog(frame) == JFileChooser.APPROVE_OPTION) {
            try (FileOutputStream elFichero = new FileOutputStream(jfc.getSelectedFile() + File.separator + "articulos.xls")) {
                workbook.write(elFichero);
                JOptionPane.showMessageDialog(frame, "Se creo el archivo correctamente\n "
                        + "Ruta:" + jfc.getSelectedFile() + File.separator + "articulos.xls", 
                        "CORRECTO", JOptionPane.INFORMATION_MESSAGE);
            } catch (IOException | HeadlessException e) {
                JOptionPane.showMessageDialog(frame, "No se pudo crear el archivo.", "ERROR", JOptionPane.ERROR_MESSAGE);
                e.printStackTrace();
            }
        }
    }

}
