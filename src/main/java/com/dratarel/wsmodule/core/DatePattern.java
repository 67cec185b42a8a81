/*
 * Shares one German-locale SimpleDateFormat per pattern across all callers; the convert methods
 * are synchronized because SimpleDateFormat holds mutable state and is not thread-safe.
 */
package com.dratarel.wsmodule.core;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public enum DatePattern
{
	logUploaderFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"),
	yyyyMMdd("yyyy-MM-dd");

	private final SimpleDateFormat sdf;

	DatePattern(String pattern)
	{
		this.sdf = new SimpleDateFormat(pattern, Locale.GERMAN);
	}

	public synchronized String convert(Date date)
	{
		return sdf.format(date);
	}

	public synchronized Date convert(String date) throws ParseException
	{
		return sdf.parse(date);
	}
	
	public SimpleDateFormat getSimpleDateFormat()
	{
		return sdf;
	}

}
