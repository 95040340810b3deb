/*
 * Prints a filled JasperPrint to a given PrintService without showing a print dialog. It builds a
 * page format whose paper matches the report page size with no margins, then hands JRPrinterAWT to
 * a Book covering every page. The job goes straight to job.print.
 */
package jalralio.sreporteslib;

import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.print.PrintService;

import net.sf.jasperreports.engine.DefaultJasperReportsContext;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.print.JRPrinterAWT;
import net.sf.jasperreports.engine.type.OrientationEnum;

/**
 * Imprime un reporte en un servicio de impresión dado, sin diálogo.
 */
public class JRPrinterAWTS {

    /**
     * Private so the class is used only through its static method.
     */
    private JRPrinterAWTS() {
    }

    public static void imprimirReporte(JasperPrint jasperPrint, PrintService servicio, int copias) throws JRException, PrinterException {
        // An empty report returns without creating a print job.
        if (jasperPrint.getPages().isEmpty()) {
            return;
        }
        PrinterJob job = PrinterJob.getPrinterJob();
        JRPrinterAWT.initPrinterJobFields(job);
        job.setPrintService(servicio);
        // Passed as given; the print system decides how it handles values below one.
        job.setCopies(copias);
        job.setJobName("JALRALIO - " + jasperPrint.getName());
        PageFormat formato = job.defaultPage();
        Paper papel = formato.getPaper();
        double ancho = jasperPrint.getPageWidth();
        double alto = jasperPrint.getPageHeight();
        // For landscape, the paper is described in portrait shape and rotated. A report page 842
        // wide and 595 high becomes paper 595 by 842 in landscape orientation.
        if (jasperPrint.getOrientationValue() == OrientationEnum.LANDSCAPE) {
            formato.setOrientation(PageFormat.LANDSCAPE);
            papel.setSize(alto, ancho);
            // The imageable area covers the whole paper, so the report's own layout decides the
            // margins.
            papel.setImageableArea(0, 0, alto, ancho);
        } else {
            formato.setOrientation(PageFormat.PORTRAIT);
            papel.setSize(ancho, alto);
            papel.setImageableArea(0, 0, ancho, alto);
        }
        formato.setPaper(papel);
        Book libro = new Book();
        // One page format is used for all pages, and the count makes the Book ask the renderer for
        // each page of the report.
        libro.append(new JRPrinterAWT(DefaultJasperReportsContext.getInstance(), jasperPrint), formato, jasperPrint.getPages().size());
        job.setPageable(libro);
        // Printer failures surface as PrinterException to the caller.
        job.print();
    }
}
