/*
 * Checks an Impuesto field by field against its Column lengths. It returns a failure with the
 * field name and limit for the first value that is too long, or a valid result otherwise.
 * Reflection exceptions propagate, and every field name examined is printed.
 */
package jalralio.sedatos.analyzers;

import java.lang.reflect.InvocationTargetException;

import jalralio.smodulos.jpa.Impuesto;

public class ImpuestoAnalyzer extends Analyzer<Impuesto>{

    private static ImpuestoAnalyzer instance;

   public static AnalyzerResult isPersistable(Impuesto imp) throws SecurityException, NoSuchFieldException, IllegalAccessException, IllegalArgumentException, InvocationTargetException, NoSuchMethodException{
     if(instance ==null) instance= new ImpuestoAnalyzer();
      String field=""; int fieldLength=0;
       Object[] objects=new Object[]{};
       for(String campo:instance.getListFieldDeclared()){
           field=campo;
           System.out.println("Field: "+field);
           fieldLength=instance.getFieldLength(field);
           // The getter runs twice, once for the null test and once to measure the length of its
           // text.
           if(fieldLength!=Integer.MAX_VALUE)
               if( instance.callMethod(field).invoke(imp, objects)!=null)
                    if(fieldLength<instance.callMethod(field).invoke(imp, objects).toString().length())
                        return new AnalyzerResult(false,field,imp.getClass(),fieldLength);
       }
       
          return new AnalyzerResult(true);
    }

    /**
     * Only isPersistable creates the shared instance, the first time it runs.
     */
    private ImpuestoAnalyzer(){
        super(Impuesto.class);
    }
}
