/*
 * Holds an optional `lottie` value and its marker names, comparing and hashing the marker array by
 * its contents rather than by array identity.
 */
package app.ui

/**
 * Class, which defines animation and mask markers for specific View
 */
data class WizardAnimation(
    @JvmField var lottie: Int? = null,
    @JvmField var lottieMarkers: Array<String> = arrayOf()
) {
    val hasMarkers: Boolean
        get() = lottieMarkers.isNotEmpty()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as WizardAnimation

        if (lottie != other.lottie) return false
        // Equal only when both arrays hold the same strings in the same order.
        if (!lottieMarkers.contentEquals(other.lottieMarkers)) return false

        return true
    }

    override fun hashCode(): Int {
        // A null `lottie` contributes 0, which keeps the hash consistent with equals.
        var result = lottie?.hashCode() ?: 0
        result = 31 * result + lottieMarkers.contentHashCode()
        return result
    }
}
