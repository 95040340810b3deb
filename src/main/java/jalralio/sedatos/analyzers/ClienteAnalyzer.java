/*
 * Runs the same length check for Cliente, comparing the text of each non-null getter value with
 * its Column length and stopping at the first field that is too long. Unlike ArticuloAnalyzer,
 * reflection exceptions reach the caller, and each field name is printed to standard output.
 */
package jalralio.sedatos.analyzers;

import java.lang.reflect.InvocationTargetException;

import jalralio.smodulos.jpa.Cliente;

public class ClienteAnalyzer extends Analyzer<Cliente>{

    private static ClienteAnalyzer instance;

   public static AnalyzerResult isPersistable(Cliente cli) throws SecurityException, NoSuchFieldException, IllegalAccessException, IllegalArgumentException, InvocationTargetException, NoSuchMethodException{
       
       if(instance ==null) instance= new ClienteAnalyzer();
       String field="";int fieldLength=0;
       Object[] objects=new Object[]{};
       for(String campo:instance.getListFieldDeclared()){
           field=campo;
           System.out.println("Field: "+field);
           fieldLength=instance.getFieldLength(field);
           // The value is turned to text first, so a number is measured by its printed digits.
           if(fieldLength!=Integer.MAX_VALUE)
               if( instance.callMethod(field).invoke(cli, objects)!=null)
                    if(fieldLength<instance.callMethod(field).invoke(cli, objects).toString().length())
                        return new AnalyzerResult(false,field,cli.getClass(),fieldLength);
       }
       
           
     
        return new AnalyzerResult(true);
    
    }

    /**
     * Private, so the class is used only through isPersistable.
     */
    private ClienteAnalyzer(){
        super(Cliente.class);
    }
}
