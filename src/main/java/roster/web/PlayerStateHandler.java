/*
 * One-argument callback on ParentEditFragment that reacts to a yes/no answer about the held
 * player. True swaps the tracer in the fragment's view model for that player and id, then leaves
 * the screen; false or null puts the selected player's name back into the main name editor.
 */
package roster.web;

import com.sytevel.traceteams.modules.roster.ParentEditFragment;
import com.sytevel.traceteams.shared.ui.NameEmailEditComponent;

import app.binding.RemoveClickListener;
import app.weltevan.PlayerEntry;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlayerStateHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final ParentEditFragment fragment;
    public final PlayerEntry player;
    public final Integer playerId;

    public PlayerStateHandler(ParentEditFragment parentEditFragment, PlayerEntry playerEntry, Integer num) {
        super(1);
        this.fragment = parentEditFragment;
        this.player = playerEntry;
        this.playerId = num;
    }

    @Override
    public final Unit invoke(Boolean bool) {
        // Comparing against TRUE with areEqual sends a null answer to the else branch.
        if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
            Objects.requireNonNull(this.fragment.getViewModel());
            Intrinsics.checkNotNullParameter(this.player, "origPlayer1");
            // playerId is unboxed here, so it must be non-null whenever the answer is true.
            this.fragment.getViewModel().swapTracer(this.player, this.playerId.intValue());
            this.fragment.navigateUp();
        } else {
            PlayerEntry selected = this.fragment.getViewModel().selectedPlayer.getValue();
            RemoveClickListener binding = this.fragment.binding;
            Intrinsics.checkNotNull(binding);
            NameEmailEditComponent nameEmailEdit = binding.nameEmailEdit;
            // With no selected player, or a minor, the name field is cleared instead of showing a
            // display name.
            nameEmailEdit.setNameValue((selected == null || selected.isMinor()) ? "" : selected.getDisplayName());
        }
        return Unit.INSTANCE;
    }
}
