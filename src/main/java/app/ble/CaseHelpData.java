/*
 * Value pair of a styled help text and its title, compared and hashed on both fields.
 */
package app.ble;

import android.text.Spanned;
import kotlin.jvm.internal.Intrinsics;

public final class CaseHelpData {
    public final CharSequence title;
    public final Spanned text;

    public CaseHelpData(Spanned text, CharSequence title) {
        this.text = text;
        this.title = title;
    }

    @Override
    public String toString() {
        // The cast to Object makes the title go through string concatenation as a plain object.
        return "CaseHelpData(text=" + this.text + ", title=" + ((Object) this.title) + ')';
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CaseHelpData)) {
            return false;
        }
        CaseHelpData caseHelpData = (CaseHelpData) other;
        return Intrinsics.areEqual(this.text, caseHelpData.text) && Intrinsics.areEqual(this.title, caseHelpData.title);
    }

    @Override
    public int hashCode() {
        // Both fields are dereferenced here, while equals accepts nulls through areEqual, so
        // hashing needs non-null text and title.
        return (this.text.hashCode() * 31) + this.title.hashCode();
    }

}
