package mc.ambala.model;

/**
 * Answer whose payload is one CountGarbageTypeforCollectorData object, not a list.
 */
public class CountGarbageTypeforCollector extends BaseResponse<CountGarbageTypeforCollectorData> {
}
