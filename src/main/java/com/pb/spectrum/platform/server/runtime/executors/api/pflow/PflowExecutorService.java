/*
 * Contract for starting a process flow and querying the run by the process id that
 * startProcessFlow returns. It covers the run's state, its file resources and its number, and
 * failures surface as PflowExecutorServiceException.
 */
package com.pb.spectrum.platform.server.runtime.executors.api.pflow;

import com.pb.spectrum.platform.server.runtime.api.job.FileResource;
import com.pb.spectrum.platform.server.runtime.api.processflow.ProcessFlowSubmitInfo;
import com.pb.spectrum.platform.server.runtime.api.processflow.ProcessflowSettings;

import java.util.Collection;

public interface PflowExecutorService
{
	ProcessFlowSubmitInfo startProcessFlow(String processFlowId, ProcessflowSettings processflowSettings) throws PflowExecutorServiceException;

	String getExecutionState(String processId) throws PflowExecutorServiceException;

	Collection<FileResource> getFileResources(String processId) throws PflowExecutorServiceException;

	/**
	 * The tests pass the process id that startProcessFlow returned here.
	 */
	int getProcessNumber(String processFlowId) throws PflowExecutorServiceException;
}
