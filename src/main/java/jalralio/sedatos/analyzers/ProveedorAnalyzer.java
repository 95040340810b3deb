/*
 * Checks a Proveedor against the Column lengths declared on its class, reusing one lazily created
 * instance. Fields without Column or with null values are skipped. The first value whose text is
 * too long gives a failure naming it. Reflection exceptions are left to the caller.
 */
package jalralio.sedatos.analyzers;

import java.lang.reflect.InvocationTargetException;

import jalralio.smodulos.jpa.Proveedor;

public class ProveedorAnalyzer extends Analyzer<Proveedor>{

    private static ProveedorAnalyzer instance;

   public static AnalyzerResult isPersistable(Proveedor prov) throws SecurityException, NoSuchFieldException, IllegalAccessException, IllegalArgumentException, InvocationTargetException, NoSuchMethodException{
     if(instance ==null) instance= new ProveedorAnalyzer();
      String field=""; int fieldLength=0;
       Object[] objects=new Object[]{};
       for(String campo:instance.getListFieldDeclared()){
           field=campo;
           System.out.println("Field: "+field);
           fieldLength=instance.getFieldLength(field);
           // For a limit of 10, an 11-character value returns false with maxLength 10.
           if(fieldLength!=Integer.MAX_VALUE)
               if( instance.callMethod(field).invoke(prov, objects)!=null)
                    if(fieldLength<instance.callMethod(field).invoke(prov, objects).toString().length())
                        return new AnalyzerResult(false,field,prov.getClass(),fieldLength);
       }
       
          // Every field fits, so the result carries no field or class.
          return new AnalyzerResult(true);
    }
   
    private ProveedorAnalyzer(){
        super(Proveedor.class);
    }
}
