/*
 * Wraps an Articulo and works out its four tax-included prices on each call, from the article's
 * stored prices. The result is rounded to the decimales given at construction. Nothing is cached,
 * so later changes to the Articulo show up on the next call.
 */
package jalralio.smodulos;

import java.math.BigDecimal;
import jalralio.smodulos.jpa.Articulo;
import jalralio.smodulos.util.Calculador;

/**
 * Un artículo con sus precios con impuestos. La cantidad del constructor no interviene
 * en los precios, que son por unidad.
 */
public class ArticuloAuxiliar {

    private final Articulo articulo;
    private final int decimales;
    private final Calculador calc = new Calculador();

    /**
     * The cantidad argument isn't stored.
     */
    public ArticuloAuxiliar(Articulo articulo, int cantidad, int decimales) {
        this.articulo = articulo;
        this.decimales = decimales;
    }

    public Articulo getArticulo() {
        return articulo;
    }

    public BigDecimal getPrecio1() {
        return conImpuestos(articulo.getPrecio1());
    }

    public BigDecimal getPrecio2() {
        return conImpuestos(articulo.getPrecio2());
    }

    public BigDecimal getPrecio3() {
        return conImpuestos(articulo.getPrecio3());
    }

    public BigDecimal getPrecio4() {
        return conImpuestos(articulo.getPrecio4());
    }

    /**
     * Reads the article's current tax list, IEPS flag and IEPS cuota on every call.
     */
    private BigDecimal conImpuestos(BigDecimal precio) {
        return calc.calcularPrecioConImpuestos(precio, articulo.getImpuestoList(),
                articulo.getIepsActivo(), articulo.getCuotaIeps(), decimales);
    }
}
