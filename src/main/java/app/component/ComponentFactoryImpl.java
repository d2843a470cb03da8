/*
 * Firebase ComponentFactory whose behaviour is picked by the kind number given at construction, so
 * one class serves two registrations.
 */
package app.component;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;

public final class ComponentFactoryImpl implements ComponentFactory {
    public final int kind;

    public ComponentFactoryImpl(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object create(ComponentContainer container) {
        // Kind 0 passes the container to AbtRegistrar. Every other value, including negatives,
        // ignores the container and returns ExecutorsRegistrar.c.get().
        switch (kind) {
            case 0:
                return AbtRegistrar.a(container);
            default:
                return ExecutorsRegistrar.c.get();
        }
    }
}
