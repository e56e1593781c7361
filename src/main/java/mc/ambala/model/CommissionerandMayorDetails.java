/*
 * Answer carrying the list that CommissionerandMayorDetailsAdapter shows as cards.
 */
package mc.ambala.model;

import java.util.List;

public class CommissionerandMayorDetails extends BaseResponse<List<CommissionerandMayorDetailsData>> {
}
