package core.app.data.model;

/** An entry of the nationality choice list that the eKYC forms pick from. */
public interface NationalityOption {
}
