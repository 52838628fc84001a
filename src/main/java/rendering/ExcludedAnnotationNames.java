/*
 * Holds a fixed set of two FqName values, kotlin.internal.NoInfer and kotlin.internal.Exact, built
 * once when the class loads.
 */
package rendering;

import java.util.Set;

import collections.CollectionsUtil;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public abstract class ExcludedAnnotationNames {
	public static final Set EXCLUDED_ANNOTATIONS = CollectionsUtil.setOf(new FqName[] { new FqName("kotlin.internal.NoInfer"), new FqName("kotlin.internal.Exact") });
}
