/*
 * Answer whose payload is one CollectorAcountData object, not a list.
 */
package mc.ambala.model;

public class CollectorAcount extends BaseResponse<CollectorAcountData> {
}
