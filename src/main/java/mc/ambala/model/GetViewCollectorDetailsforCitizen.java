package mc.ambala.model;

import java.util.List;

/**
 * Answer carrying the list of collectors for the citizen's property.
 */
public class GetViewCollectorDetailsforCitizen extends BaseResponse<List<GetViewCollectorDetailsforCitizenData>> {
}
