// The widget's shared state and its rendering, as VpnWidget reads them.
package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.RemoteViews
import com.mivario.clashx.R
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * WidgetRenderer reads only running; the default false renders "VPN off".
 */
data class WidgetState(val running: Boolean = false)

object GlobalState {
    @JvmField
    val widgetState = MutableStateFlow(WidgetState())
}

object WidgetRenderer {
    @JvmStatic
    fun updateWidgets(context: Context, state: WidgetState, manager: AppWidgetManager, ids: IntArray) {
        // A new RemoteViews is built on each call, so every update replaces the whole layout.
        val views = RemoteViews(context.packageName, R.layout.widget)
        views.setTextViewText(R.id.status, if (state.running) "VPN on" else "VPN off")
        // Every id in ids gets the same views.
        manager.updateAppWidget(ids, views)
    }
}
