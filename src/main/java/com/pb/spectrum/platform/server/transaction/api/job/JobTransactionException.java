/*
 * Checked exception that carries only a message, with no constructor for a cause.
 */
package com.pb.spectrum.platform.server.transaction.api.job;

public class JobTransactionException extends Exception
{
	public JobTransactionException(String message)
	{
		super(message);
	}
}
