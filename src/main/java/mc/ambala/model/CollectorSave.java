/*
 * Answer with an untyped payload; only its success flag and message are typed.
 */
package mc.ambala.model;

public class CollectorSave extends BaseResponse<Object> {
}
