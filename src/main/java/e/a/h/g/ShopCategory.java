package e.a.h.g;

/** Categories of what the app sells that other screens link to, by the id their links carry. */
public enum ShopCategory {
    /** Pay bills: tolls and transport cards. */
    PAY_BILLS_TRANSPORTATION("transportation"),
    /** Pay bills: airlines and travel agencies. */
    PAY_BILLS_TRAVEL("travel");

    public final String value;

    ShopCategory(String value) {
        this.value = value;
    }
}
