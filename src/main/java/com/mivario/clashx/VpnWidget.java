/*
 * Home-screen widget provider that redraws every requested widget instance from the widget state
 * held in the shared global singleton.
 */
package com.mivario.clashx;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import unnamed.GlobalState;
import unnamed.WidgetRenderer;

public final class VpnWidget extends AppWidgetProvider {
   public static final int DEFAULT_FLAGS = 0;

   @Override
   public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
      // Render every widget instance from the current shared state
      WidgetRenderer.updateWidgets(context, GlobalState.INSTANCE.widgetState.getValue(), appWidgetManager, appWidgetIds);
   }
}
