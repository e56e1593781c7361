package mc.ambala.model;

import java.util.List;

/**
 * Answer whose payload is the list of subtypes for one grievance type.
 */
public class GriSubType extends BaseResponse<List<GriSubTypeData>> {
}
