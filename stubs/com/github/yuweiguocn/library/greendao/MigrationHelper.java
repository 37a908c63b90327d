// Stand-in for GreenDaoUpgradeHelper (com.github.yuweiguocn, not on Maven Central): only the
// listener its callers implement; nothing here migrates.
package com.github.yuweiguocn.library.greendao;

import org.greenrobot.greendao.database.Database;

public class MigrationHelper {
    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }
}
