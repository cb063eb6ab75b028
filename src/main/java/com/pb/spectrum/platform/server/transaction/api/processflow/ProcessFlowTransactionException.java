/*
 * Checked exception that carries only a message, with no constructor for a cause.
 */
package com.pb.spectrum.platform.server.transaction.api.processflow;

public class ProcessFlowTransactionException extends Exception
{
	public ProcessFlowTransactionException(String message)
	{
		super(message);
	}
}
