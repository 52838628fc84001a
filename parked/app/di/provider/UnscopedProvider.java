/*
 * Provider with no caching of its own: create delegates straight to get, so every call takes the
 * inherited get path.
 */
package app.di.provider;

import app.di.definition.Definition;

import app.sync.DispatchHolder;

public final class UnscopedProvider extends InstanceProvider {
    public UnscopedProvider(Definition definition) {
        super(definition);
    }

    @Override
    public final Object create(DispatchHolder dispatch) {
        return get(dispatch);
    }
}
