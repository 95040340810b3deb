/*
 * Holds the exact header texts that a spreadsheet's first row is compared against, cell by cell,
 * including spaces and markers such as "(S/N)".
 */
package jalralio.sedatos.util;

public class Header 
{
   public static String CLAVE = "CLAVE";
   public static String CLAVE_ALTERNA = "CLAVE ALTERNA";
   public static String DESCRIPCION = "DESCRIPCION";
   public static String SERVICIO = "SERVICIO (S/N)";
   public static String INV_MIN = "INV_MIN";
   public static String INV_MAX = "INV_MAX";
   public static String PRECIO_COMPRA = "PRECIO COMPRA";
   public static String PRECIO_1 = "PRECIO 1";
   public static String PRECIO_2 = "PRECIO 2";
   public static String MAYOREO_2 = "MAYOREO 2";
   public static String PRECIO_3 = "PRECIO 3";
   public static String MAYOREO_3 = "MAYOREO 3";
   public static String PRECIO_4 = "PRECIO 4";
   public static String MAYOREO_4 = "MAYOREO 4";
   public static String EXISTENCIA = "EXIST.";
   public static String PESO = "PESO";
   public static String CARACTERISTICAS = "CARACTERISTICAS";
   public static String DEPARTAMENTO = "DEPARTAMENTO";
   public static String CATEGORIA = "CATEGORIA";
   public static String RECETA = "RECETA (S/N)";
   public static String GRANEL = "GRANEL (S/N)";
   /**
    * IMPUESTO is not among the fixed columns. It may appear as an optional trailing column, and
    * when present it is placed first in the tax list.
    */
   public static String IMPUESTO = "IMPUESTO (S/N)";
}
