package jalralio.sedatos.util;

import jalralio.smodulos.jpa.Impuesto;

/**
 * Columna de impuesto del archivo Estándar y el impuesto que le corresponde.
 */
public class ImpuestoEstandar {

    String nombreExcel;
    private Impuesto impuesto;

    public ImpuestoEstandar(String nombreExcel) {
        this.nombreExcel = nombreExcel;
    }

    public String getNombreExcel() {
        return nombreExcel;
    }

    public Impuesto getImpuesto() {
        return impuesto;
    }

    public void setImpuesto(Impuesto impuesto) {
        this.impuesto = impuesto;
    }
}
