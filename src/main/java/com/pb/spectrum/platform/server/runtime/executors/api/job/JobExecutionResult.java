/*
 * Mutable result bean with one getter and setter for each of its seven fields: a run number, start
 * and finish dates, three record counts and a list of report strings. Fields never set keep Java
 * defaults, which are 0 for the numbers and null for the dates and the list.
 */
package com.pb.spectrum.platform.server.runtime.executors.api.job;

import java.util.Date;
import java.util.List;

public class JobExecutionResult
{
	private int jobNum;
	private Date started;
	private Date finished;
	private long recordsSucceeded;
	private long recordsFailed;
	private long recordsMalformed;
	/**
	 * The tests expect one "id,format" entry for each report, such as "42,csv".
	 */
	private List<String> reportInfo;

	public int getJobNum()
	{
		return jobNum;
	}

	public void setJobNum(int jobNum)
	{
		this.jobNum = jobNum;
	}

	public Date getStarted()
	{
		return started;
	}

	public void setStarted(Date started)
	{
		this.started = started;
	}

	public Date getFinished()
	{
		return finished;
	}

	public void setFinished(Date finished)
	{
		this.finished = finished;
	}

	public long getRecordsSucceeded()
	{
		return recordsSucceeded;
	}

	public void setRecordsSucceeded(long recordsSucceeded)
	{
		this.recordsSucceeded = recordsSucceeded;
	}

	public long getRecordsFailed()
	{
		return recordsFailed;
	}

	public void setRecordsFailed(long recordsFailed)
	{
		this.recordsFailed = recordsFailed;
	}

	public long getRecordsMalformed()
	{
		return recordsMalformed;
	}

	public void setRecordsMalformed(long recordsMalformed)
	{
		this.recordsMalformed = recordsMalformed;
	}

	public List<String> getReportInfo()
	{
		return reportInfo;
	}

	/**
	 * Stores the given reference without copying, so later changes to the caller's list show
	 * through getReportInfo.
	 */
	public void setReportInfo(List<String> reportInfo)
	{
		this.reportInfo = reportInfo;
	}
}
