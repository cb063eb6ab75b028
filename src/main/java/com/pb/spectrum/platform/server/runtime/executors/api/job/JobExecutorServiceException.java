/*
 * Checked exception built either from a message or from a wrapped cause.
 */
package com.pb.spectrum.platform.server.runtime.executors.api.job;

public class JobExecutorServiceException extends Exception
{
	public JobExecutorServiceException(String message)
	{
		super(message);
	}

	public JobExecutorServiceException(Throwable cause)
	{
		super(cause);
	}
}
