/*
 * Answer whose payload is a list of CitizenGarbageDisposalData entries.
 */
package mc.ambala.model;

import java.util.List;

public class CitizenGarbageDisposal extends BaseResponse<List<CitizenGarbageDisposalData>> {
}
