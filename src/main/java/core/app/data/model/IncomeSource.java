package core.app.data.model;

/** One source-of-income choice, as the backend lists it. */
public class IncomeSource implements IncomeSourceOption {

    public String name;

    public IncomeSource(String name) {
        this.name = name;
    }
}
