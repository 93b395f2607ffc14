/*
 * Plain holder that pairs a driver archive File with a class path string; the no-arg constructor
 * leaves both fields null until the setters are called.
 */
package com.quaterio.db;

import java.io.File;

public class JDBCDriver {

    private File file;

    private String classPath;

    public JDBCDriver() {
    }

    public JDBCDriver(File file, String classPath) {
        this.file = file;
        this.classPath = classPath;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getClassPath() {
        return classPath;
    }

    public void setClassPath(String classPath) {
        this.classPath = classPath;
    }
}
