/*
 * Bottom-sheet dialog that lists cases in a RecyclerView and lets the user pick one.
 * onCreateDialog inflates the layout, binds the title, the list and the close button, and connects
 * the list to a CaseAdapter built over the dialog's cases list. A tap on a row goes through the
 * adapter's onItemClick lambda to checkItem, which launches SelectCaseCoroutine on the main
 * dispatcher. The cases list and onCaseSelected are public so a caller can set them before the
 * dialog is shown.
 */
package app.weltevan;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sytevel.traceteams.R;

import java.util.ArrayList;

import app.binding.RecyclerBinding;
import app.ble.CaseListItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class NetCasesDialog extends BottomSheetDialogFragment {
    public static final int DEFAULT_ID;
    public RecyclerBinding binding;
    /**
     * The adapter stores this same list object, not a copy, so the dialog and the adapter share
     * one list.
     */
    public ArrayList<CaseListItem> cases = new ArrayList<>();

    public Function1<? super CaseListItem, Unit> onCaseSelected;

    static {
        DEFAULT_ID = 0;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_net_cases_select, null, false);
        // id always holds the view currently being looked up, so the exception at the end names
        // the first missing view. If the list view is absent, for example, id is
        // R.id.casesListView when the throw is reached.
        int id = R.id.alertTitleLbl;
        // The title label is only checked for presence
        if ((TextView) ViewBindings.findChildViewById(view, R.id.alertTitleLbl) != null) {
            id = R.id.casesListView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.casesListView);
            if (recyclerView != null) {
                id = R.id.closeBut;
                ImageView closeButton = (ImageView) ViewBindings.findChildViewById(view, R.id.closeBut);
                if (closeButton != null) {
                    // The cast assumes the root of dialog_net_cases_select is a ConstraintLayout.
                    ConstraintLayout layout = (ConstraintLayout) view;
                    this.binding = new RecyclerBinding(layout, recyclerView, closeButton);
                    dialog.setContentView(layout);

                    Intrinsics.checkNotNull(binding);
                    binding.imageView.setOnClickListener(new DialogDismissClickListener(this));

                    Intrinsics.checkNotNull(binding);
                    RecyclerView casesView = binding.recyclerView;
                    CaseAdapter adapter = new CaseAdapter(cases, getContext());
                    // The lambda returns Unit.INSTANCE because it implements Kotlin's Function1
                    // from Java.
                    adapter.onItemClick = caseItem -> {
                        checkItem(caseItem);
                        return Unit.INSTANCE;
                    };
                    casesView.setAdapter(adapter);
                    casesView.setLayoutManager(new LinearLayoutManager(getContext()));

                    return dialog;
                }
            }
        }
        // Reached only when one of the three required views is missing from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Runs on the main dispatcher in GlobalScope, a scope the dialog does not own.
     */
    private void checkItem(CaseListItem caseItem) {
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                new SelectCaseCoroutine(this, caseItem, null));
    }

    /**
     * selectedPosition is -1 while no row is selected; otherwise it names the one row whose check
     * image is visible.
     */
    public static final class CaseAdapter extends RecyclerView.Adapter {
        public Function1<? super CaseListItem, Unit> onItemClick;
        public ArrayList<CaseListItem> items;
        public final LayoutInflater inflater;
        public int selectedPosition;

        public CaseAdapter(ArrayList<CaseListItem> items, Context context) {
            this.items = items;
            this.inflater = LayoutInflater.from(context);
            this.selectedPosition = -1;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CaseViewHolder viewHolder = (CaseViewHolder) holder;
            // The name is cleared first, so a recycled holder does not keep a previous row's name
            // when position is past the end of items.
            viewHolder.nameView.setText("");
            if (items.size() > position) {
                CaseListItem item = items.get(position);
                viewHolder.boundPosition = position;
                viewHolder.nameView.setText(item.picase.getName());
                ImageView checkedView = viewHolder.checkedView;
                if (checkedView != null) {
                    checkedView.setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
                }
                // A new listener is attached on every bind, built from this adapter and the holder
                // whose boundPosition was just updated.
                viewHolder.rootView.setOnClickListener(new ItemClickListener(this, viewHolder));
            }
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // viewType is a layout resource id, because getItemViewType returns
            // R.layout.item_team_entry for every position.
            View view = inflater.inflate(viewType, parent, false);
            return new CaseViewHolder(view);
        }

        @Override
        public final int getItemCount() {
            return items.size();
        }

        @Override
        public final int getItemViewType(int i) {
            return R.layout.item_team_entry;
        }

        /**
         * Finds the name label and the check image by id in the row layout. boundPosition stays -1
         * until the holder is first bound.
         */
        public final class CaseViewHolder extends RecyclerView.ViewHolder {
            public final View rootView;
            public final TextView nameView;
            public final ImageView checkedView;
            public int boundPosition;

            public CaseViewHolder(View rootView) {
                super(rootView);
                this.rootView = rootView;
                nameView = (TextView) rootView.findViewById(R.id.teamNameLbl);
                checkedView = (ImageView) rootView.findViewById(R.id.itemChecked);
                boundPosition = -1;
            }
        }
    }
}
