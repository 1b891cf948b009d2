package core.app.data.model;

/** An entry of the country choice list that the eKYC forms pick from. */
public interface CountryOption {
}
