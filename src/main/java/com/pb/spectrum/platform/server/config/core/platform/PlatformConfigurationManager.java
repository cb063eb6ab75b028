/*
 * Holds a runtime host name and port that are fixed in the constructor and only read afterwards.
 */
package com.pb.spectrum.platform.server.config.core.platform;

public class PlatformConfigurationManager
{
	private final String runtimeHostname;
	private final int runtimePort;

	public PlatformConfigurationManager(String runtimeHostname, int runtimePort)
	{
		this.runtimeHostname = runtimeHostname;
		this.runtimePort = runtimePort;
	}

	public String getRuntimeHostname()
	{
		return runtimeHostname;
	}

	public int getRuntimePort()
	{
		return runtimePort;
	}
}
