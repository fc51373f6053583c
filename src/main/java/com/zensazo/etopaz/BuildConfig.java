package com.zensazo.etopaz;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("true");
}
