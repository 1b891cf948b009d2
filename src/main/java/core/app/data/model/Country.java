package core.app.data.model;

/** One country choice, as the backend lists it. */
public class Country implements CountryOption {

    public String name;

    public Country(String name) {
        this.name = name;
    }
}
