package mc.ambala.model;

import java.util.List;

/**
 * Answer whose payload is a list of LocationData entries.
 */
public class Location extends BaseResponse<List<LocationData>> {
}
