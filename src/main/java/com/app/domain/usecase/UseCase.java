/*
 * An empty base, where InputUseCase supplies the running and subscription tracking.
 */
package com.app.domain.usecase;

/**
 * Base of the app's use cases: one piece of work on the data layer.
 */
public abstract class UseCase {
    /**
     * Base of the values a use case is run with.
     */
    public static class InputParams {
        public InputParams() {
        }
    }
}
