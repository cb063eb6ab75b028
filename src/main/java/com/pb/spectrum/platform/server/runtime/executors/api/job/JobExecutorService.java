/*
 * Contract for starting a job and then querying the run by the id that startJob returns: its
 * state, a comment, its full result and its run number. Each method reports failure as
 * JobExecutorServiceException.
 */
package com.pb.spectrum.platform.server.runtime.executors.api.job;

import com.pb.spectrum.platform.server.runtime.api.job.JobOptions;
import com.pb.spectrum.platform.server.runtime.api.job.JobSubmitInfo;

public interface JobExecutorService
{
	JobSubmitInfo startJob(String jobDefinitionId, JobOptions options) throws JobExecutorServiceException;

	String getExecutionState(String jobId) throws JobExecutorServiceException;

	void addComment(String jobId, String comment) throws JobExecutorServiceException;

	JobExecutionResult getExecutionResult(String jobId) throws JobExecutorServiceException;

	int getJobNumber(String jobId) throws JobExecutorServiceException;
}
