package com.quaterio.report;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

/**
 * An element is a printable thing such as a StringElement.
 */
public interface Element {

  /**
   * Left justify this element's text
   */
  final int ALIGN_LEFT = 0;

  /**
   * Center justify this element's text
   */
  final int ALIGN_CENTER = 1;

  /**
   * Right justify this element's text
   */
  final int ALIGN_RIGHT = 2;


  /**
   * The drawing method to draw this element
   *
   * @param g the graphics object used to draw
   * @param currentXPos         the current x position where topLeftMost of the element should be drawn
   * @param currentYPos         the current y position where topLeftMost of the element should be drawn
   */
  void draw(Graphics2D g, float currentXPos, float currentYPos);


  /**
   * Get the size of the Element
   *
   * @return the Dimension of the Element
   */
  Dimension getSize();

  /**
   * This is the current y indentation used in formatting the inter element spacing
    * @return the yPos
   */
  float getIndentationYPos();


  /**
   * The current alignment of the Element
   *
   * @return the alignment constant from this class.
   */
  int getAlignment();

  /**
   * The area the element takes on the page that no one else can use
   *
   * @return the area used and inaccessible by other elements to draw on
   */
  Rectangle2D getArea();

}
