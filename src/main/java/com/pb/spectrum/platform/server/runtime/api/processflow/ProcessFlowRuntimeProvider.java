/*
 * Contract for submitting a process flow, then reading a run's state and client files by the
 * process id that the submission gives.
 */
package com.pb.spectrum.platform.server.runtime.api.processflow;

import com.pb.spectrum.platform.server.runtime.api.job.FileResource;

import java.util.Collection;

public interface ProcessFlowRuntimeProvider
{
	ProcessFlowSubmitInfo submitProcessFlow(String processFlowId, ProcessflowSettings processflowSettings);

	String getState(String processId);

	Collection<FileResource> getClientFiles(String processId);
}
