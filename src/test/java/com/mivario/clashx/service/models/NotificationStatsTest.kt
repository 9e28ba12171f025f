/*
 * Checks parsing of traffic JSON into notification text, and rate formatting.
 */
package com.mivario.clashx.service.models

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class NotificationStatsTest {
    @Test
    fun parsesJsonIntoNotificationText() {
        val stats = NotificationStats.parse("""{"up":1536,"down":1024,"node":"Tokyo"}""")!!
        // 1536/1024 = 1.5, so up shows 1.5KB/s, while down is exactly 1KB/s.
        assertEquals("↓ 1KB/s  ↑ 1.5KB/s · Tokyo", stats.text)
        assertEquals("↓ 1KB/s  ↑ 1.5KB/s\nTokyo", stats.expandedText)
        // A negative up shows as 0, a missing down shows 0, and with no node there is no
        // separator.
        assertEquals("↓ 0B/s  ↑ 0B/s", NotificationStats.parse("""{"up":-5}""")!!.text)
        // 2048 shl 40 renders as 2048TB/s, so TB is the largest unit.
        assertEquals("2048TB/s", NotificationStats.rate(2048L shl 40))
        assertNull(NotificationStats.parse(""))
        assertNull(NotificationStats.parse("{up:"))
    }
}
