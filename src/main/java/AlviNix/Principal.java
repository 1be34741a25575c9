package AlviNix;

import Util_Mews.CabeceraVentasMews;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.hibernate.Session;

/**
 * 
 * Arranque del programa: genera en A3erp las facturas de venta de un fichero de ventas mews.
 *
 */
public class Principal {

    /**
     * @param args fichero de ventas (JSON), codclidef, codartdef y, opcional, campocliente
     */
    public static void main(String[] args) throws Exception {
        // With fewer than three arguments nothing is opened or posted.
        if (args.length < 3) {
            System.out.println("Uso: Principal ficheroventas codclidef codartdef [campocliente]");
            return;
        }
        Session erp = HibernateUtil.getSessionFactory(HibernateUtil.fichero).openSession();
        // Dates in the sales file are read with the yyyy-MM-dd pattern.
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd").create();
        List<CabeceraVentasMews> lista;
        // The whole file is read as UTF-8, and the reader is closed before posting starts.
        try (Reader lector = Files.newBufferedReader(Paths.get(args[0]), StandardCharsets.UTF_8)) {
            lista = gson.fromJson(lector, new TypeToken<List<CabeceraVentasMews>>() { }.getType());
        }
        // campocliente is passed as null when there is no fourth argument.
        new ControlFactura().generarFacturasVenta(erp, lista, args[1], args[2], args.length > 3 ? args[3] : null);
        erp.close();
        HibernateUtil.shutdown();
    }
}
