package mc.ambala.model;

import java.util.List;

/**
 * Answer carrying the list of months, each a GetAllMonthsData.
 */
public class GetAllMonths extends BaseResponse<List<GetAllMonthsData>> {
}
