/*
 * Declares the settings a renderer can take: excluded annotations, the parameter-name policy,
 * modifiers, output format, debug info, defined-in and return types, and the ClassifierRenderer.
 * Beside single setters it has resetDefaults, enableAll, disableAll and getExcludedAnnotations.
 */
package rendering;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.reflect.jvm.internal.impl.renderer.ParameterNameRenderingPolicy;
import kotlin.reflect.jvm.internal.impl.renderer.RenderingFormat;

public interface RendererOptions {

    void resetDefaults();

    void enableAll();

    void disableAll();

    void setExcludedAnnotations(Set excludedAnnotations);

    void setParameterNamesPolicy(ParameterNameRenderingPolicy policy);

    void setModifiers(LinkedHashSet modifiers);

    void enableDefinedIn();

    void setFormat(RenderingFormat format);

    void enableDebugInfo();

    void disableDebugInfo();

    Set getExcludedAnnotations();

    void enableReturnTypes();

    void setClassifierRenderer(ClassifierRenderer renderer);
}
