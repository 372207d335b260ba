package injection;

import dagger.android.HasAndroidInjector;

/**
 * Marks the application and the screens that hand out an injector (Dagger's HasAndroidInjector).
 * AppInjector injects each activity that implements it.
 */
public interface InjectorHolder extends HasAndroidInjector {
}
