/*
 * Swing splash window that draws a classpath image inside a border of the background color, with
 * one line of text painted over the image. Construction loads the image and, if asked, shows the
 * window centered. Showing also registers a listener that disposes the splash the first time the
 * owner frame is activated. Each paint builds the image and text in an offscreen buffer and then
 * copies it into the window. setText repaints, so progress messages appear as they are set.
 */
package com.quaterio.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JWindow;

public class SplashScreen2 extends JWindow {

    public static final int MODE_NORMAL = 0;
    public static final int MODE_TEXT_PROGRESS = 10;
    private Toolkit toolkit = Toolkit.getDefaultToolkit();
    private Frame owner;
    private Image splashImage;
    private Image buffer;
    private Graphics bufferGraphics;
    private String text = "";
    private int imageWidth;
    private int imageHeight;
    private String imagePath = "/com/quaterio/client/images/splash.gif";
    private Color backgroundColor = new Color(0x3f, 0x6c, 0x79);
    private Color textColor = Color.black;
    private int borderSize = 1;
    private int textXPos = 15;
    /**
     * The text position is in image pixels, so it must fall inside the image to be seen.
     */
    private int textYPos = 235;


    public SplashScreen2(Frame parentFrame, String imagePath, boolean isVisible) {
        super(parentFrame);
        owner = parentFrame;
        this.imagePath = imagePath;
        initialize(MODE_NORMAL);
        // A hidden construction leaves the window closed, with no owner listener, until
        // showSplashScreen is called.
        if (isVisible) {
            showSplashScreen();
        }
    }

    public SplashScreen2(Frame parentFrame, String imagePath, int borderSize, boolean isVisible) {
        super(parentFrame);
        this.owner = parentFrame;
        this.imagePath = imagePath;
        this.borderSize = borderSize;
        initialize(MODE_NORMAL);
        if (isVisible) {
            showSplashScreen();
        }
    }


    private void initialize(int mode) {
        loadSplashImage();
        // Both branches do nothing further, so every mode only loads the image.
        switch (mode) {
            case MODE_TEXT_PROGRESS:
                break;
            default:
                break;
        }
    }

    private void loadSplashImage() {
        MediaTracker mediaTracker = new MediaTracker(this);
        splashImage = toolkit.getImage(getClass().getResource(imagePath));
        mediaTracker.addImage(splashImage, 0);

        try {
            // Waits for the full load so the image's width and height are known, not -1.
            mediaTracker.waitForID(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        imageWidth = splashImage.getWidth(this);
        imageHeight = splashImage.getHeight(this);
    }

    /**
     * Center the screen
     */
    public void showSplashScreen() {
        Dimension screenDim = toolkit.getScreenSize();
        setBackground(backgroundColor);
        // The window is the image plus the border on each side. A 400 by 250 image with border 1
        // gives a 402 by 252 window. Bounds are fixed here, so a later setBorderSize only moves
        // where paint places the image.
        int width = imageWidth + borderSize * 2;
        int height = imageHeight + borderSize * 2;
        setBounds((screenDim.width - width) / 2, (screenDim.height - height) / 2, width, height);
        setVisible(true);
        //close the splash when the owner frame is activated
        owner.addWindowListener(new WindowListener());
    }

    public void paint(Graphics g) {
        //create buffer
        buffer = createImage(imageWidth, imageHeight);
        bufferGraphics = buffer.getGraphics();
        bufferGraphics.drawImage(splashImage, 0, 0, this);
        //draw text
        bufferGraphics.setColor(textColor);
        bufferGraphics.drawString(text, textXPos, textYPos);

        // Offsetting the copy by borderSize leaves a strip of the window's background color as the
        // frame.
        g.drawImage(buffer, borderSize, borderSize, imageWidth, imageHeight, this);
    }

    public void addNotify() {
        super.addNotify();

        // createImage returns null until the component is displayable, so the first buffer is made
        // here, once the peer exists.
        buffer = createImage(imageWidth, imageHeight);
        bufferGraphics = buffer.getGraphics();
        bufferGraphics.drawImage(splashImage, 0, 0, this);
    }

    public void end() {
        setVisible(false);
        dispose();
    }

    public static void main(String[] args) {
        new com.quaterio.components.Test().show();
    }

    public int getBorderSize() {
        return borderSize;
    }

    public void setBorderSize(int borderSize) {
        this.borderSize = borderSize;
    }

    public int getTextXPos() {
        return textXPos;
    }

    public void setTextXPos(int textXPos) {
        this.textXPos = textXPos;
    }

    public int getTextYPos() {
        return textYPos;
    }

    public void setTextYPos(int textYPos) {
        this.textYPos = textYPos;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        // The repaint goes through paint, which rebuilds the buffer with the new text.
        this.text = text;
        //redraw splash
        repaint();
    }

    public Color getTextColor() {
        return textColor;
    }

    public void setTextColor(Color textColor) {
        // Does not repaint. The new color shows on the next paint, for example after setText.
        this.textColor = textColor;
    }

    private class WindowListener extends WindowAdapter {
        /**
         * When the main frame is activated, remove the splash screen
         * @param we 
         */
        public void windowActivated(WindowEvent we) {
            SplashScreen2.this.setVisible(false);
            SplashScreen2.this.dispose();
            // Removing the listener stops later activations from disposing the window again.
            we.getWindow().removeWindowListener(this);
        }
    }
}
