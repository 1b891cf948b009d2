package e.a.k.a;

/** A block reason as one radio button of the block card screen carries it in its tag. */
public class BlockReasonItem extends BlockReason {
}
