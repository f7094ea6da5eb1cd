package app.ui

/**
 * The state a wizard page hands its host: the page title (logged and tracked), and the state of
 * each control, 1 enabled, 2 disabled, 3 hidden; [state] is the Next button's, [nextLabel] its text.
 */
data class WizardContext(
    @JvmField var title: String = "",
    @JvmField var backState: Int = 1,
    @JvmField var state: Int = 1,
    @JvmField var nextLabel: String = "Next",
    @JvmField var closeState: Int = 1,
    @JvmField var faqState: Int = 3
)
