/*
 * Answer whose payload is one CitizenMyAccountGraphData object, not a list.
 */
package mc.ambala.model;

public class CitizenMyAccountGraph extends BaseResponse<CitizenMyAccountGraphData> {
}
