package com.quaterio.components.autorun;

import java.io.File;

/** A button that displays an HTML message
 */
public class ARMessageHTMLButton extends ARButton {
	/** HTML Type constant for URL parameter - specifies internal URL
	 */
	public static final int HTMLTYPE_INTERNAL = 10;
	/** HTML Type constant for URL parameter - specifies external URL
	 */
	public static final int HTMLTYPE_EXTERNAL = 20;
	private int htmlType;
	private String text,url;
	/** Creates a new instance of ARMessageHTMLButton. Uses "Message" as text
	 * @param urlPath Path to URL to launch with HTMLTYPE_INTERNAL type
	 */
	public ARMessageHTMLButton(String urlPath) {
		super();
		htmlType = HTMLTYPE_INTERNAL;
		text = "Message";
		url = urlPath;
		setType(TYPE_MESSAGE_HTML);
	}
	/** Creates a new instance of ARMessageHTMLButton
	 */
	public ARMessageHTMLButton(int paramHtmlType, String paramText, String paramURL) {
		super();
		// The type is not checked here, so any int is stored.
		htmlType = paramHtmlType;
		text = paramText;
		url = paramURL;
		setType(TYPE_MESSAGE_HTML);
	}
	public String getText() { return text; }
	public String getURL() {
		if (url.indexOf(":") == -1) {
			// Is a local file and not a network resource
			if ((new File(url)).exists()) {
				try {
					String fileUrl = (new File(url)).toURL().toString();
					int p = fileUrl.indexOf("file:/");
					if ((p != -1) && (p == 0)) {
						if ((fileUrl.charAt(6) != '/') && (fileUrl.charAt(7) != '/')) {
							fileUrl = "file://" + "/" + fileUrl.substring(6);
						}
					}
					return fileUrl;
				} catch (Exception e) {
					// On failure the raw path is returned instead.
					e.printStackTrace();
				}
			}
		}
		// A path that is missing on disk is also returned as given.
		return url;
	}
	/** Gets the HTML Type
	 * @see #HTMLTYPE_INTERNAL
	 * @see #HTMLTYPE_EXTERNAL
	 */
	public int getHtmlType() { return htmlType; }
	/** Sets the HTML Type
	 * @see #HTMLTYPE_INTERNAL
	 * @see #HTMLTYPE_EXTERNAL
	 */
	public void setHtmlType(int value) { htmlType = value; }
}
