package com.core.data.repository;

/**
 * Marker for a data source a cached list can be fetched from: the server (ApiRepository) or the
 * local database (LocalDatabaseManager).
 */
public interface Repository {
}
