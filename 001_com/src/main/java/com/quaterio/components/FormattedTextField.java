package com.quaterio.components;

import com.quaterio.components.formatter.PercentFormatter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.ParseException;
import java.text.ParsePosition;

import javax.swing.JTextField;

/** FormattedTextField is a JTextField which is formatted according to it's Format
 * When loses fucus or an the Enter key pressed, the 
 * format will applied force to the text inside the 
 * text area
 * @see java.text.Format
 */
public class FormattedTextField extends JTextField implements ActionListener, FocusListener {
  /**
   * The format must be non-null; every conversion goes through it.
   */
  private Format format;
  /**
   * Last successfully formatted text. A failed reformat puts this text back.
   */
  private String formattedText = "";

  /** Creates a FormattedTextField with the default DecimalFormat
   */
  public FormattedTextField() {
    this(new DecimalFormat());
  }

  /** Creates a formatted text field which will use the format
   * for formatting
   * @param pFormat Format
   */
  public FormattedTextField(Format pFormat) {
    this.format = pFormat;
    addActionListener(this);
    addFocusListener(this);
  }

  /** Will use the Format instance to parse the object
   * into a string that will be presented by the
   * FormattedTextField
   * @see getValue
   * @param pValue Object
   */
  public void setValue(Object pValue) {
    if (pValue == null) {
      this.formattedText = "";
      setText(this.formattedText);
      return;
    }
    // Format.format throws IllegalArgumentException for objects it cannot format.
    this.formattedText = format.format(pValue);
    if (this.formattedText == null) {
      this.formattedText = "";
    }
    setText(this.formattedText);

  }

  /** Will reformat the input text according to the format
   */
  private void reformatText() {
    // The ParsePosition variant returns null instead of throwing. Trailing text after a valid
    // prefix is dropped, so "12abc" with DecimalFormat becomes "12".
    ParsePosition lPosition = new ParsePosition(0);
    String text = getText();
    // Appends a missing percent sign so that plain input such as "15" parses as "15%".
    if (this.format instanceof PercentFormatter) {
      //If it ends with % mark do nothing
      if (text.length() > 0 && text.charAt(text.length() - 1) != '%') {
        text = text + '%';
      }
    }

    Object lObject = this.format.parseObject(text, lPosition);
    if (lObject != null) {
      this.formattedText = this.format.format(lObject);
    }
    // On a failed parse, the typed text is replaced by the last good text.
    this.setText(formattedText);
  }

  /** Will parse the text inside the Text Area and creates 
   * an object from it
   *
   * @return Object the parsed object
   */
  public Object getValue() {
    Object lRet = null;
    // Reformats first, so reading the value also rewrites the field's text.
    reformatText();
    try {
      // Empty text throws ParseException here, which is printed, and null is returned.
      lRet = this.format.parseObject(this.formattedText);
    }
    catch (ParseException e) {
      e.printStackTrace();
    }
    return lRet;
  }

  public void actionPerformed(ActionEvent pEvent) {
    reformatText();
    this.processEvent(pEvent);
  }

  public void focusLost(FocusEvent e) {
    reformatText();
  }

  public void focusGained(FocusEvent e) {
  }

  /**
   * Throws NullPointerException when getValue() returns null, and ClassCastException when the
   * format yields a non-Number.
   */
  public int getIntValue() {
    return ((Number) this.getValue()).intValue();
  }

  public float getFloatValue() {
    return ((Number) this.getValue()).floatValue();
  }
}
