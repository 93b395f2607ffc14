package com.quaterio.util;

import java.lang.reflect.Modifier;

public class InstanceFinder 
 {
  private String className;
  private Class targetClass;
  
  /**
   * Constructor for the InstanceFinder object
   *
   * @param className 
   * @param targetClass 
   */
  public InstanceFinder(String className, Class targetClass) 
   {
    this.className = className;
    this.targetClass = targetClass;
   }

  /**
   * Cached java.sql.Driver class.
   */
  static Class driverClass;

  /*
   *  Test that the given class is a concrete java.sql.Driver class.
   */
  private boolean isConcreteDriver(Class c) {
    try 
     {
      if (c == null)
        return false;
      // The static cache is read into a local once; java.sql.Driver is looked up only while the
      // cache is still null.
      Class driverClass = InstanceFinder.driverClass;
      if (driverClass == null) {  // only do this once.
        driverClass = loadClassByName("java.sql.Driver");
        InstanceFinder.driverClass = driverClass;
       }

      // Is it of the right class -- java.sql.Driver
      if (!driverClass.isAssignableFrom(c))
        return false;

      int modifier = c.getModifiers();
      // An abstract class can implement java.sql.Driver but cannot be instantiated, so it is
      // rejected.
      if ((modifier & Modifier.ABSTRACT) != 0) {
        System.out.println("classfile is abstract");
	return false;
       } 
      else
        return true;
     } 
    catch (Exception e) 
     {
      // Exceptions are printed and give false; the NoClassDefFoundError from loadClassByName is an
      // Error and is not caught here.
      e.printStackTrace();
     }

    return false;
   }
   
   public static void main(String[] args)
    {
    
    }

  /**
   * Loads a class by name, turning a missing class into a NoClassDefFoundError.
   *
   * @param className 
   * @return 
   */
  static Class loadClassByName(String className) 
   {
    try 
     {
      return Class.forName(className);
     } 
    catch (ClassNotFoundException e) 
     {
      throw new NoClassDefFoundError(e.getMessage());
     }
   }
}
