/*
 * Answer of the collector grievances call, carrying a list of grievances.
 */
package mc.ambala.model;

import java.util.List;

public class AllGrievancesofparticularCollector extends BaseResponse<List<AllGrievancesofparticularCollectorData>> {
}
