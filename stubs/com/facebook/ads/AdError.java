// Stand-in for the ad SDK's AdError (no ad service here). The stand-in never fails, so it is never made.
package com.facebook.ads;

public class AdError {
}
