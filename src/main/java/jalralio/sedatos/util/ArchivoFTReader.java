/*
 * Reads a file of key=value lines, splits it into blocks ended by formato.fin markers and turns
 * each block into a FormatoTicketWrapper with its lineas, lineasCampo and campos. leerArchivo
 * drives the flow: readAllLines, then getListaOfListas, then convertListaToFormatoTicket for each
 * block. Parsing depends on order: a lin_id key starts a new linea, a cam_id key starts a new
 * campo, and the closing key of each record (fti_id, multilinea, tipo) adds it to the format. The
 * records under construction are kept in fields shared across calls.
 */
package jalralio.sedatos.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ArchivoFTReader {

    /**
     * Rebuilt on every leerArchivo call, so a list already returned is not appended to by a later
     * read.
     */
    List<FormatoTicketWrapper> listaFormatos;

    /**
     * Records under construction; as fields, the forEach lambdas can reassign them, and they carry
     * over between blocks, so a lineaCampo links to whichever linea was read last.
     */
    LineaWrapper lineaWrapper;
    LineaCampoWrapper lineaCampoWrapper;
    CampoWrapper campoWrapper;

    public ArchivoFTReader() {
    }

    public List<FormatoTicketWrapper> leerArchivo(File archivo) throws IOException {
        this.listaFormatos = new ArrayList<>();
        System.out.println("Leer Archivo");
        List<String> listaStrings = new ArrayList<>();
        try {
            System.out.println("PATH:" + archivo.getAbsolutePath());
            // readAllLines decodes UTF-8, matching ArchivoFT.guardar, and strips line terminators;
            // the empty line after each marker becomes the first element of the next block.
            listaStrings = Files.readAllLines(Paths.get(archivo.getAbsolutePath()));
            System.out.println("ListaStrings: " + listaStrings.size());
            getListaOfListas(listaStrings).stream().forEach((lista) -> {
                System.out.println("Lista ADD");
                listaFormatos.add(convertListaToFormatoTicket(lista));
                System.out.println("Lista FORMATOS SIZE: " + listaFormatos.size());
            });
            System.out.println("SIZE(): " + listaFormatos.size());
        } catch (IOException ex) {
            Logger.getLogger(ArchivoFTReader.class.getName()).log(Level.SEVERE, null, ex);
            // Only IOException is caught; a NumberFormatException from a non-numeric value passes
            // straight out of this method.
            throw ex;
        }
        return listaFormatos;
    }

    public FormatoTicketWrapper convertListaToFormatoTicket(List<String> lista) {
        FormatoTicketWrapper formato = new FormatoTicketWrapper();
        System.out.println("convertListaToFormatoTicket " + lista.size());
        lista.stream().forEach(str -> {
            System.out.println("String -> " + str);
            // clave keeps the text up to and including the first '=', for example "linea.orden=3"
            // gives "linea.orden=", so values never affect which branch runs; a line without '='
            // gives an empty clave and matches nothing, which is how empty lines are skipped.
            String clave = str.substring(0, str.indexOf("=") + 1);
            if (clave.contains("formatoTicket")) {
                if (clave.contains("fti_id")) {
                    // Integer.parseInt throws NumberFormatException on non-numeric text or on
                    // surrounding spaces.
                    formato.setFti_id(Integer.parseInt(getValue(str)));
                } else if (clave.contains("nombre")) {
                    formato.setNombre(getValue(str));
                } else if (clave.contains("columnas")) {
                    formato.setColumnas(Integer.parseInt(getValue(str)));
                } else if (clave.contains("reemplazarMoneda")) {
                    // Only the value 1 gives true; any other integer gives false.
                    formato.setReemplazarMoneda(Integer.parseInt(getValue(str)) == 1);
                } else if (clave.contains("tipo")) {
                    formato.setTipo(Integer.parseInt(getValue(str)));
                }
            } else if (clave.contains("linea") && !clave.contains("lineaCampo")) {
                if (clave.contains("lin_id")) {
                    // lin_id must come first in a linea record: it creates the wrapper that the
                    // following setters write into.
                    lineaWrapper = new LineaWrapper();
                    lineaWrapper.setLin_id(Integer.parseInt(getValue(str)));
                } else if (clave.contains("parte")) {
                    lineaWrapper.setParte(Integer.parseInt(getValue(str)));
                } else if (clave.contains("orden")) {
                    lineaWrapper.setOrden(Integer.parseInt(getValue(str)));
                } else if (clave.contains("fti_id")) {
                    lineaWrapper.setFti_id(Integer.parseInt(getValue(str)));
                    // fti_id closes the linea record and adds it to the format; a linea without
                    // fti_id is never added.
                    formato.getListaLineas().add(lineaWrapper);
                }
            } else if (clave.contains("lineaCampo")) {
                if (clave.contains("lin_id")) {
                    // The new lineaCampo takes the most recent linea; the value on its own lin_id
                    // line is ignored.
                    lineaCampoWrapper = new LineaCampoWrapper();
                    lineaCampoWrapper.setLinea(lineaWrapper);
                } else if (clave.contains("texto")) {
                    lineaCampoWrapper.setTexto(getValue(str));
                } else if (clave.contains("alineacion")) {
                    lineaCampoWrapper.setAlineacion(Integer.parseInt(getValue(str)));
                } else if (clave.contains("x")) {
                    lineaCampoWrapper.setX(Integer.parseInt(getValue(str)));
                } else if (clave.contains("w")) {
                    lineaCampoWrapper.setW(Integer.parseInt(getValue(str)));
                } else if (clave.contains("orden")) {
                    lineaCampoWrapper.setOrden(Integer.parseInt(getValue(str)));
                } else if (clave.contains("multilinea")) {
                    lineaCampoWrapper.setMultilinea(Integer.parseInt(getValue(str)));
                    // multilinea closes the record and adds it to the format.
                    formato.getListaLineasCampo().add(lineaCampoWrapper);
                }
            } else if (clave.contains("campo")) {
                if (clave.contains("cam_id")) {
                    campoWrapper = new CampoWrapper();
                    campoWrapper.setCam_id(Integer.parseInt(getValue(str)));
                } else if (clave.contains("nombre")) {
                    campoWrapper.setNombre(getValue(str));
                } else if (clave.contains("clase")) {
                    campoWrapper.setClase(getValue(str));
                } else if (clave.contains("campo.campo")) {
                    campoWrapper.setCampo(getValue(str));
                } else if (clave.contains("formato")) {
                    campoWrapper.setFormato(getValue(str));
                } else if (clave.contains("operacion")) {
                    campoWrapper.setOperacion(getValue(str));
                } else if (clave.contains("tipo")) {
                    campoWrapper.setTipo(Integer.parseInt(getValue(str)));
                    // tipo closes the campo record, adding it to the format and attaching it to
                    // the most recent lineaCampo; a lineaCampo must already exist or this step
                    // throws NullPointerException.
                    formato.getListaCampo().add(campoWrapper);
                    lineaCampoWrapper.setCampo(campoWrapper);
                }
            }
        });
        System.out.println("FORMATO RETURN");
        return formato;
    }

    public String getValue(String str) {
        // Returns everything after the first '=', so values may themselves contain '='; with no
        // '=' the whole string is returned.
        return str.substring(str.indexOf("=") + 1);
    }

    /**
     * Holds the block being collected; it is a field so the lambda below can replace it.
     */
    List<String> listaTmp = new ArrayList<>();

    public List<List<String>> getListaOfListas(List<String> listaString) {
        System.out.println("GetListaOFListas");
        List<List<String>> listaOfListas = new ArrayList<>();
        listaTmp = new ArrayList<>();

        listaString.stream().forEach(str -> {
            // Any line containing formato.fin, not only an exact match, ends the block.
            if (!str.contains("formato.fin")) {
                listaTmp.add(str);
            } else {
                // A block is added only when a marker closes it, so lines after the last marker
                // are dropped, and empty input yields an empty list.
                listaOfListas.add(listaTmp);
                listaTmp = new ArrayList<>();
            }
        });
        System.out.println("Lista de Listas: " + listaOfListas.size());
        return listaOfListas;
    }

}
