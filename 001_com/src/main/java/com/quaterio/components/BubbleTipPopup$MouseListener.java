package com.quaterio.components;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse adapter bound to one popup; its handler hides that popup.
 */
class BubbleTipPopup$MouseListener extends MouseAdapter {

  private final BubbleTipPopup popup;

  private BubbleTipPopup$MouseListener(BubbleTipPopup popup) {
  	super();
    this.popup = popup;
  }

  public void mouseClicked(MouseEvent event) {
  	popup.setVisible(false);
  }

}
