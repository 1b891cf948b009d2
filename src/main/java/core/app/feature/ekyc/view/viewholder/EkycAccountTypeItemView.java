package core.app.feature.ekyc.view.viewholder;

/** An ID type row of the ID type lists. */
public interface EkycAccountTypeItemView {
}
