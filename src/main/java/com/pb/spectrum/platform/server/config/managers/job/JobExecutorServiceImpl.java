/*
 * Serves job requests through three injected providers: a runtime provider submits jobs, a job
 * transaction provider supplies stored status, and a report transaction provider lists a job's
 * reports. After submission, the submit info is stamped with the runtime hostname and port from
 * the platform configuration manager, so callers learn where the job runs. Lookups fetch the
 * stored JobStatus and either return one field or copy several into a JobExecutionResult. Failures
 * are rethrown as JobExecutorServiceException, and each collaborator must be set through its
 * setter before methods that use it are called.
 */
package com.pb.spectrum.platform.server.config.managers.job;

import com.pb.spectrum.api.security.SystemMethod;
import com.pb.spectrum.platform.server.config.core.platform.PlatformConfigurationManager;
import com.pb.spectrum.platform.server.runtime.api.job.JobOptions;
import com.pb.spectrum.platform.server.runtime.api.job.JobRuntimeProvider;
import com.pb.spectrum.platform.server.runtime.api.job.JobSubmitInfo;
import com.pb.spectrum.platform.server.runtime.executors.api.job.JobExecutionResult;
import com.pb.spectrum.platform.server.runtime.executors.api.job.JobExecutorService;
import com.pb.spectrum.platform.server.runtime.executors.api.job.JobExecutorServiceException;
import com.pb.spectrum.platform.server.transaction.api.job.JobStatus;
import com.pb.spectrum.platform.server.transaction.api.job.JobTransactionException;
import com.pb.spectrum.platform.server.transaction.api.job.JobTransactionProvider;
import com.pb.spectrum.platform.server.transaction.api.report.ReportDescriptor;
import com.pb.spectrum.platform.server.transaction.api.report.ReportTransactionProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class JobExecutorServiceImpl implements JobExecutorService
{
    /**
     * The logger is keyed to the JobExecutorService interface rather than this class, so output
     * appears under that category.
     */
    private static final Log log = LogFactory.getLog(JobExecutorService.class);
    private PlatformConfigurationManager platformConfigurationManager;
    private JobRuntimeProvider jobRuntimeProvider;
    private JobTransactionProvider jobTransactionProvider;
    private ReportTransactionProvider reportTransactionProvider;

    
    public void setPlatformConfigurationManager(PlatformConfigurationManager platformConfigurationManager)
    {
        this.platformConfigurationManager = platformConfigurationManager;
    }

    public void setJobRuntimeProvider(JobRuntimeProvider runtimeProvider) {
    	jobRuntimeProvider = runtimeProvider;
	}

	public void setJobTransactionProvider(JobTransactionProvider jobTransactionProvider) {
		this.jobTransactionProvider = jobTransactionProvider;
	}

	public void setReportTransactionProvider(ReportTransactionProvider reportTransactionProvider) {
		this.reportTransactionProvider = reportTransactionProvider;
	}

    
	/**
	 * Submission happens first and host and port stamping only after it succeeds; if stamping
	 * throws, the job has already been submitted even though the caller gets an exception.
	 */
	public JobSubmitInfo startJob(String jobDefinitionId, JobOptions options) throws JobExecutorServiceException {
        try
        {
        	JobSubmitInfo jobSubmitInfo = jobRuntimeProvider.submitJob(jobDefinitionId, options);
            initializeJobSubmitInfo(jobSubmitInfo);
            return jobSubmitInfo;
        }
        catch (Exception e)
        {
            // Any failure, checked or not, becomes a JobExecutorServiceException carrying only the
            // message; the original exception is visible only when debug logging is on.
            if(log.isDebugEnabled())
            {
                log.debug(e);
            }
            throw new JobExecutorServiceException(e.getMessage());
        }
    }
    
    /**
     * Copies the runtime hostname and port from platform configuration into the submit info,
     * changing it in place.
     */
    @SystemMethod
    private void initializeJobSubmitInfo(JobSubmitInfo jobSubmitInfo)
    {
        jobSubmitInfo.setRuntimeHostname(platformConfigurationManager.getRuntimeHostname());
        jobSubmitInfo.setRuntimePort(platformConfigurationManager.getRuntimePort());
        
    }
    
    public String getExecutionState(String jobId) throws JobExecutorServiceException {
    	try {
    		JobStatus job = jobTransactionProvider.getJob(jobId);
    		// A missing job is signalled with a RuntimeException that the catch below turns into a
    		// JobExecutorServiceException with the message "Job <id> not found".
    		if(job == null)
    			throw new RuntimeException("Job " + jobId + " not found");

    		return job.getStatus();    		
    	} 
    	catch(RuntimeException | JobTransactionException e) {
    		if(log.isDebugEnabled())
    			log.debug(e);
    		throw new JobExecutorServiceException(e.getMessage());
    	}
    }

    public void addComment(String jobId, String comment) throws JobExecutorServiceException {
    	try {
			// Only JobTransactionException is wrapped, so runtime exceptions from the provider
			// reach the caller unchanged.
			jobTransactionProvider.addComment(jobId, comment);
    	} catch (JobTransactionException e) {
    		if(log.isDebugEnabled())
    			log.debug(e);
    		throw new JobExecutorServiceException(e.getMessage());
    	}
    }

	@SuppressWarnings("deprecation")
	public JobExecutionResult getExecutionResult(String jobId) throws JobExecutorServiceException {
		try {

			JobStatus job = jobTransactionProvider.getJob(jobId);
			// The not-found exception is caught by the generic catch below and wrapped with its
			// cause, unlike the message-only wrapping in the other methods.
			if(job == null)
				throw new RuntimeException("Job " + jobId + " not found");
			
			JobExecutionResult result = new JobExecutionResult();
			result.setJobNum(job.getNum());
			result.setStarted(job.getStarted());
			result.setFinished(job.getFinished());
			result.setRecordsFailed(job.getRecordsFailed());
			result.setRecordsMalformed(job.getRecordsMalformed());
			result.setRecordsSucceeded(job.getRecordsSucceeded());
				
			// each entry is "<report id>,<output format>"
			List<String> reportInfo = new ArrayList<String>();

			// A descriptor with id r7 and output format PDF yields the entry "r7,PDF"; an empty
			// collection gives an empty list.
			Collection<ReportDescriptor> reports = reportTransactionProvider.listReports(jobId);
			for(ReportDescriptor desc : reports) {
				reportInfo.add(desc.getId() + "," + desc.getOutputFormat());
			}
			result.setReportInfo(reportInfo);
			
			return result;

		} catch (Exception e) {
			throw new JobExecutorServiceException(e);
		}
	}

	@SystemMethod
	public int getJobNumber(String jobId) throws JobExecutorServiceException {
		try {
			// Unlike getExecutionState, an unknown job is not an error here.
			JobStatus job = jobTransactionProvider.getJob(jobId);
			
			// -1 when the job is unknown
			return (job != null) ? job.getNum() : -1;
		} catch (JobTransactionException e) {
			throw new JobExecutorServiceException(e);
		}
	}
}
