package rendering;

import symbols.Classifier;

/**
 * Renders a Classifier to a String, with a TextRenderer passed alongside.
 */
public interface ClassifierRenderer
{
    String render(Classifier classifier, TextRenderer renderer);
}
