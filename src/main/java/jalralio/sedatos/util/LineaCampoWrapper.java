/*
 * Places a CampoWrapper on a LineaWrapper along with its text and int layout values. Setters store
 * values as given, and only the line has a getter.
 */
package jalralio.sedatos.util;

/**
 * Campo de una línea de un formato de ticket leído por ArchivoFTReader.
 */
public class LineaCampoWrapper {

    /**
     * Points back to the owning line, whose list holds these entries. Nothing here keeps the two
     * directions consistent.
     */
    private LineaWrapper linea;
    private CampoWrapper campo;
    private String texto;
    private int alineacion;
    private int x;
    private int w;
    private int orden;
    private int multilinea;

    public LineaWrapper getLinea() {
        return linea;
    }

    public void setLinea(LineaWrapper linea) {
        this.linea = linea;
    }

    public void setCampo(CampoWrapper campo) {
        this.campo = campo;
    }

    public void setTexto(String texto) {
        this.texto = texto;
    }

    public void setAlineacion(int alineacion) {
        this.alineacion = alineacion;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setW(int w) {
        this.w = w;
    }

    public void setOrden(int orden) {
        this.orden = orden;
    }

    public void setMultilinea(int multilinea) {
        this.multilinea = multilinea;
    }
}
