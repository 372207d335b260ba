package runtime;

import nodes.NodeFactory;

/** Binds a slot to a target: when the slot completes, the setter puts its value on the target. */
public final class SlotBinder {

    private SlotBinder() {
    }

    public static void bind(DialogCloseListenerFour slot, Object target, NodeFactory.Setters.Setter setter) {
        slot.onComplete = () -> setter.set(target, slot.value);
    }
}
