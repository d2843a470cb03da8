package com.miterix;

/**
 * What happens to queued logs that could not be sent: written to disk, released from the queue,
 * both or neither. The default writes them to disk and keeps them queued for the next try.
 */
public final class EgressFailurePolicy {
    public static final EgressFailurePolicy FAILURE_POLICY_BLIT_TO_DISK = new EgressFailurePolicy(1);
    public static final EgressFailurePolicy FAILURE_POLICY_RELEASE_FROM_QUEUE = new EgressFailurePolicy(2);
    public static final EgressFailurePolicy FAILURE_POLICY_DEFAULT = FAILURE_POLICY_BLIT_TO_DISK;

    public final int flags;

    public EgressFailurePolicy(int flags) {
        this.flags = flags;
    }

    public boolean hasFlag(EgressFailurePolicy flag) {
        return (flags & flag.flags) == flag.flags;
    }
}
