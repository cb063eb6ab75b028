// Does the host's part: joins both services to the stand-in and prints each service method's answer.
import com.pb.spectrum.platform.server.config.core.platform.PlatformConfigurationManager;
import com.pb.spectrum.platform.server.config.managers.job.JobExecutorServiceImpl;
import com.pb.spectrum.platform.server.config.managers.processflow.PflowExecutorServiceImpl;
import com.pb.spectrum.platform.server.runtime.api.job.*;
import com.pb.spectrum.platform.server.runtime.api.processflow.ProcessflowSettings;
import com.pb.spectrum.platform.server.transaction.api.report.ReportDescriptor;

/**
 * One server object fills every provider role for both services. A run started through either
 * service is therefore the same record that endJob and endProcessFlow change later on that server.
 */
public class Example
{
	final InMemoryServer server = new InMemoryServer();
	final JobExecutorServiceImpl jobService = new JobExecutorServiceImpl();
	final PflowExecutorServiceImpl pflowService = new PflowExecutorServiceImpl();

	Example()
	{
		// Both services get this single host and port, and the tests expect every submission to
		// report localhost:8080.
		PlatformConfigurationManager config = new PlatformConfigurationManager("localhost", 8080);
		jobService.setPlatformConfigurationManager(config);
		jobService.setJobRuntimeProvider(server);
		jobService.setJobTransactionProvider(server);
		jobService.setReportTransactionProvider(server);
		pflowService.setPlatformConfigurationManager(config);
		pflowService.setProcessFlowRuntimeProvider(server);
		pflowService.setProcessFlowTransactionProvider(server);
	}

	public static void main(String[] args) throws Exception
	{
		new Example().run(args);
	}

	/**
	 * Expects args[0] as a job definition id and args[1] as a process flow id. Fewer than two
	 * arguments throws ArrayIndexOutOfBoundsException, and the tests expect an empty id to fail
	 * with the service's own exception.
	 */
	void run(String[] args) throws Exception
	{
		var job = jobService.startJob(args[0], new JobOptions());
		String jobId = job.getJobId();
		System.out.println("startJob: " + jobId + " on " + job.getRuntimeHostname() + ":" + job.getRuntimePort());
		jobService.addComment(jobId, "checked");
		// Reads the server's public comments map directly to show that the comment reached it
		// under the same job id.
		System.out.println("addComment: " + server.comments.get(jobId));
		// Ends the run directly on the server, which must already hold jobId, since endJob reads
		// the existing status to keep its number and start date. It records 120 succeeded, 3
		// failed and 1 malformed records plus two reports, and the service calls below read these
		// back.
		server.endJob(jobId, "SUCCEEDED", 120, 3, 1, new ReportDescriptor("42", "csv"), new ReportDescriptor("43", "pdf"));
		System.out.println("getExecutionState: " + jobService.getExecutionState(jobId));
		var result = jobService.getExecutionResult(jobId);
		// On a new server this is the first job, so its number is 1. The tests expect the reports
		// as "id,format" strings such as "42,csv".
		System.out.println("getExecutionResult: run " + result.getJobNum() + ", " + result.getStarted() + " to " + result.getFinished()
				+ ", records " + result.getRecordsSucceeded() + " succeeded "
				+ result.getRecordsFailed() + " failed " + result.getRecordsMalformed() + " malformed, reports " + result.getReportInfo());
		System.out.println("getJobNumber: " + jobService.getJobNumber(jobId));

		var pflow = pflowService.startProcessFlow(args[1], new ProcessflowSettings());
		String processId = pflow.getProcessId();
		System.out.println("startProcessFlow: " + processId + " on " + pflow.getRuntimeHostname() + ":" + pflow.getRuntimePort());
		// Replaces the RUNNING state that the server recorded at submission and attaches two
		// client files.
		server.endProcessFlow(processId, "FINISHED", new FileResource("out.csv"), new FileResource("summary.txt"));
		System.out.println("getExecutionState: " + pflowService.getExecutionState(processId));
		System.out.println("getFileResources: " + pflowService.getFileResources(processId).stream().map(FileResource::getName).toList());
		System.out.println("getProcessNumber: " + pflowService.getProcessNumber(processId));
	}
}
