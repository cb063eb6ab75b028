/*
 * Carries a job id fixed at construction, plus a runtime host and port that stay null and 0 until
 * their setters are called.
 */
package com.pb.spectrum.platform.server.runtime.api.job;

public class JobSubmitInfo
{
	private final String jobId;
	private String runtimeHostname;
	private int runtimePort;

	public JobSubmitInfo(String jobId)
	{
		this.jobId = jobId;
	}

	public String getJobId()
	{
		return jobId;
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
