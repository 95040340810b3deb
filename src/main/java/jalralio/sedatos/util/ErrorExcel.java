/*
 * Builds the HTML-wrapped error text for a failed spreadsheet import, choosing one of four
 * messages by an integer code and inserting a detail supplied by the caller. Callers pass one of
 * the constants below as typeError. For the two format errors, info names what was being imported;
 * for MAX_NUMBER_ROWS, it is the row limit.
 */
package jalralio.sedatos.util;

public class ErrorExcel 
{
     public static final int CELL_NUM = 1;
     public static final int HEADER_INCONGRUENCY = 2;
     public static final int EMPTY_FILE = 3;
     public static final int MAX_NUMBER_ROWS = 4;
     
     /**
      * An unknown code falls through to default and yields just "<html></html>". EMPTY_FILE
      * ignores info entirely.
      */
     public static String mensajeError(String info, int typeError)
     {
            String mensaje = "<html>";
         switch (typeError) 
         {
            case CELL_NUM :

                    mensaje += "No se puede llevar a cabo la importación de "+info+" ya que el archivo que <br>"
                            + "intentas importar no está en el formato esperado.<br><br> "
                            + "<li>El número de celdas no coincide con el formato de JALRALIO.</li><br><br>"
                            + "Revisa el formato e inténtalo nuevamente.";
                break;
            case HEADER_INCONGRUENCY:
                mensaje += "No se puede llevar a cabo la importación de "+info+" ya que el archivo que <br>"
                        + "intentas importar no está en el formato esperado.<br><br>"
                        + "<li> El nombre de las celdas de encabezado no coinciden con el formato de JALRALIO.</li><br><br>"
                        + "Revisa el formato e inténtalo nuevamente.";
                break;
            case EMPTY_FILE:
                mensaje += "El documento que desea importar es un archivo vacío.<br>"
                        + "Revisa el formato e inténtalo nuevamente. ";
                break;
            case MAX_NUMBER_ROWS:
                // info is concatenated as given, so with info "20000" the text asks for blocks of
                // 20000 artículos or fewer.
                mensaje += "Para disminuir el tiempo de importación,<br>"
                        + "es necesario que se importe en bloques de "+info + " artículos o menos.";
                break;
            default:
                break;
         
         }
         mensaje += "</html>";
         return mensaje;
     }
}
