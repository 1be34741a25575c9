package AlviNix;

import com.jacob.com.Dispatch;
import com.jacob.com.Variant;

/**
 * 
 * Esta clase se utiliza para interactuar con A3erp utilizando JACOB.
 * En el programa interactua con A3erp constantemente para escribir datos.
 *
 */
public class Auxiliar {

    /**
     * Recorta la cadena al tamaño especificado.
     * @param cadena cadena de entrada
     * @param digitos tamaño máximo permitido
     * @return cadena recortada.
     */
 public String recortar (String cadena, int digitos)
 {
     // Input shorter than digitos makes substring throw, and the catch then returns the whole
     // string unchanged; a null cadena also comes back as null.
     String di=cadena;
     try {
         di=di.substring(0, digitos);
     } catch (Exception e) {
     }
     return di;
 }

/**
 * Sets a value through an indexed COM property, for example AsStringCab("Nomcli"), by putting the
 * pair {campo, valor} with Dispatch.Put.
 */
public Variant ponerTabla(Dispatch enlace, String funcion, String campo, Object valor)
  {
       Variant[] par = new Variant[2];

       par[0] = new Variant(campo);
       par[1] = new Variant(valor);
           
       return Dispatch.invokev(enlace, funcion, Dispatch.Put, par, new int[1]);
  }


}
