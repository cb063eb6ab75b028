/*
 * Immutable pair of a report id and its output format, both fixed in the constructor and neither
 * checked for null.
 */
package com.pb.spectrum.platform.server.transaction.api.report;

public class ReportDescriptor
{
	private final String id;
	private final String outputFormat;

	public ReportDescriptor(String id, String outputFormat)
	{
		this.id = id;
		this.outputFormat = outputFormat;
	}

	public String getId()
	{
		return id;
	}

	public String getOutputFormat()
	{
		return outputFormat;
	}
}
