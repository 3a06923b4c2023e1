/*
 * Plain JUnit checks of TimeZoneUtils offset labels, city names and the weekend and night rules,
 * with each instant built from a fixed Friday midnight UTC plus whole hours or minutes.
 */
package com.quadero.timeconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quadero.timeconverter.utils.TimeZoneUtils;

import org.junit.Test;

import java.util.TimeZone;

public class TimeZoneUtilsTest {

    static final TimeZone UTC = TimeZone.getTimeZone("UTC");
    static final TimeZone TOKYO = TimeZone.getTimeZone("Asia/Tokyo");
    /** Friday 2026-12-18 00:00 UTC. */
    static final long FRIDAY = 1797552000000L;
    /**
     * One hour in milliseconds, matching the millisecond instants TimeZoneUtils takes.
     */
    static final long HOUR = 3600000L;

    @Test
    public void offsetLabelsAndCityNames() {
        // -(3*60+30)*60000 = -12,600,000 ms gives GMT-03:30, so the prefix comes before the signed
        // hours and minutes.
        assertEquals("GMT-03:30", TimeZoneUtils.getOffsetLabel(-(3 * 60 + 30) * 60000, "GMT"));
        assertEquals("+05:45", TimeZoneUtils.getOffsetLabel((5 * 60 + 45) * 60000, ""));
        // Zero offset gets a plus sign.
        assertEquals("+00:00", TimeZoneUtils.getOffsetLabel(0, ""));
        assertEquals("Buenos Aires", TimeZoneUtils.getCityName("America/Argentina/Buenos_Aires"));
        assertEquals("UTC", TimeZoneUtils.getCityName("UTC"));
    }

    @Test
    public void weekendAndNightAreJudgedInTheZone() {
        // Friday 20:00 UTC is Saturday 05:00 in Tokyo (UTC+9), so the weekend is judged in local
        // time.
        assertFalse(TimeZoneUtils.isWeekend(FRIDAY + 20 * HOUR, UTC));
        assertTrue(TimeZoneUtils.isWeekend(FRIDAY + 20 * HOUR, TOKYO));
        assertTrue(TimeZoneUtils.isWeekend(FRIDAY + 2 * 24 * HOUR + 23 * HOUR, UTC));
        assertFalse(TimeZoneUtils.isWeekend(FRIDAY + 3 * 24 * HOUR, UTC));
        // Night runs from 20:00 up to but not including 06:00, as 05:59 and 20:00 are night while
        // 06:00 and 19:59 are not.
        assertTrue(TimeZoneUtils.isNight(FRIDAY + 6 * HOUR - 60000, UTC));
        assertFalse(TimeZoneUtils.isNight(FRIDAY + 6 * HOUR, UTC));
        assertFalse(TimeZoneUtils.isNight(FRIDAY + 20 * HOUR - 60000, UTC));
        assertTrue(TimeZoneUtils.isNight(FRIDAY + 20 * HOUR, UTC));
        // 10:59 UTC is 19:59 in Tokyo, one minute before local night starts.
        assertFalse(TimeZoneUtils.isNight(FRIDAY + 20 * HOUR - 60000 - 9 * HOUR, TOKYO));
    }
}
