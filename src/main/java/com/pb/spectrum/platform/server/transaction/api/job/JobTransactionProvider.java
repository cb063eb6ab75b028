/*
 * Contract for reading a job's status and adding a comment, both by job id.
 */
package com.pb.spectrum.platform.server.transaction.api.job;

public interface JobTransactionProvider
{
	JobStatus getJob(String jobId) throws JobTransactionException;

	void addComment(String jobId, String comment) throws JobTransactionException;
}
