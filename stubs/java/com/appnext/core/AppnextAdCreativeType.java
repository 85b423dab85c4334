/* Stand-in for Appnext's AppnextAdCreativeType (not served): the type OnAdLoaded names the loaded
 * creative with; the stand-in never loads one, so it names none. */
package com.appnext.core;

public enum AppnextAdCreativeType {
}
