package jalralio.sedatos.analyzers;

/**
 * Implementación del Patrón de Diseño Descriptor para devolver o gestionar
 * los resultados obtenidos que se deben almacenar en paquetes de información.
 */
public class AnalyzerDescriptor {
    
    /**
     * Pairs a row key with its message. Neither value is checked, so both may be null.
     */
    private String rowUnique;
    private String message;
    
    public AnalyzerDescriptor(String rowUnique,String message){
        this.rowUnique=rowUnique;
        this.message=message;
    }
    
    public String getRowUnique() {
        return rowUnique;
    }

    public void setRowUnique(String rowUnique) {
        this.rowUnique = rowUnique;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
