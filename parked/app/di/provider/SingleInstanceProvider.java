/*
 * Caches one object per provider. create runs a dispatch lambda while holding the provider's lock
 * and then requires that the instance field is set. get returns the cached instance, or falls back
 * to the inherited get when nothing is cached yet.
 */
package app.di.provider;

import app.di.definition.Definition;

import timeline.DispatchLambda;

import app.sync.DispatchHolder;

public final class SingleInstanceProvider extends InstanceProvider {
    public Object instance;

    public SingleInstanceProvider(Definition definition) {
        super(definition);
    }

    @Override
    public final Object create(DispatchHolder dispatch) {
        // The lambda is built outside the lock but invoked inside it, so concurrent create calls
        // on the same provider run it one at a time.
        DispatchLambda lambda = new DispatchLambda(this, 15, dispatch);
        synchronized (this) {
            lambda.invoke();
        }
        // The field is read after the lock is released; a null here throws IllegalStateException.
        Object obj = this.instance;
        if (obj != null) {
            return obj;
        }
        throw new IllegalStateException("Single instance created couldn't return value");
    }

    @Override
    public final Object get(DispatchHolder dispatch) {
        Object obj = this.instance;
        if (obj == null) {
            obj = super.get(dispatch);
        } else if (obj == null) {
            throw new IllegalStateException("Single instance created couldn't return value");
        }
        return obj;
    }
}
