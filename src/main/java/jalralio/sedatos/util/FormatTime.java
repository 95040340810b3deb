package jalralio.sedatos.util;

public class FormatTime 
{
   /*
    * Método que calcula el tiempo transcurrido del proceso, lo presenta en hr, min, seg , msg
    */
   public static String getWastedTime(long milisec)
   {
           long horas =0, minutos =0, minutosTmp =0;
           long segundos = 0, segundosTmp = 0, milisegundos =0;
           // Example: 3,723,456 ms gives "1hr 2min 3seg 456msec". Hours do not wrap at 24.
           milisegundos = milisec % 1000;
           segundosTmp = milisec / 1000;
           segundos = segundosTmp%60;
           minutosTmp = segundosTmp/60;
           minutos = minutosTmp %60;
           horas = minutosTmp/60;
           return horas + "hr "+ minutos + "min "+ segundos + "seg "+milisegundos + "msec ";
   }
}
