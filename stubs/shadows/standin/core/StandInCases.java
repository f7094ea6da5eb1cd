package standin.core;

import com.sytevel.trace.lib.CasesInteractor;
import com.sytevel.trace.lib.CasesInteractorListener;
import com.sytevel.trace.lib.PiCase;

import java.util.ArrayList;

/**
 * Stands in for the core's CasesInteractor: the camera cases of a team, finding a case by its
 * code (name or id), and assigning cases to teams.
 */
final class StandInCases extends CasesInteractor {
    private final long teamId;
    private final CasesInteractorListener listener;
    private final Answers answers = new Answers();

    StandInCases(long teamId, CasesInteractorListener listener) {
        this.teamId = teamId;
        this.listener = listener;
    }

    @Override
    public ArrayList<PiCase> cases() {
        ArrayList<PiCase> result = new ArrayList<>();
        synchronized (StandInCore.class) {
            for (PiCase piCase : StandInCore.cases) {
                if (piCase.getCaseTeamId() == teamId) result.add(piCase);
            }
        }
        return result;
    }

    @Override
    public void requestCases() {
        ArrayList<PiCase> cases = cases();
        answers.post(() -> listener.onCasesReceived(cases));
    }

    @Override
    public void findCase(String caseCode) {
        PiCase found = null;
        synchronized (StandInCore.class) {
            for (PiCase piCase : StandInCore.cases) {
                if (piCase.getName().equalsIgnoreCase(caseCode.trim()) || String.valueOf(piCase.getCaseId()).equals(caseCode.trim())) {
                    found = piCase;
                    break;
                }
            }
        }
        PiCase result = found;
        answers.post(() -> listener.oneCaseFound(result != null, result));
    }

    @Override
    public void assignCaseToTeam(PiCase mCase, long teamId) {
        PiCase moved = moveCase(mCase, teamId);
        answers.post(() -> listener.onCaseAssignedToTeam(moved != null, moved != null ? moved : mCase, teamId));
    }

    @Override
    public void removeCaseFromTeam(PiCase mCase, long teamId) {
        PiCase moved = moveCase(mCase, 0);
        answers.post(() -> listener.onCaseRemovedFromTeam(moved != null, moved != null ? moved : mCase, teamId));
    }

    /** The stored case of the same id, now belonging to the team (0 = none); null if unknown. */
    private static PiCase moveCase(PiCase c, long teamId) {
        synchronized (StandInCore.class) {
            for (int i = 0; i < StandInCore.cases.size(); i++) {
                if (StandInCore.cases.get(i).getCaseId() == c.getCaseId()) {
                    PiCase moved = new PiCase(c.getCaseId(), c.getName(), c.getStatus(), c.getLastSeen(), c.getIsOnline(),
                            c.getNumTracers(), c.getVideoUploadSize(), c.getVideoUploadDoneSize(), c.getVideoUploadSpeed(),
                            c.getVideoUploadDate(), c.getTracerUploadSize(), c.getTracerUploadDoneSize(), c.getTracerUploadSpeed(),
                            c.getTracerUploadDate(), c.getTracers(), c.getWifi(), c.getCameras(), c.getVsessions(),
                            c.getTsessions(), c.getCam2l(), teamId);
                    StandInCore.cases.set(i, moved);
                    return moved;
                }
            }
            return null;
        }
    }

    @Override
    public void createCase(PiCase modCase, long hub_id, long currentCaseId) {
        throw StandInSoccerApi.unused();
    }
}
