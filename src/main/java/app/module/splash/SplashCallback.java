package app.module.splash;

/**
 * Answer to the agreement dialog shown on first launch.
 */
public interface SplashCallback {
    /**
     * Each button of AgreementDialog calls exactly one of these, after dismissing.
     */
    void onAgree();

    void onDisagree();
}
