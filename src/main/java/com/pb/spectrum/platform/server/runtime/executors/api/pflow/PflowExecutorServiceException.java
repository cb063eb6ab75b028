/*
 * Checked exception built either from a message or from a wrapped cause.
 */
package com.pb.spectrum.platform.server.runtime.executors.api.pflow;

public class PflowExecutorServiceException extends Exception
{
	public PflowExecutorServiceException(String message)
	{
		super(message);
	}

	public PflowExecutorServiceException(Throwable cause)
	{
		super(cause);
	}
}
