package mc.ambala.model;

/**
 * Named by ApiInterface for a call that no screen makes yet, so it declares nothing.
 */
public class CitizenPhoneExist {
}
