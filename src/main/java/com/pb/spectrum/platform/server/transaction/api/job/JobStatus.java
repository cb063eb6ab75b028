/*
 * Immutable snapshot of one job run: its number, status text, start and finish dates and three
 * record counts, all fixed in the constructor. There are no setters, so any change to a run needs
 * a new instance.
 */
package com.pb.spectrum.platform.server.transaction.api.job;

import java.util.Date;

public class JobStatus
{
	private final int num;
	private final String status;
	private final Date started;
	/**
	 * May be null, since the constructor checks nothing, and the in-memory server passes null
	 * until a run is ended.
	 */
	private final Date finished;
	private final long recordsSucceeded;
	private final long recordsFailed;
	private final long recordsMalformed;

	public JobStatus(int num, String status, Date started, Date finished, long recordsSucceeded, long recordsFailed, long recordsMalformed)
	{
		this.num = num;
		this.status = status;
		this.started = started;
		this.finished = finished;
		this.recordsSucceeded = recordsSucceeded;
		this.recordsFailed = recordsFailed;
		this.recordsMalformed = recordsMalformed;
	}

	public int getNum()
	{
		return num;
	}

	public String getStatus()
	{
		return status;
	}

	public Date getStarted()
	{
		return started;
	}

	public Date getFinished()
	{
		return finished;
	}

	public long getRecordsSucceeded()
	{
		return recordsSucceeded;
	}

	public long getRecordsFailed()
	{
		return recordsFailed;
	}

	public long getRecordsMalformed()
	{
		return recordsMalformed;
	}
}
