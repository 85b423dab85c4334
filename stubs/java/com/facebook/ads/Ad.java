/* Stand-in for Facebook Audience Network's Ad (not served): the type every ad object has, handed back
 * to the listeners so they can tell which ad reports. */
package com.facebook.ads;

public interface Ad {
}
