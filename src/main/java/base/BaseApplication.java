package base;

import android.app.Application;

/**
 * The application's base class; EasyPlexApp extends it.
 */
public abstract class BaseApplication extends Application {
}
