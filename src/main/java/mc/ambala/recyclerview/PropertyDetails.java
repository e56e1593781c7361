package mc.ambala.recyclerview;

import mc.ambala.model.GetAllComplaintofSingleCitizenData;

/**
 * Details of one grievance, the child row under its request number: the grievance as the server
 * sends it.
 */
public class PropertyDetails extends GetAllComplaintofSingleCitizenData {
}
