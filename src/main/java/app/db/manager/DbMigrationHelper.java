/*
 * Supplies the create and drop steps that the migration library calls when it rebuilds all tables.
 * Creation is passed to DaoMaster.createAllTables, and dropping issues one DROP TABLE per entity
 * table, each optionally guarded by IF EXISTS.
 */
package app.db.manager;

import app.db.greendao.DaoMaster;

public class DbMigrationHelper implements com.github.yuweiguocn.library.greendao.MigrationHelper.ReCreateAllTableListener {
    public DbMigrationHelper(DbOpenHelper dbOpenHelper) {
    }

    @Override
    public void onCreateAllTables(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        DaoMaster.createAllTables(db, ifNotExists);
    }

    @Override
    public void onDropAllTables(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // These table names must match those in DaoMaster.createAllTables, or a rebuild leaves the
        // old table behind.
        StringBuilder dropServiceMessage = new StringBuilder("DROP TABLE ");
        dropServiceMessage.append(ifExists ? "IF EXISTS " : "");
        dropServiceMessage.append("\"SERVICE_MESSAGE_ENTITY\"");
        db.execSQL(dropServiceMessage.toString());
        StringBuilder sb = new StringBuilder();
        sb.append("DROP TABLE ");
        sb.append(ifExists ? "IF EXISTS " : "");
        sb.append("\"SPEAKER_PARAM_ENTITY\"");
        db.execSQL(sb.toString());
    }
}
