package shared.app.feature.addmoney.view.viewholder;

/** The "use a new card" row, which shows the same for everyone. */
public interface NewCardView {
}
