/*
 * Exposes DriverManager's static connection and driver lookups as instance methods that forward
 * their arguments unchanged.
 */
package com.quaterio.util;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.SQLException;

public class DBDriverManager {
    public Connection getConnection( String url, String userName, String password ) throws SQLException {
        return DriverManager.getConnection( url, userName, password );
    }

    public Driver getDriver( String url ) throws SQLException {
        return DriverManager.getDriver( url );
    }
}
