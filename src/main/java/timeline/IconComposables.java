/*
 * Holds one static ComposableLambdaHolder around the IconLambda singleton, created when the class
 * initializes.
 */
package timeline;

import lambdas.ComposableLambdaHolder;

public abstract class IconComposables {
    public static final ComposableLambdaHolder iconLambda;

    static {
        IconLambda content = IconLambda.INSTANCE;
        iconLambda = new ComposableLambdaHolder(941073659, content, false);
    }
}
