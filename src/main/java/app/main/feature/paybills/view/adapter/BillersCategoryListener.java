package app.main.feature.paybills.view.adapter;

import com.ixmemex.ui.paybills.view.viewholder.impl.BillersCategoryItemViewHolder;

/**
 * Carries the categories screen to the category tiles, whose binding reaches the screen's presenter through it.
 */
public class BillersCategoryListener implements BillersCategoryItemViewHolder.CategoryListener {

    public final Object listener;

    public BillersCategoryListener(Object listener) {
        this.listener = listener;
    }
}
