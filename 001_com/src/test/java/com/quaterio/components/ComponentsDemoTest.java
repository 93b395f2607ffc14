/*
 * Clicks the sixth button of the components demo window, passing if nothing throws, and always
 * disposes the window.
 */
package com.quaterio.components;

import org.junit.Test;

public class ComponentsDemoTest
{
	@Test
	public void sixthButtonWithNoSplashShownThrowsNothing()
	{
		com.quaterio.components.Test demo = new com.quaterio.components.Test();
		try {
			PrintHTMLPageTest.findButton( demo.getContentPane(), "jButton6" ).doClick();
		} finally {
			demo.dispose();
		}
	}
}
