/*
 * Builds a DefinitionPair from two new Definition objects, created with 10 then 11.
 */
package app.floats;

import definitions.Definition;

public final class ProviderFactory {
    public static DefinitionPair create() {
        Definition definition1 = new Definition(10);
        Definition definition2 = new Definition(11);
        return new DefinitionPair(definition1, definition2);
    }
}
