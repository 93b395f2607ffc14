package com.quaterio.components;

import java.awt.Component;
import java.awt.Container;

import javax.swing.AbstractButton;

import org.junit.Test;

public class ComponentsDemoTest
{
	@Test
	public void sixthButtonWithNoSplashShownThrowsNothing()
	{
		com.quaterio.components.Test demo = new com.quaterio.components.Test();
		try {
			findButton( demo.getContentPane(), "jButton6" ).doClick();
		} finally {
			demo.dispose();
		}
	}

	private static AbstractButton findButton( Container container, String text )
	{
		Component[] children = container.getComponents();
		for( int i = 0; i < children.length; i++ ) {
			if( children[i] instanceof AbstractButton && text.equals( ((AbstractButton)children[i]).getText() ))
				return (AbstractButton)children[i];
			if( children[i] instanceof Container ) {
				AbstractButton found = findButton( (Container)children[i], text );
				if( found != null )
					return found;
			}
		}
		return null;
	}
}
