package jalralio.sedatos.util;

import java.awt.Frame;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Stream;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.swing.JOptionPane;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;

import jalralio.sedatos.PDatos;
import jalralio.smodulos.controller.ArticuloController;
import jalralio.smodulos.controller.ProveedorArticuloController;
import jalralio.smodulos.jpa.Articulo;
import jalralio.smodulos.jpa.Proveedor;

/**
 * Imports supplier article keys and costs from the first sheet of an .xls workbook. Both import
 * methods expect the header CLAVE, CLAVE PROVEEDOR, COSTO in the first row.
 */
public class ImportadorCostos {
     Frame frame;
  ProveedorArticuloController proveedorArticuloController = new ProveedorArticuloController();
 ArticuloController articuloController = new ArticuloController();
    

  /**
   * Both controllers are bound to the same factory, so lookups and saves go against the same
   * persistence unit.
   */
  public ImportadorCostos(Frame frame, EntityManagerFactory emf) {
        this.frame = frame;
        proveedorArticuloController.setEntityManagerFactory(emf);
        articuloController.setEntityManagerFactory(emf);
       
    }
    /**
     * All rows are saved in one transaction, so a commit stores the whole file and a failure
     * stores none of it.
     */
    public void importarStream(File f, Proveedor proveedor) {

        EntityManager em = proveedorArticuloController.getEntityManager();

        try {
            HSSFWorkbook wb = new HSSFWorkbook(new FileInputStream(f));
            HSSFSheet sheet = wb.getSheetAt(0);
            HSSFRow r = sheet.getRow(0);//Sacamos la cabecera
            if (proveedor == null) {

                JOptionPane.showMessageDialog(frame, "Seleccione un proveedor para continuar.", "Mensaje", JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            if (r.getCell(0).toString().equals("CLAVE")
                    && r.getCell(1).toString().equals("CLAVE PROVEEDOR")
                    && r.getCell(2).toString().equals("COSTO")) {
                // The header is removed from the sheet so the row stream below only sees data
                // rows.
                sheet.removeRow(sheet.getRow(0));
            } else {
                System.err.println("INCONGRUENCIA DE CABECERAS.");
                JOptionPane.showMessageDialog(frame, ErrorExcel.mensajeError("Costos", ErrorExcel.HEADER_INCONGRUENCY), "Importación Fallida", JOptionPane.WARNING_MESSAGE);
                return;
            }

            em.getTransaction().begin();
            ParallelStreamer<Row> streamer = new ParallelStreamer<>();
            // The stream is kept sequential because every row is saved through the same
            // EntityManager and transaction.
            Stream<Row> streamRows = streamer.getSpliteratorStream(sheet.spliterator()).sequential();
            streamRows.filter(ro -> RowFilter.claveAndClaveProveedorNotNull(ro)).forEach(row -> {
                String clave = "";
                try {
                if (row.getCell(0) != null) {
                    // Forcing the cell to text keeps a numeric key like 1234 from reading as
                    // "1234.0".
                    if (row.getCell(0).getCellType() != Cell.CELL_TYPE_STRING) {
                        row.getCell(0).setCellType(Cell.CELL_TYPE_STRING);
                    }
                    clave = row.getCell(0).toString().trim();
                }
            } catch (Exception ex1) {
                Logger.getLogger(PDatos.class.getName()).log(Level.SEVERE, null, ex1);
            }
            String claveProv = "";
            try {
                if (row.getCell(1) != null) {
                    if (row.getCell(1).getCellType() != Cell.CELL_TYPE_STRING) {
                        row.getCell(1).setCellType(Cell.CELL_TYPE_STRING);
                    }
                    claveProv = row.getCell(1).toString().trim();
                }
            } catch (Exception ex1) {
                Logger.getLogger(PDatos.class.getName()).log(Level.SEVERE, null, ex1);
            }
            BigDecimal costo = BigDecimal.ZERO;
            try {
                if (row.getCell(2) != null) {
                    if (row.getCell(2).getCellType() == Cell.CELL_TYPE_NUMERIC || row.getCell(2).getCellType() == Cell.CELL_TYPE_FORMULA) {
                        // Cost is rounded to three decimals, so 12.3456 becomes 12.346.
                        costo = BigDecimal.valueOf(row.getCell(2).getNumericCellValue()).setScale(3, RoundingMode.HALF_UP);
                    } else {
                        // Only digits and dots are kept, so "$1,250.50" parses as 1250.500, and
                        // text with no digits gives 0. A value like "1.2.3" throws, and the row is
                        // skipped.
                        String pre1tmp = row.getCell(2).toString().replaceAll("[^0-9.]", "");
                        costo = BigDecimal.valueOf(Double.parseDouble(pre1tmp.isEmpty() ? "0" : pre1tmp)).setScale(3, RoundingMode.HALF_UP);
                    }
                }

            } catch (Exception ex1) {
                Logger.getLogger(PDatos.class.getName()).log(Level.SEVERE, null, ex1);
                // Returning from the lambda skips only this row.
                return;
            }
           // A row whose key matches no article is skipped without a message.
           Articulo a = articuloController.buscarArticulo(clave, 1);
            if (a != null && proveedor != null) {
                proveedorArticuloController.guardarProveedorArticulo(a.getArtId(), claveProv, costo, proveedor.getProId(), em);
            }
        
            });
                // The commit runs once, after every row has been handled.
                em.getTransaction().commit();
                
         JOptionPane.showMessageDialog(frame, "Archivo importado correctamente.", "Mensaje", JOptionPane.INFORMATION_MESSAGE);

        } catch (IOException ex) {
            Logger.getLogger(ImportadorCostos.class.getName()).log(Level.SEVERE, null, ex);
            JOptionPane.showMessageDialog(frame, "No se pudo leer el archivo.\n" + ex.getMessage(), "Importación Fallida", JOptionPane.WARNING_MESSAGE);
        } finally {
            // This rolls back only if the transaction is still open, which happens when a save or
            // the commit throws.
            if (em.getTransaction().isActive()) {
                em.getTransaction().rollback();
            }
            em.close();
        }
    }

    /**
     * Performs the same import as importarStream, but walks rows with an iterator and skips rows
     * whose key cells are missing.
     */
    public void importarTradicional(File f, Proveedor proveedor) { 
        EntityManager em = proveedorArticuloController.getEntityManager();

        // The transaction is opened before the supplier check, so that early return has to roll
        // back and close the manager itself.
        em.getTransaction().begin();
        if (proveedor == null) {
            JOptionPane.showMessageDialog(frame, "Seleccione un proveedor para continuar.", "Mensaje", JOptionPane.INFORMATION_MESSAGE);

            em.getTransaction().rollback();
            em.close();
            return;
        }
        try {
            HSSFWorkbook wb = new HSSFWorkbook(new FileInputStream(f));
            HSSFSheet sheet = wb.getSheetAt(0);

            HSSFRow row;
            boolean first = true;
            Iterator<Row> rows = sheet.rowIterator();
            while (rows.hasNext()) {
                // The first row the iterator returns must be the header, or the import stops.
                if (first) {
                    row = (HSSFRow) rows.next();
                    if (row.getCell(0).toString().equals("CLAVE")
                            && row.getCell(1).toString().equals("CLAVE PROVEEDOR")
                            && row.getCell(2).toString().equals("COSTO")) {
                        first = false;
                        continue;
                    } else {
                        System.err.println("INCONGRUENCIA DE CABECERAS.");
                        JOptionPane.showMessageDialog(frame, ErrorExcel.mensajeError("Costos", ErrorExcel.HEADER_INCONGRUENCY), "Importación Fallida", JOptionPane.WARNING_MESSAGE);
                        // This return leaves the transaction open. The finally block rolls it back
                        // and closes the manager.
                        return;

                    }
                }
                row = (HSSFRow) rows.next();
                String clave = "";
                try {
                    if (row.getCell(0) != null) {
                        if (row.getCell(0).getCellType() != Cell.CELL_TYPE_STRING) {
                            row.getCell(0).setCellType(Cell.CELL_TYPE_STRING);
                        }
                        clave = row.getCell(0).toString().trim();
                    } else {
                        // A row with no key cell is skipped.
                        continue;
                    }
                } catch (Exception ex) {
                    Logger.getLogger(PDatos.class.getName()).log(Level.SEVERE, null, ex);
                }
                String claveProv = "";
                try {
                    if (row.getCell(1) != null) {
                        if (row.getCell(1).getCellType() != Cell.CELL_TYPE_STRING) {
                            row.getCell(1).setCellType(Cell.CELL_TYPE_STRING);
                        }
                        claveProv = row.getCell(1).toString().trim();
                    } else {
                        // A row with no supplier key cell is skipped.
                        continue;
                    }
                } catch (Exception ex) {
                    Logger.getLogger(PDatos.class.getName()).log(Level.SEVERE, null, ex);
                }
                BigDecimal costo = BigDecimal.ZERO;
                try {
                    if (row.getCell(2) != null) {
                        if (row.getCell(2).getCellType() == Cell.CELL_TYPE_NUMERIC || row.getCell(2).getCellType() == Cell.CELL_TYPE_FORMULA) {
                            costo = BigDecimal.valueOf(row.getCell(2).getNumericCellValue()).setScale(3, RoundingMode.HALF_UP);
                        } else {
                            String pre1tmp = row.getCell(2).toString().replaceAll("[^0-9.]", "");
                            costo = BigDecimal.valueOf(Double.parseDouble(pre1tmp.isEmpty() ? "0" : pre1tmp)).setScale(3, RoundingMode.HALF_UP);
                        }
                    }

                } catch (Exception ex) {
                    Logger.getLogger(PDatos.class.getName()).log(Level.SEVERE, null, ex);
                    // If the cost cannot be read, only this row is dropped and the loop continues.
                    continue;
                }

                Articulo a = articuloController.buscarArticulo(clave, 1);
                if (a != null && proveedor != null) {
                    proveedorArticuloController.guardarProveedorArticulo(a.getArtId(), claveProv, costo, proveedor.getProId(), em);
                }
            }
            em.getTransaction().commit();
          
        JOptionPane.showMessageDialog(frame, "Archivo importado correctamente.", "Mensaje", JOptionPane.INFORMATION_MESSAGE);
        } catch (IOException e) {
            em.getTransaction().rollback();
            Logger.getLogger(ImportadorCostos.class.getName()).log(Level.SEVERE, null, e);
            JOptionPane.showMessageDialog(frame, "No se pudo leer el archivo.\n" + e.getMessage(), "Importación Fallida", JOptionPane.WARNING_MESSAGE);
        } finally {
            if (em.getTransaction().isActive()) {
                em.getTransaction().rollback();
            }
            em.close();
        }
    }
}
