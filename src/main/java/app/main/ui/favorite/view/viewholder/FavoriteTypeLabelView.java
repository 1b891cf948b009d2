package app.main.ui.favorite.view.viewholder;



/**
 * The label over the favorites of one service.
 */
public interface FavoriteTypeLabelView {

    void setLabel(String label);
}
