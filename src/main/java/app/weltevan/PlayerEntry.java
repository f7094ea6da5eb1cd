/*
 * Wraps a LitePlayerRecord with a sub-type and a list of user relations, and builds a display name
 * from the record.
 */
package app.weltevan;

import com.sytevel.trace.lib.LitePlayerRecord;
import com.sytevel.trace.lib.UserRelation;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.trace.AppUtils;

public final class PlayerEntry {
    public final LitePlayerRecord player;
    public final int subType;
    public List<UserRelation> relations;

    public PlayerEntry(LitePlayerRecord player, int subType) {
        Intrinsics.checkNotNullParameter(player, "player");
        // A subType of 0 is refused with NullPointerException before any field is set.
        if (subType == 0) throw new NullPointerException("subType");
        this.player = player;
        // Sub type 1 turns into 2 for minors
        subType = subType == 1 ? (AppUtils.helpers.isTracerPlayer(player) ? 2 : 1) : subType;
        this.subType = subType;
        this.relations = new ArrayList<>();
    }

    public final String getDisplayName() {
        // Joins the first and last names with one space, so "Ana" and "Ruiz" give "Ana Ruiz".
        return this.player.getFirstName() + " " + this.player.getLastName();
    }

    public final boolean isMinor() {
        // Uses the same check the constructor uses to turn subType 1 into 2.
        return AppUtils.helpers.isTracerPlayer(player);
    }
}
