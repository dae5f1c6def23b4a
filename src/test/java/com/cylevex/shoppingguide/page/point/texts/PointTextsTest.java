/*
 * Formats PointTexts.pointShareReward with one value and checks that the value lands in the reward
 * sentence with no %s left.
 */
package com.cylevex.shoppingguide.page.point.texts;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PointTextsTest {

    @Test
    public void shareRewardFormatsWithOneValue() {
        String text = String.format(PointTexts.pointShareReward, "50");
        assertTrue(text.contains("您可获得 50 积分"));
        assertFalse(text.contains("%s"));
    }
}
