/*
 * Checks that setting a PageFormat gives ReportPane a minimum size equal to the page in points; a
 * default PageFormat uses letter paper, 612 by 792.
 */
package com.quaterio.report;

import static org.junit.Assert.assertEquals;

import java.awt.Dimension;
import java.awt.print.PageFormat;

import org.junit.Test;

public class ReportPaneTest
{
	@Test
	public void aNewPageFormatSizesThePaneToThePage()
	{
		PageFormat letter = new PageFormat();
		ReportPane pane = new ReportPane( null, letter );
		pane.setPageFormat( letter );
		assertEquals( new Dimension( 612, 792 ), pane.getMinimumSize() );
	}
}
