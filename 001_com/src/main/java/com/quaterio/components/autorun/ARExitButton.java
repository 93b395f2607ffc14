package com.quaterio.components.autorun;

/** A button that exits AutoRun
 */
public class ARExitButton extends ARButton {
	private String text;
	/**
	 * This override returns the stored label, not text later given to setText.
	 */
	public String getText() { return text; }
	/** Creates a new instance of ARExitButton */
	public ARExitButton() {
		super();
		// Default label text
		text = "Exit";
		setType(TYPE_EXIT);
	}
	/** Creates a new instance of ARExitButton
	 * Text is label of button
	 */
	public ARExitButton(String paramText) {
		super();
		text = paramText;
		setType(TYPE_EXIT);
	}
}
