/*
 * Imports supplier records from the first sheet of a legacy .xls workbook, stores them through
 * ProveedorController, and shows a Jasper report of the ones it created. Both entry points check
 * that row 0 is a header of exactly twenty fixed column titles and that at least one data row
 * follows. They then read each data row into trimmed strings, a BigDecimal and an int. A row
 * becomes a Proveedor only when its representante and nombre are non-empty and the controller
 * reports no supplier with that nombre. importarStream also runs ProveedorAnalyzer on each
 * candidate and keeps rejected rows in listaDescriptors, which getAnalizerDescriptorList returns
 * after the call.
 */
package jalralio.sedatos.util;

import java.awt.Frame;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Stream;

import javax.persistence.EntityManagerFactory;
import javax.swing.JOptionPane;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.swing.JRViewer;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;

import jalralio.sedatos.PDatos;
import jalralio.sedatos.analyzers.AnalyzerDescriptor;
import jalralio.sedatos.analyzers.AnalyzerResult;
import jalralio.sedatos.analyzers.ProveedorAnalyzer;
import jalralio.smodulos.controller.ProveedorController;
import jalralio.smodulos.jpa.Proveedor;
import jalralio.sreporteslib.DReporte;

public class ImportadorProveedores {
    /**
     * Parent window for every message dialog, and owner passed to the report dialog when it is
     * first created.
     */
    Frame frame;
    /**
     * Report dialog, created on the first call to lanzarReporteProveedores and reused by later
     * calls on the same instance.
     */
    DReporte dRep;
    /**
     * Created with the object, but it gets its EntityManagerFactory only in the constructor, so
     * every existeProveedor and create call depends on that wiring.
     */
    ProveedorController proveedorController = new ProveedorController();
    /**
     * Suppliers created by the latest importarStream call; it stays null until importarStream
     * runs, and importarTradicional keeps its own local list instead.
     */
    List<Proveedor> listaProveedorAgregados;
    /**
     * Suppliers rejected by ProveedorAnalyzer in the latest importarStream call, each paired with
     * the analyzer's message; a new list replaces the old one at the start of each call.
     */
    private List<AnalyzerDescriptor> listaDescriptors;

    /**
     * Keeps the frame for dialogs and hands the factory to the shared controller before any import
     * can run.
     */
    public ImportadorProveedores(Frame frame, EntityManagerFactory emf) {
        this.frame = frame;
        proveedorController.setEntityManagerFactory(emf);
    }

    /**
     * Appends one created supplier to the list for the report; it assumes importarStream has
     * already created the list.
     */
    private void addProveedorALista(Proveedor proveedor) {
        // Logs the index the new item will get, which is the count before the add: the first
        // supplier prints "ITEM # 0".
        System.out.println("ITEM # " + listaProveedorAgregados.size());
        listaProveedorAgregados.add(proveedor);
    }

