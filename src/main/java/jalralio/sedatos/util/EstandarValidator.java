/*
 * Checks an HSSF header row against the expected column layout and records the layout actually
 * found in static fields. validarEncabezado must run first: it extends the 21 fixed names with any
 * trailing tax columns and stores the results in listaEncabezadoPlus and listaImpuestos. It also
 * resets MAX_NUMBER_OF_CELLS, which validarNumeroColumnas and getCellByNombre rely on. All state
 * is static, so each validation overwrites the layout of the previous file.
 */
package jalralio.sedatos.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;

import jalralio.sedatos.PDatos;

public class EstandarValidator 
{
      /**
       * This is a strict upper bound: validarNumeroFilas accepts 19999 rows but rejects 20000.
       */
      public static int MAX_NUMBER_OF_ROWS = 20_000;
      public static List<ImpuestoEstandar> listaImpuestos;
      public static List<String> listaEncabezado = 
            Arrays.asList(Header.CLAVE,Header.CLAVE_ALTERNA, 
               Header.DESCRIPCION, Header.SERVICIO, 
               Header.INV_MIN, Header.INV_MAX, 
              Header.PRECIO_COMPRA, Header.PRECIO_1, 
              Header.PRECIO_2, Header.MAYOREO_2, 
              Header.PRECIO_3, Header.MAYOREO_3,
              Header.PRECIO_4, Header.MAYOREO_4, 
              Header.EXISTENCIA, Header.PESO, 
            Header.CARACTERISTICAS, Header.DEPARTAMENTO,
              Header.CATEGORIA, Header.RECETA, 
              Header.GRANEL);
     public static List<String> listaEncabezadoPlus;
     /**
      * Starts at 21, the count of fixed columns. validarEncabezado replaces it with the fixed
      * count plus the accepted tax columns.
      */
     public static int MAX_NUMBER_OF_CELLS = listaEncabezado.size();
     
      public static int getCellByNombre(String nombre)
      {
           // Linear scan that returns the first matching index, or -1 when the name is absent.
           // listaEncabezadoPlus is null until validarEncabezado has run.
           for (int k = 0; k < listaEncabezadoPlus.size(); k++)
           {
                if (listaEncabezadoPlus.get(k).equals(nombre))
                {
                       return k;
                }
            }
           return -1;
      }

      public static String getNombreByCell(int cell)
      {
              return listaEncabezado.get(cell); 
      }
    
      public static boolean validarNumeroFilas(int filas) 
     {
         return  filas < MAX_NUMBER_OF_ROWS ? true : false;
     }
      
       public static boolean validarNumeroColumnas(int cellnum)
      {
           return cellnum ==  MAX_NUMBER_OF_CELLS ? true : false;
      }
       
       public static boolean validarEncabezado(HSSFRow row)
       {
             System.out.println("##########################");
             System.out.println("  Validar Encabezado");
             System.out.println("##########################");
             List<String> listaAux = new ArrayList<>();
             List<ImpuestoEstandar> listaImpEst = new ArrayList<>();
             listaAux.addAll(listaEncabezado);
             // getLastCellNum is one past the last cell index, so a row holding only the 21 fixed
             // columns skips the extra-column scan.
             if ( listaEncabezado.size() != row.getLastCellNum())
             {
                  String txt = "";
                 for (int i= listaEncabezado.size(); i < row.getLastCellNum(); i++)
                 {
                     try 
                     {
                         if (row.getCell(i)==null)
                            continue;
                         if (row.getCell(i).getCellType() != HSSFCell.CELL_TYPE_STRING) 
                              row.getCell(i).setCellType(HSSFCell.CELL_TYPE_STRING);
                         txt = row.getCell(i).toString().trim();
                         System.out.println("Encabezado: "+txt);
                         // Any extra header containing IMP is taken as a tax column, and anything
                         // else rejects the row before the static fields are touched. The exact
                         // IMPUESTO header is always put first in the tax list.
                         if (txt.contains("IMP"))
                         {
                               listaAux.add(txt);
                               if (!txt.equals(Header.IMPUESTO))
                                 listaImpEst.add(new ImpuestoEstandar(txt));
                               else listaImpEst.add(0,new ImpuestoEstandar(txt));
                         } else return false;
                         
                     } catch (Exception ex) {
                             Logger.getLogger(PDatos.class.getName()).log(Level.SEVERE, null, ex);
                     }
                 }
                 
             }
            // A single tax column yields an empty tax list. For example, extras "IMPUESTO (S/N)"
            // and "IMP A" give two entries with IMPUESTO first, while "IMPUESTO (S/N)" alone gives
            // none.
            if (listaImpEst.size() == 1) listaImpEst = new ArrayList<>();
             listaEncabezadoPlus = listaAux;
             listaImpuestos = listaImpEst;
             MAX_NUMBER_OF_CELLS = listaEncabezadoPlus.size();
             for (int k = 0; k < listaEncabezadoPlus.size(); k++)
             {
                  System.out.println((k+1) + " de "+listaEncabezadoPlus.size());
                  System.out.println(row.getCell(k)+"="+listaEncabezadoPlus.get(k));
                  // The statics are already replaced at this point, so a mismatch here still
                  // leaves the new layout stored.
                  if (row.getCell(k) == null || !row.getCell(k).toString().equals(listaEncabezadoPlus.get(k)))
                         return false;
             }
             System.out.println("##########################");
            return true;
       }
}
