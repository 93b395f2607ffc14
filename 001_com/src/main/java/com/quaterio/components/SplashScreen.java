/*
 * Undecorated AWT window that shows a classpath image centered on screen until its parent frame is
 * first activated. The constructor loads the image and waits for it to finish. It then sizes and
 * shows the window from the image's dimensions. Last, it registers a listener on the parent that
 * disposes the window and removes itself. end closes the window directly.
 */
package com.quaterio.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JLabel;

public class SplashScreen extends Window {
    private Image image;
    private int imageWidth;
    private int imageHeight;
    private String imagePath = "/splash.gif";
    private static final int trackerId = 0;
    private static final Color backgroundColor = new Color(0x3f, 0x6c, 0x79);
    Toolkit toolkit = Toolkit.getDefaultToolkit();
    JLabel label = new JLabel();

    /**
     * Constructor
     * @param parent_frame
     */
    public SplashScreen(Frame parent_frame, String image_path) {
        super(parent_frame);
        imagePath = image_path;
        loadSplashImage();
        showSplashScreen();
        parent_frame.addWindowListener(new WindowListener());
    }

    public void loadSplashImage() {
        MediaTracker mediaTracker = new MediaTracker(this);

        // The leading slash in a resource path resolves from the classpath root.
        image = toolkit.getImage(getClass().getResource(imagePath));
        mediaTracker.addImage(image, trackerId);

        try {
            // Blocks until the image has finished loading, so getWidth and getHeight return real
            // sizes instead of -1.
            mediaTracker.waitForID(trackerId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        imageWidth = image.getWidth(this);
        imageHeight = image.getHeight(this);
    }

    /**
     * Center the screen
     */
    public void showSplashScreen() {
        Dimension screenDim = toolkit.getScreenSize();

        setBackground(backgroundColor);

        int window_width = imageWidth + 0;
        int window_height = imageHeight + 0;

        // Centers the window. On a 1920-pixel-wide screen, a 400-pixel-wide image gets x = (1920 -
        // 400) / 2 = 760.
        setBounds((screenDim.width - window_width) / 2, (screenDim.height - window_height) / 2, window_width, window_height);

        setVisible(true);
    }

    public void paint(Graphics g) {
        g.drawImage(image, 0, 0, imageWidth, imageHeight, this);
    }

    public void end() {
        setVisible(false);
        dispose();
    }

    public void setStatusMessage(String s) {
        repaint();
    }

    class WindowListener extends WindowAdapter {
        /**
         * When the main frame is activated, remove the splash screen
         * @param we 
         */
        public void windowActivated(WindowEvent we) {
            SplashScreen.this.setVisible(false);
            SplashScreen.this.dispose();
            // Removing the listener keeps later activations from calling dispose again.
            we.getWindow().removeWindowListener(this);
        }
    }
}
