/*
 * Answer whose payload is a list of CollectorViewGarbageDisposalData entries.
 */
package mc.ambala.model;

import java.util.List;

public class CollectorViewGarbageDisposal extends BaseResponse<List<CollectorViewGarbageDisposalData>> {
}
