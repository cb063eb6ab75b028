/*
 * Checks both executor services through an Example host and its in-memory server. Each test starts
 * runs through a service, moves them on directly with the server's endJob or endProcessFlow, and
 * then compares what the service reports with what the server holds. JUnit 4 builds a new instance
 * of the test class for each test method, so every test gets a fresh host whose run numbering
 * starts at 1.
 */
import com.pb.spectrum.platform.server.runtime.api.job.*;
import com.pb.spectrum.platform.server.runtime.api.processflow.ProcessflowSettings;
import com.pb.spectrum.platform.server.runtime.executors.api.job.*;
import com.pb.spectrum.platform.server.runtime.executors.api.pflow.*;
import com.pb.spectrum.platform.server.transaction.api.report.ReportDescriptor;

import java.util.List;

import org.junit.Test;

import static org.junit.Assert.*;

public class ExecutorServicesTest
{
	private final Example host = new Example();

	/**
	 * Starts a job under definition id "load" and checks that the submission carries the host and
	 * port set in Example's constructor. It then returns the job id, which is the key the service
	 * and the server share.
	 */
	private String startJob() throws Exception
	{
		var info = host.jobService.startJob("load", new JobOptions());
		assertEquals("localhost:8080", info.getRuntimeHostname() + ":" + info.getRuntimePort());
		return info.getJobId();
	}

	private String startProcessFlow() throws Exception
	{
		var info = host.pflowService.startProcessFlow("flow", new ProcessflowSettings());
		assertEquals("localhost:8080", info.getRuntimeHostname() + ":" + info.getRuntimePort());
		return info.getProcessId();
	}

	@Test
	public void startJobGivesTheRunsId() throws Exception
	{
		// The server must hold a status under the returned id.
		assertNotNull(host.server.getJob(startJob()));
	}

	@Test
	public void jobState() throws Exception
	{
		String jobId = startJob();
		// Ends the run with zero counts and no reports.
		host.server.endJob(jobId, "FAILED", 0, 0, 0);
		assertEquals("FAILED", host.jobService.getExecutionState(jobId));
	}

	@Test
	public void comment() throws Exception
	{
		String jobId = startJob();
		host.jobService.addComment(jobId, "checked");
		assertEquals(List.of("checked"), host.server.comments.get(jobId));
	}

	@Test
	public void result() throws Exception
	{
		String jobId = startJob();
		host.server.endJob(jobId, "SUCCEEDED", 7, 2, 1, new ReportDescriptor("42", "csv"), new ReportDescriptor("43", "pdf"));
		var job = host.server.getJob(jobId);
		var result = host.jobService.getExecutionResult(jobId);
		// Record counts are long, so the expected values are written 7L, 2L and 1L. A plain 7
		// would box to Integer, which never equals a Long, so the list comparison would fail. Both
		// dates are taken from the server's own status.
		assertEquals(List.of(1, job.getStarted(), job.getFinished(), 7L, 2L, 1L, List.of("42,csv", "43,pdf")),
				List.of(result.getJobNum(), result.getStarted(), result.getFinished(), result.getRecordsSucceeded(),
						result.getRecordsFailed(), result.getRecordsMalformed(), result.getReportInfo()));
	}

	@Test
	public void jobNumber() throws Exception
	{
		startJob();
		// The first start takes number 1, so the second run, whose id is passed here, is expected
		// as 2.
		assertEquals(2, host.jobService.getJobNumber(startJob()));
	}

	@Test
	public void startProcessFlowGivesTheRunsId() throws Exception
	{
		assertNotNull(host.server.getProcessFlowStatus(startProcessFlow()));
	}

	@Test
	public void processFlowState() throws Exception
	{
		String processId = startProcessFlow();
		// Overwrites the RUNNING state that was set at submission.
		host.server.endProcessFlow(processId, "FINISHED");
		assertEquals("FINISHED", host.pflowService.getExecutionState(processId));
	}

	@Test
	public void fileResources() throws Exception
	{
		String processId = startProcessFlow();
		var file = new FileResource("out.csv");
		host.server.endProcessFlow(processId, "FINISHED", file);
		// FileResource does not override equals, so the comparison only passes if the very same
		// instance comes back.
		assertEquals(List.of(file), host.pflowService.getFileResources(processId));
	}

	@Test
	public void processNumber() throws Exception
	{
		startProcessFlow();
		assertEquals(2, host.pflowService.getProcessNumber(startProcessFlow()));
	}

	@Test
	public void unknownJob() throws Exception
	{
		// An unknown id is expected to give three different outcomes. getExecutionState throws
		// with the text as its own message, getJobNumber gives -1 with no exception, and
		// getExecutionResult throws an exception whose cause carries the text.
		assertEquals("Job nope not found", assertThrows(JobExecutorServiceException.class, () -> host.jobService.getExecutionState("nope")).getMessage());
		assertEquals(-1, host.jobService.getJobNumber("nope"));
		assertEquals("Job nope not found", assertThrows(JobExecutorServiceException.class, () -> host.jobService.getExecutionResult("nope")).getCause().getMessage());
	}

	@Test
	public void refusedSubmission()
	{
		// The server refuses an empty id with an IllegalArgumentException. Each service is
		// expected to surface that as its own checked exception with the same message.
		assertEquals("Empty definition id", assertThrows(JobExecutorServiceException.class, () -> host.jobService.startJob("", new JobOptions())).getMessage());
		assertEquals("Empty definition id", assertThrows(PflowExecutorServiceException.class, () -> host.pflowService.startProcessFlow("", new ProcessflowSettings())).getMessage());
	}

	@Test
	public void unknownProcessFlow() throws Exception
	{
		assertEquals(-1, host.pflowService.getProcessNumber("nope"));
		// The server's getState throws NullPointerException for an unknown id, while
		// getProcessNumber is expected to give -1 instead of throwing.
		assertThrows(PflowExecutorServiceException.class, () -> host.pflowService.getExecutionState("nope"));
	}
}
