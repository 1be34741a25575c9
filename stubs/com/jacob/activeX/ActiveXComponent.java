/*
 * Stand-in for JACOB's ActiveXComponent and the A3ERP ActiveX objects it starts
 * (A3ERPActiveX.Factura, A3ERPActiveX.Maestro): Windows, COM and A3ERP are not on these machines.
 * It prints each call on one line and plays A3ERP's part in the company database that the program
 * reads back through Hibernate: Anade saves the invoice's Cabefacv row, Guarda on a Maestro of
 * "Articulo" saves the article, NuevoCodigoNum answers the next free numeric article code. It
 * connects with the hibernate.connection.* settings that the program loaded (HibernateUtil.conf).
 */
package com.jacob.activeX;

import AlviNix.HibernateUtil;

import com.jacob.com.Dispatch;
import com.jacob.com.Variant;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;

public class ActiveXComponent extends Dispatch {

    private String maestro;

    /**
     * Only keeps the name, unlike JACOB, whose constructor creates the COM object.
     */
    public ActiveXComponent(String progId) {
        this.progId = progId;
    }

    /**
     * Prints only and keeps nothing, unlike JACOB, which sets the COM property.
     */
    public void setProperty(String nombre, Object valor) {
        System.out.println(progId + "." + nombre + " = " + valor);
    }

    public Variant invoke(String nombre, Object... args) {
        System.out.println(progId + "." + nombre + Arrays.toString(args));
        try {
            if (nombre.equals("Iniciar")) {
                valores.clear();
                maestro = args.length > 0 ? args[0].toString() : null;
            } else if (nombre.equals("Anade")) {
                ejecutar("insert into Cabefacv (idfacv, param1, param2) values (?, ?, ?)",
                        mayor("select idfacv from Cabefacv") + 1, valores.get("param1"), valores.get("param2"));
            } else if (nombre.equals("Guarda") && "Articulo".equals(maestro)) {
                ejecutar("insert into Articulo (codart, descart) values (?, ?)", valores.get("CODART"), valores.get("descart"));
            } else if (nombre.equals("NuevoCodigoNum")) {
                return new Variant(String.valueOf(mayor("select codart from Articulo") + 1));
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
        // Other calls give an empty Variant instead of the COM method's result.
        return new Variant(null);
    }

    private static Connection conectar() throws SQLException {
        return DriverManager.getConnection(HibernateUtil.conf.getProperty("hibernate.connection.url"),
                HibernateUtil.conf.getProperty("hibernate.connection.username"),
                HibernateUtil.conf.getProperty("hibernate.connection.password"));
    }

    private static void ejecutar(String sql, Object... parametros) throws SQLException {
        try (Connection con = conectar(); PreparedStatement ps = con.prepareStatement(sql)) {
            for (int i = 0; i < parametros.length; i++) {
                ps.setObject(i + 1, parametros[i]);
            }
            ps.executeUpdate();
        }
    }

    /**
     * The highest numeric value in the query's first column, or 0; other values are passed over.
     */
    private static long mayor(String sql) throws SQLException {
        long mayor = 0;
        try (Connection con = conectar(); PreparedStatement ps = con.prepareStatement(sql); ResultSet rs = ps.executeQuery()) {
            while (rs.next()) {
                try {
                    mayor = Math.max(mayor, Long.parseLong(rs.getString(1).trim()));
                } catch (NumberFormatException e) {
                }
            }
        }
        return mayor;
    }
}
