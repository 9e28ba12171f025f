/*
 * Turns a JSON string of upload and download byte rates plus an optional node into notification
 * text, scaling each rate to readable units and appending the node when present.
 */
package com.mivario.clashx.service.models

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.util.Locale

data class NotificationStats(
    val up: Long = 0,
    val down: Long = 0,
    val node: String? = "",
) {
    private val rates
        get() = "↓ ${rate(down)}  ↑ ${rate(up)}"

    val text
        get() = if (node.isNullOrEmpty()) rates else "$rates \u00B7 $node"

    // Same as text, but with the node on its own line.
    val expandedText
        get() = if (node.isNullOrEmpty()) rates else "$rates\n$node"

    companion object {
        private val gson = Gson()
        private val units = listOf("B", "KB", "MB", "GB", "TB")

        fun parse(s: String): NotificationStats? {
            // Empty input returns null before Gson runs, and malformed JSON also gives null.
            if (s.isEmpty()) return null
            return try {
                gson.fromJson(s, NotificationStats::class.java)
            } catch (_: JsonSyntaxException) {
                null
            }
        }

        // One decimal, scaled up to at most TB.
        fun rate(bytesPerSecond: Long): String {
            var value = if (bytesPerSecond < 0) 0.0 else bytesPerSecond.toDouble()
            var index = 0
            // For 1536, one division gives 1.5 at index 1, so the result is "1.5KB/s"; the index
            // cap keeps larger values in TB.
            while (value >= 1024 && index < units.size - 1) {
                value /= 1024
                index++
            }
            val formatted = String.format(Locale.ROOT, "%.1f", value)
            // Whole values drop ".0", so 1024 shows as "1KB/s".
            val number = if (formatted.endsWith(".0")) formatted.dropLast(2) else formatted
            return "$number${units[index]}/s"
        }
    }
}
