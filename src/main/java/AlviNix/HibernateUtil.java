/*
 * Builds a Hibernate SessionFactory from an XML configuration file plus a fixed set of annotated
 * entity classes, and keeps the factory in a static field. getSessionFactory builds it from a
 * given file. cambiaServer rebuilds it from the default file and closes the factory it replaces,
 * and shutdown closes the current one. toProperties only packs a connection URL into a Properties
 * object.
 */
package AlviNix;

import Alfa.A3Erp.entidades.Articulo;
import Alfa.A3Erp.entidades.Cabealbc;
import Alfa.A3Erp.entidades.Cabealbv;
import Alfa.A3Erp.entidades.Cabefacc;
import Alfa.A3Erp.entidades.Cabefacv;
import Alfa.A3Erp.entidades.Cabepedc;
import Alfa.A3Erp.entidades.Cabepedv;
import Alfa.A3Erp.entidades.Cartera;
import Alfa.A3Erp.entidades.Centrosc;
import Alfa.A3Erp.entidades.Clientes;
import Alfa.A3Erp.entidades.Cuentas;
import Alfa.A3Erp.entidades.Datosemp;
import Alfa.A3Erp.entidades.Linealba;
import Alfa.A3Erp.entidades.Linefact;
import Alfa.A3Erp.entidades.Linepedi;
import Alfa.A3Erp.entidades.Organizacion;
import Alfa.A3Erp.entidades.Proveed;
import Alfa.A3Erp.entidades.Provinci;
import Alfa.A3Erp.entidades.Series;
import Alfa.A3Erp.entidades.Tipoiva;
import Alfa.A3Erp.entidades.Tiposcon;

import java.io.File;
import java.util.Properties;

import javax.swing.JOptionPane;

import org.hibernate.SessionFactory;
import org.hibernate.cfg.AnnotationConfiguration;

/**
 * 
 * Esta es una clase utilitaria donde se incluyen métodos para
 * el uso de Hibernate.
 *
 */
public class HibernateUtil {

    /**
     * Set only when a build succeeds. shutdown needs it to have been built at least once.
     */
    private static SessionFactory sessionFactory;
    /**
     * A path relative to the working directory, used by cambiaServer.
     */
    public static String fichero = "A3erp.cfg.xml";
    /**
     * Holds the configuration from the most recent build.
     */
    public static AnnotationConfiguration conf;

    /**
     * The Properties object carries only the hibernate.connection.url key.
     */
    public static Properties toProperties(String parametro) {


        Properties prop = new Properties();
        prop.setProperty("hibernate.connection.url", parametro);
        return prop;
    }

    public static SessionFactory getSessionFactory(String url) {
        try {
            

            // The argument is a path to the configuration file. Its absolute path is printed to
            // stderr so you can see which file was read.
            File f = new File(url);

            System.err.println(f.getAbsolutePath());
            conf = new AnnotationConfiguration().configure(f);
            // Every entity queried by the Control classes has to be registered here, such as
            // Articulo, Cabefacv and Tipoiva. Otherwise their HQL names will not resolve.
            conf = conf.addAnnotatedClass(Articulo.class);
            conf = conf.addAnnotatedClass(Cabealbc.class);
            conf = conf.addAnnotatedClass(Cabealbv.class);
            conf = conf.addAnnotatedClass(Cabefacv.class);
            conf = conf.addAnnotatedClass(Cabefacc.class);
            conf = conf.addAnnotatedClass(Cabepedv.class);
            conf = conf.addAnnotatedClass(Cabepedc.class);
            conf = conf.addAnnotatedClass(Cartera.class);
            conf = conf.addAnnotatedClass(Centrosc.class);
            conf = conf.addAnnotatedClass(Clientes.class);
            conf = conf.addAnnotatedClass(Cuentas.class);
            conf = conf.addAnnotatedClass(Linealba.class);
            conf = conf.addAnnotatedClass(Linefact.class);
            conf = conf.addAnnotatedClass(Linepedi.class);
            conf = conf.addAnnotatedClass(Datosemp.class);
            conf = conf.addAnnotatedClass(Organizacion.class);
            conf = conf.addAnnotatedClass(Proveed.class);
            conf = conf.addAnnotatedClass(Provinci.class);
            conf = conf.addAnnotatedClass(Series.class);
            conf = conf.addAnnotatedClass(Tipoiva.class);
            conf = conf.addAnnotatedClass(Tiposcon.class);

            sessionFactory = conf.buildSessionFactory();
            
        } catch (Throwable ex) {
            // Any failure, Errors included, is printed and shown in a modal dialog, then rethrown
            // as ExceptionInInitializerError. Callers therefore receive an Error, not an
            // Exception.
            ex.printStackTrace();
            System.out.println(ex.toString());
            JOptionPane.showMessageDialog(null, "Conexi\u00f3n err\u00f3nea.", "Conectando a base de datos", JOptionPane.ERROR_MESSAGE);
            throw new ExceptionInInitializerError(ex);
        }

        return sessionFactory;
    }

    /**
     * Rebuilds the factory from the default config file, with the annotated classes added above,
     * and closes the one it replaces.
     */
    public static void cambiaServer() {
        try {
            File f = new File(fichero);
            // Se lee el fichero antes de sustituir el sessionFactory
            new AnnotationConfiguration().configure(f);
            // Se crea el sessionFactory
            SessionFactory anterior = sessionFactory;
            // The old factory is kept until the new one is built. If the build throws, the field
            // is unchanged and the old factory stays open.
            sessionFactory = getSessionFactory(fichero);
            if (anterior != null) {
                anterior.close();
            }
            
        } catch (Throwable ex) {

            throw new ExceptionInInitializerError(ex);
        }
    }

    /**
     * Closes the current factory, after which sessions from it can no longer be opened.
     */
    public static void shutdown() {
        // Close caches and connection pools
        sessionFactory.close();
    }
}
