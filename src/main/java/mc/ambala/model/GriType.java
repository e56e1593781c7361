package mc.ambala.model;

import java.util.List;

/**
 * Answer whose payload is a list of GriTypeData grievance types.
 */
public class GriType extends BaseResponse<List<GriTypeData>> {
}
