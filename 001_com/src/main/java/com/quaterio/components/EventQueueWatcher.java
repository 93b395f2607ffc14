package com.quaterio.components;

import java.awt.AWTEvent;
import java.awt.EventQueue;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JFrame;

/** Use this class when you need to watch an event. Pass the
 * queue to the Toolkit
 * EventQueueWatcher watcher = new EventQueueWatcher(popup);
 * watcher.addEventWatch(new Long(502));
 * frame.getToolkit().getSystemEventQueue().push(watcher);
 */
public class EventQueueWatcher extends EventQueue {

  /**
   * Holds event IDs as Long. Lookups wrap the int ID in a Long, so an Integer entry would never
   * match.
   */
  protected java.util.Vector watchedEvents;
  private BubbleTipPopup popup;
  private boolean enabled;

  public EventQueueWatcher(BubbleTipPopup popup) {
    watchedEvents = new Vector();
    enabled = true;
    this.popup = popup;
  }

  /**
   * Once pushed, this queue sees every event before dispatch. Hiding happens first, and the
   * triggering event is still delivered.
   */
  protected void dispatchEvent(AWTEvent event) {
    // Any dispatched event closes a visible popup
    if (popup != null) {
      // With a null popup, the watcher only logs.
      if (enabled && popup.isVisible()) {
        popup.setVisible(false);
      }
    }

    logWatchedEvent(event);
    super.dispatchEvent(event);
  }

  /** Prints the event toString() if the vector
   * contains the Event's ID
   * @param event AWTEvent
   */
  private void logWatchedEvent(AWTEvent event) {
    if (watchedEvents.contains(new Long(event.getID()))) {
      System.out.println(event.toString());
    }
  }

  /** Add the Event ID to the watch list
   * @param eventID Long - the ID to the event
   */
  public void addEventWatch(Long eventID) {
    // Keeps the watch list free of duplicates.
    if (!watchedEvents.contains(eventID)) {
      watchedEvents.addElement(eventID);
    }
  }

  /** Remove the Event ID from the watch list
   * @param eventID Long - the ID to the event
   */
  public void removeEventWatch(Long eventID) {
    // Removes the ID if present; an unknown ID is ignored.
    watchedEvents.removeElement(eventID);
  }

  /** Test the AWTEvent
   * @param args String[]
   */
  public static void main(String args[]) {
    //Watch mouse release
    EventQueueWatcher watcher = new EventQueueWatcher(null);
    watcher.addEventWatch(new Long(MouseEvent.MOUSE_RELEASED));

    JFrame frame = new JFrame();
    // Pushing makes this watcher handle all later events from the system queue.
    frame.getToolkit().getSystemEventQueue().push(watcher);

    frame.setSize(300, 300);
    frame.setVisible(true);
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }
}
