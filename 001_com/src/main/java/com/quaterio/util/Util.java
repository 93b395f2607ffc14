/*
 * Static helpers for a Swing program: placing windows, setting look-and-feel default fonts,
 * loading images synchronously, finding the enclosing JFrame, and listing the class names inside a
 * zip archive or a directory tree. getEntries picks archive or directory listing by whether the
 * file opens as a ZipFile, and isFileReadable accepts the same two kinds of input. The rest turns
 * JVM array names into source form, indents and wraps text, and does fixed-decimal float addition
 * and date spans. No state is shared; every method is static.
 */
package com.quaterio.util;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.UIManager;
import javax.swing.text.JTextComponent;

public class Util {

	public static final int DEFAULT_FONT_SIZE = 12;
	public static final String DEFAULT_COLORING = "default";
	/**
	 * 3,600,000 milliseconds; getDaysDiff adds it before dividing by one day.
	 */
	public static final long ONE_HOUR= 1000 * 60 * 60;

public static void centerWindowOnScreen(Window w) {

	Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
	Dimension size = w.getPreferredSize();
	// Uses the preferred size, not the current size, so a window not yet shown still centres: a
	// 1920-wide screen and an 800-wide window give x = 960 - 400 = 560; a window larger than the
	// screen gets a negative origin.
	int x = (screen.width / 2) - (size.width / 2);
	int y = (screen.height / 2) - (size.height / 2);
	w.setBounds(x, y, size.width, size.height);
}

public static void centerWindowOnWindow(final Window w, final Window container) {

	Dimension s1 = container.getSize();
	Point p1 = container.getLocation();
	Dimension s2 = w.getPreferredSize();
	// Adding the container's location gives screen coordinates: a 1000-wide container at x = 100
	// and a 400-wide window give 100 + 500 - 200 = 400.
	int x = p1.x + (s1.width / 2) - (s2.width / 2);
	int y = p1.y + (s1.height / 2) - (s2.height / 2);
	w.setBounds(x, y, s2.width, s2.height);
}

public static void setDefualtFonts() {

	// Only components whose UI is installed after these defaults are set pick the fonts up, so
	// this should run before the interface is built; text fields and tool tips get SansSerif,
	// password fields Monospaced, text and editor panes Serif, everything else Dialog.
	Font f = new Font("Dialog", Font.PLAIN, DEFAULT_FONT_SIZE);
	Font sf = new Font("Serif", Font.PLAIN, DEFAULT_FONT_SIZE);
	Font ssf = new Font("SansSerif", Font.PLAIN, DEFAULT_FONT_SIZE);
	Font mf = new Font("Monospaced", Font.PLAIN, DEFAULT_FONT_SIZE);

	UIManager.getDefaults().put("Button.font", f);
	UIManager.getDefaults().put("ToggleButton.font", f);
	UIManager.getDefaults().put("RadioButton.font", f);
	UIManager.getDefaults().put("CheckBox.font", f);
	UIManager.getDefaults().put("ColorChooser.font", f);
	UIManager.getDefaults().put("ComboBox.font", f);
	UIManager.getDefaults().put("Label.font", f);
	UIManager.getDefaults().put("List.font", f);
	UIManager.getDefaults().put("MenuBar.font", f);
	UIManager.getDefaults().put("MenuItem.font", f);
	UIManager.getDefaults().put("RadioButtonMenuItem.font", f);
	UIManager.getDefaults().put("CheckBoxMenuItem.font", f);
	UIManager.getDefaults().put("Menu.font", f);
	UIManager.getDefaults().put("PopupMenu.font", f);
	UIManager.getDefaults().put("OptionPane.font", f);
	UIManager.getDefaults().put("Panel.font", f);
	UIManager.getDefaults().put("ProgressBar.font", f);
	UIManager.getDefaults().put("ScrollPane.font", f);
	UIManager.getDefaults().put("Viewport.font", f);
	UIManager.getDefaults().put("TabbedPane.font", f);
	UIManager.getDefaults().put("Table.font", f);
	UIManager.getDefaults().put("TableHeader.font", f);
	UIManager.getDefaults().put("TextField.font", ssf);
	UIManager.getDefaults().put("PasswordField.font", mf);
	UIManager.getDefaults().put("TextArea.font", f);
	UIManager.getDefaults().put("TextPane.font", sf);
	UIManager.getDefaults().put("EditorPane.font", sf);
	UIManager.getDefaults().put("TitledBorder.font", f);
	UIManager.getDefaults().put("ToolBar.font", f);
	UIManager.getDefaults().put("ToolTip.font", ssf);
	UIManager.getDefaults().put("Tree.font", f);
}

public static Image loadImage(Component c, String path) {

	// Toolkit.getImage returns at once and loads lazily; waitForImage blocks so callers get an
	// image with known dimensions.
	Image result = Toolkit.getDefaultToolkit().getImage(path);
	Util.waitForImage(c, result);
	return result;
}

public static Image loadImage(Component c, URL url) {

	Image result = Toolkit.getDefaultToolkit().getImage(url);
	Util.waitForImage(c, result);
	return result;
}

public static void waitForImage(Component c, Image img) {

	MediaTracker t = new MediaTracker(c);

	try {
		t.addImage(img, 0);
		// Blocks until image ID 0 finishes loading or fails; a load error is not reported, and an
		// interrupt is printed and swallowed, so the caller may still receive an incomplete image.
		t.waitForID(0);
	} catch(InterruptedException e) {

		e.printStackTrace();
	}
}

public static void setCursor(Component c, int cursor) {

	// Nothing happens when there is no JFrame ancestor; cursor is one of the Cursor predefined
	// type constants.
	if(c != null && getFrame(c) != null) {

		getFrame(c).setCursor(Cursor.getPredefinedCursor(cursor));
	}
}

public static JFrame getFrame(Component c) {

	// Checks c itself first, then walks up the getParent chain; c must not be null, since a null
	// reaches c.getParent().
	while(true) {

		if(c instanceof JFrame) {

			return (JFrame) c;
		}

		if((c = c.getParent()) == null) {

			return null;
		}
	}
}

/**
 * True only when the ZipFile constructor succeeds; any exception, from a missing file, a directory
 * or a non-zip file, yields false. The zip is closed again so no handle is kept.
 */
public static boolean isArchive(File f) {

	boolean result = false;
	ZipFile zip = null;

	try {

		zip = new ZipFile(f);
		result = true;
	} catch (Exception e) {
	}

	if(zip != null) {

		try {

			zip.close();
		} catch (Exception e) {}
	}

	return result;
}

public static boolean isFileReadable(File file) throws IllegalArgumentException {

	boolean result = false;

	// A null file returns false without throwing; otherwise the first failing check (missing,
	// unreadable, neither directory nor archive) throws, and true means all three passed.
	if(file != null) {

		// exists ?
		if (!file.exists()) {

			throw new IllegalArgumentException("File: " +
				file.getAbsolutePath() + " doesn't exist!");
		}

		// read access ?
		if (!file.canRead()) {

			throw new IllegalArgumentException("Access Denied to file: " +
				file.getAbsolutePath());
		}

		// a directory or archive ?
		if (!(file.isDirectory() || isArchive(file))) {

			throw new IllegalArgumentException("File: " +
				file.getAbsolutePath() + " is not an archive or a directory");
		}

		result = true;
	}

	return result;
}

public static ArrayList getEntries(final File f) {

	ArrayList result = new ArrayList();

	// Anything that does not open as a zip is listed as a directory; a plain non-archive file
	// yields an empty list because File.list returns null for it.
	if(!Util.isArchive(f)) {

		return Util.listDirectoryClasses(null, f);
	}

	return Util.listArchiveClasses(f);
}

private static ArrayList listArchiveClasses(File file) {

	ArrayList result = new ArrayList();

	try {

		ZipFile zip = new ZipFile(file);
		Enumeration entries = zip.entries();

		while (entries.hasMoreElements()) {

			String entry = ((ZipEntry) entries.nextElement()).getName();

			// An entry "com/a/B.class" becomes "com.a.B"; nested classes keep their '$' names.
			if (entry.endsWith(".class")) {

				entry = entry.substring(0, entry.length() - 6);
				entry = entry.replace('/', '.');
				result.add(entry);
			}
		}

		zip.close();
	} catch (IOException ex) {

		ex.printStackTrace();
		// On an IOException the caller gets null rather than an empty list.
		result = null;
	}

	return result;
}

private static ArrayList listDirectoryClasses(String packageName, File folder) {

	ArrayList result = new ArrayList();
	String[] files = folder.list();

	if(files == null) {

		return result;
	}

	for(int i = 0, z = files.length; i < z; i++) {

		String f = null;

		// The top call passes a null package, so names are built as the recursion descends:
		// folder/com/a/B.class yields "com", then "com.a", then "com.a.B".
		if(packageName != null) {

			// qualified name
			f = packageName + "." + files[i].replace(File.separatorChar, '.');
		} else {

			f = files[i].replace(File.separatorChar, '.');
		}

		if(f.endsWith(".class")) {

			f = f.substring(0, f.length() - 6);
			result.add(f);
		} else {

			// Entries not ending in ".class" are recursed into only when they are directories;
			// other files are ignored.
			File testDirectory = new File(folder.getPath() + File.separatorChar + files[i]);

			if(testDirectory.isDirectory()) {

				result.addAll(listDirectoryClasses(f, testDirectory));
			}
		}
	}

	return result;
}

public static String getComboBoxText(final JComboBox b) {

	// Requires an editable combo box whose editor component is a JTextComponent, otherwise the
	// cast throws; the typed text may differ from the selected item.
	return ((JTextComponent) b.getEditor().getEditorComponent()).getText();
}

public static void setComboBoxText(final JComboBox b, final String s) {

	((JTextComponent) b.getEditor().getEditorComponent()).setText(s);
}

public static String getClassName(final Class c) {

	String result = c.getName();

	// Only array names are rewritten; others come back exactly as getName gives them, so nested
	// classes keep '$'.
	if(result.charAt(0) == '[') {

		String temp = result;
		int counter = 0;
		String brackets = "";

		for(int i = 0, z = temp.length(); i < z; i++) {

			if(temp.charAt(i) == '[') {

				counter++;
				brackets += "[]";
			}
		}

		temp = "void";

		// counter indexes the element code after the brackets: "[[I" gives counter 2 and
		// "int[][]"; "[Ljava.lang.String;" drops the 'L' and ';' to give "java.lang.String[]".
		switch(result.charAt(counter)) {

			case 'Z':

				temp = "boolean";
			break;
			case 'B':

				temp = "byte";
			break;
			case 'C':

				temp = "char";
			break;
			case 'D':

				temp = "double";
			break;
			case 'F':

				temp = "float";
			break;
			case 'I':

				temp = "int";
			break;
			case 'J':

				temp = "long";
			break;
			case 'L':

				temp = result.substring(counter + 1, result.length() - 1);
			break;
			case 'S':

				temp = "short";
			break;
			case 'V':

				temp = "void";
			break;
			default:break;
		}

		result = temp + brackets;
	}

	return result;
}

/**
 * Only char, boolean, int, float, double and long are mapped to their wrapper classes. Any other class,
 * including the other primitives, is returned unchanged.
 */
public static Class getClassObject(Class c) {

	Class result = null;

	if(c == char.class) {

		return Character.class;
	}

	if(c == boolean.class) {

		return Boolean.class;
	}

	if(c == int.class) {

		return Integer.class;
	}

	if(c == float.class) {

		return Float.class;
	}

	if(c == double.class) {

		return Double.class;
	}

	if(c == long.class) {

		return Long.class;
	}

	return c;
}

public static String tabInText(String text, int numTabs) {

	StringBuffer finalText = new StringBuffer();
	String tabbing = "";

	for(int i = 0; i < numTabs; i++) {

		tabbing += "\t";
	}

	// Every line, including the first, gets numTabs tabs: "a\nb" with 1 gives "\ta\n\tb"; a
	// trailing newline leaves trailing tabs, and numTabs of zero or less returns the text
	// unchanged.
	finalText.append(tabbing);

	for(int i = 0; i < text.length(); i++) {

		char c = text.charAt(i);

		finalText.append(c);

		if(c == '\n') {

			finalText.append(tabbing);
		}
	}

	return finalText.toString();
}

public static float addFloats(float f1, float f2) {

	return addFloats(f1, f2, 3);
}

public static float addFloats(float f1, float f2, int numDecimals) {

	int multFactor = (int) Math.pow(10, numDecimals);
	// Each operand is scaled to an int and truncated toward zero before adding, so 0.0019 at 3
	// decimals counts as 0.001; at 3 decimals, magnitudes past about 2.1 million saturate at the
	// int limits.
	int i_f1 =(int) (f1 * multFactor);
	int i_f2 =(int) (f2 * multFactor);
	float result = (i_f1 + i_f2) / (float) multFactor;

	return result;
}

public static long getDaysDiff(Date start, Date end) {

	long diff = 0;

	// If either date is null the result is 0.
	if(start != null && end != null) {

		diff = end.getTime() - start.getTime();
	} else {

		return diff;
	}

	// The extra hour lets a day shortened to 23 hours, as across a daylight-saving change, still
	// count as one day: 23h + 1h = 24h gives 1. Negative spans truncate toward zero.
	diff += ONE_HOUR;
	return diff /= 86400000;
}

public static float calcNumberYears(Date date) {

	float diff = 0;

	// The division is integer division before widening to float, so the result is whole years: 800
	// days gives 2.0.
	return getDaysDiff(date, new Date()) / 365;
}

/*
Wrap a source string: once every numOfCharsInLine characters, the next space found
is followed by the replaceString (a line break by default).
*/
public static String wrapString(String source, int numOfCharsInLine) {
	return wrapString(source, numOfCharsInLine, "\n");
}

public static String wrapString(String source, int numOfCharsInLine,
																String replaceString) {

	boolean lookForSpace = false;

	StringBuffer result = new StringBuffer(source.length());

	for(int i = 0; i < source.length(); i++) {

		char test = source.charAt(i);

		// The flag is set by source index, not by distance from the last break, and the first
		// space after it gets replaceString appended: "aaaa bb cc" with 4 gives "aaaa \nbb cc";
		// numOfCharsInLine must be positive.
		if(i != 0 && i % numOfCharsInLine == 0) {

			lookForSpace = true;
		}

		if(!lookForSpace) {

			result.append(test);
		} else if(test == ' ') {

			result.append(test);
			result.append(replaceString);
			lookForSpace = false;
		} else {

			result.append(test);
		}
	}

	return result.toString();
}

public static void main(String args[]) {

	String blah = "int i;\nint y = 2;";
	System.out.println(tabInText(blah, 2));

	Calendar cal = Calendar.getInstance();
	// Calendar months are zero-based, so 4 is May.
	cal.set(1973, 4, 18);

	System.out.println("Years: " + calcNumberYears(cal.getTime()));

	float val1 = 0f;
	float val2 = 0f;

	for(int i = 0; i < 10; i ++) {

		val1 = addFloats(val1, 0.10f, 3);
		// val2 is a float, so the compound assignment narrows after every step and rounding error
		// builds up, unlike the fixed-decimal sum in val1.
		val2 += 0.10d;
	}

	System.out.println("Val1 = " + val1);
	System.out.println("Val2 = " + val2);
}

}
