/*
 * Shared single instance of an OaidCallback that adds no members of its own.
 */
package app.listener;

import app.util.OaidListener;

public final class NoOpCallback implements OaidListener.OaidCallback {
    public static final NoOpCallback INSTANCE = new NoOpCallback();
}
