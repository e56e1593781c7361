/*
 * Ward list answer: a BaseResponse whose payload is a list of WardData.
 */
package mc.ambala.model;

import java.util.List;

public class Ward extends BaseResponse<List<WardData>> {
}
