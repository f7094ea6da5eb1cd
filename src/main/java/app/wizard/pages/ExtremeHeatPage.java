/*
 * Builds a full-height scrollable wizard page that shows the current temperature and asks for a
 * checkbox confirmation. The constructor inflates the layout and checks, in a fixed order, that
 * each required child view exists. Only when all of them are found does it wrap the root, the
 * temperature label and the checkbox in a binding and set up the page. The checkbox drives the
 * page state through ExtremeHeatCheckListener, and the temperature comes from the latest weather
 * held in WeatherStore.
 */
package app.wizard.pages;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sytevel.traceteams.R;

import app.binding.ScrollBoxBinding;
import app.trace.WeatherData;
import app.trace.WeatherStore;
import app.ui.WizardPageView;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

public final class ExtremeHeatPage extends WizardPageView {
    public final ScrollBoxBinding binding;

    public ExtremeHeatPage(Context context) {
        super(context);
        // Inflated without attaching to a parent, so the root can be cast and added to the content
        // area itself.
        View view = this.getInflater().inflate(R.layout.wizpage_extereme_heat, null, false);
        // Tracks the view id checked last, for the error message when one is missing.
        int missingId = R.id.currentTempLbl;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.currentTempLbl);
        if (textView != null) {
            missingId = R.id.extremeHeatCheckBox;
            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.extremeHeatCheckBox);
            if (checkBox != null) {
                missingId = R.id.imageView35;
                if (ViewBindings.findChildViewById(view, R.id.imageView35) != null) {
                    missingId = R.id.textView48;
                    if (ViewBindings.findChildViewById(view, R.id.textView48) != null) {
                        missingId = R.id.textView49;
                        if (ViewBindings.findChildViewById(view, R.id.textView49) != null) {
                            missingId = R.id.textView50;
                            if (ViewBindings.findChildViewById(view, R.id.textView50) != null) {
                                missingId = R.id.textView51;
                                if (ViewBindings.findChildViewById(view, R.id.textView51) != null) {
                                    missingId = R.id.textView52;
                                    if (ViewBindings.findChildViewById(view, R.id.textView52) != null) {
                                        missingId = R.id.view10;
                                        if (ViewBindings.findChildViewById(view, R.id.view10) != null) {
                                            // The layout root must be a ScrollView; any other root
                                            // type makes this cast throw ClassCastException.
                                            ScrollView root = (ScrollView) view;
                                            // Only the root, the label and the checkbox are kept;
                                            // the other views are checked for presence but never
                                            // stored.
                                            this.binding = new ScrollBoxBinding(root, textView, checkBox);
                                            this.addBaseLayout();
                                            this.setNeedFullHeight(true);
                                            ViewGroup pageContentLayout = getPageContentLayout();
                                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                            pageContentLayout.addView(root);
                                            this.getWizAnim().lottie = R.raw.start_tracers_2l;
                                            this.getWizAnim().lottieMarkers = new String[]{"01 start", "01 start"};
                                            this.getWizContext().title = "Extreme Heat";
                                            // Starts at 2, the value the listener writes for an
                                            // unticked box, so state matches the checkbox from the
                                            // start.
                                            this.getWizContext().state = 2;
                                            checkBox.setOnCheckedChangeListener(new ExtremeHeatCheckListener(this));
                                            WeatherData weather = WeatherStore.instance.latestWeather;
                                            // Without a stored reading the label shows 106.
                                            // Otherwise intValue truncates toward zero, so 98.7
                                            // shows as 98° and -3.6 as -3°.
                                            textView.setText((weather != null ? (Number) Double.valueOf(weather.temperature)
                                                    : Integer.valueOf(106)).intValue() + "°");
                                            this.setSubtitle(0);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed, with binding never assigned. missingId then holds the
        // first absent view's id, and its resource name goes into the exception.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final ScrollBoxBinding getBinding() {
        return binding;
    }

}
