/*
 * Shows a callout bubble next to an invoking component. The static showPopup methods build a
 * BubbleTipPopup, fill its BubbleTipPanel with title, text and message type, and queue run on the
 * Swing event thread. run turns the invoker's screen position and the chosen quadrant into a
 * location, adds listeners that hide the bubble when the invoker is used, and then shows it.
 * Showing builds a new heavyweight Window, owned by the parent, that holds the panel; hiding drops
 * that Window, and a non-null window field is what counts as visible.
 */
package com.quaterio.components;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

import sun.awt.AppContext;

public class BubbleTipPopup extends JComponent implements Runnable {

  /**
   * Quadrant codes.
   */
  public static final int NORTHWEST = 10;
  public static final int SOUTHWEST = 20;
  public static final int NORTHEAST = 30;
  public static final int SOUTHEAST = 40;
  /**
   * The message type codes reuse the values 10 to 40 of the quadrant codes, so passing one where
   * the other is expected is not caught.
   */
  public static final int ERROR_MESSAGE = 10;
  public static final int INFORMATION_MESSAGE = 20;
  public static final int QUESTION_MESSAGE = 30;
  public static final int WARNING_MESSAGE = 40;

  private Component invoker;
  /**
   * Non-null only while the bubble is shown; isVisible and setVisible rely on this, and showWindow
   * replaces it on each show.
   */
  private Window window;
  /**
   * Screen position where the next showWindow call places the window; set through setLocation.
   */
  private int locationX;
  private int locationY;

  private BubbleTipPanel panel;
  private boolean lightWeightPopup = false;
  static boolean ignoreScreenBounds = false;
  private int popupPosition;
  /**
   * Frame or Window that owns every window showWindow builds; ownerIsWindow decides which cast is
   * applied to it, so the two must be set together.
   */
  private Object owner;
  private boolean ownerIsWindow = true;
  private boolean pendingClose = false;
  /**
   * Key for looking up the root frame in the AppContext: this class's Class object.
   */
  private static final Object rootFrameKey = BubbleTipPopup.class;

  public BubbleTipPopup(JFrame jframe) {
    this(jframe, SOUTHEAST);
  }

  public BubbleTipPopup(Window window) {
    this(window, SOUTHEAST);
  }

  public BubbleTipPopup(JFrame jframe, int popupPosition) {
    panel = new BubbleTipPanel(this);
    this.popupPosition = SOUTHEAST;
    owner = jframe;
    ownerIsWindow = false;
    setPopupPosition(popupPosition);
  }

  public BubbleTipPopup(Window window, int popupPosition) {
    panel = new BubbleTipPanel(this);
    this.popupPosition = SOUTHEAST;
    owner = window;
    setPopupPosition(popupPosition);
    addMouseListener(new MouseAdapter() {

    });
  }

  /**
   * Draws nothing itself; the bubble on screen is the panel inside the separate window.
   */
  public void paintComponent(Graphics g) {
  }

  /**
   * Method showPopup
   *
   * @param parent   The parent component
   * @param invoker  The component that is invoking the popup
   * @param position The quadrant to present the popup to the invoker
   * @param title    The popup title
   * @param message  The popup message
   * @see NORTHWEST, SOUTHWEST, NORTHEAST, SOUTHEAST
   */
  public static void showPopup(Component parent, Component invoker, int position, String title, String message) {
    showPopupFor(parent, invoker, position, title, message, INFORMATION_MESSAGE);
  }

  public static void showPopup(Component parent, Component invoker, int position, String title, String message, int messageType) {
    showPopupFor(parent, invoker, position, title, message, messageType);
  }

  public static void showPopup(JFrame parent, Component invoker, int position, String title, String message) {
    showPopupFor(parent, invoker, position, title, message, INFORMATION_MESSAGE);
  }

  public static void showPopup(Window parent, Component invoker, int position, String title, String message) {
    showPopupFor(parent, invoker, position, title, message, INFORMATION_MESSAGE);
  }

  public static void showPopup(JFrame parent, Component invoker, int position, String title, String message, int messageType) {
    showPopupFor(parent, invoker, position, title, message, messageType);
  }

