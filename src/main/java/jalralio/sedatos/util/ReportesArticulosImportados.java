package jalralio.sedatos.util;

/**
 * Acciones sobre los artículos importados que ofrece DArticulosImportados.
 */
public interface ReportesArticulosImportados {

    void lanzarReporte();

    void imprimirReporte();

    void exportarAExcel();
}
