package com.app.data.model;

/**
 * The record of a server call that answers with no data of its own (updateMovieView).
 */
public class BaseModel {
}