  public static void showPopup(Window parent, Component invoker, int position, String title, String message, int messageType) {
    showPopupFor(parent, invoker, position, title, message, messageType);
  }

  /**
   * Needs a non-null parent. A Window parent becomes the owner directly, and any other component
   * is walked up to its nearest Frame or Dialog. The popup appears later through invokeLater, so
   * this returns before it is on screen.
   */
  private static void showPopupFor(Object parent, Component invoker, int position, String title, String message, int messageType) {
    BubbleTipPopup bubbleTipPopup;
    if (parent == null) {
      throw new IllegalArgumentException("Null parent");
    }
    if (parent instanceof Window)
      bubbleTipPopup = new BubbleTipPopup((Window) parent);
    else if (parent instanceof JFrame)
      bubbleTipPopup = new BubbleTipPopup((JFrame) parent);
    else
      bubbleTipPopup = new BubbleTipPopup(findParentWindow((Component) parent));
    bubbleTipPopup.setPopupPosition(position);
    bubbleTipPopup.setInvoker(invoker);
    bubbleTipPopup.panel.setText(message);
    bubbleTipPopup.panel.setTitle(title);
    bubbleTipPopup.panel.setMessageType(messageType);
    SwingUtilities.invokeLater(bubbleTipPopup);
  }

  public void run() {
    // These locals shadow the location fields. They stay 0 when there is no invoker or the
    // position code matches no case, which puts the bubble at the screen origin.
    int locationX = 0;
    int locationY = 0;
    // The bubble overlaps the invoker by 5 pixels. Example: an invoker at (100, 200) sized 80 by
    // 20 gives SOUTHEAST (175, 215); with a 150-wide panel, SOUTHWEST gives (100 + 5 - 150, 215) =
    // (-45, 215).
    int adjustment = 5;

    if (invoker != null) {
      int invokerWidth = invoker.getWidth();
      int invokerHeight = invoker.getHeight();
      // AWT throws IllegalComponentStateException here unless the invoker is showing on screen.
      Point invokerLocationOnScreen = invoker.getLocationOnScreen();
      // The west and north cases subtract the panel's current size so that the bubble sits left of
      // or above the invoker.
      Dimension popupSize = panel.getSize();
      int popupWidth = (int) popupSize.getWidth();
      int popupHeight = (int) popupSize.getHeight();
      switch (popupPosition) {
        case SOUTHEAST:
          locationX += invokerLocationOnScreen.x + (invokerWidth - adjustment);
          locationY += invokerLocationOnScreen.y + (invokerHeight - adjustment);
          break;

        case SOUTHWEST:
          locationX += invokerLocationOnScreen.x + adjustment - popupWidth;
          locationY += invokerLocationOnScreen.y + invokerHeight - adjustment;
          break;

        case NORTHWEST:
          locationX += invokerLocationOnScreen.x + adjustment - popupWidth;
          locationY += invokerLocationOnScreen.y + adjustment - popupHeight;
          break;

        case NORTHEAST:
          locationX += invokerLocationOnScreen.x + (invokerWidth - adjustment);
          locationY += invokerLocationOnScreen.y + adjustment - popupHeight;
          break;
      }

      // Pressing a button, typing in a text field, clicking the component or moving one of its
      // ancestors hides the bubble; a new set of these listeners is attached each time run
      // executes.
      boolean invokerMatches = invoker instanceof JButton;
      if (invokerMatches) {
        ((JButton) invoker).addActionListener(new ActionListener() {

          public void actionPerformed(ActionEvent event) {
            setVisible(false);
          }

        });
      }

      invokerMatches = invoker instanceof JTextField;
      if (invokerMatches) {
        ((JTextField) invoker).addKeyListener(new KeyAdapter() {

          public void keyPressed(KeyEvent event) {
            setVisible(false);
          }

        });
      }

      invokerMatches = (this.invoker instanceof JComponent);
      if (invokerMatches) {
        ((JComponent) invoker).addMouseListener(new MouseAdapter() {

          public void mouseClicked(MouseEvent event) {
            setVisible(false);
          }

        });
        ((JComponent) invoker).addAncestorListener(new AncestorListener() {

          public void ancestorMoved(AncestorEvent event) {
            setVisible(false);
          }

          public void ancestorAdded(AncestorEvent event) {
          }

          public void ancestorRemoved(AncestorEvent event) {
          }

        });
      }
    }

    // The bubble is not shown yet, so setLocation only stores the coordinates; setVisible(true)
    // then builds the window at them.
    setLocation(locationX, locationY);
    setVisible(true);
  }

