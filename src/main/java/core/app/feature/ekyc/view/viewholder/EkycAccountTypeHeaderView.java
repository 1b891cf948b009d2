package core.app.feature.ekyc.view.viewholder;

/** A category header row of the ID type lists. */
public interface EkycAccountTypeHeaderView {
}
