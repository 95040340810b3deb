package jalralio.sedatos.xml;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

import jalralio.smodulos.jpa.Campo;
import jalralio.smodulos.jpa.FormatoTicket;
import jalralio.smodulos.jpa.Linea;
import jalralio.smodulos.jpa.LineaCampo;

/**
 * Lee un archivo formatosTicket.xml:
 * formatosTicket &gt; formatoTicket(nombre, columnas, reemplazarMoneda, tipo)
 * &gt; linea(parte, orden) &gt; lineaCampo(texto, alineacion, x, w, orden, multilinea)
 * &gt; campo(camId, nombre, clase, campo, formato, operacion, tipo).
 */
public class XMLToFormatoTicket {

    /**
     * Builds detached entities only; nothing is saved here. Any malformed element or number aborts
     * the whole file with an exception.
     */
    public static List<FormatoTicket> convertXMLtoFormatoticket(File archivo) throws ParserConfigurationException, SAXException, IOException {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // Any DOCTYPE is refused, so the file cannot declare or pull in external entities.
        dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        Element raiz = dbf.newDocumentBuilder().parse(archivo).getDocumentElement();
        // A wrong root element is reported as a SAXException, the same as a parse error.
        if (!raiz.getTagName().equals("formatosTicket")) {
            throw new SAXException("El archivo no contiene formatosTicket: " + archivo.getName());
        }
        // Shared across every formatoTicket: campo elements with the same camId become one Campo,
        // built from the first one met. Later attributes for that id are ignored.
        Map<Integer, Campo> campos = new HashMap<>();
        List<FormatoTicket> lista = new ArrayList<>();
        for (Element ef : hijos(raiz, "formatoTicket")) {
            FormatoTicket ft = new FormatoTicket();
            ft.setNombre(ef.getAttribute("nombre"));
            ft.setColumnas(entero(ef, "columnas"));
            ft.setReemplazarMoneda(booleano(ef, "reemplazarMoneda"));
            ft.setTipo(entero(ef, "tipo"));
            List<Linea> lineas = new ArrayList<>();
            for (Element el : hijos(ef, "linea")) {
                Linea linea = new Linea();
                linea.setParte(entero(el, "parte"));
                linea.setOrden(entero(el, "orden"));
                // Each child points back to its parent and the parent gets the list, so both sides
                // of the relation are filled.
                linea.setFormatoTicket(ft);
                List<LineaCampo> lineasCampo = new ArrayList<>();
                for (Element elc : hijos(el, "lineaCampo")) {
                    List<Element> ec = hijos(elc, "campo");
                    // Exactly one campo per lineaCampo; none or several aborts the file.
                    if (ec.size() != 1) {
                        throw new SAXException("Cada lineaCampo lleva un campo.");
                    }
                    LineaCampo lc = new LineaCampo();
                    lc.setTexto(elc.getAttribute("texto"));
                    lc.setAlineacion(entero(elc, "alineacion"));
                    lc.setX(entero(elc, "x"));
                    lc.setW(entero(elc, "w"));
                    lc.setOrden(entero(elc, "orden"));
                    lc.setMultilinea(booleano(elc, "multilinea"));
                    lc.setLinea(linea);
                    lc.setCampo(campos.computeIfAbsent(entero(ec.get(0), "camId"), id -> campo(id, ec.get(0))));
                    lineasCampo.add(lc);
                }
                linea.setLineaCampoList(lineasCampo);
                lineas.add(linea);
            }
            ft.setLineaList(lineas);
            lista.add(ft);
        }
        return lista;
    }

    private static Campo campo(Integer camId, Element e) {
        Campo c = new Campo();
        c.setCamId(camId);
        c.setNombre(e.getAttribute("nombre"));
        c.setClase(e.getAttribute("clase"));
        c.setCampo(e.getAttribute("campo"));
        c.setFormato(e.getAttribute("formato"));
        c.setOperacion(e.getAttribute("operacion"));
        c.setTipo(entero(e, "tipo"));
        return c;
    }

    /**
     * Only direct children with this tag, in document order. Text nodes and deeper descendants are
     * skipped, unlike getElementsByTagName.
     */
    private static List<Element> hijos(Element padre, String nombre) {
        List<Element> lista = new ArrayList<>();
        for (Node n = padre.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && ((Element) n).getTagName().equals(nombre)) {
                lista.add((Element) n);
            }
        }
        return lista;
    }

    /**
     * Surrounding spaces are allowed, so " 42 " gives 42. A missing or non-numeric attribute makes
     * parseInt throw NumberFormatException.
     */
    private static int entero(Element e, String atributo) {
        return Integer.parseInt(e.getAttribute(atributo).trim());
    }

    /**
     * Only "1" or "true", in any case, count as true; every other value, including a missing
     * attribute, is false.
     */
    private static boolean booleano(Element e, String atributo) {
        String v = e.getAttribute(atributo).trim();
        return v.equals("1") || v.equalsIgnoreCase("true");
    }
}
