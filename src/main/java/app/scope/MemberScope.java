package app.scope;

import java.util.Collection;
import java.util.Set;

import app.location.LocationProvider;
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;
import kotlin.reflect.jvm.internal.impl.name.Name;

/**
 * A member scope.<br>
 * Reports the names it knows and the members it contributes for a name.
 *
 */
public interface MemberScope extends ScopeSource {

	/**
	 * An interface constant, so every implementation sees this same holder instance.
	 */
	public static final NoLookupHolder noLookup = NoLookupHolder.instance;

	public Set getVariableNames();

	public Set getClassifierNames();

	public Set getFunctionNames();

	/**
	 * Variable lookups take a LocationProvider, while function lookups below take a
	 * NoLookupLocation.
	 */
	public Collection getContributedVariables(
			final Name name, final LocationProvider useCase);

	/**
	 * Callers need a NoLookupLocation here, not the LocationProvider that variable lookups use.
	 */
	public Collection getContributedFunctions(
			final Name name, final NoLookupLocation inDescriptor);

}
