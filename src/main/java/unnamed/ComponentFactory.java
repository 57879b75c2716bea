/*
 * Wraps another descriptor's factory so that building the component appears as a named section in
 * Android's system trace.
 */
package unnamed;

import android.os.Trace;

/** Runs the original component's factory inside a trace section named after the component. */
public final class ComponentFactory implements Resolver {
    public final int kind;
    public final String name;
    public final ComponentDescriptor original;

    public ComponentFactory(int kind, String name, ComponentDescriptor original) {
        this.kind = kind;
        this.name = name;
        this.original = original;
    }

    @Override
    public Object provideExecutor(ComponentContainer container) {
        Trace.beginSection(this.name);
        // The finally block ends the section even when the factory throws, keeping each begin
        // matched by an end on the same thread.
        try {
            return this.original.factory.provideExecutor(container);
        } finally {
            Trace.endSection();
        }
    }
}