    /**
     * Iterator-based import that needs no analyzer pass: it validates the header, creates each new
     * supplier at once, and reports them. Only IOException is caught and logged; any other
     * exception thrown outside the per-cell try blocks leaves the method, and suppliers created
     * before that point stay stored.
     */
    public void importarTradicional(File f) throws Exception {
        try {
            // Opens the file as an HSSF (binary .xls) workbook, so other spreadsheet formats fail
            // here and reach the IOException handler.
            HSSFWorkbook wb = new HSSFWorkbook(new FileInputStream(f));
            // Only the first sheet is read; any later sheets are ignored.
            HSSFSheet sheet = wb.getSheetAt(0);
            // Walks the rows the sheet actually holds, so fully blank rows that were never written
            // are not visited.
            Iterator<Row> rows = sheet.rowIterator();
            HSSFRow row;
            String nombre = "";
            String representante = "";
            String alias = "";
            String domicilio = "";
            String noext = "";
            String noint = "";
            String localidad = "";
            String municipio = "";
            String estado = "";
            String pais = "";
            String cp = "";
            String colonia = "";
            String rfc = "";
            String curp = "";
            String telefono = "";
            String celular = "";
            String mail = "";
            String comentario = "";
            BigDecimal limcred = BigDecimal.ZERO;
            int diascred = 0;
            // Local to this call, so getAnalizerDescriptorList and listaProveedorAgregados are
            // left untouched by this path.
            List<Proveedor> proveedorAgregados = new ArrayList<>();
            // Marks the first row taken from the iterator, which must be the header; every later
            // row is data.
            boolean first = true;
            while (rows.hasNext()) {
                // Header branch: each check below returns at once, so no supplier is created when
                // the layout is wrong.
                if (first) {
                    row = (HSSFRow) rows.next();
                    // getLastCellNum is one past the last cell index, so 20 means columns 0 to 19;
                    // a header with a twenty-first column yields 21 and is refused.
                    if (row.getLastCellNum() != 20) {
                        System.err.println("CELL NUM");
                        JOptionPane.showMessageDialog(frame, ErrorExcel.mensajeError("Proveedores", ErrorExcel.CELL_NUM), "Importación Fallida", JOptionPane.WARNING_MESSAGE);
                        return;
                    }
                    // Compares the text of each of the twenty header cells with its exact title.
                    // The match is case-sensitive and does not trim, so "Nombre" or "NOMBRE " is
                    // refused. The empty branch means "accept and go on".
                    if (row.getCell(0).toString().equals("REPRESENTANTE")
                            && row.getCell(1).toString().equals("NOMBRE")
                            && row.getCell(2).toString().equals("ALIAS")
                            && row.getCell(3).toString().equals("RFC")
                            && row.getCell(4).toString().equals("CURP")
                            && row.getCell(5).toString().equals("DOMICILIO")
                            && row.getCell(6).toString().equals("NO.EXT")
                            && row.getCell(7).toString().equals("NO.INT")
                            && row.getCell(8).toString().equals("COLONIA")
                            && row.getCell(9).toString().equals("C.P.")
                            && row.getCell(10).toString().equals("LOCALIDAD")
                            && row.getCell(11).toString().equals("MUNICIPIO")
                            && row.getCell(12).toString().equals("ESTADO")
                            && row.getCell(13).toString().equals("PAIS")
                            && row.getCell(14).toString().equals("TELEFONO")
                            && row.getCell(15).toString().equals("CELULAR")
                            && row.getCell(16).toString().equals("EMAIL")
                            && row.getCell(17).toString().equals("COMENTARIO")
                            && row.getCell(18).toString().equals("LIM.CREDITO")
                            && row.getCell(19).toString().equals("DIASCREDITO")) {

                    } else {
                        System.err.println("INCONGRUENCIA CABECERA");
                        JOptionPane.showMessageDialog(frame, ErrorExcel.mensajeError("Proveedores", ErrorExcel.HEADER_INCONGRUENCY), "Importación Fallida", JOptionPane.WARNING_MESSAGE);
                        return;
                    }
                    // getLastRowNum is the zero-based index of the last row, so 0 means only the
                    // header is present; a header plus three data rows gives 3.
                    if (sheet.getLastRowNum() == 0) {
                        System.err.println("EMPTY FILE");
                        JOptionPane.showMessageDialog(frame, ErrorExcel.mensajeError("Proveedores", ErrorExcel.EMPTY_FILE), "Documento Vacío", JOptionPane.WARNING_MESSAGE);
                        return;
                    }
                    System.out.println("Cantidad de Filas: " + sheet.getLastRowNum());
                    // Cleared only after all three checks pass, so any later row is handled as
                    // data.
                    first = false;
                } else {
                    // Resets every field before parsing, because the variables are shared across
                    // iterations and a cell that fails to read must not keep the previous row's
                    // value.
                    row = (HSSFRow) rows.next();
                    nombre = "";
                    representante = "";
                    alias = "";
                    domicilio = "";
                    noext = "";
                    noint = "";
                    localidad = "";
                    municipio = "";
                    estado = "";
                    pais = "";
                    cp = "";
                    colonia = "";
                    rfc = "";
                    curp = "";
                    telefono = "";
                    celular = "";
                    mail = "";
                    comentario = "";
                    limcred = BigDecimal.ZERO;
                    diascred = 0;
                    // Each column has its own try block, so a missing cell (getCell returns null)
                    // or an unreadable one leaves only that field at its default, and the rest of
                    // the row is still read.
                    try {
                        if (row.getCell(0).getCellType() == HSSFCell.CELL_TYPE_STRING) {
                            representante = row.getCell(0).getRichStringCellValue().getString().trim();
                        } else {
                            // Non-string cells, for example a numeric RFC or phone number, are
                            // switched to string type in the in-memory workbook before toString
                            // reads them; the file on disk is not changed.
                            row.getCell(0).setCellType(HSSFCell.CELL_TYPE_STRING);
                            representante = row.getCell(0).toString().trim();
                        }
                    } catch (Exception e) {
                    }
                    try {
                        if (row.getCell(1).getCellType() == HSSFCell.CELL_TYPE_STRING) {
                            nombre = row.getCell(1).getRichStringCellValue().getString().trim();
                        } else {
                            row.getCell(1).setCellType(HSSFCell.CELL_TYPE_STRING);
                            nombre = row.getCell(1).toString().trim();
                        }
                    } catch (Exception e) {
                    }
                    try {
                        if (row.getCell(2).getCellType() == HSSFCell.CELL_TYPE_STRING) {
                            alias = row.getCell(2).getRichStringCellValue().getString().trim();
                        } else {
                            row.getCell(2).setCellType(HSSFCell.CELL_TYPE_STRING);
                            alias = row.getCell(2).toString().trim();
                        }
                    } catch (Exception e) {
                    }
                    try {
                        if (row.getCell(3).getCellType() == HSSFCell.CELL_TYPE_STRING) {
                            rfc = row.getCell(3).getRichStringCellValue().getString().trim();
                        } else {
                            row.getCell(3).setCellType(HSSFCell.CELL_TYPE_STRING);
                            rfc = row.getCell(3).toString().trim();
                        }
                    } catch (Exception e) {
                    }
                    try {
                        if (row.getCell(4).getCellType() == HSSFCell.CELL_TYPE_STRING) {
                            curp = row.getCell(4).getRichStringCellValue().getString().trim();
                        } else {
                            row.getCell(4).setCellType(HSSFCell.CELL_TYPE_STRING);
                            curp = row.getCell(4).toString().trim();
                        }
                    } catch (Exception e) {
                    }
                    try {
                        if (row.getCell(5).getCellType() == HSSFCell.CELL_TYPE_STRING) {
                            domicilio = row.getCell(5).getRichStringCellValue().getString().trim();
                        } else {
                            row.getCell(5).setCellType(HSSFCell.CELL_TYPE_STRING);
                            domicilio = row.getCell(5).toString().trim();
                        }
                    } catch (Exception e) {
                    }
                    try {
                        if (row.getCell(6).getCellType() == HSSFCell.CELL_TYPE_STRING) {
                            noext = row.getCell(6).getRichStringCellValue().getString().trim();
                        } else {
                            row.getCell(6).setCellType(HSSFCell.CELL_TYPE_STRING);
                            noext = row.getCell(6).toString().trim();
                        }
                    } catch (Exception e) {
                    }
                    try {
                        if (row.getCell(7).getCellType() == HSSFCell.CELL_TYPE_STRING) {
                            noint = row.getCell(7).getRichStringCellValue().getString().trim();
                        } else {
                            row.getCell(7).setCellType(HSSFCell.CELL_TYPE_STRING);
                            noint = row.getCell(7).toString().trim();
                        }
                    } catch (Exception e) {
                    }
                    try {
                        if (row.getCell(8).getCellType() == HSSFCell.CELL_TYPE_STRING) {
                            colonia = row.getCell(8).getRichStringCellValue().getString().trim();
                        } else {
                            row.getCell(8).setCellType(HSSFCell.CELL_TYPE_STRING);
                            colonia = row.getCell(8).toString().trim();
                        }
                    } catch (Exception e) {
                    }
                    try {
                        if (row.getCell(9).getCellType() == HSSFCell.CELL_TYPE_STRING) {
                            cp = row.getCell(9).getRichStringCellValue().getString().trim();
                        } else {
                            row.getCell(9).setCellType(HSSFCell.CELL_TYPE_STRING);
                            cp = row.getCell(9).toString().trim();
                        }
                    } catch (Exception e) {
                    }
                    try {
                        if (row.getCell(10).getCellType() == HSSFCell.CELL_TYPE_STRING) {
                            localidad = row.getCell(10).getRichStringCellValue().getString().trim();
                        } else {
                            row.getCell(10).setCellType(HSSFCell.CELL_TYPE_STRING);
                            localidad = row.getCell(10).toString().trim();
                        }
                    } catch (Exception e) {
                    }
                    try {
                        if (row.getCell(11).getCellType() == HSSFCell.CELL_TYPE_STRING) {
                            municipio = row.getCell(11).getRichStringCellValue().getString().trim();
                        } else {
                            row.getCell(11).setCellType(HSSFCell.CELL_TYPE_STRING);
                            municipio = row.getCell(11).toString().trim();
                        }
                    } catch (Exception e) {
                    }
                    try {
                        if (row.getCell(12).getCellType() == HSSFCell.CELL_TYPE_STRING) {
                            estado = row.getCell(12).getRichStringCellValue().getString().trim();
                        } else {
                            row.getCell(12).setCellType(HSSFCell.CELL_TYPE_STRING);
                            estado = row.getCell(12).toString().trim();
                        }
                    } catch (Exception e) {
                    }
                    try {
                        if (row.getCell(13).getCellType() == HSSFCell.CELL_TYPE_STRING) {
                            pais = row.getCell(13).getRichStringCellValue().getString().trim();
                        } else {
                            row.getCell(13).setCellType(HSSFCell.CELL_TYPE_STRING);
                            pais = row.getCell(13).toString().trim();
                        }
                    } catch (Exception e) {
                    }
                    try {
                        if (row.getCell(14).getCellType() == HSSFCell.CELL_TYPE_STRING) {
                            telefono = row.getCell(14).getRichStringCellValue().getString().trim();
                        } else {
                            row.getCell(14).setCellType(HSSFCell.CELL_TYPE_STRING);
                            telefono = row.getCell(14).toString().trim();
                        }
                    } catch (Exception e) {
                    }
                    try {
                        if (row.getCell(15).getCellType() == HSSFCell.CELL_TYPE_STRING) {
                            celular = row.getCell(15).getRichStringCellValue().getString().trim();
                        } else {
                            row.getCell(15).setCellType(HSSFCell.CELL_TYPE_STRING);
                            celular = row.getCell(15).toString().trim();
                        }
                    } catch (Exception e) {
                    }
                    try {
                        if (row.getCell(16).getCellType() == HSSFCell.CELL_TYPE_STRING) {
                            mail = row.getCell(16).getRichStringCellValue().getString().trim();
                        } else {
                            row.getCell(16).setCellType(HSSFCell.CELL_TYPE_STRING);
                            mail = row.getCell(16).toString().trim();
                        }
                    } catch (Exception e) {
                    }
                    try {
                        if (row.getCell(17).getCellType() == HSSFCell.CELL_TYPE_STRING) {
                            comentario = row.getCell(17).getRichStringCellValue().getString().trim();
                        } else {
                            row.getCell(17).setCellType(HSSFCell.CELL_TYPE_STRING);
                            comentario = row.getCell(17).toString().trim();
                        }
                    } catch (Exception e) {
                    }
                    // The credit limit is parsed from the cell text as a BigDecimal: "1500.50"
                    // gives 1500.50, while empty or non-numeric text throws, and the caught
                    // exception leaves the value at BigDecimal.ZERO.
                    try {
                        if (row.getCell(18).getCellType() == HSSFCell.CELL_TYPE_STRING) {
                            limcred = new BigDecimal(row.getCell(18).getRichStringCellValue().getString().trim());
                        } else {
                            row.getCell(18).setCellType(HSSFCell.CELL_TYPE_STRING);
                            limcred = new BigDecimal(row.getCell(18).toString().trim());
                        }
                    } catch (Exception e) {
                    }
                    // Credit days go through Integer.parseInt, so "30" gives 30, while text such
                    // as "30.5" or "30 días" throws and leaves diascred at 0.
                    try {
                        if (row.getCell(19).getCellType() == HSSFCell.CELL_TYPE_STRING) {
                            diascred = Integer.parseInt(row.getCell(19).getRichStringCellValue().getString().trim());
                        } else {
                            row.getCell(19).setCellType(HSSFCell.CELL_TYPE_STRING);
                            diascred = Integer.parseInt(row.getCell(19).toString().trim());
                        }
                    } catch (Exception e) {
                    }
                    // A row is kept only if both required names are non-empty and no supplier with
                    // this nombre already exists. The existence check runs after earlier rows of
                    // the same file have already been created.
                    if (!eliminaNull(representante).equals("")
                            && !eliminaNull(nombre).equals("")
                            && !proveedorController.existeProveedor(eliminaNull(nombre))) {
                        Proveedor prov = new Proveedor(null, eliminaNull(nombre), representante, alias, domicilio, noext, noint, localidad, municipio, estado, pais, cp, colonia, rfc, curp, telefono, celular, mail, comentario, 1, limcred, diascred);
                        // Stores the supplier right away, before later rows are read, so a failure
                        // on a later row does not undo earlier inserts.
                        proveedorController.create(prov);
                        proveedorAgregados.add(prov);
                        System.out.println("Tamaño de la lista: " + proveedorAgregados.size());
                    }
                }
            }
            // The report opens only when at least one supplier was created; otherwise a single
            // information dialog appears, whatever caused the rows to be skipped.
            if (proveedorAgregados.size() > 0) {
                lanzarReporteProveedores(proveedorAgregados);
            } else {
                JOptionPane.showMessageDialog(frame, "Todos los Proveedores que intentas agregar ya habian sido dados de alta antes.", "Mensaje", JOptionPane.INFORMATION_MESSAGE);
            }
        } catch (IOException ex) {
            // A read failure of the workbook is only logged, under the PDatos logger name, and no
            // dialog is shown.
            Logger.getLogger(PDatos.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    /**
     * Stream-based import that returns void and reports every problem through dialogs or the log.
     * It resets both instance lists, checks the header, drops it from the sheet, then streams the
     * data rows in order. Each candidate must pass ProveedorAnalyzer before it is stored, and
     * callers read the rejected rows afterwards through getAnalizerDescriptorList.
     */
    public void importarStream(File f) {
        System.out.println("**********************************");
        System.out.println("INICIO STREAM");
        System.out.println("**********************************");

        try {
            // Same workbook opening as the iterator path: HSSF (.xls) only, first sheet only.
            HSSFWorkbook wb = new HSSFWorkbook(new FileInputStream(f));
            HSSFSheet sheet = wb.getSheetAt(0);
            // Both lists are replaced before any validation, so an early return still leaves empty
            // lists instead of the results of a previous call.
            listaProveedorAgregados = new ArrayList<>();
            listaDescriptors = new ArrayList<>();
            // The header is read directly as row 0 instead of as the first row the iterator would
            // return.
            HSSFRow r = sheet.getRow(0);
            // Same twenty-column rule as the iterator path: getLastCellNum must be 20, meaning
            // cells 0 to 19.
            if (r.getLastCellNum() != 20) {
                System.err.println("CELL NUM");
                JOptionPane.showMessageDialog(frame, ErrorExcel.mensajeError("Proveedores", ErrorExcel.CELL_NUM), "Importación Fallida", JOptionPane.WARNING_MESSAGE);
                return;
            }
            if (r.getCell(0).toString().equals("REPRESENTANTE")
                    && r.getCell(1).toString().equals("NOMBRE")
                    && r.getCell(2).toString().equals("ALIAS")
                    && r.getCell(3).toString().equals("RFC")
                    && r.getCell(4).toString().equals("CURP")
                    && r.getCell(5).toString().equals("DOMICILIO")
                    && r.getCell(6).toString().equals("NO.EXT")
                    && r.getCell(7).toString().equals("NO.INT")
                    && r.getCell(8).toString().equals("COLONIA")
                    && r.getCell(9).toString().equals("C.P.")
                    && r.getCell(10).toString().equals("LOCALIDAD")
                    && r.getCell(11).toString().equals("MUNICIPIO")
                    && r.getCell(12).toString().equals("ESTADO")
                    && r.getCell(13).toString().equals("PAIS")
                    && r.getCell(14).toString().equals("TELEFONO")
                    && r.getCell(15).toString().equals("CELULAR")
                    && r.getCell(16).toString().equals("EMAIL")
                    && r.getCell(17).toString().equals("COMENTARIO")
                    && r.getCell(18).toString().equals("LIM.CREDITO")
                    && r.getCell(19).toString().equals("DIASCREDITO")) {

            } else {
                System.err.println("INCONGRUENCIA CABECERA");
                JOptionPane.showMessageDialog(frame, ErrorExcel.mensajeError("Proveedores", ErrorExcel.HEADER_INCONGRUENCY), "Importación Fallida", JOptionPane.WARNING_MESSAGE);
                return;
            }
            // A zero last-row index means the sheet holds nothing after the header.
            if (sheet.getLastRowNum() == 0) {
                System.err.println("EMPTY FILE");
                JOptionPane.showMessageDialog(frame, ErrorExcel.mensajeError("Proveedores", ErrorExcel.EMPTY_FILE), "Documento Vacío", JOptionPane.WARNING_MESSAGE);
                return;
            }
            // Removes the header from the in-memory sheet, so the spliterator below yields only
            // data rows and the header never reaches the row filter.
            sheet.removeRow(sheet.getRow(0));
            ParallelStreamer<Row> streamer = new ParallelStreamer<>();
            // The stream is forced to sequential because the lambda appends to the ArrayList
            // fields and calls the controller, and neither is guarded for use from several
            // threads.
            Stream<Row> streamRows = streamer.getSpliteratorStream(sheet.spliterator()).sequential();
            // Rows rejected by RowFilter.representanteAndNombreNotNull never reach the parsing
            // below; the parsed values are still checked again before anything is stored.
            streamRows
                    .filter(ro -> RowFilter.representanteAndNombreNotNull(ro))
                    .forEach(row -> {
                        // The defaults are declared inside the lambda, so each row starts fresh
                        // and needs no manual reset as in the iterator path.
                        String nombre = "";
                        String representante = "";
                        String alias = "";
                        String domicilio = "";
                        String noext = "";
                        String noint = "";
                        String localidad = "";
                        String municipio = "";
                        String estado = "";
                        String pais = "";
                        String cp = "";
                        String colonia = "";
                        String rfc = "";
                        String curp = "";
                        String telefono = "";
                        String celular = "";
                        String mail = "";
                        String comentario = "";
                        BigDecimal limcred = BigDecimal.ZERO;
                        int diascred = 0;
                        // Each cell is read the same way as in importarTradicional: a string cell
                        // is read as-is, any other type is switched to string first, and any
                        // exception leaves that single field at its default.
                        try {
                            if (row.getCell(0).getCellType() == HSSFCell.CELL_TYPE_STRING) {
                                representante = row.getCell(0).getRichStringCellValue().getString().trim();
                            } else {
                                row.getCell(0).setCellType(HSSFCell.CELL_TYPE_STRING);
                                representante = row.getCell(0).toString().trim();
                            }
                        } catch (Exception e) {
                        }
                        try {
                            if (row.getCell(1).getCellType() == HSSFCell.CELL_TYPE_STRING) {
                                nombre = row.getCell(1).getRichStringCellValue().getString().trim();
                            } else {
                                row.getCell(1).setCellType(HSSFCell.CELL_TYPE_STRING);
                                nombre = row.getCell(1).toString().trim();
                            }
                        } catch (Exception e) {
                        }
                        try {
                            if (row.getCell(2).getCellType() == HSSFCell.CELL_TYPE_STRING) {
                                alias = row.getCell(2).getRichStringCellValue().getString().trim();
                            } else {
                                row.getCell(2).setCellType(HSSFCell.CELL_TYPE_STRING);
                                alias = row.getCell(2).toString().trim();
                            }
                        } catch (Exception e) {
                        }
                        try {
                            if (row.getCell(3).getCellType() == HSSFCell.CELL_TYPE_STRING) {
                                rfc = row.getCell(3).getRichStringCellValue().getString().trim();
                            } else {
                                row.getCell(3).setCellType(HSSFCell.CELL_TYPE_STRING);
                                rfc = row.getCell(3).toString().trim();
                            }
                        } catch (Exception e) {
                        }
                        try {
                            if (row.getCell(4).getCellType() == HSSFCell.CELL_TYPE_STRING) {
                                curp = row.getCell(4).getRichStringCellValue().getString().trim();
                            } else {
                                row.getCell(4).setCellType(HSSFCell.CELL_TYPE_STRING);
                                curp = row.getCell(4).toString().trim();
                            }
                        } catch (Exception e) {
                        }
                        try {
                            if (row.getCell(5).getCellType() == HSSFCell.CELL_TYPE_STRING) {
                                domicilio = row.getCell(5).getRichStringCellValue().getString().trim();
                            } else {
                                row.getCell(5).setCellType(HSSFCell.CELL_TYPE_STRING);
                                domicilio = row.getCell(5).toString().trim();
                            }
                        } catch (Exception e) {
                        }
                        try {
                            if (row.getCell(6).getCellType() == HSSFCell.CELL_TYPE_STRING) {
                                noext = row.getCell(6).getRichStringCellValue().getString().trim();
                            } else {
                                row.getCell(6).setCellType(HSSFCell.CELL_TYPE_STRING);
                                noext = row.getCell(6).toString().trim();
                            }
                        } catch (Exception e) {
                        }
                        try {
                            if (row.getCell(7).getCellType() == HSSFCell.CELL_TYPE_STRING) {
                                noint = row.getCell(7).getRichStringCellValue().getString().trim();
                            } else {
                                row.getCell(7).setCellType(HSSFCell.CELL_TYPE_STRING);
                                noint = row.getCell(7).toString().trim();
                            }
                        } catch (Exception e) {
                        }
                        try {
                            if (row.getCell(8).getCellType() == HSSFCell.CELL_TYPE_STRING) {
                                colonia = row.getCell(8).getRichStringCellValue().getString().trim();
                            } else {
                                row.getCell(8).setCellType(HSSFCell.CELL_TYPE_STRING);
                                colonia = row.getCell(8).toString().trim();
                            }
                        } catch (Exception e) {
                        }
                        try {
                            if (row.getCell(9).getCellType() == HSSFCell.CELL_TYPE_STRING) {
                                cp = row.getCell(9).getRichStringCellValue().getString().trim();
                            } else {
                                row.getCell(9).setCellType(HSSFCell.CELL_TYPE_STRING);
                                cp = row.getCell(9).toString().trim();
                            }
                        } catch (Exception e) {
                        }
                        try {
                            if (row.getCell(10).getCellType() == HSSFCell.CELL_TYPE_STRING) {
                                localidad = row.getCell(10).getRichStringCellValue().getString().trim();
                            } else {
                                row.getCell(10).setCellType(HSSFCell.CELL_TYPE_STRING);
                                localidad = row.getCell(10).toString().trim();
                            }
                        } catch (Exception e) {
                        }
                        try {
                            if (row.getCell(11).getCellType() == HSSFCell.CELL_TYPE_STRING) {
                                municipio = row.getCell(11).getRichStringCellValue().getString().trim();
                            } else {
                                row.getCell(11).setCellType(HSSFCell.CELL_TYPE_STRING);
                                municipio = row.getCell(11).toString().trim();
                            }
                        } catch (Exception e) {
                        }
                        try {
                            if (row.getCell(12).getCellType() == HSSFCell.CELL_TYPE_STRING) {
                                estado = row.getCell(12).getRichStringCellValue().getString().trim();
                            } else {
                                row.getCell(12).setCellType(HSSFCell.CELL_TYPE_STRING);
                                estado = row.getCell(12).toString().trim();
                            }
                        } catch (Exception e) {
                        }
                        try {
                            if (row.getCell(13).getCellType() == HSSFCell.CELL_TYPE_STRING) {
                                pais = row.getCell(13).getRichStringCellValue().getString().trim();
                            } else {
                                row.getCell(13).setCellType(HSSFCell.CELL_TYPE_STRING);
                                pais = row.getCell(13).toString().trim();
                            }
                        } catch (Exception e) {
                        }
                        try {
                            if (row.getCell(14).getCellType() == HSSFCell.CELL_TYPE_STRING) {
                                telefono = row.getCell(14).getRichStringCellValue().getString().trim();
                            } else {
                                row.getCell(14).setCellType(HSSFCell.CELL_TYPE_STRING);
                                telefono = row.getCell(14).toString().trim();
                            }
                        } catch (Exception e) {
                        }
                        try {
                            if (row.getCell(15).getCellType() == HSSFCell.CELL_TYPE_STRING) {
                                celular = row.getCell(15).getRichStringCellValue().getString().trim();
                            } else {
                                row.getCell(15).setCellType(HSSFCell.CELL_TYPE_STRING);
                                celular = row.getCell(15).toString().trim();
                            }
                        } catch (Exception e) {
                        }
                        try {
                            if (row.getCell(16).getCellType() == HSSFCell.CELL_TYPE_STRING) {
                                mail = row.getCell(16).getRichStringCellValue().getString().trim();
                            } else {
                                row.getCell(16).setCellType(HSSFCell.CELL_TYPE_STRING);
                                mail = row.getCell(16).toString().trim();
                            }
                        } catch (Exception e) {
                        }
                        try {
                            if (row.getCell(17).getCellType() == HSSFCell.CELL_TYPE_STRING) {
                                comentario = row.getCell(17).getRichStringCellValue().getString().trim();
                            } else {
                                row.getCell(17).setCellType(HSSFCell.CELL_TYPE_STRING);
                                comentario = row.getCell(17).toString().trim();
                            }
                        } catch (Exception e) {
                        }
                        // The credit limit falls back to BigDecimal.ZERO when the text cannot be
                        // parsed as a decimal number.
                        try {
                            if (row.getCell(18).getCellType() == HSSFCell.CELL_TYPE_STRING) {
                                limcred = new BigDecimal(row.getCell(18).getRichStringCellValue().getString().trim());
                            } else {
                                row.getCell(18).setCellType(HSSFCell.CELL_TYPE_STRING);
                                limcred = new BigDecimal(row.getCell(18).toString().trim());
                            }
                        } catch (Exception e) {
                        }
                        // Credit days fall back to 0 when the trimmed text is not a plain integer.
                        try {
                            if (row.getCell(19).getCellType() == HSSFCell.CELL_TYPE_STRING) {
                                diascred = Integer.parseInt(row.getCell(19).getRichStringCellValue().getString().trim());
                            } else {
                                row.getCell(19).setCellType(HSSFCell.CELL_TYPE_STRING);
                                diascred = Integer.parseInt(row.getCell(19).toString().trim());
                            }
                        } catch (Exception e) {
                        }
                        // Same admission rule as the iterator path: non-empty representante and
                        // nombre, and no stored supplier with this nombre.
                        if (!eliminaNull(representante).equals("")
                                && !eliminaNull(nombre).equals("")
                                && !proveedorController.existeProveedor(eliminaNull(nombre))) {
                            // This try covers building, analysing and storing one row, so any
                            // failure is logged and the stream continues with the next row.
                            try {
                                Proveedor prov = new Proveedor(null, eliminaNull(nombre), representante, alias, domicilio, noext, noint, localidad, municipio, estado, pais, cp, colonia, rfc, curp, telefono, celular, mail, comentario, 1, limcred, diascred);
                                // Validation by ProveedorAnalyzer decides between storing the
                                // supplier and recording it as rejected; nothing is stored unless
                                // the result is valid.
                                AnalyzerResult result = ProveedorAnalyzer.isPersistable(prov);
                                if (result.isValid()) {
                                    proveedorController.create(prov);
                                    addProveedorALista(prov);
                                } else {
                                    // Rejected suppliers are recorded by nombre together with the
                                    // analyzer's pretty message, so callers can list why each row
                                    // was not imported.
                                    listaDescriptors.add(new AnalyzerDescriptor(eliminaNull(nombre), result.getPrettyMessage()));
                                }

                            } catch (Exception ex) {
                                // Rows that throw here appear neither in the report list nor in
                                // listaDescriptors; they are only logged.
                                Logger.getLogger(ImportadorProveedores.class.getName()).log(Level.SEVERE, null, ex);
                            }
                        }

                    });

            // Rows rejected by the analyzer also lead to the "already registered" dialog when
            // nothing was created, so callers should check getAnalizerDescriptorList as well.
            if (listaProveedorAgregados.size() > 0) {
                System.out.println("Tamaño Lista Importados: " + listaProveedorAgregados.size());
                lanzarReporteProveedores(listaProveedorAgregados);
            } else {
                JOptionPane.showMessageDialog(frame, "Todos los Proveedores que intentas agregar ya habian sido dados de alta antes.", "Mensaje", JOptionPane.INFORMATION_MESSAGE);
            }

        } catch (IOException ex) {
            // Workbook read failures are logged under this class's logger, and the lists keep
            // whatever they held at that moment.
            Logger.getLogger(ImportadorProveedores.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Maps null to the empty string and returns any other value unchanged, so the checks above can
     * call equals("") without a null test.
     */
    public String eliminaNull(String cadena) {
        return (cadena == null) ? "" : cadena;
    }

    /**
     * Returns the live list from the latest importarStream call (not a copy), null before the
     * first such call; importarTradicional never fills it.
     */
    public List<AnalyzerDescriptor> getAnalizerDescriptorList() {
        return listaDescriptors;
    }

    /**
     * Fills the compiled report RepProvImportados.jasper from the classpath with the given
     * suppliers and shows it in the shared report dialog.
     */
    public void lanzarReporteProveedores(List<Proveedor> lProv) {
        // The report stream is opened with try-with-resources, so it is closed once filling ends,
        // whether or not filling succeeds.
        try (InputStream reporte = this.getClass().getResourceAsStream("/jalralio/sedatos/rep/RepProvImportados.jasper")) {
            // The dialog is created lazily with the stored frame and reused, so repeated imports
            // on one instance replace its viewer instead of opening new dialogs.
            if (dRep == null) {
                dRep = new DReporte(frame, true);
            }
            // Each Proveedor in the list becomes one report record, and its bean properties supply
            // the report fields.
            JRBeanCollectionDataSource ds = new JRBeanCollectionDataSource(lProv);
            // Filled with an empty parameter map, so the report takes all of its data from the
            // bean collection.
            JasperPrint jasperPrint = JasperFillManager.fillReport(reporte, new HashMap<String, Object>(), ds);
            // The filled print is wrapped in a Swing viewer, which the dialog then opens.
            dRep.setVisor(new JRViewer(jasperPrint));
            dRep.abrir();
        } catch (JRException | IOException ex) {
            // Report loading or filling failures are only logged under the PDatos logger name, so
            // the user sees no dialog when they occur.
            Logger.getLogger(PDatos.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
