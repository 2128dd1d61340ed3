package com.app.domain.usecase;

/**
 * The result of a cache refresh: it tells that the refresh ran.
 */
public final class CacheStatus {
}
