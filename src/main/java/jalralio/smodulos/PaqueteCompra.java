/*
 * Built for one package article. The constructor adds up each component's purchase price times its
 * quantity to get the new tax-free cost, then derives a tax-included cost. It seeds pre1–pre4 with
 * the article's stored tax-free prices, and mar1–mar4 with the margins of its current tax-included
 * prices against the new cost. DDetPaquete later replaces those values through the setters, using
 * margen for the new margins.
 */
package jalralio.smodulos;

import java.math.BigDecimal;
import java.math.RoundingMode;
import jalralio.smodulos.jpa.Articulo;
import jalralio.smodulos.jpa.Paquete;
import jalralio.smodulos.util.Calculador;

/**
 * Un paquete cuyos componentes cambiaron de precio de compra: su nuevo precio de compra
 * y sus nuevos precios (sin impuestos) y márgenes.
 */
public class PaqueteCompra {

    private final ArticuloAuxiliar articuloAuxiliar;
    private final BigDecimal precioComSin;
    /**
     * The basis for every margen call; it's fixed at construction, so it doesn't follow later
     * price edits.
     */
    private final BigDecimal costoConImp;
    private final Calculador calc = new Calculador();
    private BigDecimal pre1, pre2, pre3, pre4;
    private BigDecimal mar1, mar2, mar3, mar4;

    public PaqueteCompra(ArticuloAuxiliar paquete, int decimales) {
        articuloAuxiliar = paquete;
        Articulo a = paquete.getArticulo();
        BigDecimal suma = BigDecimal.ZERO;
        // A package with no component list gets a cost of zero.
        if (a.getPaqueteList1() != null) {
            for (Paquete p : a.getPaqueteList1()) {
                // For example, components 2 × 10.50 and 1 × 3.25 add up to 24.25.
                suma = suma.add(p.getArticulo1().getPrecioCompra().multiply(p.getCantidad()));
            }
        }
        // Rounded half-up with one more digit than decimales: with decimales 2, 24.25 becomes
        // 24.250.
        precioComSin = suma.setScale(decimales + 1, RoundingMode.HALF_UP);
        // Passes false and zero for the IEPS arguments, unlike the price conversions, which use
        // the article's own IEPS settings.
        costoConImp = calc.calcularPrecioConImpuestos(precioComSin, a.getImpuestoList(),
                false, BigDecimal.ZERO, decimales + 1);
        pre1 = a.getPrecio1();
        pre2 = a.getPrecio2();
        pre3 = a.getPrecio3();
        pre4 = a.getPrecio4();
        // The margins use the tax-included prices from ArticuloAuxiliar (rounded to its
        // decimales), not the tax-free pre fields.
        mar1 = margen(paquete.getPrecio1());
        mar2 = margen(paquete.getPrecio2());
        mar3 = margen(paquete.getPrecio3());
        mar4 = margen(paquete.getPrecio4());
    }

    /**
     * @return el margen de un precio con impuestos sobre el nuevo costo con impuestos;
     * cero si el precio es cero.
     */
    public BigDecimal margen(BigDecimal precioConImpuestos) {
        // Null and zero return ZERO before Calculador is called, so unused price levels get a zero
        // margin.
        if (precioConImpuestos == null || precioConImpuestos.signum() == 0) {
            return BigDecimal.ZERO;
        }
        // Uses the article's factor, read each time this runs.
        return calc.calcularMargen(precioConImpuestos, costoConImp,
                articuloAuxiliar.getArticulo().getFactor(), 3, null);
    }

    public ArticuloAuxiliar getArticuloAuxiliar() {
        return articuloAuxiliar;
    }

    public BigDecimal getPrecioComSin() {
        return precioComSin;
    }

    public BigDecimal getPre1() {
        return pre1;
    }

    public void setPre1(BigDecimal pre1) {
        this.pre1 = pre1;
    }

    public BigDecimal getPre2() {
        return pre2;
    }

    public void setPre2(BigDecimal pre2) {
        this.pre2 = pre2;
    }

    public BigDecimal getPre3() {
        return pre3;
    }

    public void setPre3(BigDecimal pre3) {
        this.pre3 = pre3;
    }

    public BigDecimal getPre4() {
        return pre4;
    }

    public void setPre4(BigDecimal pre4) {
        this.pre4 = pre4;
    }

    public BigDecimal getMar1() {
        return mar1;
    }

    public void setMar1(BigDecimal mar1) {
        this.mar1 = mar1;
    }

    public BigDecimal getMar2() {
        return mar2;
    }

    public void setMar2(BigDecimal mar2) {
        this.mar2 = mar2;
    }

    public BigDecimal getMar3() {
        return mar3;
    }

    public void setMar3(BigDecimal mar3) {
        this.mar3 = mar3;
    }

    public BigDecimal getMar4() {
        return mar4;
    }

    public void setMar4(BigDecimal mar4) {
        this.mar4 = mar4;
    }
}
