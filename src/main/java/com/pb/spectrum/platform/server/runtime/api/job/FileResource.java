/*
 * Immutable wrapper for a file name, which is not checked for null.
 */
package com.pb.spectrum.platform.server.runtime.api.job;

public class FileResource
{
	private final String name;

	public FileResource(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}
}