  /**
   * Replaces component visibility with the popup window's state; a call that asks for the current
   * state does nothing.
   */
  public final void setVisible(boolean flag) {
    if (flag == isVisible()) {
      return;
    }

    if (flag) {
      showWindow();
      // The pointer sits on the corner opposite to the popup's quadrant
      switch (popupPosition) {
        case SOUTHEAST:
          panel.setPointerPosition(BubbleTipPanel.NORTHWEST);
          break;

        case SOUTHWEST:
          panel.setPointerPosition(BubbleTipPanel.NORTHEAST);
          break;

        case NORTHEAST:
          panel.setPointerPosition(BubbleTipPanel.SOUTHWEST);
          break;

        case NORTHWEST:
          panel.setPointerPosition(BubbleTipPanel.SOUTHEAST);
          break;

        // Unknown position codes leave the panel's pointer as it was.
        default:
          break;
      }
    } else if (window != null) {
      // Clearing the field makes isVisible report false and lets the next show build a new window.
      window.hide();
      window = null;
    }
  }

  public boolean isVisible() {
    return window != null;
  }

  /**
   * Climbs parents recursively until it reaches a Frame or Dialog, passing over other Window
   * kinds. Reaching null falls back to the root frame, which may itself be null.
   */
  static Window findParentWindow(Component component) {
    if (component == null)
      return getRootFrame();
    if (component instanceof Frame)
      return (Window) component;
    if (component instanceof Dialog)
      return (Window) component;
    else
      return findParentWindow(component.getParent());
  }

  public static Frame getRootFrame() {
    // Reads the frame stored under this class's key in the current AppContext; a missing entry is
    // only reported on standard output, and null is returned.
    Frame frame = (Frame) AppContext.getAppContext().get(rootFrameKey);
    if (frame == null) {
      System.out.println("null FRAME!!!  JDialog or JWindow was created with null parent, failure in showing BubblePopupTip.");
    }
    return frame;
  }

  /**
   * Re-shows only when the bubble is visible and the position really changed; otherwise the
   * coordinates are kept for the next show.
   */
  public void setLocation(int x, int y) {
    int oldLocX = locationX;
    int oldLocY = locationY;
    locationX = x;
    locationY = y;

    if (window != null && (x != oldLocX || y != oldLocY)) {
      showWindow();
    }
  }

  /**
   * Each call swaps in a new window: the old one is hidden, a new Window owned by owner receives
   * the panel, and it is sized to the panel's preferred size at the stored location.
   */
  private Window showWindow() {
    if (window != null) {
      window.hide();
    }

    if (ownerIsWindow)
      window = new Window((Window) owner);
    else
      window = new Window((Frame) owner);
    window.add(panel);

    int preferredSizeX = (int) panel.getPreferredSize().getWidth();
    int preferredSizeY = (int) panel.getPreferredSize().getHeight();

    window.setBounds(locationX, locationY, preferredSizeX, preferredSizeY);
    window.show();
    return window;
  }

