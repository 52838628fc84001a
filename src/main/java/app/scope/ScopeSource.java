/*
 * Declares how a scope hands out its descriptors and classifiers, filtered by kind and name or
 * found by name and location.
 */
package app.scope;

import java.util.Collection;

import app.descriptors.ClassDescriptor2;
import app.functions.Function1;
import app.location.LocationProvider;
import kotlin.reflect.jvm.internal.impl.name.Name;

/**
 * Looks up the descriptors and classifiers that a scope contributes.<br>
 *
 */
public interface ScopeSource {

	/**
	 * Returns the descriptors that pass both the kind filter and the name filter.
	 */
	public Collection getContributedDescriptors(
			final SurveyFullUpserter kindFilter,
            final Function1 nameFilter);

	/**
	 * Finds the classifier for one name, with the location passed along.
	 */
	public ClassDescriptor2 getContributedClassifier(
			final Name name, final LocationProvider location);

}
