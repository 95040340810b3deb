/*
 * Checks an Articulo against the Column lengths of its class before saving it. One lazily created
 * instance walks the field names from getListFieldDeclared, reads each limit and calls the
 * matching getter through callMethod. The first value whose text is too long ends the scan with a
 * failing result naming that field. Reflection exceptions are caught and become a plain invalid
 * result.
 */
package jalralio.sedatos.analyzers;

import java.lang.reflect.InvocationTargetException;

import jalralio.smodulos.jpa.Articulo;

/**
 * Patrón de Diseño Singleton, con el fin de que no se instancie nuevamente
 * 
 */
public class ArticuloAnalyzer extends Analyzer<Articulo>{

    private static ArticuloAnalyzer instance;

   public static AnalyzerResult isPersistable(Articulo art) throws InvocationTargetException{
       
       if(instance ==null) instance= new ArticuloAnalyzer();
       /**
        * Cualquier excepción de reflexión se atrapa y se devuelve
        * un resultado inválido
        */
       String field=""; int fieldLength=0;
       try{
           Object[] os=new Object[]{};
       for(String campo:instance.getListFieldDeclared()){
            field=campo;
            fieldLength=instance.getFieldLength(field);
           // Integer.MAX_VALUE means the field has no Column and is skipped, as are null values.
           // With limit 20, a 25-character value fails while exactly 20 passes.
           if(fieldLength!=Integer.MAX_VALUE)
               if( instance.callMethod(field).invoke(art, os)!=null)
                    if(fieldLength<instance.callMethod(field).invoke(art, os).toString().length())
                        return new AnalyzerResult(false,field,art.getClass(),fieldLength);
       }
       
           
       }
       catch(SecurityException | NoSuchFieldException | NoSuchMethodException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e){
           // No field is named here, so getPrettyMessage shows "Es Inválido".
           return new AnalyzerResult(false);
       }
        // Reached only when every checked value fits its limit.
        return new AnalyzerResult(true);
    

    }

    public ArticuloAnalyzer(){
        super(Articulo.class);
    }
}
