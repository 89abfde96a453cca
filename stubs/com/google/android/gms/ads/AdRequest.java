package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdRequest; ad services are not rebuilt. */
public class AdRequest {
}
