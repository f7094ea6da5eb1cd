package app.wizard.pages;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.sytevel.traceteams.R;

import app.ble.PiCaseType;
import app.ui.Direction;
import app.ui.QrScannerFragment;
import app.ui.ScanResult;
import app.ui.WizardHost;
import app.ui.WizardPageView;
import app.ui.WizardStep;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Map;
import java.util.Set;

/**
 * Wizard page that reads device codes: the QR scanner is its centre view (added to the host's
 * pageMainContentLayout), and "type the code instead" opens the code sheet for the first type not
 * yet read. When every allowed type has a code, the results go to the page's listener.
 */
public final class CodeEntryPage extends WizardPageView {
    public final QrScannerFragment scanner;
    /**
     * The device types this page asks for, in the order the code sheet asks for them.
     */
    public Set<? extends PiCaseType> caseTypes;
    /**
     * Title and picture of the code sheet for types that have none of their own.
     */
    public int defaultMessageResId = R.string.type_in_camera_code;
    public int defaultImageResId;
    public Direction showDirection = Direction.INSTANT;

    public CodeEntryPage(Context context) {
        super(context);
        scanner = new QrScannerFragment();
        caseTypes = scanner.supportedTypes;
        addBaseLayout();
        View content = getInflater().inflate(R.layout.wizpage_code_entry, null);
        getPageContentLayout().addView(content);
        content.findViewById(R.id.typeCodeBut).setOnClickListener(new CodeEntryClickListener(this));
        getWizContext().title = "Scan code";
    }

    public final QrScannerFragment getScannerFragment() {
        return scanner;
    }

    public final void setAllowedTypes(Set<? extends PiCaseType> types) {
        caseTypes = types;
        scanner.supportedTypes = types;
    }

    public final void setOnScanResults(Function1<? super Map<PiCaseType, ScanResult>, Unit> listener) {
        scanner.onScanCompleteListener = listener;
    }

    /** Valid once every allowed type has a code. */
    @Override
    public final boolean isValid() {
        return scanner.scannedResults.keySet().containsAll(caseTypes);
    }

    @Override
    public final void transitionTo(Direction direction, WizardStep previous) {
        super.transitionTo(direction, previous);
        showDirection = direction;
    }

    @Override
    public final View getCenterView() {
        return scanner.getView();
    }

    @Override
    public final void attachCenterView() {
        scanner.onViewReadyListener = new SlideInLambda();
        WizardHost host = getWizardManager();
        FragmentManager fm = host == null ? null : host.getHostFragmentManager();
        if (fm != null) {
            fm.beginTransaction().add(R.id.pageMainContentLayout, scanner, "codeentrypage").commit();
        }
    }

    @Override
    public final void removeCenterView(WizardHost host) {
        FragmentManager fm = host == null ? null : host.getHostFragmentManager();
        if (fm != null) {
            fm.beginTransaction().remove(scanner).commit();
        }
        scanner.onViewReadyListener = null;
    }

    /** Slides the scanner in once its view exists, in the direction the page came in. */
    private final class SlideInLambda extends Lambda implements Function1 {
        SlideInLambda() {
            super(1);
        }

        @Override
        public final Object invoke(Object view) {
            createSlideAnimator((View) view, showDirection).start();
            return Unit.INSTANCE;
        }
    }
}
