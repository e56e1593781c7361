package mc.ambala.model;

import java.util.List;

/**
 * Answer whose payload is a list of GetAllComplaintofSingleCitizenData entries.
 */
public class GetAllComplaintofSingleCitizen extends BaseResponse<List<GetAllComplaintofSingleCitizenData>> {
}
