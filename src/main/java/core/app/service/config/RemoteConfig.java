package core.app.service.config;

import java.util.Arrays;
import java.util.List;

/**
 * Settings of the eKYC forms that the business may change: the choice that opens a free-text
 * field, and the sources of income that come with an employer.
 */
public class RemoteConfig {

    public final String otherOption = "Others";
    public final List<String> employedIncomeSources = Arrays.asList("Salary", "Business");

    public boolean isOther(String choice) {
        return otherOption.equalsIgnoreCase(choice);
    }

    public boolean needsEmploymentDetail(String incomeSource) {
        return incomeSource != null && employedIncomeSources.contains(incomeSource);
    }
}
