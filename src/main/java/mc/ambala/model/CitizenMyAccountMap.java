/*
 * Answer whose payload is a list of CitizenMyAccountMapData properties.
 */
package mc.ambala.model;

import java.util.List;

public class CitizenMyAccountMap extends BaseResponse<List<CitizenMyAccountMapData>> {
}
