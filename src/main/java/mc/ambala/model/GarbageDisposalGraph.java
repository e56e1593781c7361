package mc.ambala.model;

/**
 * Answer whose payload is one GarbageDisposalGraphData object, not a list.
 */
public class GarbageDisposalGraph extends BaseResponse<GarbageDisposalGraphData> {
}
