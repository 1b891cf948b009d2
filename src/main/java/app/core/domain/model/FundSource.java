package app.core.domain.model;

/**
 * Where a payment's money comes from: the wallet itself or a linked card, by its id and the name
 * the user knows it by.
 */
public class FundSource {

    public final String id;
    public final String name;
    /** A linked card's kind, "physical" or "virtual"; null for the wallet. */
    public String type;

    public FundSource(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
