/*
 * RecyclerView adapter for the case list: position 0 is the setup row with the new-game button,
 * and later positions are case rows. getItemViewType returns a layout resource id, which
 * onCreateViewHolder inflates directly, so view type and layout always match. The owner fills
 * items and the three callback fields. Binding copies those callbacks into each case row's
 * component, and wraps help requests in CaseHelpCallback so they reach onActionCallback together
 * with the row's item.
 */
package app.cyronex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.sytevel.traceteams.R;
import com.sytevel.traceteams.modules.cases.CaseEntryComponent;

import app.ble.CaseHelpData;
import app.ble.CaseListItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Objects;

public final class CaseEntryAdapter extends RecyclerView.Adapter {
        public CaseEntryAdapter(Context context) {
            super();
            // Starts empty, so getItemCount returns 0 until the owner fills items.
            this.items = new ArrayList();
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            Intrinsics.checkNotNullExpressionValue(layoutInflater,
                "from(context)");
            this.inflater = layoutInflater;
        }
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            LayoutInflater layoutInflater = this.inflater;
            // i is the layout id chosen by getItemViewType; for position 0 that is
            // R.layout.item_setup_case.
            View view = layoutInflater.inflate(i, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(view,
                "view");
            return new CaseViewHolder(view);
        }
        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder,
                              int entryIndex) {
            CaseEntryAdapter.CaseViewHolder holder
                = (CaseEntryAdapter.CaseViewHolder) viewHolder;
            // Positions at or beyond the list size are skipped, and the holder keeps whatever it
            // showed before.
            if(items.size() > entryIndex) {
            Object entry = items.get(entryIndex);
            Intrinsics.checkNotNullExpressionValue(entry,
                "items[position]");
            CaseListItem item
                = (CaseListItem)entry;
                // This matches getItemViewType: positions above 0 were inflated from
                // item_case_entry, so caseEntryComp exists in them.
                if(entryIndex > 0) {
            View entryView = holder.itemView.findViewById(R.id.caseEntryComp);
            Intrinsics.checkNotNullExpressionValue(entryView,
                "mainView.findViewById(R.id.caseEntryComp)");
            CaseEntryComponent component = (CaseEntryComponent)entryView;
            component.setData(item);
            // A new help callback is created on each bind and captures this row's item. The video
            // and remove callbacks are copied as the fields hold them now, so a later change to
            // those fields only reaches rows bound after it.
            component.setOnHelpCallback(new CaseHelpCallback(CaseEntryAdapter.this, item));
            component.setOnVideoPreviewCallback(this.onVideoPreviewCallback);
            component.setOnRemoveCallback(this.onRemoveCallback);
                } else {
            View buttonView = holder.itemView.findViewById(R.id.newGameBut);
            ((Button)buttonView).setTransitionName("bleCenterImage");
            Intrinsics.checkNotNullExpressionValue(buttonView,
                "mainView.findViewById<Bu…rImage\"\n                }");
            Button newGameButton = (Button)buttonView;
            // A NewGameClickListener for the same item handles both the tap and the long press.
            newGameButton.setOnClickListener(new NewGameClickListener(this, item));
            newGameButton.setOnLongClickListener(new NewGameClickListener(this, item));
                Objects.requireNonNull(this);
            }}
        }

        // position 0 holds the setup entry, the rest are case entries
        @Override
        public final int getItemViewType(int position) {
            return position > 0 ? R.layout.item_case_entry :
                 R.layout.item_setup_case;
        }

        @Override
        public final int getItemCount() {
            // Counts every entry, including the setup entry at index 0.
            return this.items.size();
        }

        /**
         * The owner must keep the setup entry at index 0, because binding and view types treat
         * that position specially.
         */
        public ArrayList<CaseListItem> items;

        /**
         * Copied into each case component on bind; NetCaseClickListener does nothing when the
         * component's copy is null.
         */
        public Function1<? super CaseListItem, Unit> onRemoveCallback;

        /**
         * Copied into each case component on bind; VideoUrlClickListener passes it the row's URL.
         */
        public Function1<? super String, Unit> onVideoPreviewCallback;

        /**
         * Receives the row's item and its help data through CaseHelpCallback, which skips the call
         * while this field is null.
         */
        public Function2<? super CaseListItem,
        ? super CaseHelpData, Unit> onActionCallback;

    public final LayoutInflater inflater;


/**
 * Holder that keeps the inflated row view; onBindViewHolder casts every holder it receives to this
 * type.
 */
public final class CaseViewHolder extends RecyclerView.ViewHolder {
        public CaseViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }

        public final View itemView;
}}