  /**
   * Clamps a proposed top-left point so that a box of this component's preferred size fits the
   * screen holding the point, less insets such as task bars; with ignoreScreenBounds set the point
   * comes back untouched.
   */
  Point adjustToScreen(int x, int y) {
    Point point = new Point(x, y);
    if (ignoreScreenBounds) {
      return point;
    }

    Toolkit toolkit = Toolkit.getDefaultToolkit();
    GraphicsConfiguration configuration = null;
    GraphicsEnvironment environment = GraphicsEnvironment.getLocalGraphicsEnvironment();
    GraphicsDevice screenDevices[] = environment.getScreenDevices();
    boolean searching = true;
    for (int i = 0; searching && i < screenDevices.length; i++) {
      if (screenDevices[i].getType() != GraphicsDevice.TYPE_RASTER_SCREEN) {
        continue;
      }
      GraphicsConfiguration deviceConfiguration = screenDevices[i].getDefaultConfiguration();
      if (deviceConfiguration.getBounds().contains(point)) {
        configuration = deviceConfiguration;
        searching = false;
      }
    }

    // If no raster screen contains the point, the invoker's configuration is used, and failing
    // that the whole toolkit screen with no insets.
    if (configuration == null) {
      configuration = getInvoker() == null ? configuration : getInvoker().getGraphicsConfiguration();
    }

    java.awt.Insets insets;
    Rectangle rectangle;
    if (configuration != null) {
      insets = toolkit.getScreenInsets(configuration);
      rectangle = configuration.getBounds();
    } else {
      insets = new Insets(0, 0, 0, 0);
      rectangle = new Rectangle(toolkit.getScreenSize());
    }
    int rw = rectangle.width - Math.abs(insets.left + insets.right);
    int rh = rectangle.height - Math.abs(insets.top + insets.bottom);
    Dimension popupSize = getPreferredSize();

    // Right and bottom edges are fixed first, then left and top, so a box bigger than the screen
    // is pinned to its top-left corner. Example: on a 1920 by 1080 screen at (0, 0) with a
    // 40-pixel bottom inset, a 200 by 100 box at (1800, 1000) moves to (1720, 940).
    if (point.x + popupSize.width > rectangle.x + rw) {
      point.x = rectangle.x + rw - popupSize.width;
    }
    if (point.y + popupSize.height > rectangle.y + rh) {
      point.y = rectangle.y + rh - popupSize.height;
    }
    if (point.x < rectangle.x) {
      point.x = rectangle.x;
    }
    if (point.y < rectangle.y) {
      point.y = rectangle.y;
    }

    return point;
  }

  /**
   * Rebuilds the window only when the bubble is shown and the preferred size actually changed.
   */
  public void setPopupSize(Dimension size) {
    Dimension dimension = getPreferredSize();
    setPreferredSize(size);
    if (window != null && !dimension.equals(getPreferredSize())) {
      showWindow();
    }
  }

  public void setPopupSize(int width, int height) {
    setPopupSize(new Dimension(width, height));
  }

  public Component getInvoker() {
    return invoker;
  }

  private void setInvoker(Component component) {
    invoker = component;
  }

  public boolean isLightWeightPopup() {
    return lightWeightPopup;
  }

  public void setLightWeightPopup(boolean flag) {
    lightWeightPopup = flag;
  }

  public int getPopupPosition() {
    return popupPosition;
  }

  public void setPopupPosition(int position) {
    popupPosition = position;
  }

  boolean alwaysOnTop() {
    return true;
  }

  public static void main(String s[]) {
    Test test = new Test();
    test.show();
  }

  public boolean isPopupTrigger(MouseEvent event) {
    return true;
  }

  public Component getComponent() {
    return this;
  }

  public MenuElement[] getSubElements() {
    return null;
  }

  public void menuSelectionChanged(boolean flag) {
    setVisible(false);
  }

  public void processKeyEvent(KeyEvent event, MenuElement elements[], MenuSelectionManager manager) {
  }

  public void processMouseEvent(MouseEvent event, MenuElement elements[], MenuSelectionManager manager) {
  }

  /**
   * Hides the given popup on any mouse click.
   */
  private static class MouseListener extends MouseAdapter {

    private final BubbleTipPopup popup;

    private MouseListener(BubbleTipPopup popup) {
    	super();
      this.popup = popup;
    }

    public void mouseClicked(MouseEvent event) {
    	popup.setVisible(false);
    }

  }

  /**
   * Hides the given popup whenever the watched window is activated.
   */
  private static class WindowListener extends WindowAdapter {

    private final BubbleTipPopup popup;

    public void windowActivated(WindowEvent event) {
      popup.setVisible(false);
    }

    private WindowListener(BubbleTipPopup popup) {
      super();
      this.popup = popup;
    }

  }

}
