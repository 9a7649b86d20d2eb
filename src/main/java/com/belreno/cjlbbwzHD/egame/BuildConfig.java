package com.belreno.cjlbbwzHD.egame;

 public final class BuildConfig {
public final static boolean DEBUG = true;
}
