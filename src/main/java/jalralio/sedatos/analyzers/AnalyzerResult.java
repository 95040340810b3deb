/*
 * Holds the outcome of a length check on an entity: whether it passed and, if a field was too
 * long, that field, its class and its allowed length. getPrettyMessage builds its text from these
 * fields, with a non-null class taking precedence over the valid flag.
 */
package jalralio.sedatos.analyzers;

public class AnalyzerResult {

    private boolean valid;
    private String fieldError;
    private Class clase;
    private int maxLength;

    public AnalyzerResult(boolean isValid, String fieldError, Class clase, int maxLength) {
        this.valid = isValid;
        this.fieldError = fieldError;
        this.clase = clase;
        this.maxLength = maxLength;
    }

    /**
     * This form leaves fieldError and clase null and maxLength zero, so getPrettyMessage falls
     * back to the plain valid or invalid text.
     */
    public AnalyzerResult(boolean isValid) {
        this.valid = isValid;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public String getFieldError() {
        return fieldError;
    }

    public void setFieldError(String fieldError) {
        this.fieldError = fieldError;
    }

    public Class getClase() {
        return clase;
    }

    public void setClase(Class clase) {
        this.clase = clase;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }
    
    public String getPrettyMessage(){
        // A set class means a length failure, for example maxLength 50 and field "nombre" give an
        // HTML message naming 50 and "nombre" in red.
        if(clase!=null) return "<html>Superado máximo número de caracteres ("+this.getMaxLength()+"), "
                + "en el campo <font color=\"red\">"+this.getFieldError()+"</font></html>";
        else if(valid)return "Es Válido";
        else return "Es Inválido";
    }

    
}
