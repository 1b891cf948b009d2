package e.a.k.a;

/** Why a card is blocked, as the backend lists it: the code it takes and the text the user reads. */
public class BlockReason {
    public String code;
    public String description;
}
