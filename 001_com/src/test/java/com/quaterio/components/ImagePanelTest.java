/*
 * Checks how ImagePanel removes the shown picture, which picture becomes current next, and what it
 * returns once empty.
 */
package com.quaterio.components;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;

import org.junit.Test;

public class ImagePanelTest
{
	@Test
	public void removeCurrentIDRemovesTheShownPictureAndReturnsItsID()
	{
		ImagePanel panel = new ImagePanel();
		panel.addImage( 3, "a.png" );
		panel.addImage( 5, "b.png" );
		// A picture added as an image alone carries ID 0.
		panel.addImage( new BufferedImage( 2, 2, BufferedImage.TYPE_INT_RGB ) );
		panel.setImageIndex( 1 );

		assertEquals( 5, panel.removeCurrentID() );
		assertEquals( 2, panel.getImageCount() );
		assertEquals( 3, ( (ImagePanel.ImageItem)panel.getImageItems().get( 0 ) ).getId() );
		// the next picture takes the removed one's place; past the end, the one before it
		assertEquals( 0, panel.removeCurrentID() );
		assertEquals( 3, panel.removeCurrentID() );
		// An empty panel returns -1.
		assertEquals( -1, panel.removeCurrentID() );
	}
}
