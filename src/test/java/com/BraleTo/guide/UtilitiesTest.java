/*
 * Pins Utilities' timer text and progress conversions to fixed values.
 */
package com.BraleTo.guide;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UtilitiesTest {

	private final Utilities utilities = new Utilities();

	@Test
	public void timerTextWithAndWithoutHours() {
		assertEquals("1:05", utilities.milliSecondsToTimer(65000));
		assertEquals("1:2:05", utilities.milliSecondsToTimer(3725000));
	}

	@Test
	public void progressAndTimeConvertThroughWholeSeconds() {
		assertEquals(50, utilities.getProgressPercentage(62900, 124000));
		// Expects whole seconds: half of 125400 ms gives 62000, half of 125 s, not 62700.
		assertEquals(62000, utilities.progressToTimer(50, 125400));
	}
}
