package mc.ambala.model;

import java.util.List;

/**
 * Answer carrying the garbage types that GarbageTypeSpinnerAdapter lists by name.
 */
public class GarbageTypeforCollector extends BaseResponse<List<GarbageTypeforCollectorData>> {
}
