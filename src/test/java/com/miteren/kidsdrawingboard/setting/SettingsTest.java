/*
 * Checks that the interstitial gate says yes on every third request, starting from a zeroed
 * counter.
 */
package com.miteren.kidsdrawingboard.setting;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class SettingsTest {

    @Test
    public void interstitialIsAllowedOnceInEveryThreeRequests() {
        // Resets the shared static counter so that the result does not depend on earlier calls.
        Settings.intrentialAdRequests = 0;
        StringBuilder answers = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            answers.append(Settings.canShowIntrentialAd() ? 'y' : 'n');
        }
        // Calls three and six give 'y'; the seventh starts a new cycle.
        assertEquals("nnynnyn", answers.toString());
    }
}
