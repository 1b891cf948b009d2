package core.app.data.model;

/** One nature-of-work choice, as the backend lists it. */
public class WorkNature implements WorkNatureOption {

    public String name;

    public WorkNature(String name) {
        this.name = name;
    }
}
