package app.core.data.model;

/** A kind of government ID a customer may show, by the name the agent picks it under. */
public class IdType {

    public final String label;

    public IdType(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
