package com.alvolor.sharedlibs.service;

import androidx.annotation.Nullable;

/**
 * Where services send their queries. The game's servers are not known to this build (their
 * addresses are stored encrypted), so the base URL is null until set, and queries then fail.
 */
public class ServiceConfig {
    public static final ServiceConfig defaultConfig = new ServiceConfig();

    @Nullable
    public String baseUrl;
}
