/*
 * One ticket-format line with its ids and order values, plus the field entries placed on it.
 */
package jalralio.sedatos.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Línea de un formato de ticket leída por ArchivoFTReader.
 */
public class LineaWrapper {

    private int lin_id;
    private int parte;
    private int orden;
    private int fti_id;
    /**
     * Final and created empty. With no add method, callers append to the list that
     * getListaLineasCampo returns.
     */
    private final List<LineaCampoWrapper> listaLineasCampo = new ArrayList<>();

    public int getLin_id() {
        return lin_id;
    }

    public void setLin_id(int lin_id) {
        this.lin_id = lin_id;
    }

    public void setParte(int parte) {
        this.parte = parte;
    }

    public void setOrden(int orden) {
        this.orden = orden;
    }

    public void setFti_id(int fti_id) {
        this.fti_id = fti_id;
    }

    public List<LineaCampoWrapper> getListaLineasCampo() {
        return listaLineasCampo;
    }
}
