/*
 * Carries a process id fixed at construction, plus a runtime host name and port that can be set
 * later. Until their setters run, the host is null and the port is 0.
 */
package com.pb.spectrum.platform.server.runtime.api.processflow;

public class ProcessFlowSubmitInfo
{
	private final String processId;
	private String runtimeHostname;
	private int runtimePort;

	public ProcessFlowSubmitInfo(String processId)
	{
		this.processId = processId;
	}

	public String getProcessId()
	{
		return processId;
	}

	public String getRuntimeHostname()
	{
		return runtimeHostname;
	}

	public void setRuntimeHostname(String runtimeHostname)
	{
		this.runtimeHostname = runtimeHostname;
	}

	public int getRuntimePort()
	{
		return runtimePort;
	}

	public void setRuntimePort(int runtimePort)
	{
		this.runtimePort = runtimePort;
	}
}
