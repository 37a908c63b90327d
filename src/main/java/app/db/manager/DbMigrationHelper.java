package app.db.manager;

import app.db.greendao.DaoMaster;

public class DbMigrationHelper implements c.c.a.a.a.a_2.a_3 {
    public DbMigrationHelper(DbOpenHelper dbOpenHelper) {
    }

    /**
     * Table creation goes straight to DaoMaster, so the SQL has only one definition.
     */
    @Override
    public void a(h.a.a.g.a_2 db, boolean ifNotExists) {
        DaoMaster.createAllTables(db, ifNotExists);
    }

    @Override
    public void b(h.a.a.g.a_2 db, boolean ifExists) {
        StringBuilder dropServiceMessage = new StringBuilder("DROP TABLE ");
        dropServiceMessage.append(ifExists ? "IF EXISTS " : "");
        dropServiceMessage.append("\"SERVICE_MESSAGE_ENTITY\"");
        db.d(dropServiceMessage.toString());
        StringBuilder sb = new StringBuilder();
        sb.append("DROP TABLE ");
        sb.append(ifExists ? "IF EXISTS " : "");
        sb.append("\"SPEAKER_PARAM_ENTITY\"");
        db.d(sb.toString());
    }
}
