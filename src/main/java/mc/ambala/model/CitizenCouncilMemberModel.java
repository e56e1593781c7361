/*
 * Answer whose payload is a list of CitizenCouncilMemberModelData entries.
 */
package mc.ambala.model;

import java.util.List;

public class CitizenCouncilMemberModel extends BaseResponse<List<CitizenCouncilMemberModelData>> {
}
