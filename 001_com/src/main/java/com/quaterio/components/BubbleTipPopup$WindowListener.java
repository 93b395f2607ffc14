package com.quaterio.components;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Hides the bound popup whenever the listened window becomes active.
 */
class BubbleTipPopup$WindowListener extends WindowAdapter {

  private final BubbleTipPopup popup;

  public void windowActivated(WindowEvent event) {
    popup.setVisible(false);
  }

  private BubbleTipPopup$WindowListener(BubbleTipPopup popup) {
    super();
    this.popup = popup;
  }

}
