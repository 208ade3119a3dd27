/*
 * Lists saved history entries as cards, each with a formatted time stamp, a picture, a tap action
 * and a delete action. onBindViewHolder reads the HistoryEntity at the position from the shared
 * list and fills a HistoryViewHolder. It then wires a CardClickListener to the card and a
 * HistoryDeleteListener to the delete button, and loads the entry's image with Glide.
 */
package app.db;

import transform.CrossFadeTransition;

import app.screens.FragmentHolder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.KotlinIntrinsics;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.CardClickListener;
import com.google.android.material.textview.MaterialTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import me.caldedor.twinfinder.R;
import me.caldedor.twinfinder.db.HistoryEntity;

public final class HistoryAdapter extends RecyclerView.Adapter {

    /**
     * The list passed in, kept by reference. Its size is the row count, and each element is cast
     * to HistoryEntity on bind.
     */
    public final ArrayList items;
    public final FragmentHolder listener;

    public final Context context;

    public HistoryAdapter(Context context, ArrayList historyItems, FragmentHolder callback) {
        this.context = context;
        this.items = historyItems;
        this.listener = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        KotlinIntrinsics.checkParameterIsNotNull(parent, "parent");
        View view = LayoutInflater.from(context).inflate(R.layout.item_history, parent, false);
        KotlinIntrinsics.checkExpressionValueIsNotNull(view, "view");
        return new HistoryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        HistoryViewHolder holder = (HistoryViewHolder) viewHolder;
        KotlinIntrinsics.checkParameterIsNotNull(holder, "holder");
        Object item = this.items.get(position);
        KotlinIntrinsics.checkExpressionValueIsNotNull(item, "historyItems[position]");
        HistoryEntity historyItem = (HistoryEntity) item;
        // The time stamp is read as epoch milliseconds and formatted in the device's default time
        // zone and locale. For example, 0 becomes 01.01.1970 00:00:00 where the zone is UTC.
        String formattedDate = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(Long.valueOf(historyItem.timestamp));
        KotlinIntrinsics.checkExpressionValueIsNotNull(formattedDate, "dateFormat.format(date)");
        MaterialTextView mtvDate = holder.date;
        mtvDate.setText(formattedDate);
        MaterialCardView mcvContainer = holder.card;
        final HistoryAdapter self = this;

        CardClickListener config = new CardClickListener(self, historyItem, 2);
        mcvContainer.setOnClickListener(config);
        // The listener keeps the entity and the position from this bind.
        final HistoryDeleteListener deleteListener = new HistoryDeleteListener(self, historyItem, position);
        holder.deleteButton.setOnClickListener(deleteListener);

        RequestManager requestManager = Glide.with(this.context);
        requestManager.getClass();
        RequestBuilder builder = requestManager.asDrawable();
        // The image is center-cropped into the view and shown with a cross-fade once it has
        // loaded.
        RequestBuilder firstRequest = (RequestBuilder) ((RequestBuilder) builder.load(historyItem.imageUri).centerCrop()).transition(new CrossFadeTransition());
        firstRequest.into(holder.image);
    }
}
