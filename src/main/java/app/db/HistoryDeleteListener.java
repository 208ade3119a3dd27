/*
 * Handles a tap on a history row's delete button. It keeps the adapter, entity and bound position
 * given by HistoryAdapter's bind. On click it passes them to a DeleteHistoryLambda, started
 * through launchBlock in a scope built on IoDispatchers.IO.
 */
package app.db;

import app.util.IoDispatchers;

import android.view.View;

import com.bumptech.glide.InternalHelpers;
import com.bumptech.glide.KotlinIntrinsics;

import me.caldedor.twinfinder.db.HistoryEntity;

public final class HistoryDeleteListener implements View.OnClickListener {

    public final HistoryAdapter adapter;
    public final HistoryEntity item;
    public final int position;

    public HistoryDeleteListener(HistoryAdapter adapter, HistoryEntity item, int position) {
        super();
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        HistoryAdapter adapter = this.adapter;
        KotlinIntrinsics.checkParameterIsNotNull(adapter, "this$0");
        HistoryEntity item = this.item;
        KotlinIntrinsics.checkParameterIsNotNull(item, "$item");
        KotlinIntrinsics.launchBlock(InternalHelpers.scopeOf(IoDispatchers.IO), new DeleteHistoryLambda(adapter, item, position, null));
    }

}
