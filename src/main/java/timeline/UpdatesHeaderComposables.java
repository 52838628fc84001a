/*
 * Exposes one static ComposableLambdaHolder wrapping ComposeContentLambda.secondaryButton, created
 * once when the class initializes and shared by all readers.
 */
package timeline;

import lambdas.ComposableLambdaHolder;

/**
 * Composable lambda for Updates section header.
 */
public abstract class UpdatesHeaderComposables {
    public static final ComposableLambdaHolder updatesHeaderLambda;

    static {
        ComposeContentLambda content = ComposeContentLambda.secondaryButton;
        updatesHeaderLambda = new ComposableLambdaHolder(1631961786, content, false);
    }
}
