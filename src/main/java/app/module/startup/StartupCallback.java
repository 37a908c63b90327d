package app.module.startup;

/**
 * A start-up callback of the splash screen; SplashStartupCallback is one. No member is called.
 */
public interface StartupCallback {
}
