// Stand-in for Facebook Audience Network's Ad: the ad network can't be reached here.
package com.facebook.ads;

public interface Ad {
}
