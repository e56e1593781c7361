package mc.ambala.model;

import java.util.List;

/**
 * Answer carrying the years that YearSpinnerAdapter lists.
 */
public class GetYear extends BaseResponse<List<GetYearData>> {
}
