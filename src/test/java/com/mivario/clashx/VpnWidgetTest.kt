/*
 * Checks that VpnWidget draws each new widget from GlobalState.widgetState as it stands when
 * Robolectric's shadow AppWidgetManager creates it, then reads the views back.
 */
package com.mivario.clashx

import android.appwidget.AppWidgetManager
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.GlobalState
import unnamed.WidgetState

@RunWith(RobolectricTestRunner::class)
class VpnWidgetTest {
    @Test
    fun updateRedrawsRequestedWidgetsFromSharedState() {
        val launcher = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()))
        GlobalState.widgetState.value = WidgetState(running = true)
        val on = launcher.createWidgets(VpnWidget::class.java, R.layout.widget, 2)
        // Flipping the state before the third widget shows that earlier widgets aren't redrawn,
        // since they must still read "VPN on".
        GlobalState.widgetState.value = WidgetState()
        val off = launcher.createWidgets(VpnWidget::class.java, R.layout.widget, 1)
        // The two "on" ids come before the "off" id, giving the expected order.
        assertEquals(listOf("VPN on", "VPN on", "VPN off"), (on + off).map { (launcher.getViewFor(it) as TextView).text.toString() })
    }
}
