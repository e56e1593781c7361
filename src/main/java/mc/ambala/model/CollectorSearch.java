/*
 * Answer whose payload is one GetCitizenPropertydetailsifExistData object.
 */
package mc.ambala.model;

public class CollectorSearch extends BaseResponse<GetCitizenPropertydetailsifExistData> {
}
