package com.quaterio.io;

import com.quaterio.db.DBToolsFrame;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

public class BootLoader {

  /**
   * Null until main builds it, unless it is set through setClassLoader.
   */
  private static URLClassLoader classLoader;


  public static void main(String[] args) {
    try {
      // Collect the application jar and every file in the jdbc directory
      URL[] urls;
      File libDir = new File("./jdbc");
      File[] jarFiles = libDir.listFiles();
      System.out.println("Path: "+libDir.getPath());
      System.out.println("Num files in dir: "+jarFiles.length);

      // jdc-comp.jar goes first in urls, so it is searched ahead of the jdbc jars.
      URL commonFile = new File("./jdc-comp.jar").getAbsoluteFile().toURL();
      urls = new URL[jarFiles.length + 1];
      urls[0] = commonFile;

      for (int i = 0; i < jarFiles.length; i++) {
        System.out.println("Loading File: "+jarFiles[i].getPath());
        try {
          urls[i+1] = jarFiles[i].getAbsoluteFile().toURL();
        } catch (MalformedURLException muex) {
          // files whose path can't be turned into a URL are skipped
        }
      }

      classLoader = new URLClassLoader(urls);

      // Create a new instance of the main window class and show it
      Class frameClass = classLoader.loadClass("com.quaterio.db.DBToolsFrame");

      // The cast works only if frameClass is the same Class BootLoader was linked against, which
      // holds when the parent loader already finds it.
      DBToolsFrame frame = (DBToolsFrame)frameClass.newInstance();

      frame.show();

    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }


  public static URLClassLoader getClassLoader() {
    return classLoader;
  }


  public static void setClassLoader(URLClassLoader cl) {
    classLoader = cl;
  }
}
