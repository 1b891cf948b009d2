package core.app.data.model;

/** An entry of the source-of-income choice list that the eKYC forms pick from. */
public interface IncomeSourceOption {
}
