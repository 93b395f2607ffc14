/*
 * Pairs a fixed label with a fixed message for a TYPE_MESSAGE button.
 */
package com.quaterio.components.autorun;

/** A button that displays a message
 */
public class ARMessageButton extends ARButton {
	private String text,message;
	public ARMessageButton(String paramMessage) {
		super();
		text = "Message";
		message = paramMessage;
		setType(TYPE_MESSAGE);
	}
	public ARMessageButton(String paramText, String paramMessage) {
		super();
		text = paramText;
		message = paramMessage;
		setType(TYPE_MESSAGE);
	}
	/**
	 * Overrides JButton.getText, returning the stored label rather than the text set through
	 * setText.
	 */
	public String getText() { return text; }
	public String getMessage() { return message; }
}
