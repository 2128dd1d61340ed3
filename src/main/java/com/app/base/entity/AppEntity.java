package com.app.base.entity;

/**
 * Marker for every model the server or the database hands to the app.
 */
public interface AppEntity {
}
