/*
 * Lazily created holder whose session field is copied from DbManager's singleton at construction,
 * so its first use also opens the database if that has not happened yet.
 */
package app.db.manager;

import app.db.greendao.DaoSession;

public class SessionHolder {
    public static SessionHolder instance;
    public DaoSession session = DbManager.getInstance().daoSession;

    public static SessionHolder getInstance() {
        if (instance == null) {
            synchronized (SessionHolder.class) {
                if (instance == null) {
                    instance = new SessionHolder();
                }
            }
        }
        return instance;
    }
}
