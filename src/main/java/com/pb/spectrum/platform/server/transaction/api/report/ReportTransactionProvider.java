/*
 * Contract for listing the report descriptors of one job by its id.
 */
package com.pb.spectrum.platform.server.transaction.api.report;

import java.util.Collection;

public interface ReportTransactionProvider
{
	Collection<ReportDescriptor> listReports(String jobId);
}
