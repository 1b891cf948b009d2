package app.core.feature.dashboard.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmemex.R;
import com.ixmemex.ui.dashboard.view.viewholder.impl.SecondaryFeatureV5ViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.core.domain.model.SecondaryFeatureModel;
import app.core.domain.model.ServiceItem;

/**
 * The services grid: one tile per service, with its icon and name. A tap goes to the listener.
 */
public class ServicesAdapter extends RecyclerView.Adapter<SecondaryFeatureV5ViewHolder> {

    /** Filled by the screen, which then notifies the adapter. */
    public final List<SecondaryFeatureModel> items = new ArrayList<>();

    public final Context context;
    public final Listener listener;

    public ServicesAdapter(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public SecondaryFeatureV5ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_service, parent, false);
        return new SecondaryFeatureV5ViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull SecondaryFeatureV5ViewHolder holder, int position) {
        ServiceItem item = (ServiceItem) items.get(position);
        holder.model = item;
        holder.mTextViewTitle.setText(item.name);
        // The backend names the icon; an icon this build lacks leaves the tile with its name only.
        int icon = context.getResources().getIdentifier(item.icon, "drawable", context.getPackageName());
        holder.mImageViewIcon.setImageResource(icon);
        holder.mImageViewIcon.setContentDescription(item.name);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface Listener extends SecondaryFeatureV5ViewHolder.SecondaryFeatureListener {
    }
}
