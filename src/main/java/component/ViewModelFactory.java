/*
 * Creates any view model by reflection: it takes the class's single public constructor, asks the
 * component for each parameter type, and invokes the constructor with those services.
 */
package component;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Makes the screens' view models: each through its public constructor, whose parameters are
 * the services the component provides.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {

    private final AppComponentImpl component;

    public ViewModelFactory(AppComponentImpl component) {
        this.component = component;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        Constructor<?>[] constructors = modelClass.getConstructors();
        // Zero or several public constructors fail here, so a view model with only non-public
        // constructors cannot be made.
        if (constructors.length != 1) {
            throw new IllegalArgumentException(modelClass.getName() + " needs one public constructor");
        }
        Constructor<?> constructor = constructors[0];
        Class<?>[] types = constructor.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            // Example: SubscriptionViewModel(MediaRepository) gets the component's one shared
            // MediaRepository; an unbound parameter type throws from get.
            args[i] = component.get(types[i]);
        }
        try {
            return (T) constructor.newInstance(args);
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            // Unwraps the exception thrown inside the constructor so that the real cause is
            // reported.
            throw new IllegalStateException(e.getCause());
        }
    }
}
