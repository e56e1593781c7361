/*
 * Answer of the zones call, carrying a list of AllZonesData.
 */
package mc.ambala.model;

import java.util.List;

public class AllZones extends BaseResponse<List<AllZonesData>> {
}
