/*
 * Reveals found BLE cases from the central bleImage. Every component is hidden, then the first
 * min(cases, components) are filled, moved onto the image's centre at 5% scale and animated to
 * their own places with starts 200 ms apart. The image then fades out, and BleImageHideListener
 * receives its animation events.
 */
package com.sytevel.traceteams.modules.cases

import android.graphics.Rect
import android.view.View
import app.cyronex.BleCaseClickListener
import app.cyronex.BleImageHideListener
import app.ble.BleDeviceHolder
import kotlin.math.min
import kotlinx.coroutines.delay

suspend fun revealCases(fragment: BLECasesListFragment, cases: List<BleDeviceHolder>) {
    delay(300)
    for (component in fragment.componentList) {
        component.visibility = View.GONE
    }
    val imageView = fragment.binding!!.bleImage
    imageView.visibility = View.VISIBLE
    val parentRect = Rect()
    // Both rectangles are in screen coordinates, so subtracting their centres gives the offset
    // from each component to the image.
    fragment.binding!!.bleImage.getGlobalVisibleRect(parentRect)
    var index: Int
    // index keeps the number of cases shown. The image fade waits (index-1)*200 ms, the start
    // delay of the last component: 3 shown gives 400 ms, and 0 shown is clamped to 0.
    val loopEnd: Int = min(cases.size, fragment.componentList.size).also { index = it }
    var i = 0
    while (i < loopEnd) {
        val item = cases[i]
        val component = fragment.componentList[i]
        component.setData(item)
        component.visibility = View.VISIBLE
        component.alpha  = 0f
        val compRect = Rect()
        component.getGlobalVisibleRect(compRect)
        // Puts the component's centre on the image's centre so it appears to grow out of the
        // image.
        component.translationX = parentRect.exactCenterX() - compRect.exactCenterX()
        component.translationY = parentRect.exactCenterY() - compRect.exactCenterY()
        component.scaleX = 0.05f
        component.scaleY = 0.05f
        component.animate()
            .alpha(1f)
            .translationX(0f)
            .translationY(0f)
            .scaleX(1f)
            .scaleY(1f)
            .setStartDelay((i * 200).toLong())
        component.setOnClickListener(BleCaseClickListener(component, fragment, item))
        ++i
    }
    imageView.animate().alpha(0f).setStartDelay(
        (
            kotlin.math.max((index - 1), 0) * 200
            ).toLong()
    ).setListener(BleImageHideListener(fragment))
}
