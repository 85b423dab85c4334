/* Stand-in for the AdMob adapter class (not served): only its class names the network extras of an
 * AdRequest. */
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
