/*
 * Exposes one static ComposableLambdaHolder built from ComposeContentLambda.introTarget when the
 * class is first initialized, so all readers share it.
 */
package timeline;

import lambdas.ComposableLambdaHolder;

/**
 * Composable lambda for Partners section header.
 */
public abstract class PartnersHeaderComposables {
    public static final ComposableLambdaHolder partnersHeaderLambda;

    static {
        ComposeContentLambda content = ComposeContentLambda.introTarget;
        partnersHeaderLambda = new ComposableLambdaHolder(-1345041108, content, false);
    }
}
