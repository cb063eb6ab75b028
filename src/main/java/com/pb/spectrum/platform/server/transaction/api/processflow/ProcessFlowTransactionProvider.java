/*
 * Contract for looking up a process flow run's status by id.
 */
package com.pb.spectrum.platform.server.transaction.api.processflow;

public interface ProcessFlowTransactionProvider
{
	ProcessFlowStatus getProcessFlowStatus(String processFlowId) throws ProcessFlowTransactionException;
}
