/*
 * Imports clients from the first sheet of a legacy binary Excel (.xls) workbook into the client
 * store, then shows a report of the clients that were created. Both import methods check the first
 * row first: it must hold exactly 22 columns with the expected header texts, and at least one data
 * row must follow; otherwise a warning dialog appears over the frame and the import stops. Each
 * data row is read cell by cell into text, integer and decimal values with defaults, checked for
 * duplicates through the ClienteController and persisted with create. importarStream also
 * validates each Cliente with ClienteAnalyzer and keeps rejections in a list that callers read
 * through getAnalizerDescriptorList after it returns. The created clients build up in a shared
 * list that lanzarReporteClientes turns into a JasperReports view.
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

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;

import jalralio.sedatos.PDatos;
import jalralio.sedatos.analyzers.AnalyzerDescriptor;
import jalralio.sedatos.analyzers.AnalyzerResult;
import jalralio.sedatos.analyzers.ClienteAnalyzer;
import jalralio.smodulos.controller.ClienteController;
import jalralio.smodulos.jpa.Cliente;
import jalralio.sreporteslib.DReporte;

/**
 * Keeps per-import state in fields: each import method replaces the client list (importarStream
 * also the descriptor list) before reading rows, and the report dialog is built once and reused.
 * Overlapping calls on one instance would therefore share these lists.
 */
public class ImportadorClientes {

    /**
     * Parent window for every warning and information dialog and for the report dialog.
     */
    Frame frame;
    /**
     * Created with the instance, but it is given its EntityManagerFactory only in the constructor,
     * before any query or create call.
     */
    ClienteController clienteController = new ClienteController();
    /**
     * Created lazily on the first report and reused by later reports from the same instance.
     */
    DReporte dRep;
    /**
     * Clients created by the current import, in row order. It is reset to a new list at the start
     * of each import method and handed to the report.
     */
    List<Cliente> listaClientesAgregados;
    /**
     * Rows rejected by ClienteAnalyzer during the last importarStream call. It is null until
     * importarStream has run, and importarTradicional leaves it untouched.
     */
    private List<AnalyzerDescriptor> listaDescriptors;

    /**
     * Connects the controller to the given factory; nothing is read or persisted until an import
     * method is called.
     */
    public ImportadorClientes(Frame frame, EntityManagerFactory emf) {
        this.frame = frame;
        clienteController.setEntityManagerFactory(emf);
    }
    
    /**
     * Returns the live list filled by the most recent importarStream, not a copy, so a caller's
     * changes show up in the importer's list until the next importarStream replaces it.
     */
    public List<AnalyzerDescriptor> getAnalizerDescriptorList(){
        return listaDescriptors;
    }

    /**
     * Used by importarStream in place of a direct add. It prints the index the client is about to
     * take, so the first client logs "Item # 0", and it needs listaClientesAgregados to have been
     * set by an import method.
     */
    private void addClienteToList(Cliente cli) {
        System.out.println("Item # "+ listaClientesAgregados.size());
        listaClientesAgregados.add(cli);
    }

