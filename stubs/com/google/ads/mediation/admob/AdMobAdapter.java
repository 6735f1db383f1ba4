// Stand-in for Google Mobile Ads' AdMob mediation adapter (an ad service, not served here): a key for network extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {}
