package jalralio.smodulos;

import jalralio.smodulos.controller.HistorialController;

/**
 * Acceso común a la bitácora de cambios. El inicio del programa le da el
 * EntityManagerFactory con historialController.setEntityManagerFactory(emf).
 */
public class HistorialAuxiliar {

    public static HistorialController historialController = new HistorialController();

}
