package com.app.domain.usecase;

/**
 * The input of a cache refresh, which needs no values.
 */
public final class UpdateParams {
}
