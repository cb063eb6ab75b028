// In-memory stand-in for the hosting server's runtime and transaction store.
import com.pb.spectrum.platform.server.runtime.api.job.*;
import com.pb.spectrum.platform.server.runtime.api.processflow.*;
import com.pb.spectrum.platform.server.transaction.api.job.*;
import com.pb.spectrum.platform.server.transaction.api.processflow.*;
import com.pb.spectrum.platform.server.transaction.api.report.*;

import java.util.*;

public class InMemoryServer implements JobRuntimeProvider, JobTransactionProvider, ReportTransactionProvider, ProcessFlowRuntimeProvider, ProcessFlowTransactionProvider
{
	public final Map<String, List<String>> comments = new HashMap<>();
	private final Map<String, JobStatus> jobs = new HashMap<>();
	private final Map<String, Collection<ReportDescriptor>> reports = new HashMap<>();
	private final Map<String, ProcessFlowStatus> flows = new HashMap<>();
	private final Map<String, String> states = new HashMap<>();
	private final Map<String, Collection<FileResource>> files = new HashMap<>();

	public JobSubmitInfo submitJob(String jobDefinitionId, JobOptions options)
	{
		refuseEmpty(jobDefinitionId);
		int num = jobs.size() + 1;
		jobs.put("job-" + num, new JobStatus(num, "RUNNING", new Date(), null, 0, 0, 0));
		return new JobSubmitInfo("job-" + num);
	}

	public JobStatus getJob(String jobId)
	{
		return jobs.get(jobId);
	}

	public void addComment(String jobId, String comment) throws JobTransactionException
	{
		if (!jobs.containsKey(jobId))
			throw new JobTransactionException("Job " + jobId + " not found");
		comments.computeIfAbsent(jobId, id -> new ArrayList<>()).add(comment);
	}

	public Collection<ReportDescriptor> listReports(String jobId)
	{
		return reports.getOrDefault(jobId, List.of());
	}

	public void endJob(String jobId, String status, long succeeded, long failed, long malformed, ReportDescriptor... jobReports)
	{
		JobStatus job = jobs.get(jobId);
		jobs.put(jobId, new JobStatus(job.getNum(), status, job.getStarted(), new Date(), succeeded, failed, malformed));
		reports.put(jobId, List.of(jobReports));
	}

	public ProcessFlowSubmitInfo submitProcessFlow(String processFlowId, ProcessflowSettings processflowSettings)
	{
		refuseEmpty(processFlowId);
		int num = flows.size() + 1;
		flows.put("pflow-" + num, new ProcessFlowStatus(num));
		endProcessFlow("pflow-" + num, "RUNNING");
		return new ProcessFlowSubmitInfo("pflow-" + num);
	}

	public String getState(String processId)
	{
		return Objects.requireNonNull(states.get(processId), "Process flow " + processId + " not found");
	}

	public Collection<FileResource> getClientFiles(String processId)
	{
		return files.get(processId);
	}

	public ProcessFlowStatus getProcessFlowStatus(String processFlowId)
	{
		return flows.get(processFlowId);
	}

	public void endProcessFlow(String processId, String state, FileResource... clientFiles)
	{
		states.put(processId, state);
		files.put(processId, List.of(clientFiles));
	}

	private static void refuseEmpty(String definitionId)
	{
		if (definitionId.isEmpty())
			throw new IllegalArgumentException("Empty definition id");
	}
}