    /**
     * Walks the rows with an iterator and a first-row flag: the first pass checks the header and
     * the row count, and every later pass parses one data row. A row is kept only with a non-blank
     * REPRESENTANTE and NOMBRE and no existing client with the same name, address and RFC. Each
     * kept row is persisted at once, so clients created before a later exception stay created even
     * though no report is shown.
     */
    public void importarTradicional(File f) {
        try {
            // HSSF reads only the binary .xls format.
            HSSFWorkbook wb = new HSSFWorkbook(new FileInputStream(f));
            HSSFSheet sheet = wb.getSheetAt(0);
            Iterator<Row> rows = sheet.rowIterator();
            HSSFRow r;
            // Reset before any row is read so the report lists only clients from this file.
            listaClientesAgregados = new ArrayList<>();
            boolean first = true;
            while (rows.hasNext()) {
                if (first) {
                    r = (HSSFRow) rows.next();
                    // getLastCellNum is one past the last cell index, so 22 means the header ends
                    // at column index 21; a header using 21 or 23 columns is rejected.
                    if (r.getLastCellNum() != 22) {
                        System.err.println("CELL NUM");
                        JOptionPane.showMessageDialog(frame, ErrorExcel.mensajeError("Clientes", ErrorExcel.CELL_NUM), "Importación Fallida", JOptionPane.WARNING_MESSAGE);
                        return;
                    }
                    // Compares each header text exactly, case and accents included. A missing
                    // header cell makes getCell return null and the toString call throw, which the
                    // outer catch logs without a dialog.
                    if (r.getCell(0).toString().equals("REPRESENTANTE")
                            && r.getCell(1).toString().equals("NOMBRE")
                            && r.getCell(2).toString().equals("RFC")
                            && r.getCell(3).toString().equals("CURP")
                            && r.getCell(4).toString().equals("DOMICILIO")
                            && r.getCell(5).toString().equals("NO.EXT")
                            && r.getCell(6).toString().equals("NO.INT")
                            && r.getCell(7).toString().equals("COLONIA")
                            && r.getCell(8).toString().equals("C.P.")
                            && r.getCell(9).toString().equals("LOCALIDAD")
                            && r.getCell(10).toString().equals("MUNICIPIO")
                            && r.getCell(11).toString().equals("ESTADO")
                            && r.getCell(12).toString().equals("PAIS")
                            && r.getCell(13).toString().equals("TELÉFONO")
                            && r.getCell(14).toString().equals("CELULAR")
                            && r.getCell(15).toString().equals("EMAILS")
                            && r.getCell(16).toString().equals("COMENTARIO")
                            && r.getCell(17).toString().equals("APLICA RETENCIONES (S/N)")
                            && r.getCell(18).toString().equals("DESGLOSAR IEPS (S/N)")
                            && r.getCell(19).toString().equals("NÚMERO DE PRECIO")
                            && r.getCell(20).toString().equals("LIMITE DE CRÉDITO")
                            && r.getCell(21).toString().equals("DIAS DE CRÉDITO")
                            ) {
                        // Only a fully matching header lets later rows be parsed; the row-count
                        // check below still runs in this same pass.
                        first = false;
                    } else {
                        System.err.println("INCONGRUENCIA CABECERA");
                        JOptionPane.showMessageDialog(frame, ErrorExcel.mensajeError("Clientes", ErrorExcel.HEADER_INCONGRUENCY), "Importación Fallida", JOptionPane.WARNING_MESSAGE);
                        return;
                    }
                    // getLastRowNum is zero-based, so 0 means the sheet holds only the header; a
                    // header plus two clients gives 2.
                    if (sheet.getLastRowNum() == 0) {
                        System.err.println("EMPTY FILE");
                        JOptionPane.showMessageDialog(frame, ErrorExcel.mensajeError("Clientes", ErrorExcel.EMPTY_FILE), "Documento Vacío", JOptionPane.WARNING_MESSAGE);
                        return;
                    }
                } else {
                    r = (HSSFRow) rows.next();
                    // Every text field starts empty, so a missing or unreadable cell yields an
                    // empty string rather than null.
                    String representante = "", nombre = "", rfc = "", curp = "", domicilio = "", noExt = "", noInt = "", colonia = "", cp = "", localidad = "", municipio = "", estado = "", pais = "", telefono = "", celular = "", emails = "", comentario = "", retenciones = "", ieps = "";
                    // Defaults kept when the price-number, credit-limit or credit-days cell is
                    // missing or does not parse: price number 1, zero credit days and a zero
                    // limit.
                    int numPrecio = 1, diasCre = 0;
                    BigDecimal limiteCre = BigDecimal.ZERO;

                    // Each cell is read in its own try block with an empty catch. A missing cell
                    // (getCell returns null) or a failed conversion leaves that field at its
                    // default and moves on to the next column, so the row is not dropped.
                    try {
                        // r.getCell(0) es REPRESENTANTE
                        if (r.getCell(0).getCellType() == Cell.CELL_TYPE_STRING) {
                            // Text cells are read directly; only surrounding whitespace is
                            // trimmed.
                            representante = r.getCell(0).getRichStringCellValue().getString().trim();
                        } else {
                            // Converting the cell to string type in memory makes a number read as
                            // its text form, so 1234 gives "1234" where the numeric toString would
                            // give "1234.0". The workbook is never written back, so the file
                            // itself is unchanged.
                            r.getCell(0).setCellType(Cell.CELL_TYPE_STRING);
                            representante = r.getCell(0).toString().trim();
                        }
                    } catch (Exception ex) {
                    }
                    try {
                        // r.getCell(1) es NOMBRE
                        if (r.getCell(1).getCellType() == Cell.CELL_TYPE_STRING) {
                            nombre = r.getCell(1).getRichStringCellValue().getString().trim();
                        } else {
                            r.getCell(1).setCellType(Cell.CELL_TYPE_STRING);
                            nombre = r.getCell(1).toString().trim();
                        }
                    } catch (Exception ex) {
                    }
                    try {
                        // r.getCell(2) es RFC
                        if (r.getCell(2).getCellType() == Cell.CELL_TYPE_STRING) {
                            rfc = r.getCell(2).getRichStringCellValue().getString().trim();
                        } else {
                            r.getCell(2).setCellType(Cell.CELL_TYPE_STRING);
                            rfc = r.getCell(2).toString().trim();
                        }
                    } catch (Exception ex) {
                    }
                    try {
                        // r.getCell(3) es CURP
                        if (r.getCell(3).getCellType() == Cell.CELL_TYPE_STRING) {
                            curp = r.getCell(3).getRichStringCellValue().getString().trim();
                        } else {
                            r.getCell(3).setCellType(Cell.CELL_TYPE_STRING);
                            curp = r.getCell(3).toString().trim();
                        }
                    } catch (Exception ex) {
                    }
                    try {
                        // r.getCell(4) es DOMICILIO
                        if (r.getCell(4).getCellType() == Cell.CELL_TYPE_STRING) {
                            domicilio = r.getCell(4).getRichStringCellValue().getString().trim();
                        } else {
                            r.getCell(4).setCellType(Cell.CELL_TYPE_STRING);
                            domicilio = r.getCell(4).toString().trim();
                        }
                    } catch (Exception ex) {
                    }
                    try {
                        // r.getCell(5) es NOEXT
                        if (r.getCell(5).getCellType() == Cell.CELL_TYPE_STRING) {
                            noExt = r.getCell(5).getRichStringCellValue().getString().trim();
                        } else {
                            r.getCell(5).setCellType(Cell.CELL_TYPE_STRING);
                            noExt = r.getCell(5).toString().trim();
                        }
                    } catch (Exception ex) {
                    }
                    try {
                        // r.getCell(6) es NOINT
                        if (r.getCell(6).getCellType() == Cell.CELL_TYPE_STRING) {
                            noInt = r.getCell(6).getRichStringCellValue().getString().trim();
                        } else {
                            r.getCell(6).setCellType(Cell.CELL_TYPE_STRING);
                            noInt = r.getCell(6).toString().trim();
                        }
                    } catch (Exception ex) {
                    }
                    try {
                        // r.getCell(7) es COLONIA
                        if (r.getCell(7).getCellType() == Cell.CELL_TYPE_STRING) {
                            colonia = r.getCell(7).getRichStringCellValue().getString().trim();
                        } else {
                            r.getCell(7).setCellType(Cell.CELL_TYPE_STRING);
                            colonia = r.getCell(7).toString().trim();
                        }
                    } catch (Exception ex) {
                    }
                    try {
                        // r.getCell(8) es CP
                        if (r.getCell(8).getCellType() == Cell.CELL_TYPE_STRING) {
                            cp = r.getCell(8).getRichStringCellValue().getString().trim();
                        } else {
                            // A postal code entered as the number 06600 is stored by Excel as 6600
                            // and comes back here as "6600"; a leading zero typed as a number is
                            // not recovered.
                            r.getCell(8).setCellType(Cell.CELL_TYPE_STRING);
                            cp = r.getCell(8).toString().trim();
                        }
                    } catch (Exception ex) {
                    }
                    try {
                        // r.getCell(9) es LOCALIDAD
                        if (r.getCell(9).getCellType() == Cell.CELL_TYPE_STRING) {
                            localidad = r.getCell(9).getRichStringCellValue().getString().trim();
                        } else {
                            r.getCell(9).setCellType(Cell.CELL_TYPE_STRING);
                            localidad = r.getCell(9).toString().trim();
                        }
                    } catch (Exception ex) {
                    }
                    try {
                        // r.getCell(10) es MUNICIPIO
                        if (r.getCell(10).getCellType() == Cell.CELL_TYPE_STRING) {
                            municipio = r.getCell(10).getRichStringCellValue().getString().trim();
                        } else {
                            r.getCell(10).setCellType(Cell.CELL_TYPE_STRING);
                            municipio = r.getCell(10).toString().trim();
                        }
                    } catch (Exception ex) {
                    }
                    try {
                        // r.getCell(11) es ESTADO
                        if (r.getCell(11).getCellType() == Cell.CELL_TYPE_STRING) {
                            estado = r.getCell(11).getRichStringCellValue().getString().trim();
                        } else {
                            r.getCell(11).setCellType(Cell.CELL_TYPE_STRING);
                            estado = r.getCell(11).toString().trim();
                        }
                    } catch (Exception ex) {
                    }
                    try {
                        // r.getCell(12) es PAIS
                        if (r.getCell(12).getCellType() == Cell.CELL_TYPE_STRING) {
                            pais = r.getCell(12).getRichStringCellValue().getString().trim();
                        } else {
                            r.getCell(12).setCellType(Cell.CELL_TYPE_STRING);
                            pais = r.getCell(12).toString().trim();
                        }
                    } catch (Exception ex) {
                    }
                    try {
                        // r.getCell(13) es TELEFONO
                        if (r.getCell(13).getCellType() == Cell.CELL_TYPE_STRING) {
                            telefono = r.getCell(13).getRichStringCellValue().getString().trim();
                        } else {
                            r.getCell(13).setCellType(Cell.CELL_TYPE_STRING);
                            telefono = r.getCell(13).toString().trim();
                        }
                    } catch (Exception ex) {
                    }
                    try {
                        // r.getCell(14) es CELULAR
                        if (r.getCell(14).getCellType() == Cell.CELL_TYPE_STRING) {
                            celular = r.getCell(14).getRichStringCellValue().getString().trim();
                        } else {
                            r.getCell(14).setCellType(Cell.CELL_TYPE_STRING);
                            celular = r.getCell(14).toString().trim();
                        }
                    } catch (Exception ex) {
                    }
                    try {
                        // r.getCell(15) es EMAILS
                        if (r.getCell(15).getCellType() == Cell.CELL_TYPE_STRING) {
                            emails = r.getCell(15).getRichStringCellValue().getString().trim();
                        } else {
                            r.getCell(15).setCellType(Cell.CELL_TYPE_STRING);
                            emails = r.getCell(15).toString().trim();
                        }
                    } catch (Exception ex) {
                    }
                    try {
                        // r.getCell(16) es COMENTARIO
                        if (r.getCell(16).getCellType() == Cell.CELL_TYPE_STRING) {
                            comentario = r.getCell(16).getRichStringCellValue().getString().trim();
                        } else {
                            r.getCell(16).setCellType(Cell.CELL_TYPE_STRING);
                            comentario = r.getCell(16).toString().trim();
                        }
                    } catch (Exception ex) {
                    }
                    try {
                        // r.getCell(17) es RETENCIONES
                        if (r.getCell(17).getCellType() == Cell.CELL_TYPE_STRING) {
                            retenciones = r.getCell(17).getRichStringCellValue().getString().trim();
                        } else {
                            r.getCell(17).setCellType(Cell.CELL_TYPE_STRING);
                            retenciones = r.getCell(17).toString().trim();
                        }
                    } catch (Exception ex) {
                    }

                    try {
                        // r.getCell(18) es IEPS
                        if (r.getCell(18).getCellType() == Cell.CELL_TYPE_STRING) {
                            ieps = r.getCell(18).getRichStringCellValue().getString().trim();
                        } else {
                            r.getCell(18).setCellType(Cell.CELL_TYPE_STRING);
                            ieps = r.getCell(18).toString().trim();
                        }
                    } catch (Exception ex) {
                    }
                    try {
                        // r.getCell(19) es NUMERO PRECIO
                        if (r.getCell(19).getCellType() == Cell.CELL_TYPE_STRING) {
                            // String cells are parsed directly after trimming, so "2 " gives 2.
                            numPrecio = Integer.parseInt(r.getCell(19).getRichStringCellValue().toString().trim());
                        } else {
                            // A numeric cell holding 3 becomes "3" after conversion and parses to
                            // 3. A value like 2.5 becomes "2.5", parseInt throws, and numPrecio
                            // keeps its default of 1.
                            r.getCell(19).setCellType(Cell.CELL_TYPE_STRING);
                            numPrecio = Integer.parseInt(r.getCell(19).getRichStringCellValue().toString().trim());
                        }
                        // Only price numbers 1 to 4 are kept; 0 or 7, for example, become 1.
                        if (numPrecio > 4 || numPrecio < 1) {
                            numPrecio = 1;
                        }
                    } catch (Exception ex) {
                    }
                    try {
                        // r.getCell(20) es LIMITE DE CREDITO
                        if (r.getCell(20).getCellType() == Cell.CELL_TYPE_STRING) {
                            // Text such as "1500.50" becomes a BigDecimal of 1500.50; text that
                            // BigDecimal cannot parse throws and leaves the limit at zero.
                            limiteCre = new BigDecimal(r.getCell(20).getRichStringCellValue().toString().trim());
                        } else {
                            r.getCell(20).setCellType(Cell.CELL_TYPE_STRING);
                            limiteCre = new BigDecimal(r.getCell(20).getRichStringCellValue().toString().trim());
                        }
                        // BigDecimal.compareTo returns -1 exactly when the value is below zero. A
                        // limit of -200 is replaced by zero, while zero and positive limits are
                        // kept.
                        if(limiteCre.compareTo(BigDecimal.ZERO) == -1)
                            limiteCre = BigDecimal.ZERO;
                    } catch (Exception ex) {
                    }
                    try {
                        // r.getCell(21) es DIAS DE CRÉDITO
                        if (r.getCell(21).getCellType() == Cell.CELL_TYPE_STRING) {
                            // Credit days are parsed like the price number but are not clamped, so
                            // a value such as -5 is stored as is.
                            diasCre = Integer.parseInt(r.getCell(21).getRichStringCellValue().toString().trim());
                        } else {
                            r.getCell(21).setCellType(Cell.CELL_TYPE_STRING);
                            diasCre = Integer.parseInt(r.getCell(21).getRichStringCellValue().toString().trim());
                        }
                    } catch (Exception ex) {
                    }
                    // Rows with a blank representative or name after trimming are skipped
                    // silently; they add neither a client nor a message.
                    if (!eliminaNull(representante).equals("") && !eliminaNull(nombre).equals("")) {
                        // The duplicate check uses name, address and RFC together, so the same
                        // name at a different address or with another RFC is imported as a new
                        // client.
                        if (!clienteController.existeCliente(eliminaNull(nombre), eliminaNull(domicilio), eliminaNull(rfc))) {
                            
                            // The retention and IEPS flags are true only for a single "S" in
                            // either case: "s" gives true, while "SI", "N" or an empty cell give
                            // false. The literal 1 and the null first argument are passed
                            // unchanged for every imported client.
                            Cliente cli = new Cliente(null, nombre, representante, eliminaNull(domicilio), eliminaNull(noExt), eliminaNull(noInt), eliminaNull(localidad), eliminaNull(municipio), eliminaNull(estado), eliminaNull(pais), eliminaNull(cp), eliminaNull(colonia), eliminaNull(rfc), eliminaNull(curp), eliminaNull(telefono), eliminaNull(celular), eliminaNull(emails), eliminaNull(comentario), 1, limiteCre, numPrecio, diasCre, ("S".equals(retenciones.toUpperCase())), ("S".equals(ieps.toUpperCase())));
                            // The client is persisted before it is listed, so the report shows
                            // only clients whose create call returned normally.
                            clienteController.create(cli);
                            listaClientesAgregados.add(cli);
                        }
                    }
                }
            }
            // An empty list brings up the information dialog. This also happens when every data
            // row was skipped for a blank representative or name, not only for duplicates.
            if (listaClientesAgregados.size() > 0) {
                lanzarReporteClientes(listaClientesAgregados);
            } else {
                JOptionPane.showMessageDialog(frame, "Todos los clientes que intentas agregar ya habian sido dados de alta antes.", "Mensaje", JOptionPane.INFORMATION_MESSAGE);
            }
        } catch (IOException ex) {
            // A failure opening or reading the file ends the import with a log entry and no
            // dialog.
            Logger.getLogger(PDatos.class.getName()).log(Level.SEVERE, null, ex);
        } catch (Exception ex) {
            // Any other exception, such as a null header cell or a failure inside create, stops
            // the loop. Rows already created remain, and neither the report nor a dialog is shown.
            Logger.getLogger(ImportadorClientes.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    /**
     * Uses the same checks and per-row parsing as importarTradicional, but pulls rows from the
     * sheet's spliterator through a stream. Each built Cliente must pass ClienteAnalyzer before it
     * is persisted. An exception while building or creating one client is logged for that row, and
     * the remaining rows are still processed.
     */
    public void importarStream(File f) {
        System.out.println("*****************************");
        System.out.println("INICIO STREAM");
        System.out.println("*****************************");
        try {
            HSSFWorkbook wb = new HSSFWorkbook(new FileInputStream(f));
            HSSFSheet sheet = wb.getSheetAt(0);
            // The header is fetched by index rather than from an iterator.
            HSSFRow r = sheet.getRow(0);
            listaClientesAgregados = new ArrayList<>();
            // Both result lists are replaced here, so getAnalizerDescriptorList reports only this
            // run's rejections.
            listaDescriptors = new ArrayList<>();
            // Same 22-column rule as importarTradicional: getLastCellNum is one past the last cell
            // index.
            if (r.getLastCellNum() != 22) {
                System.err.println("CELL NUM");
                JOptionPane.showMessageDialog(frame, ErrorExcel.mensajeError("Clientes", ErrorExcel.CELL_NUM), "Importación Fallida", JOptionPane.WARNING_MESSAGE);
                return;
            }
            // The match branch is empty: a matching header simply continues to the row-count
            // check, and only a mismatch shows a dialog and returns.
            if (r.getCell(0).toString().equals("REPRESENTANTE")
                    && r.getCell(1).toString().equals("NOMBRE")
                    && r.getCell(2).toString().equals("RFC")
                    && r.getCell(3).toString().equals("CURP")
                    && r.getCell(4).toString().equals("DOMICILIO")
                    && r.getCell(5).toString().equals("NO.EXT")
                    && r.getCell(6).toString().equals("NO.INT")
                    && r.getCell(7).toString().equals("COLONIA")
                    && r.getCell(8).toString().equals("C.P.")
                    && r.getCell(9).toString().equals("LOCALIDAD")
                    && r.getCell(10).toString().equals("MUNICIPIO")
                    && r.getCell(11).toString().equals("ESTADO")
                    && r.getCell(12).toString().equals("PAIS")
                    && r.getCell(13).toString().equals("TELÉFONO")
                    && r.getCell(14).toString().equals("CELULAR")
                    && r.getCell(15).toString().equals("EMAILS")
                    && r.getCell(16).toString().equals("COMENTARIO")
                    && r.getCell(17).toString().equals("APLICA RETENCIONES (S/N)")
                    && r.getCell(18).toString().equals("DESGLOSAR IEPS (S/N)")
                    && r.getCell(19).toString().equals("NÚMERO DE PRECIO")
                    && r.getCell(20).toString().equals("LIMITE DE CRÉDITO")
                    && r.getCell(21).toString().equals("DIAS DE CRÉDITO")
                    ) {
            } else {
                System.err.println("INCONGRUENCIA CABECERA");
                JOptionPane.showMessageDialog(frame, ErrorExcel.mensajeError("Clientes", ErrorExcel.HEADER_INCONGRUENCY), "Importación Fallida", JOptionPane.WARNING_MESSAGE);
                return;
            }
            // With only the header row present, getLastRowNum is 0 and the import stops before
            // anything is removed or persisted.
            if (sheet.getLastRowNum() == 0) {
                System.err.println("EMPTY FILE");
                JOptionPane.showMessageDialog(frame, ErrorExcel.mensajeError("Clientes", ErrorExcel.EMPTY_FILE), "Documento Vacío", JOptionPane.WARNING_MESSAGE);
                return;
            }
            
            // Removes the header row from the in-memory sheet so the spliterator below yields only
            // data rows. Without it, the header would be parsed as a client whose representative
            // is "REPRESENTANTE". It must come after the checks above, which read row 0.
            sheet.removeRow(sheet.getRow(0));
            // ParallelStreamer turns the sheet's spliterator into a Stream.
            ParallelStreamer<Row> streamer = new ParallelStreamer<>();
            // sequential() keeps the forEach on the calling thread, which the plain ArrayLists
            // filled inside it rely on, since neither is synchronized.
            Stream<Row> streamRows = streamer.getSpliteratorStream(sheet.spliterator()).sequential();
            
            // Rows failing RowFilter.representanteAndNombreNotNull are dropped before any parsing,
            // so unlike importarTradicional no non-blank check follows the parsing below.
            streamRows
                    .filter(ro -> RowFilter.representanteAndNombreNotNull(ro))
                    .forEach(row -> {
                // The per-row locals are declared inside the lambda, so every row starts from
                // empty text fields and the numeric defaults.
                String representante = "", nombre = "", rfc = "", curp = "", domicilio = "", noExt = "", noInt = "", colonia = "", cp = "", localidad = "", municipio = "", estado = "", pais = "", telefono = "", celular = "", emails = "", comentario = "", retenciones = "", ieps = "";
                int numPrecio = 1, diasCre = 0;
                BigDecimal limiteCre = BigDecimal.ZERO;

                // Same per-cell pattern as importarTradicional: a missing cell or failed
                // conversion is swallowed and leaves the field at its default.
                try {
                    // row.getCell(0) es REPRESENTANTE
                    if (row.getCell(0).getCellType() == Cell.CELL_TYPE_STRING) {
                        representante = row.getCell(0).getRichStringCellValue().getString().trim();
                    } else {
                        // Converting in place turns a numeric cell such as 1234 into the text
                        // "1234" rather than the "1234.0" its numeric form would print.
                        row.getCell(0).setCellType(Cell.CELL_TYPE_STRING);
                        representante = row.getCell(0).toString().trim();
                    }
                } catch (Exception ex) {
                }
                try {
                    // row.getCell(1) es NOMBRE
                    if (row.getCell(1).getCellType() == Cell.CELL_TYPE_STRING) {
                        nombre = row.getCell(1).getRichStringCellValue().getString().trim();
                    } else {
                        row.getCell(1).setCellType(Cell.CELL_TYPE_STRING);
                        nombre = row.getCell(1).toString().trim();
                    }
                } catch (Exception ex) {
                }
                try {
                    // row.getCell(2) es RFC
                    if (row.getCell(2).getCellType() == Cell.CELL_TYPE_STRING) {
                        rfc = row.getCell(2).getRichStringCellValue().getString().trim();
                    } else {
                        row.getCell(2).setCellType(Cell.CELL_TYPE_STRING);
                        rfc = row.getCell(2).toString().trim();
                    }
                } catch (Exception ex) {
                }
                try {
                    // row.getCell(3) es CURP
                    if (row.getCell(3).getCellType() == Cell.CELL_TYPE_STRING) {
                        curp = row.getCell(3).getRichStringCellValue().getString().trim();
                    } else {
                        row.getCell(3).setCellType(Cell.CELL_TYPE_STRING);
                        curp = row.getCell(3).toString().trim();
                    }
                } catch (Exception ex) {
                }
                try {
                    // row.getCell(4) es DOMICILIO
                    if (row.getCell(4).getCellType() == Cell.CELL_TYPE_STRING) {
                        domicilio = row.getCell(4).getRichStringCellValue().getString().trim();
                    } else {
                        row.getCell(4).setCellType(Cell.CELL_TYPE_STRING);
                        domicilio = row.getCell(4).toString().trim();
                    }
                } catch (Exception ex) {
                }
                try {
                    // row.getCell(5) es NOEXT
                    if (row.getCell(5).getCellType() == Cell.CELL_TYPE_STRING) {
                        noExt = row.getCell(5).getRichStringCellValue().getString().trim();
                    } else {
                        row.getCell(5).setCellType(Cell.CELL_TYPE_STRING);
                        noExt = row.getCell(5).toString().trim();
                    }
                } catch (Exception ex) {
                }
                try {
                    // row.getCell(6) es NOINT
                    if (row.getCell(6).getCellType() == Cell.CELL_TYPE_STRING) {
                        noInt = row.getCell(6).getRichStringCellValue().getString().trim();
                    } else {
                        row.getCell(6).setCellType(Cell.CELL_TYPE_STRING);
                        noInt = row.getCell(6).toString().trim();
                    }
                } catch (Exception ex) {
                }
                try {
                    // row.getCell(7) es COLONIA
                    if (row.getCell(7).getCellType() == Cell.CELL_TYPE_STRING) {
                        colonia = row.getCell(7).getRichStringCellValue().getString().trim();
                    } else {
                        row.getCell(7).setCellType(Cell.CELL_TYPE_STRING);
                        colonia = row.getCell(7).toString().trim();
                    }
                } catch (Exception ex) {
                }
                try {
                    // row.getCell(8) es CP
                    if (row.getCell(8).getCellType() == Cell.CELL_TYPE_STRING) {
                        cp = row.getCell(8).getRichStringCellValue().getString().trim();
                    } else {
                        row.getCell(8).setCellType(Cell.CELL_TYPE_STRING);
                        cp = row.getCell(8).toString().trim();
                    }
                } catch (Exception ex) {
                }
                try {
                    // row.getCell(9) es LOCALIDAD
                    if (row.getCell(9).getCellType() == Cell.CELL_TYPE_STRING) {
                        localidad = row.getCell(9).getRichStringCellValue().getString().trim();
                    } else {
                        row.getCell(9).setCellType(Cell.CELL_TYPE_STRING);
                        localidad = row.getCell(9).toString().trim();
                    }
                } catch (Exception ex) {
                }
                try {
                    // row.getCell(10) es MUNICIPIO
                    if (row.getCell(10).getCellType() == Cell.CELL_TYPE_STRING) {
                        municipio = row.getCell(10).getRichStringCellValue().getString().trim();
                    } else {
                        row.getCell(10).setCellType(Cell.CELL_TYPE_STRING);
                        municipio = row.getCell(10).toString().trim();
                    }
                } catch (Exception ex) {
                }
                try {
                    // row.getCell(11) es ESTADO
                    if (row.getCell(11).getCellType() == Cell.CELL_TYPE_STRING) {
                        estado = row.getCell(11).getRichStringCellValue().getString().trim();
                    } else {
                        row.getCell(11).setCellType(Cell.CELL_TYPE_STRING);
                        estado = row.getCell(11).toString().trim();
                    }
                } catch (Exception ex) {
                }
                try {
                    // row.getCell(12) es PAIS
                    if (row.getCell(12).getCellType() == Cell.CELL_TYPE_STRING) {
                        pais = row.getCell(12).getRichStringCellValue().getString().trim();
                    } else {
                        row.getCell(12).setCellType(Cell.CELL_TYPE_STRING);
                        pais = row.getCell(12).toString().trim();
                    }
                } catch (Exception ex) {
                }
                try {
                    // row.getCell(13) es TELEFONO
                    if (row.getCell(13).getCellType() == Cell.CELL_TYPE_STRING) {
                        telefono = row.getCell(13).getRichStringCellValue().getString().trim();
                    } else {
                        row.getCell(13).setCellType(Cell.CELL_TYPE_STRING);
                        telefono = row.getCell(13).toString().trim();
                    }
                } catch (Exception ex) {
                }
                try {
                    // row.getCell(14) es CELULAR
                    if (row.getCell(14).getCellType() == Cell.CELL_TYPE_STRING) {
                        celular = row.getCell(14).getRichStringCellValue().getString().trim();
                    } else {
                        row.getCell(14).setCellType(Cell.CELL_TYPE_STRING);
                        celular = row.getCell(14).toString().trim();
                    }
                } catch (Exception ex) {
                }
                try {
                    // row.getCell(15) es EMAILS
                    if (row.getCell(15).getCellType() == Cell.CELL_TYPE_STRING) {
                        emails = row.getCell(15).getRichStringCellValue().getString().trim();
                    } else {
                        row.getCell(15).setCellType(Cell.CELL_TYPE_STRING);
                        emails = row.getCell(15).toString().trim();
                    }
                } catch (Exception ex) {
                }
                try {
                    // row.getCell(16) es COMENTARIO
                    if (row.getCell(16).getCellType() == Cell.CELL_TYPE_STRING) {
                        comentario = row.getCell(16).getRichStringCellValue().getString().trim();
                    } else {
                        row.getCell(16).setCellType(Cell.CELL_TYPE_STRING);
                        comentario = row.getCell(16).toString().trim();
                    }
                } catch (Exception ex) {
                }
                try {
                    // row.getCell(17) es RETENCIONES
                    if (row.getCell(17).getCellType() == Cell.CELL_TYPE_STRING) {
                        retenciones = row.getCell(17).getRichStringCellValue().getString().trim();
                    } else {
                        row.getCell(17).setCellType(Cell.CELL_TYPE_STRING);
                        retenciones = row.getCell(17).toString().trim();
                    }
                } catch (Exception ex) {
                }

                try {
                    // row.getCell(18) es IEPS
                    if (row.getCell(18).getCellType() == Cell.CELL_TYPE_STRING) {
                        ieps = row.getCell(18).getRichStringCellValue().getString().trim();
                    } else {
                        row.getCell(18).setCellType(Cell.CELL_TYPE_STRING);
                        ieps = row.getCell(18).toString().trim();
                    }
                } catch (Exception ex) {
                }
                // A non-integer value such as 2.5, or text that does not parse, leaves the price
                // number at 1.
                try {
                    // row.getCell(19) es NUMERO PRECIO
                    if (row.getCell(19).getCellType() == Cell.CELL_TYPE_STRING) {
                        numPrecio = Integer.parseInt(row.getCell(19).getRichStringCellValue().toString().trim());
                    } else {
                        row.getCell(19).setCellType(Cell.CELL_TYPE_STRING);
                        numPrecio = Integer.parseInt(row.getCell(19).getRichStringCellValue().toString().trim());
                    }
                    // Out-of-range price numbers fall back to 1; for example 5 becomes 1, while 4
                    // is kept.
                    if (numPrecio > 4 || numPrecio < 1) {
                        numPrecio = 1;
                    }
                } catch (Exception ex) {
                }
                try {
                    // row.getCell(20) es LIMITE DE CREDITO
                    if (row.getCell(20).getCellType() == Cell.CELL_TYPE_STRING) {
                        limiteCre = new BigDecimal(row.getCell(20).getRichStringCellValue().toString().trim());
                    } else {
                        row.getCell(20).setCellType(Cell.CELL_TYPE_STRING);
                        limiteCre = new BigDecimal(row.getCell(20).getRichStringCellValue().toString().trim());
                    }
                    // Negative limits become zero; for example "-10.5" is stored as 0.
                    if(limiteCre.compareTo(BigDecimal.ZERO) == -1)
                        limiteCre = BigDecimal.ZERO;
                } catch (Exception ex) {
                }
                // Credit days stay 0 when the cell is missing or holds text such as "30 días"; the
                // value is not range-limited.
                try {
                    // row.getCell(21) es DIAS DE CRÉDITO
                    if (row.getCell(21).getCellType() == Cell.CELL_TYPE_STRING) {
                        diasCre = Integer.parseInt(row.getCell(21).getRichStringCellValue().toString().trim());
                    } else {
                        row.getCell(21).setCellType(Cell.CELL_TYPE_STRING);
                        diasCre = Integer.parseInt(row.getCell(21).getRichStringCellValue().toString().trim());
                    }
                } catch (Exception ex) {
                }
                // Same duplicate key as importarTradicional: name, address and RFC.
                if (!clienteController.existeCliente(nombre,eliminaNull(domicilio),eliminaNull(rfc))) {
                    try {
                        // The flags follow the same rule, compared after toUpperCase, so "s"
                        // counts as true and "Si" does not.
                        Cliente cli = new Cliente(null, nombre, representante, eliminaNull(domicilio), eliminaNull(noExt), eliminaNull(noInt), eliminaNull(localidad), eliminaNull(municipio), eliminaNull(estado), eliminaNull(pais), eliminaNull(cp), eliminaNull(colonia), eliminaNull(rfc), eliminaNull(curp), eliminaNull(telefono), eliminaNull(celular), eliminaNull(emails), eliminaNull(comentario), 1, limiteCre, numPrecio, diasCre, ("S".equals(retenciones.toUpperCase())), ("S".equals(ieps.toUpperCase())));
                        // Validation happens after the duplicate check, so a duplicate row is
                        // skipped silently and never appears in the rejection list.
                        AnalyzerResult result = ClienteAnalyzer.isPersistable(cli);
                        if(result.isValid()){
                            // Only clients that pass validation are persisted and reported.
                            clienteController.create(cli);
                            addClienteToList(cli);
                        }else{
                            // Rejected rows are recorded by client name with the analyzer's
                            // formatted message for the caller to show later.
                            listaDescriptors.add(new AnalyzerDescriptor(nombre,result.getPrettyMessage()));
                        }
                    } catch (Exception ex1) {
                        // Logging here, rather than rethrowing, lets the stream continue with the
                        // next row; the failed client is neither listed nor recorded as rejected.
                        Logger.getLogger(ImportadorClientes.class.getName()).log(Level.SEVERE, null, ex1);
                    }
                }
            });
            // When nothing was created, the information dialog appears even if rows were rejected
            // by the analyzer or dropped by the filter, though its text speaks only of clients
            // registered before.
            if (listaClientesAgregados.size() > 0) {
                System.out.println("Tamaño Lista: "+listaClientesAgregados.size());
                lanzarReporteClientes(listaClientesAgregados);
            } else {
                JOptionPane.showMessageDialog(frame, "Todos los clientes que intentas agregar ya habian sido dados de alta antes.", "Mensaje", JOptionPane.INFORMATION_MESSAGE);
            }
        } catch (IOException ex) {
            // Only IOException is caught here; any other exception thrown outside the per-row
            // catch leaves the method to its caller.
            Logger.getLogger(ImportadorClientes.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Maps null to the empty string and returns any other value unchanged.
     */
    public String eliminaNull(String cadena) {
        return (cadena == null) ? "" : cadena;
    }

    /**
     * Fills the compiled report from the classpath with one record per client, through a bean
     * collection data source and an empty parameter map, then shows it in the reusable report
     * dialog. The try-with-resources closes the report stream whether filling succeeds or fails;
     * fill errors are logged and no dialog opens.
     */
    public void lanzarReporteClientes(List<Cliente> lCli) {
        try (InputStream reporte = this.getClass().getResourceAsStream("/jalralio/sedatos/rep/RepCliImportados.jasper")) {
            // The dialog is built on the first report and reused afterwards, each time with a new
            // viewer.
            if (dRep == null) {
                dRep = new DReporte(frame, true);
            }
            JRBeanCollectionDataSource ds = new JRBeanCollectionDataSource(lCli);
            // JRBeanCollectionDataSource reads report fields through the Cliente getters, so the
            // report's field names must match Cliente property names.
            JasperPrint jasperPrint = JasperFillManager.fillReport(reporte, new HashMap<>(), ds);
            dRep.setVisor(new JRViewer(jasperPrint));
            // The dialog is opened only after the new viewer has been set, so it shows the report
            // just filled.
            dRep.abrir();
        } catch (JRException | IOException ex) {
            Logger.getLogger(PDatos.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
