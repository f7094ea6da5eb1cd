/*
 * Holds the case list for one team and division and exposes it as LiveData, together with loading
 * and result signals. loadData calls ensureInteractor, which creates an interactor from the shared
 * API only when the team or division id changes. refreshCases then sets loading and asks that
 * interactor for cases. Results come back through the inner listener: received cases are wrapped,
 * sorted by the name comparator and published, and loading is cleared. Assigning a case to the
 * team or removing one triggers another refresh.
 */
package app.ble;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.trace.TraceClient;
import com.sytevel.trace.lib.CasesInteractor;
import com.sytevel.trace.lib.CasesInteractorListener;
import com.sytevel.trace.lib.PiCase;
import com.sytevel.trace.lib.SoccerApi;
import kotlin.NotImplementedError;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class CaseViewModel extends ViewModel {
    public final MutableLiveData<ArrayList<CaseListItem>> cases = new MutableLiveData<>(new ArrayList<>());
    /**
     * Ids of the current interactor; both start at 0, so a first request for team 0 and division 0
     * creates no interactor.
     */
    public long divisionId;
    public CasesInteractor casesInteractor;
    public long teamId;
    public CaseHelpData helpData;
    public final SoccerApi soccerApi = TraceClient.companion.getApi();
    public final CaseListener listener = new CaseListener();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    public final MutableLiveData<Pair<Boolean, PiCase>> caseOutcome = new MutableLiveData<>(null);
    public final MutableLiveData<PiCase> caseFound = new MutableLiveData<>(null);
    /**
     * The case the user chose to remove; the remove-device screen takes it off the team.
     */
    public final MutableLiveData<PiCase> deviceToDelete = new MutableLiveData<>(null);

    public final void ensureInteractor(long teamId, long divisionId) {
        // Example: after loadData(5, 2), another loadData(5, 2) reuses the interactor, while
        // loadData(5, 3) replaces it with a new one bound to the same listener.
        if (this.teamId != teamId || this.divisionId != divisionId) {
            CasesInteractor interactor = soccerApi.createCasesInteractor(teamId, divisionId, listener);
            Intrinsics.checkNotNullExpressionValue(interactor, "soccerApi.createCasesInt\u2026, divisionId, interactor)");
            casesInteractor = interactor;
            this.teamId = teamId;
            this.divisionId = divisionId;
        }
    }

    public final void refreshCases() {
        loading.setValue(true);
        CasesInteractor casesInteractor = this.casesInteractor;
        // Reached only if no interactor was ever created; it throws, and loading has already been
        // set to true.
        if (casesInteractor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("input");
            throw null;
        }
        casesInteractor.requestCases();
    }

    /** The cases of the team in the division; nothing to load while no team is chosen (ids 0). */
    public final void loadData(long teamId, long divisionId) {
        ensureInteractor(teamId, divisionId);
        if (casesInteractor != null) {
            refreshCases();
        }
    }

    public final class CaseListener extends CasesInteractorListener {

        @Override
        public void onCasesFound(boolean success, ArrayList<PiCase> cases) {
            throw new NotImplementedError();
        }

        @Override
        public void oneCaseFound(boolean success, PiCase piCase) {
                    // The success flag and the case are published as one pair, so observers get
                    // both in a single update.
                    CaseViewModel.this.caseOutcome.setValue(new Pair<>(success, piCase));
                }

        @Override
        public void onCasesReceived(ArrayList<PiCase> cases) {
            // A null list publishes nothing, so the previous list value is kept, but loading is
            // still cleared below.
            if (cases != null) {
                ArrayList<CaseListItem> arrayList = new ArrayList<>();
                for (PiCase piCase : cases) {
                    Intrinsics.checkNotNullExpressionValue(piCase, "case");
                    arrayList.add(new CaseListItem(piCase));
                }
                // Lists of zero or one item are already in order, so sorting is skipped.
                if (arrayList.size() > 1) {
                    CollectionsKt.sortWith(arrayList, new PiCaseNameComparator<>());
                }
                CaseViewModel.this.cases.setValue(arrayList);
            }
            CaseViewModel.this.loading.setValue(false);
        }

        @Override
        public void onCaseCreated(boolean success, PiCase piCase) {
            throw new NotImplementedError();
        }

        @Override
        public void onCaseAssignedToTeam(boolean success, PiCase piCase, long divisionId) {
            // The list shows the team's cases, the new one among them (as after a removal).
            CaseViewModel.this.refreshCases();
        }

        @Override
        public void onCaseRemovedFromTeam(boolean success, PiCase piCase, long divisionId) {
            CaseViewModel.this.refreshCases();
            // The refresh is requested before the removed case is published to caseFound.
            CaseViewModel.this.caseFound.setValue(piCase);
        }

    }
}
