package mc.ambala.model;

import java.util.List;

/**
 * Answer carrying the property ids that PropertyIdSpinnerAdapter lists.
 */
public class GetAllPropertyId extends BaseResponse<List<GetAllPropertyIdData>> {
}
