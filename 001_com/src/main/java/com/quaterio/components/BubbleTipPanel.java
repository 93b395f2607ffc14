/*
 * Draws a tip bubble: a transparent panel that paints a light-yellow rounded box with a black
 * outline and a dark-red triangle in the corner chosen by pointerPosition. A bold title label, a
 * close button and a wrapping read-only text area are laid out over it. The message type only
 * selects the title icon. Any click on the panel or the text, or on the close button, hides the
 * BubbleTipPopup given to the constructor.
 */
package com.quaterio.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Polygon;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class BubbleTipPanel extends JPanel {

    /**
     * These values name the corner the tail triangle is drawn in, and paintComponent compares
     * pointerPosition against them. They reuse the same numbers as the message-type constants
     * below, so the two sets must not be mixed up.
     */
    public static final int NORTHWEST = 10;
    public static final int SOUTHWEST = 20;
    public static final int NORTHEAST = 30;
    public static final int SOUTHEAST = 40;
    
    /**
     * These are the message kinds passed to setMessageType. ERROR and WARNING each get their own
     * icon, while QUESTION and INFORMATION share the information icon.
     */
    public static final int ERROR_MESSAGE = 10;
    public static final int INFORMATION_MESSAGE = 20;
    public static final int QUESTION_MESSAGE = 30;
    public static final int WARNING_MESSAGE = 40;
    
    private int pointerPosition = NORTHWEST;
    /**
     * The default bubble size, returned as the preferred size and used for the tail corners. The
     * tail length is fixed at 10 pixels.
     */
    private Dimension size = new Dimension(225, 100);
    private Polygon northWestTail;
    private Polygon northEastTail;
    private Polygon southWestTail;
    private Polygon southEastTail;
    private BubbleTipPopup popup;
    private int messageType = INFORMATION_MESSAGE;
    private JLabel titleLabel;
    private JButton closeButton;
    private JTextArea textArea;
    
    public BubbleTipPanel(BubbleTipPopup popup) {
        super();
        this.popup = popup;
        initComponents();
        // initComponents must run before this call because it creates the label. setTitle then
        // clears the "Title" placeholder text.
        setTitle("");
        titleLabel.setFont(new Font("Dialog", Font.BOLD, 12));
        
        this.setOpaque(false);
    }
    
    /**
     * Rebuilds the four corner triangles from the size field rather than from the current bounds.
     * Each one is a right triangle with legs of 10 along the two edges at its corner. With the
     * default 225x100, the north-west triangle is (0,0),(10,0),(0,10) and the south-east one is
     * (225,100),(215,100),(225,90).
     */
    private void updateTails() {
        int h = (int) size.getHeight();
        int w = (int) size.getWidth();
        
        int length = 10;
        
        int[] xarray;
        int[] yarray;
        
        int x = 0;
        int y = 0;
        xarray = new int[] { x, x + length, x };
        yarray = new int[] { y, y, y + length };
        northWestTail = new Polygon(xarray, yarray, xarray.length);
        
        x = 0;
        y = h;
        xarray = new int[] { x, x, x + length };
        yarray = new int[] { y, y - length, y };
        southWestTail = new Polygon(xarray, yarray, xarray.length);
        
        x = w;
        y = 0;
        xarray = new int[] { x, x, x - length };
        yarray = new int[] { y, y + length, y };
        northEastTail = new Polygon(xarray, yarray, xarray.length);
        
        x = w;
        y = h;
        xarray = new int[] { x, x - length, x };
        yarray = new int[] { y, y, y - length };
        southEastTail = new Polygon(xarray, yarray, xarray.length);
    }
    
    public void paintComponent(Graphics g) {
        updateTails();
        
        g.setColor(Color.lightGray);
        // The gray fill covers the full rectangle first, so the four corners cut off by the
        // rounded fill below stay light gray.
        g.fillRect(0, 0, getWidth() - 1, getHeight() - 1);
        
        Color lightYellow = new Color(255, 255, 184);
        g.setColor(lightYellow);
        g.fillRoundRect(0, 0, getWidth() - 1, getHeight() - 1, 10, 10);
        
        g.setColor(Color.black);
        g.drawRoundRect(0, 0, getWidth() - 1, getHeight() - 1, 10, 10);
        
        Color red = new Color(153, 0, 0);
        g.setColor(red);
        
        // the tail is only drawn while the debug level is zero
        if (Test.debugLevel == 0) {
            switch (pointerPosition) {
                case NORTHWEST:
                    g.fillPolygon(northWestTail);
                    break;
                case SOUTHWEST:
                    g.fillPolygon(southWestTail);
                    break;
                case NORTHEAST:
                    g.fillPolygon(northEastTail);
                    break;
                case SOUTHEAST:
                    g.fillPolygon(southEastTail);
            }
        }
        // This runs last. Because the panel is not opaque, the superclass paints no background, so
        // the bubble drawn above is not overwritten.
        super.paintComponent(g);
    }    

    /* (non-Javadoc)
     * @see java.awt.Component#getPreferredSize()
     */
    public Dimension getPreferredSize() {
        return size;
    }

    /**
     * Set the title for the Bubble Tip
     * @param text
     */
    public void setTitle(String text) {
        titleLabel.setText(text);
    }

    /**
     * Set the main text for the Bubble Tip
     * @param text
     */
    public void setText(String text) {
        textArea.setText(text);
    }
    
    private void initComponents() {
    	textArea = new JTextArea();
    	closeButton = new JButton();
    	titleLabel = new JLabel();

    	//======== this ========
    	setLayout(new GridBagLayout());
    	setOpaque(false);
    	this.addMouseListener(new MouseAdapter() {
    		public void mouseClicked(MouseEvent e) {
    			hideOnPanelClick(e);
    		}
    	});

    	//---- textArea ----
    	textArea.setEditable(false);
    	textArea.setLineWrap(true);
    	textArea.setText("Click here to begin");
    	textArea.setWrapStyleWord(true);
    	textArea.setOpaque(false);
    	textArea.addMouseListener(new MouseAdapter() {
    		public void mouseClicked(MouseEvent e) {
    			hideOnTextClick(e);
    		}
    	});
    	// Only rows 1 and 3 are used, so the gridy values simply put the title row above the text.
    	// The text area alone takes the extra space, through its weights and BOTH fill.
    	add(textArea, new GridBagConstraints(0, 3, 1, 1, 1.0, 1.0,
    		GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
    		new Insets(2, 10, 2, 10), 0, 0));

    	//---- closeButton ----
    	closeButton.setIcon(new ImageIcon(getClass().getResource("/com/quaterio/images/general/x.gif")));
    	closeButton.setBorder(null);
    	closeButton.setMargin(new Insets(0, 0, 0, 0));
    	closeButton.setOpaque(false);
    	closeButton.addActionListener(new ActionListener() {
    		public void actionPerformed(ActionEvent e) {
    			hideOnClose(e);
    		}
    	});
    	add(closeButton, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
    		GridBagConstraints.NORTH, GridBagConstraints.NONE,
    		new Insets(2, 2, 2, 5), 0, 0));

    	//---- titleLabel ----
    	titleLabel.setIcon(new ImageIcon(getClass().getResource("/com/quaterio/images/general/Information16.png")));
    	titleLabel.setText("Title");
    	add(titleLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
    		GridBagConstraints.WEST, GridBagConstraints.NONE,
    		new Insets(2, 10, 0, 10), 0, 0));
    }

    
    /**
     * Each of these three handlers hides the popup rather than the panel, so any click on the
     * bubble or its text dismisses it.
     */
    private void hideOnClose(ActionEvent e) {
        popup.setVisible(false);
    }
    
    private void hideOnPanelClick(MouseEvent e) {
        popup.setVisible(false);
    }
    
    private void hideOnTextClick(MouseEvent e) {
        popup.setVisible(false);
    }
    
    public static void main(String[] args) {
        new Test().show();
    }

    /**
     * @return the pointer position
     */
    public int getPointerPosition() {
        return pointerPosition;
    }

    /**
     * @param pointerPosition the pointer position to set
     */
    public void setPointerPosition(int pointerPosition) {
        this.pointerPosition = pointerPosition;
    }

    /**
     * Get the size.
     * @return Dimension size
     */
    public Dimension getSize() {
        // Returns the stored size, not the component's laid-out bounds.
        return size;
    }

    /**
     * Replaces Component.setSize(Dimension) without calling the superclass. It only stores the
     * value used for the preferred size and the tails, and leaves the current bounds unchanged.
     */
    public void setSize(Dimension size) {
        this.size = size;
    }

    /**
     * Get the message type.
     * @return int message type
     */
    public int getMessageType() {
        return messageType;
    }

    /**
     * @param type the message type to set
     */
    public void setMessageType(int type) {
        // The type is stored before the icon is chosen, so getMessageType reflects this call even
        // when the debug branch returns early.
        messageType = type;
        if (Test.debugLevel != 0) {
            titleLabel.setIcon(new ImageIcon(getClass().getResource("/com/quaterio/images/general/Error16.png")));
            titleLabel.setIcon(new ImageIcon(getClass().getResource("/com/quaterio/images/general/Warning16.png")));
            titleLabel.setIcon(new ImageIcon(getClass().getResource("/com/quaterio/images/general/Information16.png")));
            return;
        }
        // Unknown values leave the current icon in place, and QUESTION falls through to the
        // information icon.
        switch (messageType) {
            case ERROR_MESSAGE:
                titleLabel.setIcon(new ImageIcon(getClass().getResource("/com/quaterio/images/general/Error16.png")));
                break;
            case WARNING_MESSAGE:
                titleLabel.setIcon(new ImageIcon(getClass().getResource("/com/quaterio/images/general/Warning16.png")));
                break;
            case QUESTION_MESSAGE:
            case INFORMATION_MESSAGE:
                titleLabel.setIcon(new ImageIcon(getClass().getResource("/com/quaterio/images/general/Information16.png")));
                break;
            default:
                break;
        }
    }

}
