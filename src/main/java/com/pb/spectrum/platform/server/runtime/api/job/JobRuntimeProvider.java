/*
 * Contract for submitting a job definition by id and getting its submission info back.
 */
package com.pb.spectrum.platform.server.runtime.api.job;

public interface JobRuntimeProvider
{
	JobSubmitInfo submitJob(String jobDefinitionId, JobOptions options);
}
