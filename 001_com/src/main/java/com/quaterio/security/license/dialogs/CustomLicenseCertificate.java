/*
 * Holds a jar path and a class name, and load() turns them into a LicenseCertificate by loading
 * that class from the jar and creating an instance of it; any failure is shown in a Swing error
 * dialog and gives null.
 */
package com.quaterio.security.license.dialogs;

import com.quaterio.security.license.LicenseCertificate;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;

import javax.swing.JOptionPane;

public class CustomLicenseCertificate {

	private String jarFileName;
	private String className;

	public LicenseCertificate load() {
		LicenseCertificate certificate = null;
		if (jarFileName != null && className != null) {
			try {
				File customJarFile = new File(jarFileName);
				URL[] urls = {customJarFile.getAbsoluteFile().toURL()};
				URLClassLoader urlLoader = new URLClassLoader(urls);
				// The class needs a public no-argument constructor, and one that is not a
				// LicenseCertificate fails the cast and falls into the generic catch; if either
				// field is null, nothing is tried and null is returned.
				certificate = (LicenseCertificate)urlLoader.loadClass(className).newInstance();
			} catch (ClassNotFoundException exception) {
				JOptionPane.showMessageDialog(null, "Could not find License Certificate Object: [" + className + "].  Make sure it is in the classpath, then try again.", "Error", JOptionPane.ERROR_MESSAGE);
				return null;
			} catch (Exception exception) {
				JOptionPane.showMessageDialog(null, "Error loading License Certificate Object: [" + className + "]!  Error: " + exception.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
				return null;
			}
		}
		return certificate;
	}

	public String getJarFileName() {
		return jarFileName;
	}

	public void setJarFileName(String jarFileName) {
		this.jarFileName = jarFileName;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

}
