/*
 * A DecimalFormat with thousands grouping and no fraction digits.
 */
package com.quaterio.components.formatter;

import java.text.DecimalFormat;

public class IntFormatter
	extends DecimalFormat
{
	public static boolean			enabled							= false;

	public IntFormatter()
	{
		super("#,###");
	}
}
