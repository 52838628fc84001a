package rendering;

import java.util.Set;

import collections.CollectionsUtil;
import kotlin.reflect.jvm.internal.impl.name.c_2;

public abstract class ExcludedAnnotationNames {
	/**
	 * Fixed set of two annotation names, built once at class initialisation.
	 */
	public static final Set EXCLUDED_ANNOTATIONS = CollectionsUtil.setOf(new c_2[] { new c_2("kotlin.internal.NoInfer"), new c_2("kotlin.internal.Exact") });
}
