/*
 * Carries a ticket format's scalar settings together with three lists: line, line-field and field
 * wrappers. The constructor starts every list empty, so the getters return non-null lists unless a
 * setter was passed null. The getters hand out the live lists, so a caller's edits change this
 * object.
 */
package jalralio.sedatos.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class FormatoTicketWrapper {

	private int fti_id;
	private String nombre;
	private int columnas;
	private boolean reemplazarMoneda;
	private int tipo;
	private List<LineaWrapper> listaLineas;
	private List<LineaCampoWrapper> listaLineasCampo;
	private List<CampoWrapper> listaCampo;
	
	public FormatoTicketWrapper()
	{
		this.listaLineas = new ArrayList<>();
		this.listaLineasCampo = new ArrayList<>();
		this.listaCampo = new ArrayList<>();
	}
	
	public int getFti_id() {
		return fti_id;
	}
	public void setFti_id(int fti_id) {
		this.fti_id = fti_id;
	}
	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	public int getColumnas() {
		return columnas;
	}
	public void setColumnas(int columnas) {
		this.columnas = columnas;
	}
	public boolean isReemplazarMoneda() {
		return reemplazarMoneda;
	}
	public void setReemplazarMoneda(boolean reemplazarMoneda) {
		this.reemplazarMoneda = reemplazarMoneda;
	}
	public int getTipo() {
		return tipo;
	}
	public void setTipo(int tipo) {
		this.tipo = tipo;
	}

	public List<LineaWrapper> getListaLineas() {
		return listaLineas;
	}

	public void setListaLineas(List<LineaWrapper> listaLineas) {
		this.listaLineas = listaLineas;
	}

	public List<LineaCampoWrapper> getListaLineasCampo() {
		return listaLineasCampo;
	}

	public void setListaLineasCampo(List<LineaCampoWrapper> listaLineasCampo) {
		this.listaLineasCampo = listaLineasCampo;
	}

	public List<CampoWrapper> getListaCampo() {
		return listaCampo;
	}

	public void setListaCampo(List<CampoWrapper> listaCampo) {
		this.listaCampo = listaCampo;
	}
	
	/**
	 * Only the first line whose id equals oldLin_id gets the new id. The new id is then pushed to
	 * the line object referenced by each entry in that line's own field list; this object's
	 * listaLineasCampo is not traversed. When no line matches, nothing changes.
	 */
	public void reemplazarLineaId(int oldLin_id, int newLin_Id) {
		Optional<LineaWrapper> op = this.listaLineas.stream().filter(linea -> linea.getLin_id() == oldLin_id).findFirst();

		if (op.isPresent()) {
			op.get().setLin_id(newLin_Id);

			op.get().getListaLineasCampo().stream().forEach(lc -> lc.getLinea().setLin_id(newLin_Id));
		}

	}
}
