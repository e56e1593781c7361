/*
 * Login answer: the BaseResponse envelope carrying a single LoginData payload.
 */
package mc.ambala.model;

public class Login extends BaseResponse<LoginData> {
}
