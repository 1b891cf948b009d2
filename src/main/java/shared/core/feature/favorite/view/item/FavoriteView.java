package shared.core.feature.favorite.view.item;

/**
 * One favorite card: its nickname over up to two lines (the number, the holder's name).
 */
public interface FavoriteView {

    void setAlias(String alias);

    void setText1(String text1);

    void setText2(String text2);

    void showText1();

    void hideText1();

    void showText2();

    void hideText2();

    void setDefaultIcon();
}
