/*
 * Accepts directories and .gif, .jpg, .jpeg and .png files, ignoring case.
 */
package com.quaterio.io;

public class ImageFilter extends ExtensionFilter {
    public ImageFilter() {
        super("Images (*.gif, *.jpg, *.jpeg, *.png)", new String[] { "gif", "jpg", "jpeg", "png" });
    }
}
