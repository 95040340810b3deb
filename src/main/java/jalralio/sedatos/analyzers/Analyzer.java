package jalralio.sedatos.analyzers;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;

/**
 *
 * Base para ejecutar lógica similar de operaciones
 * con cada objeto Entity a través de Reflexión
 */
public abstract class Analyzer<T>{

    
    /**
     * Only fields declared directly in this class are seen here. Fields of superclasses are not.
     */
    private Class clase;

    public Analyzer(Class<T> clase){
        this.clase=clase;
    }
    /**
     * Devuelve Integer.MAX_VALUE si el campo no tiene Anotación Column de
     * JPA
     * @param field
     * @return
     * @throws SecurityException
     * @throws NoSuchFieldException 
     */
    public int getFieldLength(String field) throws SecurityException, NoSuchFieldException{
       // A Column with no length gives its default of 255. A name not declared here throws
       // NoSuchFieldException.
       if(clase.getDeclaredField(field).getAnnotation(Column.class)==null) return Integer.MAX_VALUE;
       else return clase.getDeclaredField(field).getAnnotation(Column.class).length();
        
    }
    
    /**
     * Se omiten los campos cuyo nombre contiene "id"
     * @return 
     */
    public List<String> getListFieldDeclared(){        
       Field[] fields= clase.getDeclaredFields();
        List<String> listaCampos= new ArrayList<>();
       // Any name containing "id" in any case is skipped, wherever it appears, so "cantidad" is
       // skipped too.
       for(Field campo:fields) if(!campo.getName().toLowerCase().contains("id")) listaCampos.add(campo.getName());
       return listaCampos;
    }
    
    /**
     * Obtiene el getter del campo indicado
     * @param field
     * @return
     * @throws NoSuchMethodException 
     */
    public Method callMethod(String field) throws NoSuchMethodException{
        Class[] clases = new Class[]{};
        // Builds the getter name, e.g. "nombre" gives "getNombre". An empty name throws, and "is"
        // getters are not found.
        String campo = field.substring(0, 1).toUpperCase()+field.substring(1);
        return clase.getMethod("get"+campo, clases);
    }
}
