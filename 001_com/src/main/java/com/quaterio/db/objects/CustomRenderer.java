package com.quaterio.db.objects;

/**
 * Custom object renderer settings.
 */
public class CustomRenderer {

    /**
     * The jar file containing the renderer class we are using
     *
     */
    private String jarFileName;

    /**
     * The name of the renderer class we are using
     *
     */
    private String rendererClassName;

    /**
     * Returns the jar file containing the renderer class we are using
     *
     */
    public String getJarFileName() {
        // Null until set.
        return jarFileName;
    }

    /**
     * Sets the jar file containing the renderer class we are using
     *
     */
    public void setJarFileName(String jarFileName) {
        // Stored as given, with no check that the file exists.
        this.jarFileName = jarFileName;
    }

    /**
     * Returns the name of the renderer class we are using
     *
     */
    public String getRendererClassName() {
        return rendererClassName;
    }

    /**
     * Sets the name of the renderer class we are using
     *
     */
    public void setRendererClassName(String rendererClassName) {
        // Stored as given, with no check that the class can be loaded.
        this.rendererClassName = rendererClassName;
    }
}
