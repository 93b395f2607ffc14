/*
 * A DecimalFormat whose % suffix multiplies by 100, so 0.25 prints as 25%.
 */
package com.quaterio.components.formatter;

import java.text.DecimalFormat;

public class PercentFormatter
	extends DecimalFormat
{
	public PercentFormatter()
	{
		super("###%");
	}
}
