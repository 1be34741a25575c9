/*
 * Tests the lookups of ControlTiposIva, ControlArticulo and ControlFactura against a test
 * database, plus Auxiliar.recortar. iniciar seeds the tables once through abrir and keeps the
 * shared session in erp, which acabar closes before shutting Hibernate down. PrincipalTest also
 * calls abrir to seed its own rows.
 */
package AlviNix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Búsquedas en la base de datos de A3erp y recorte de cadenas.
 */
public class BusquedasTest {

    static Session erp;

    @BeforeClass
    public static void iniciar() {
        // Z, A and B all have poriva 21.00 and differ only in tipo, so tiposIva pins down which of
        // several matches buscarTipoIva returns.
        erp = abrir("insert into Tipoiva (tipiva, poriva, tipo) values ('Z', 21.00, '1'), ('A', 21.00, '2'), ('B', 21.00, '1'), ('R', 10.00, '1')",
                "insert into Articulo (codart, descart) values ('0001', 'Cafe')",
                "insert into Cabefacv (idfacv, param1, param2) values (1, 'H1', 'P1')");
    }

    /**
     * Opens a session on the test database, emptied and then filled with the given inserts.
     */
    static Session abrir(String... inserts) {
        Session s = HibernateUtil.getSessionFactory("src/test/resources/test.cfg.xml").openSession();
        Transaction t = s.beginTransaction();
        // Deleting first means each call starts from only the given rows, whatever an earlier test
        // left behind.
        for (String sql : new String[] {"delete from Tipoiva", "delete from Articulo", "delete from Cabefacv"}) {
            s.createSQLQuery(sql).executeUpdate();
        }
        for (String sql : inserts) {
            s.createSQLQuery(sql).executeUpdate();
        }
        // The commit makes the rows visible to other connections opened on the same database.
        t.commit();
        return s;
    }

    @AfterClass
    public static void acabar() {
        erp.close();
        HibernateUtil.shutdown();
    }

    @Test
    public void tiposIva() {
        ControlTiposIva civa = new ControlTiposIva();
        assertEquals("B", civa.buscarTipoIva(erp, "21.0").getTipiva());
        // No row has 7.00, so the lookup must give null rather than throw.
        assertNull(civa.buscarTipoIva(erp, "7.0"));
        // All four seeded rows count, whatever their tipo.
        assertEquals(4, civa.buscarTiposIva(erp).size());
    }

    @Test
    public void tiposIvaTrasCambiaServer() throws Exception {
        HibernateUtil.fichero = "src/test/resources/test.cfg.xml";
        // The rebuilt factory is reached through the private static field sessionFactory by
        // reflection and must still serve a working session.
        HibernateUtil.cambiaServer();
        Field fabrica = HibernateUtil.class.getDeclaredField("sessionFactory");
        fabrica.setAccessible(true);
        Session s = ((SessionFactory) fabrica.get(null)).openSession();
        assertEquals(4, new ControlTiposIva().buscarTiposIva(s).size());
        s.close();
    }

    @Test
    public void articuloPorDescripcion() {
        ControlArticulo cart = new ControlArticulo();
        assertEquals("0001", cart.buscarArticulo(erp, "Cafe").getCodart());
        // The lookup goes by description, so the code 0001 finds nothing.
        assertNull(cart.buscarArticulo(erp, "0001"));
    }

    @Test
    public void facturaPorParam1YParam2() {
        ControlFactura cf = new ControlFactura();
        assertNotNull(cf.buscarFactura(erp, "H1", "P1"));
        // param1 and param2 must both match; either one alone gives null.
        assertNull(cf.buscarFactura(erp, "H1", "P2"));
        assertNull(cf.buscarFactura(erp, "H2", "P1"));
    }

    @Test
    public void recortar() {
        Auxiliar au = new Auxiliar();
        // recortar cuts to at most the given length, leaves shorter strings unchanged and passes
        // null through.
        assertEquals("abc", au.recortar("abcdef", 3));
        assertEquals("ab", au.recortar("ab", 3));
        assertNull(au.recortar(null, 3));
    }
}
