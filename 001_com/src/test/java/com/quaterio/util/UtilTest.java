/*
 * Checks several Util helpers, tabbing text, rounded float sums, whole-day and whole-year counts,
 * and ImageUtil.scaleImage fitting an image inside a box.
 */
package com.quaterio.util;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.util.Date;

import org.junit.Test;

public class UtilTest
{
	@Test
	public void tabsEveryLineAddsRoundedSumsAndCountsWholeDaysAndYears()
	{
		// Two tabs go before every line, not only the first.
		assertEquals( "\t\ta\n\t\tb", Util.tabInText( "a\nb", 2 ) );

		float sum = 0f;
		// Ten additions of 0.10f rounded to 3 decimals land exactly on 1.0, where a plain float
		// sum ends slightly above it.
		for( int i = 0; i < 10; i++ )
			sum = Util.addFloats( sum, 0.10f, 3 );
		assertEquals( 1.0f, sum, 0f );

		Date start = new Date( 0 );
		// 23 hours after the start counts as one day and 22 hours as none; a null start gives 0.
		assertEquals( 1, Util.getDaysDiff( start, new Date( 23 * Util.ONE_HOUR ) ) );
		assertEquals( 0, Util.getDaysDiff( start, new Date( 22 * Util.ONE_HOUR ) ) );
		assertEquals( 0, Util.getDaysDiff( null, start ) );
		// 1000 days back is about 2.74 years, which counts as 2.
		assertEquals( 2f, Util.calcNumberYears( new Date( System.currentTimeMillis() - 1000L * 86400000 ) ), 0f );
	}

	@Test
	public void aTallImageScaledIntoAWideBoxFitsItsHeight()
	{
		BufferedImage tall = new BufferedImage( 1000, 2000, BufferedImage.TYPE_INT_RGB );
		// A 1000 by 2000 image fitted into 1300 by 1000 is bound by height, so the factor is 1000
		// / 2000 = 0.5 and the result is 500 by 1000.
		BufferedImage scaled = ImageUtil.scaleImage( tall, 1300, 1000, true );
		assertEquals( 500, scaled.getWidth() );
		assertEquals( 1000, scaled.getHeight() );
	}
}
