/*
 * Tags a Swing button with an integer action code, set by subclass constructors and read through
 * getType.
 */
package com.quaterio.components.autorun;

import javax.swing.JButton;

/** Base class for all action buttons in AutoRun
 */
public class ARButton extends JButton {
	public static final int TYPE_INSTALL = 10;
	public static final int TYPE_INSTALL_RUN = 20;
	public static final int TYPE_MESSAGE = 30;
	public static final int TYPE_MESSAGE_HTML = 40;
	public static final int TYPE_EXIT = 100;
	/**
	 * Zero, matching no constant, until setType is called.
	 */
	private int type;
	public int getType() { return type; }
	protected void setType(int value) { type = value; }
}
