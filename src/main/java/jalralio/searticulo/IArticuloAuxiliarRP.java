package jalralio.searticulo;

import jalralio.smodulos.ArticuloAuxiliar;

/**
 * Receptor de un artículo elegido en una búsqueda de artículos.
 */
public interface IArticuloAuxiliarRP {

    void setArticuloAuxiliarRP(ArticuloAuxiliar aa, int i);

    void setPaginaSeleccionada(int pag);
}
