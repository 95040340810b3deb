/*
 * Unit tests for Calculador, which adds taxes to a price, removes them again, and converts between
 * cost, margin and price. Each test builds Impuesto lists with imp, runs them through one shared
 * instance and checks the results with igual, which ignores scale. Trasladado taxes add their rate
 * and retenido taxes subtract it. The IEPS quota is added first, but only when its flag is set,
 * and aplicarIVA taxes raise the base of the taxes that follow them in orden. Reverse calculations
 * are checked by round trips.
 */
package jalralio.smodulos.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

import jalralio.smodulos.jpa.Impuesto;

class CalculadorTest {

    private final Calculador calc = new Calculador();

    private static Impuesto imp(String tasa, boolean tras, boolean aplicarIVA, int orden) {
        Impuesto i = new Impuesto();
        i.setImpuesto(new BigDecimal(tasa));
        i.setTras(tras);
        i.setAplicarIVA(aplicarIVA);
        i.setOrden(orden);
        return i;
    }

    /**
     * compareTo is used rather than equals, so 116 and 116.00 match and scale is never asserted.
     */
    private static void igual(String esperado, BigDecimal real) {
        assertEquals(0, new BigDecimal(esperado).compareTo(real), esperado + " <> " + real);
    }

    /**
     * Shorthand that always rounds the result to two decimals.
     */
    private BigDecimal con(String precio, List<Impuesto> l, boolean ieps, String cuota) {
        return calc.calcularPrecioConImpuestos(new BigDecimal(precio), l, ieps, new BigDecimal(cuota), 2);
    }

    @Test
    void unTrasladadoSumaSuTasaYGrava() {
        List<Impuesto> iva = Collections.singletonList(imp("16", true, false, 1));
        igual("116.00", con("100", iva, false, "0"));
        // 0.999 × 1.16 = 1.15884, which rounds to 1.16.
        igual("1.16", calc.calcularPrecioConImpuestos(new BigDecimal("0.999"), iva, false, BigDecimal.ZERO, 2));
        assertTrue(calc.gravaImpuesto(iva));
        // A tax with a zero rate does not count as taxing.
        assertFalse(calc.gravaImpuesto(Collections.singletonList(imp("0", true, false, 1))));
    }

    @Test
    void unRetenidoRestaSuTasa() {
        igual("90.00", con("100", Collections.singletonList(imp("10", false, false, 1)), false, "0"));
        // 16 % is added and 10 % withheld on the same base: 100 + 16 − 10 = 106.
        igual("106.00", con("100", Arrays.asList(imp("16", true, false, 1), imp("10", false, false, 2)), false, "0"));
    }

    @Test
    void laCuotaIepsSeSumaAntesSoloSiEstaActiva() {
        List<Impuesto> iva = Collections.singletonList(imp("16", true, false, 1));
        // The quota comes first: (100 + 5) × 1.16 = 121.80. With the flag off, the 5 is ignored.
        igual("121.80", con("100", iva, true, "5"));
        igual("116.00", con("100", iva, false, "5"));
    }

    @Test
    void aplicarIvaSumaElImpuestoALaBaseDeLosSiguientesEnSuOrden() {
        // IEPS 8 % (orden 1, aplicarIVA) y luego I.V.A. 16 % sobre 108; la lista viene desordenada.
        igual("125.28", con("100", Arrays.asList(imp("16", true, false, 2), imp("8", true, true, 1)), false, "0"));
        // Without aplicarIVA both rates apply to 100: 100 + 8 + 16 = 124.
        igual("124.00", con("100", Arrays.asList(imp("16", true, false, 2), imp("8", true, false, 1)), false, "0"));
    }

    @Test
    void sinImpuestosEsElInverso() {
        List<Impuesto> l = Arrays.asList(imp("8", true, true, 1), imp("16", true, false, 2), imp("4", false, false, 3));
        // Each price is stripped to four decimals and rebuilt to two, and must come back exactly,
        // even a small one like 0.37.
        for (String p : new String[]{"125.28", "99.99", "1.00", "0.37"}) {
            BigDecimal sin = calc.calcularPrecioSinImpuestos(new BigDecimal(p), l, true, new BigDecimal("2.5"), 4);
            igual(p, calc.calcularPrecioConImpuestos(sin, l, true, new BigDecimal("2.5"), 2));
        }
        igual("100.0000", calc.calcularPrecioSinImpuestos(new BigDecimal("116"),
                Collections.singletonList(imp("16", true, false, 1)), false, BigDecimal.ZERO, 4));
    }

    @Test
    void margenConCostoCeroYPrecioComoSuInverso() {
        // A zero cost yields a margin of 0 instead of failing.
        igual("0", calc.calcularMargen(new BigDecimal("50"), BigDecimal.ZERO, BigDecimal.ONE, 3, null));
        igual("50.000", calc.calcularMargen(new BigDecimal("150"), new BigDecimal("100"), BigDecimal.ONE, 3, null));
        // These expectations imply the cost is divided by the third argument: 150 over 100/2 gives
        // 200 %, and calcularPrecio maps 200 back to 150.
        igual("200.000", calc.calcularMargen(new BigDecimal("150"), new BigDecimal("100"), new BigDecimal("2"), 3, null));
        igual("150.00", calc.calcularPrecio(new BigDecimal("100"), new BigDecimal("2"), new BigDecimal("200"), null, 2));
        // The margin is kept to six decimals so that the rebuilt price rounds back to exactly
        // 37.45.
        BigDecimal m = calc.calcularMargen(new BigDecimal("37.45"), new BigDecimal("21.30"), new BigDecimal("3"), 6, null);
        igual("37.45", calc.calcularPrecio(new BigDecimal("21.30"), new BigDecimal("3"), m, null, 2));
    }
}
