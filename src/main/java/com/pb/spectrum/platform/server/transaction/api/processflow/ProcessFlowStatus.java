/*
 * Immutable holder for a process flow run's number, set once in the constructor.
 */
package com.pb.spectrum.platform.server.transaction.api.processflow;

public class ProcessFlowStatus
{
	private final int processNum;

	public ProcessFlowStatus(int processNum)
	{
		this.processNum = processNum;
	}

	public int getProcessNum()
	{
		return processNum;
	}
}
