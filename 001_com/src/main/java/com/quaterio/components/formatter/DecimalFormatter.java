/*
 * A DecimalFormat with thousands grouping and at most two fraction digits, so 1234.5 prints as
 * 1,234.5.
 */
package com.quaterio.components.formatter;

import java.text.DecimalFormat;

public class DecimalFormatter
	extends DecimalFormat
{
	public DecimalFormatter()
	{
		super("#,###.##");
	}
}
