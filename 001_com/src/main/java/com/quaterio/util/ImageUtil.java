/*
 * Static helpers for images: loadImage and waitForImage block until the toolkit has finished
 * loading an image, the two conversion methods paint an Image into a new BufferedImage, and
 * scaleImage resizes a BufferedImage by one factor on both axes so that its proportions stay. Each
 * MediaTracker needs a component to be created, and its waits block the calling thread.
 */
package com.quaterio.util;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.net.URL;

public class ImageUtil {
    public static Image loadImage( Component component, String pathToImage ) {
        Image image = Toolkit.getDefaultToolkit( ).getImage( pathToImage );
        //SYNCHRONOUS!
        waitForImage( component, image );
        return image;
    }

    public static Image loadImage( Component component, URL areaImage ) {
        Image image = Toolkit.getDefaultToolkit( ).getImage( areaImage );

        //SYNCHRONOUS!
        waitForImage( component, image );
        return image;
    }

    /**
     * Blocks until the image has loaded or failed; an interrupt is printed and the method returns
     * with the image possibly incomplete.
     */
    public static void waitForImage( Component component, Image image ) {
        MediaTracker tracker = new MediaTracker( component );
        try {
            tracker.addImage( image, 0 );
            tracker.waitForID( 0 );
        } catch( InterruptedException e ) {
            e.printStackTrace( );
        }
    }

    /**
     * The image's size must already be known, since getWidth(null) returns -1 until then and a
     * BufferedImage cannot have that size; waitForImage can be called first.
     */
    public static BufferedImage makeBufferedImage( Image image, int imageType ) {
        BufferedImage bufferedImage = new BufferedImage( image.getWidth( null ),
                image.getHeight( null ),
                imageType );
        Graphics2D graphics2D = bufferedImage.createGraphics( );
        graphics2D.drawImage( image, null, null );
        return bufferedImage;
    }

    /**
     * Unlike makeBufferedImage, this waits for the pixels first and always produces TYPE_INT_ARGB,
     * so transparency carries over; a load error is only printed and the copy still proceeds.
     */
    public static BufferedImage imageToBufferedImage( Component component, Image image ) {
        // This code ensures that all the pixels in the image are loaded
        MediaTracker mediaTracker = new MediaTracker( component );
        mediaTracker.addImage( image, 1 );
        try {
            mediaTracker.waitForID( 1 );
            if( mediaTracker.isErrorID( 1 ))
                System.out.println( "Unable to convert image!" );
        } catch( Exception exception ) {
            exception.printStackTrace( );
        }

        BufferedImage newImage = new BufferedImage( image.getWidth( null ),
                image.getHeight( null ),
                BufferedImage.TYPE_INT_ARGB );

        // Copy image to buffered image
        Graphics g = newImage.getGraphics( );
        // Paint the image onto the buffered image
        g.drawImage( image, 0, 0, null );
        return newImage;
    }

    /**
     * Returns null for null input. Without maintainAspectRatio, an image that already fits keeps
     * its size. Otherwise it is scaled by one factor so that it fits the target, with its width or
     * its height equal to the target.
     */
    public static BufferedImage scaleImage( BufferedImage bufferedImage,
            int newWidth,
            int newHeight,
            boolean maintainAspectRatio
    ) {
        if( bufferedImage == null ) {
            return null;
        }
        // Targets below 1 are raised to 1, so zero or negative sizes cannot give a zero factor.
        newWidth = newWidth < 1 ? 1 : newWidth;
        newHeight = newHeight < 1 ? 1 : newHeight;
        int currentWidth = bufferedImage.getWidth( );
        int currentHeight = bufferedImage.getHeight( );

        boolean maintainDimensions = (currentWidth <= newWidth) &&
                (currentHeight <= newHeight);
        // an image that already fits is still scaled up when the aspect ratio is kept
        if( maintainDimensions && maintainAspectRatio ) {
            // Both sizes are already within the target here, so the image stays as it is only when
            // it matches the target exactly.
            if( currentWidth >= newWidth ) {
                maintainDimensions = currentHeight >= newHeight;
            } else {
                maintainDimensions = false;
            }
        }

        AffineTransformOp transformOp = null;
        double scaleFactor = 1.0;
        if( !maintainDimensions ) {
            int newArea = newWidth * newHeight;
            // newWidth times the height the image would have at the target width; comparing it
            // with newArea asks whether fitting the width would exceed the height. For example
            // 200x100 into 100x100 gives 100*100*100/200 = 5000, not above 10000, so the factor is
            // 100/200 = 0.5 and the result is 100x50, while 100x200 gives 20000, so the height
            // decides and the result is 50x100.
            double imageAreaRatio = ((double)newWidth * currentHeight * newWidth) / (double)currentWidth;

            if( imageAreaRatio > newArea ) {
                scaleFactor = (double)newHeight / currentHeight;
            } else {
                scaleFactor = (double)newWidth / currentWidth;
            }
        }
        AffineTransform trans = new AffineTransform( );
        trans.setToScale( scaleFactor, scaleFactor );
        transformOp = new AffineTransformOp( trans, AffineTransformOp.TYPE_BILINEAR );
        // With a null destination the filter returns a new image, even when the factor is 1.0.
        return transformOp.filter( bufferedImage, null );
    }
}
