package com.quaterio.util;

import java.lang.reflect.Modifier;
import java.sql.Driver;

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

  /*
   *  Test that the given class is a concrete java.sql.Driver class.
   */
  private boolean isConcreteDriver(Class c) {
    try 
     {
      if (c == null)
        return false;
      // Is it of the right class -- java.sql.Driver
      if (!Driver.class.isAssignableFrom(c))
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
      // Exceptions are printed and give false.
      e.printStackTrace();
     }

    return false;
   }
   
   public static void main(String[] args)
    {
    
    }
}
