/*
 * Runs Principal.main twice on the same sales file against a seeded test database. The first run
 * must post only the sales that have no invoice yet, and the second run must post nothing.
 * ejecutar captures System.out and keeps only the lines that show what was posted. The test then
 * reads Cabefacv directly to check the saved invoices.
 */
package AlviNix;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.stream.Collectors;

import org.hibernate.Session;
import org.junit.Test;

/**
 * Generación de facturas de venta desde un fichero de ventas, como la arranca el programa.
 */
public class PrincipalTest {

    @Test
    public void generaFacturasUnaVez() throws Exception {
        // Invoice 1 already carries H1 and R1, so the first sale is reported as already processed.
        // The session is closed and the factory shut down so that main builds its own.
        BusquedasTest.abrir("insert into Tipoiva (tipiva, poriva, tipo) values ('ORD', 21.00, '1'), ('SRED', 7.00, '1')",
                "insert into Articulo (codart, descart) values ('0005', 'Desayuno')",
                "insert into Cabefacv (idfacv, param1, param2) values (1, 'H1', 'R1')").close();
        HibernateUtil.shutdown();
        // main opens its session from HibernateUtil.fichero, so fichero must point at the test
        // config before ejecutar runs.
        HibernateUtil.fichero = "src/test/resources/test.cfg.xml";

        // In the first run, sale 2 posts article 0005 at 50.0 with type ORD, then creates Parking
        // as code 6 (the highest numeric codart, 5, plus 1) typed SRED. Sale 3 gets one line of
        // the default article 0 at price 0.0.
        assertEquals(String.join("\n",
                "Factura ya tramitada 1",
                "Generando factura 2",
                "A3ERPActiveX.Factura.Nuevo[01/12/26, 4300000, false, false, true, true]",
                "A3ERPActiveX.Factura.AsStringCab[Ivaincluido] = T",
                "A3ERPActiveX.Factura.AsStringCab[param2] = R2",
                "A3ERPActiveX.Factura.AsStringCab[param1] = H1",
                "A3ERPActiveX.Factura.NuevaLineaArt[0005, 2.0]",
                "A3ERPActiveX.Factura.AsFloatLin[prcmonedamasiva] = 50.0",
                "A3ERPActiveX.Factura.AsStringLin[tipiva] = ORD",
                "A3ERPActiveX.Maestro.AsString[descart] = Parking",
                "A3ERPActiveX.Maestro.AsString[CODART] = 6",
                "A3ERPActiveX.Factura.NuevaLineaArt[6, 1.0]",
                "A3ERPActiveX.Factura.AsFloatLin[prcmonedamasiva] = 10.0",
                "A3ERPActiveX.Factura.AsStringLin[tipiva] = SRED",
                "A3ERPActiveX.Factura.Anade[]",
                "Generando factura 3",
                "A3ERPActiveX.Factura.Nuevo[02/12/26, 4300000, false, false, true, false]",
                "A3ERPActiveX.Factura.AsStringCab[Ivaincluido] = F",
                "A3ERPActiveX.Factura.AsStringCab[param2] = R3",
                "A3ERPActiveX.Factura.AsStringCab[param1] = H1",
                "A3ERPActiveX.Factura.NuevaLineaArt[0, 1.0]",
                "A3ERPActiveX.Factura.AsFloatLin[prcmoneda] = 0.0",
                "A3ERPActiveX.Factura.Anade[]"), ejecutar());
        // The second run finds all three invoices, including the two it just added, and posts
        // nothing.
        assertEquals("Factura ya tramitada 1\nFactura ya tramitada 2\nFactura ya tramitada 3", ejecutar());

        Session erp = HibernateUtil.getSessionFactory(HibernateUtil.fichero).openSession();
        // New ids follow the highest existing one, and each invoice keeps its sale's param1 and
        // param2.
        assertEquals("[[1, H1, R1], [2, H1, R2], [3, H1, R3]]", Arrays.deepToString(
                erp.createSQLQuery("select idfacv, param1, param2 from Cabefacv order by idfacv").list().toArray()));
        erp.close();
        HibernateUtil.shutdown();
    }

    /**
     * Runs the program on the test sales file and returns the lines of its output that tell what
     * was posted.
     */
    private static String ejecutar() throws Exception {
        // System.out is restored in finally, so a failing main does not leave later tests printing
        // into the buffer.
        PrintStream antes = System.out;
        ByteArrayOutputStream salida = new ByteArrayOutputStream();
        System.setOut(new PrintStream(salida, true, "UTF-8"));
        try {
            // 4300000 is the default customer code and 0 the default article code; no campocliente
            // is passed.
            Principal.main(new String[] {"src/test/resources/ventas.json", "4300000", "0"});
        } finally {
            System.setOut(antes);
        }
        // Only the posting steps and the tramitada and Generando messages are kept, so other
        // output cannot change the comparison.
        return Arrays.stream(salida.toString("UTF-8").split("\n"))
                .filter(l -> l.matches(".*(tramitada|Generando|Factura\\.Nuevo\\[|Ivaincluido|param|Maestro\\.AsString|NuevaLineaArt|prcmoneda|tipiva|Anade).*"))
                .collect(Collectors.joining("\n"));
    }
}
