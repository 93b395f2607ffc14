package com.quaterio.components;

import java.awt.Image;

/**
 * Gives ImagePanel its member type ImagePanel.ImageItem: the entry class ImagePanel$ImageItem
 * already takes that binary name, so the member type is declared here and inherited.
 */
public interface ImageItems {
	public static class ImageItem extends ImagePanel$ImageItem {
		public ImageItem(ImagePanel owner, int id, String filename) {
			super(owner, id, filename);
		}

		public ImageItem(ImagePanel owner, int id, Image image, String mimeData) {
			super(owner, id, image, mimeData);
		}
	}
}
