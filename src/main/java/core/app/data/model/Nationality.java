package core.app.data.model;

/** One nationality choice, as the backend lists it. */
public class Nationality implements NationalityOption {

    public String name;

    public Nationality(String name) {
        this.name = name;
    }
}
