/*
 * Starts process flows and reports on them through two providers: a runtime provider for
 * submission, live state and client files, and a transaction provider for the stored process
 * number. After submission, the submit info is stamped with the runtime hostname and port from the
 * platform configuration manager. Checked and runtime failures from submission and state lookup
 * are rethrown as PflowExecutorServiceException, keeping only the message.
 */
package com.pb.spectrum.platform.server.config.managers.processflow;

import com.pb.spectrum.api.security.SystemMethod;
import com.pb.spectrum.platform.server.config.core.platform.PlatformConfigurationManager;
import com.pb.spectrum.platform.server.runtime.api.job.FileResource;
import com.pb.spectrum.platform.server.runtime.api.processflow.ProcessFlowRuntimeProvider;
import com.pb.spectrum.platform.server.runtime.api.processflow.ProcessFlowSubmitInfo;
import com.pb.spectrum.platform.server.runtime.api.processflow.ProcessflowSettings;
import com.pb.spectrum.platform.server.runtime.executors.api.pflow.PflowExecutorService;
import com.pb.spectrum.platform.server.runtime.executors.api.pflow.PflowExecutorServiceException;
import com.pb.spectrum.platform.server.transaction.api.processflow.ProcessFlowStatus;
import com.pb.spectrum.platform.server.transaction.api.processflow.ProcessFlowTransactionException;
import com.pb.spectrum.platform.server.transaction.api.processflow.ProcessFlowTransactionProvider;

import java.util.Collection;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PflowExecutorServiceImpl implements PflowExecutorService
{
    /**
     * Keyed to the PflowExecutorService interface, like the job service's logger.
     */
    private static Log log = LogFactory.getLog(PflowExecutorService.class);
    private PlatformConfigurationManager platformConfigurationManager;
    private ProcessFlowRuntimeProvider processFlowRuntimeProvider;
    private ProcessFlowTransactionProvider processFlowTransactionProvider;
    
    public void setPlatformConfigurationManager(PlatformConfigurationManager platformConfigurationManager)
    {
        this.platformConfigurationManager = platformConfigurationManager;
    }

    public void setProcessFlowRuntimeProvider(ProcessFlowRuntimeProvider runtimeProvider) {
    	this.processFlowRuntimeProvider = runtimeProvider;
	}

	public void setProcessFlowTransactionProvider(ProcessFlowTransactionProvider transProvider) {
    	this.processFlowTransactionProvider = transProvider;
	}

    /**
     * Submission must succeed before host and port are filled in; a failure in either step reaches
     * the caller as a PflowExecutorServiceException.
     */
    public ProcessFlowSubmitInfo startProcessFlow(String processFlowId, ProcessflowSettings processflowSettings) throws PflowExecutorServiceException
    {   
    	ProcessFlowSubmitInfo submitInfo;
        try
        {
        	submitInfo = processFlowRuntimeProvider.submitProcessFlow(processFlowId, processflowSettings);
        	populateConfigProperties(submitInfo);
        } catch (RuntimeException rme) {
			if(log.isDebugEnabled())
				log.debug(rme);
			throw new PflowExecutorServiceException(rme.getMessage());
		} catch (Exception e)
        {
            if(log.isDebugEnabled())
                log.debug(e);
            throw new PflowExecutorServiceException(e.getMessage());
        }
        
        return submitInfo;
    }
    
    public String getExecutionState(String processId) throws PflowExecutorServiceException{
    	try {
			// State comes from the runtime provider, not from the stored process flow status that
			// getProcessNumber reads.
			return processFlowRuntimeProvider.getState(processId);
    	} catch (Exception e) {
    		if(log.isDebugEnabled())
    			log.debug(e);
    		throw new PflowExecutorServiceException(e.getMessage());
		}
    }
    
    public Collection<FileResource> getFileResources(String processId) throws PflowExecutorServiceException {
    	// Not wrapped: whatever the runtime provider throws or returns passes to the caller
    	// unchanged.
    	return processFlowRuntimeProvider.getClientFiles(processId);
    }
    
    public int getProcessNumber(String processFlowId) throws PflowExecutorServiceException {
    	try {
			// A transaction failure is wrapped with its cause; an unknown id gives -1 rather than
			// an exception.
			ProcessFlowStatus status = processFlowTransactionProvider.getProcessFlowStatus(processFlowId);
			
			// -1 when the process flow is unknown
			return (status != null) ? status.getProcessNum() : -1;
		} catch (ProcessFlowTransactionException e) {
			throw new PflowExecutorServiceException(e);
		}
    }
    
    /**
     * Changes the submit info in place with the configured runtime host and port, as the job
     * service does for job submissions.
     */
    @SystemMethod
    private void populateConfigProperties(ProcessFlowSubmitInfo submitInfo)
    {
    	submitInfo.setRuntimeHostname(platformConfigurationManager.getRuntimeHostname());
    	submitInfo.setRuntimePort(platformConfigurationManager.getRuntimePort());
    }
    
}
