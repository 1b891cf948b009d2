package core.app.data.model;

/** An entry of the nature-of-work choice list that the eKYC forms pick from. */
public interface WorkNatureOption {
}
