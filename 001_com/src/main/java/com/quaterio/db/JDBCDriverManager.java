/*
 * Finds JDBC driver classes inside archive files and builds a class loader over a map of driver
 * files. getDrivers reads the entries of a readable file through Util.getEntries, passes each one
 * to classLoader.loadClass and keeps only concrete classes that implement java.sql.Driver.
 * Separately, the keys of driverFiles become URLs for a URLClassLoader whose parent is the context
 * class loader. That loader is created lazily and rebuilt by refresh, and getDriverManager loads
 * DBDriverManager through it once and caches the instance.
 */
package com.quaterio.db;

import com.quaterio.util.DBDriverManager;
import com.quaterio.util.DynamicClassLoader;
import com.quaterio.util.Util;

import java.io.File;
import java.lang.reflect.Modifier;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.sql.Driver;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class JDBCDriverManager {

    private DynamicClassLoader classLoader = new DynamicClassLoader();

    private URLClassLoader urlClassLoader = null;

    private DBDriverManager driverManager = null;

    /**
     * Only the keys are used, cast to File; the values are ignored. The map is kept by reference,
     * so the caller's later changes show up in the next loader built.
     */
    private Map driverFiles;

    public JDBCDriverManager(Map driverFiles) {
        this.driverFiles = driverFiles;
    }

    public ArrayList getDrivers(File file) {
        // Returns null for an unreadable file but an empty list for a readable file with no
        // drivers, so callers must handle both.
        if(!Util.isFileReadable(file))
            return null;
        ArrayList driverClassList = new ArrayList();
        ArrayList entries = Util.getEntries(file);
        for(int counter = 0; counter < entries.size(); counter++) {
            Class driverClass = loadDriverClass(file, (String)entries.get(counter));
            if(driverClass != null)
                driverClassList.add(driverClass);
        }

        return driverClassList;
    }

    private Class loadDriverClass(File file, String classpath) {
        Class jdbcDriver = classLoader.loadClass(file, classpath, true);
        if(isJdbcDriver(jdbcDriver))
            return jdbcDriver;
        else
            return null;
    }

    /**
     * Any exception is printed and the class counts as not a driver; a null class also yields
     * false.
     */
    protected boolean isJdbcDriver(Class classfile) {
        boolean isJdbcDriver = false;
        try {
            if(classfile != null) {
                // The abstract flag is also set for interfaces, so only concrete implementing classes
                // are accepted.
                if(Driver.class.isAssignableFrom(classfile))
                    if((classfile.getModifiers() & Modifier.ABSTRACT) != 0)
                        System.out.println("classfile is abstract");
                    else
                        isJdbcDriver = true;
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        return isJdbcDriver;
    }

    public DynamicClassLoader getClassLoader() {
        return classLoader;
    }

    public void setClassLoader(DynamicClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    /**
     * The instance is cached after the first success. If loading fails it stays null, and every
     * later call tries again.
     */
    public synchronized DBDriverManager getDriverManager() {
        if(driverManager == null)
            try {
                // URLClassLoader asks its parent first, so when the context loader can see
                // DBDriverManager the returned class matches the cast type; otherwise the cast
                // throws and is caught below.
                driverManager = (DBDriverManager)getURLClassLoader().loadClass("com.quaterio.util.DBDriverManager").newInstance();
            }
            catch(Exception e) {
                System.out.println("Could not load dynamic classloader: com.quaterio.util.JDBCDriverManager");
                System.out.println("Dynamic driver loading is disabled!");
            }
        return driverManager;
    }

    public synchronized URLClassLoader getURLClassLoader() {
        if(urlClassLoader == null)
            urlClassLoader = createURLClassLoader();
        return urlClassLoader;
    }

    /**
     * Builds a new loader so files added to driverFiles are picked up; a cached driverManager is
     * not reset and keeps the loader it came from.
     */
    public synchronized void refresh() {
        urlClassLoader = createURLClassLoader();
    }

    private synchronized URLClassLoader createURLClassLoader() {
        URLClassLoader classLoader = null;
        try {
            // One slot per map key, filled in iteration order; for example, two file keys give a
            // two-element array and then two URLs.
            File files[] = new File[driverFiles.size()];
            int counter = 0;
            for(Iterator mapIterator = driverFiles.entrySet().iterator(); mapIterator.hasNext();) {
                Map.Entry entry = (Map.Entry)mapIterator.next();
                files[counter++] = (File)entry.getKey();
            }

            URL urlArray[] = new URL[files.length];
            for(int index = 0; index < files.length; index++)
                try {
                    System.out.println("Adding file: " + files[index]);
                    urlArray[index] = files[index].toURL();
                }
                catch(MalformedURLException ignored) { }

            // If anything throws, null is returned, and getURLClassLoader tries again on its next
            // call because it stores null.
            classLoader = new URLClassLoader(urlArray, Thread.currentThread().getContextClassLoader());
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        return classLoader;
    }

    public static void main(String args[]) {
    }
}
