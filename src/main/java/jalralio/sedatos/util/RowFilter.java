package jalralio.sedatos.util;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;

/**
 * Filtros para descartar los renglones de Excel sin los datos obligatorios.
 */
public class RowFilter {

    /**
     * Estándar: CLAVE (columna 0) y DESCRIPCION (columna 2).
     */
    public static boolean claveAndDescNotNull(Row row) {
        return tieneCeldas(row, 0, 2);
    }

    /**
     * Clientes y Proveedores: REPRESENTANTE (columna 0) y NOMBRE (columna 1).
     */
    public static boolean representanteAndNombreNotNull(Row row) {
        return tieneCeldas(row, 0, 1);
    }

    /**
     * Costos: CLAVE (columna 0) y CLAVE PROVEEDOR (columna 1).
     */
    public static boolean claveAndClaveProveedorNotNull(Row row) {
        return tieneCeldas(row, 0, 1);
    }

    private static boolean tieneCeldas(Row row, int celda1, int celda2) {
        return row != null && tieneCelda(row.getCell(celda1)) && tieneCelda(row.getCell(celda2));
    }

    private static boolean tieneCelda(Cell cell) {
        return cell != null && cell.getCellType() != Cell.CELL_TYPE_BLANK;
    }
}
