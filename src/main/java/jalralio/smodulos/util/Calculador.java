package jalralio.smodulos.util;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import javax.persistence.EntityManagerFactory;
import jalralio.smodulos.jpa.Impuesto;

/**
 * Cálculo de precios con y sin impuestos, márgenes y precios a partir del margen.
 */
public class Calculador {

    private static final BigDecimal CIEN = new BigDecimal("100");

    /**
     * @return true si al menos un impuesto de la lista tiene tasa distinta de cero.
     */
    public boolean gravaImpuesto(List<Impuesto> lImp) {
        return lImp != null && lImp.stream().anyMatch(i -> tasa(i).signum() != 0);
    }

    /**
     * Precio con impuestos: se suma la cuota IEPS (si está activo) y luego se aplican
     * los impuestos en su orden; los trasladados suman y los retenidos restan. Un impuesto
     * con aplicarIVA se agrega a la base de los impuestos siguientes.
     */
    public BigDecimal calcularPrecioConImpuestos(BigDecimal precio, List<Impuesto> lImp,
            boolean iepsActivo, BigDecimal cuotaIeps, int decimales) {
        BigDecimal base = valor(precio).add(iepsActivo ? valor(cuotaIeps) : BigDecimal.ZERO);
        return aplicarImpuestos(base, lImp).setScale(decimales, RoundingMode.HALF_UP);
    }

    /**
     * Inverso de calcularPrecioConImpuestos: el precio al que, con sus impuestos, le
     * corresponde el precio dado.
     */
    public BigDecimal calcularPrecioSinImpuestos(BigDecimal precio, List<Impuesto> lImp,
            boolean iepsActivo, BigDecimal cuotaIeps, int decimales) {
        BigDecimal factor = aplicarImpuestos(BigDecimal.ONE, lImp);
        if (factor.signum() == 0) {
            return BigDecimal.ZERO.setScale(decimales);
        }
        return valor(precio).divide(factor, MathContext.DECIMAL64)
                .subtract(iepsActivo ? valor(cuotaIeps) : BigDecimal.ZERO)
                .setScale(decimales, RoundingMode.HALF_UP);
    }

    /**
     * Margen en porcentaje: (precio / (costo / factor) - 1) * 100; cero si el costo es cero.
     */
    public BigDecimal calcularMargen(BigDecimal precio, BigDecimal costo, BigDecimal factor,
            int decimales, EntityManagerFactory emf) {
        if (valor(costo).signum() == 0) {
            return BigDecimal.ZERO.setScale(decimales);
        }
        BigDecimal costoUnidad = costo.divide(factor, MathContext.DECIMAL64);
        return valor(precio).divide(costoUnidad, MathContext.DECIMAL64).subtract(BigDecimal.ONE)
                .multiply(CIEN).setScale(decimales, RoundingMode.HALF_UP);
    }

    /**
     * Inverso de calcularMargen: costo / factor * (1 + margen / 100).
     */
    public BigDecimal calcularPrecio(BigDecimal costo, BigDecimal factor, BigDecimal margen,
            EntityManagerFactory emf, int decimales) {
        return valor(costo).divide(factor, MathContext.DECIMAL64)
                .multiply(BigDecimal.ONE.add(valor(margen).divide(CIEN)))
                .setScale(decimales, RoundingMode.HALF_UP);
    }

    private BigDecimal aplicarImpuestos(BigDecimal base, List<Impuesto> lImp) {
        BigDecimal total = base;
        if (lImp == null) {
            return total;
        }
        List<Impuesto> ordenados = new ArrayList<>(lImp);
        ordenados.sort(Comparator.comparingInt(Impuesto::getOrden));
        for (Impuesto imp : ordenados) {
            BigDecimal monto = base.multiply(tasa(imp)).divide(CIEN);
            if (!imp.getTras()) {
                monto = monto.negate();
            }
            total = total.add(monto);
            if (imp.getAplicarIVA()) {
                base = base.add(monto);
            }
        }
        return total;
    }

    private static BigDecimal tasa(Impuesto imp) {
        return valor(imp.getImpuesto());
    }

    private static BigDecimal valor(BigDecimal b) {
        return b == null ? BigDecimal.ZERO : b;
    }
}
