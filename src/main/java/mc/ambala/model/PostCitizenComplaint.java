/*
 * Answer to posting a grievance: a BaseResponse whose payload stays untyped.
 */
package mc.ambala.model;

public class PostCitizenComplaint extends BaseResponse<Object> {
}
