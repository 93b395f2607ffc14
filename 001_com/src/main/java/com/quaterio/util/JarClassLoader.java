package com.quaterio.util;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * This class loader can take a list of JarFiles and extract classes from them.
 */
public class JarClassLoader extends ClassLoader {

  /**
   *  Names of the added jar files (String)
   */
  ArrayList fileNames = new ArrayList();
  /**
   *  List of JarFiles to lookup
   */
  ArrayList jarFiles = new ArrayList();

  public JarClassLoader() {
    super();
  }

  /**
   * Constructs an instance
   * @param jarfiles  List of jarfiles to search
   * @throws IOException  Is there is a problem opening one of them.
   */
  public JarClassLoader(String[] jarfiles) throws IOException {
    super();
    addJarFiles(jarfiles);
  }

  /**
   * Constructs an instance
   * @param jarfiles  List of jarfiles to search
   * @param parent  Parent classloader
   * @throws IOException  Is there is a problem opening one of them.
   */
  public JarClassLoader(String[] jarfiles, ClassLoader parent)
        throws IOException {
    super(parent);
    addJarFiles(jarfiles);
  }

  /**
   * Adds a list of Jars to the List of Jars to search
   * @param jarfiles A list of jar filenames to add to the search path.
   * @throws IOException  Is there  a problem opening one of them.
   */
  private void addJarFiles(String[] jarfiles) throws IOException {
    // Each jar is opened before its name is recorded, so jarFiles and fileNames grow in step. An
    // IOException stops the loop and leaves earlier jars added.
    for (int i = 0; i < jarfiles.length; i++) {

      jarFiles.add(new JarFile(jarfiles[i]));

      fileNames.add(jarfiles[i]);
    }
  }

  /**
   * Add a jar file to the Loader
   * @param filename  The filename of the Jar file
   * @throws IOException   An error happened opening it
   */
  public void addJarFile(String filename) throws IOException {
    System.out.println("Adding JarFile: " + filename);
    // If the jar cannot be opened, the exception is thrown before either list changes.
    jarFiles.add(new JarFile(filename));
    fileNames.add(filename);
  }

  /**
   * Add a jar file to the Loader
   * @param file  The File reference to the Jar file
   * @throws IOException   An error happened opening it
   */
  public void addJarFile(File file) throws IOException {
    jarFiles.add(new JarFile(file));
    System.out.println("Adding JarFileName: " + file.getPath());
    fileNames.add(file.getPath());
  }

  /**
   * Remove a jar file from the loader
   * @param filename   The filename to remove, must be exactly the same
   *                   as the one passed to addJarFile()
   */
  public void removeJarFile(String filename) {
    for (int i = 0; i < jarFiles.size(); i++) {
      JarFile jf = (JarFile) jarFiles.get(i);

      // The match uses JarFile.getName(), the path the jar was opened with.
      if (jf.getName().equals(filename)) {
        jarFiles.remove(jf);
      }
    }
  }

  /**
   * Add a jar file at a particular location
   * @param index  The index of the jar file into the search list
   * @param filename  The filename of the Jar file
   * @throws IOException   An error happened opening it
   */
  public void addJarFileAt(int index, String filename) throws IOException {
    // The same index is used in both lists to keep them aligned. An index outside 0..size() throws
    // IndexOutOfBoundsException after the jar has already been opened.
    jarFiles.add(index, new JarFile(filename));
    fileNames.add(index, filename);
  }

  /**
   *  Remove all jars from the loader
   */
  public void removeAllJars() {
    // Only the jar list is cleared; fileNames keeps its entries.
    jarFiles.clear();
  }

  /**
   * Implementation of ClassLoader.findClass()
   * @param className The name of the class to load
   * @return The loaded Class
   */
  public Class findClass(String className) throws ClassNotFoundException {
    byte[] b = readClassBytes(className);
    if (b == null)
      throw new ClassNotFoundException(className);
    return defineClass(className, b, 0, b.length);
  }

  /**
   *  Not implemented yet; always returns an empty string.
   *
   * @param  topMatch        Match this first
   * @param  preferredMatch  Match this last
   * @return                 The class name
   */
  public String findClassImplementing(String topMatch, String preferredMatch) {
    // todo
    String className = "";

    for (int i = 0; i < jarFiles.size(); i++) {
      JarFile jf = (JarFile) jarFiles.get(i);

      if (jf.getName().equals(topMatch)) {

      }
    }
    return className;
  }

  /**
   * Read in the byte array for the given class
   * @param name The name of the class
   * @return The byte array for the class or null if it couldn't be found
   */
  private byte[] readClassBytes(String name) {
    // Trivial conversion for package names
    name = name.replace('.', '/');
    // Class entries in a jar end with a .class suffix
    name += ".class";

    // Jars are searched in list order, so the first jar holding the entry supplies the class
    // bytes.
    for (int i = 0; i < jarFiles.size(); i++) {
      JarFile jf = (JarFile) jarFiles.get(i);
      // See if this jar file has the class
      JarEntry je = jf.getJarEntry(name);
      if (je != null) {
        // Yes it does. Read and return it
        try {
          byte[] bytes = new byte[(int) je.getSize()];
          BufferedInputStream bis = new BufferedInputStream(jf.
                getInputStream(je));
          new DataInputStream(bis).readFully(bytes);
          return bytes;
        }
        catch (IOException ex) {
          // A read failure in one jar is printed and the search goes on with the next jar.
          ex.printStackTrace();
        }
      } // end if
    }
    // This classloader doesn't know about it.
    return null;
  }

  /**
   *  Debugging dump of all loaded jars
   */
  public void debug() {
    for (int i = 0; i < jarFiles.size(); i++) {
      JarFile jf = (JarFile) jarFiles.get(i);

      // List the class names
      Enumeration e = jf.entries();
      while (e.hasMoreElements()) {
        // This lists every entry in the jar, including directories and resources, not only
        // classes.
        System.out.println("Listing " + e.nextElement());
      }
    }
  }

  /**
   * @return Returns the jarFiles.
   */
  public ArrayList getJarFiles() {
    // The list itself is returned, so changes made by the caller change what is searched.
    return jarFiles;
  }

  /**
   * @param jarFiles The jarFiles to set.
   */
  public void setJarFiles(ArrayList jarFiles) {
    // This replaces the search list without touching fileNames.
    this.jarFiles = jarFiles;
  }

  /**
   * @return Returns the fileNames.
   */
  public ArrayList getFileNames() {
    return fileNames;
  }

  /**
   * @param fileNames The fileNames to set.
   */
  public void setFileNames(ArrayList fileNames) {
    this.fileNames = fileNames;
  }

}
