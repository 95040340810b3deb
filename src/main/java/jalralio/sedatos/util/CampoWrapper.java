/*
 * Write-only holder for one ticket-format field: each setter stores its value as given, and no
 * getters are defined. LineaCampoWrapper keeps a reference to it.
 */
package jalralio.sedatos.util;

/**
 * Campo de un formato de ticket leído por ArchivoFTReader.
 */
public class CampoWrapper {

    private int cam_id;
    private String nombre;
    private String clase;
    private String campo;
    private String formato;
    private String operacion;
    /**
     * An int kept as given; nothing here checks its range.
     */
    private int tipo;

    public void setCam_id(int cam_id) {
        this.cam_id = cam_id;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public void setClase(String clase) {
        this.clase = clase;
    }

    public void setCampo(String campo) {
        this.campo = campo;
    }

    public void setFormato(String formato) {
        this.formato = formato;
    }

    public void setOperacion(String operacion) {
        this.operacion = operacion;
    }

    public void setTipo(int tipo) {
        this.tipo = tipo;
    }
}
